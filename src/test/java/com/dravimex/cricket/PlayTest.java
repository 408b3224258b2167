/*
 * Plays real balls of a chase through GameTest's frame and touch helpers, then checks the counters
 * they leave in GameData and SoundManager. startMatch sets the target, overs and bowler, then taps
 * out of menu state 7 into play, state 1. bowl then runs frames until exactly one more ball is
 * counted, pressing at a chosen frame after the pitch. The tests read these static counters
 * directly, so each check depends on the balls bowled before it in the same test.
 */
package com.dravimex.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

public class PlayTest extends GameTest {

     /**
      * From the intro into play, chasing more than target in overs.
      */
     void startMatch(int target, int overs) {
          GameData.targetScore = target;
          GameData.targetOver = overs;
          // bowlerNumber 0 makes the first bowler's figures land in row 0 of bowlingFigures, which
          // the checks below read.
          GameData.bowlerNumber = 0;
          SoundManager.menuState = 7;
          tap(0, 0);
          assertEquals(1, SoundManager.menuState);
     }

     /**
      * Plays frames until the ball is counted; a tap comes the given frames after the pitch, or
      * none when that is negative.
      */
     void bowl(int category, int tapAfterPitch) {
          GameData.ballCategory = category;
          Ball ball = renderer.ball;
          // Balls bowled so far, six to an over, so the count still rises by one when the sixth
          // ball rolls the over: over 0 ball 5 (count 5) becomes over 1 ball 0 (count 6).
          int balls = GameData.overNumber * 6 + GameData.ballNumber;
          // The 300-frame cap ends the loop for a ball that is never counted; the assertion below
          // then fails instead of the test hanging.
          for (int i = 0; i < 300 && balls == GameData.overNumber * 6 + GameData.ballNumber; i++) {
               if (ball.landed && ball.age - renderer.glDrawer.pitchAge == tapAfterPitch) {
                    // Only a press is sent, at the centre of the screen, with no release.
                    touch(MotionEvent.ACTION_DOWN, 0, 0);
               }
               frames(1);
          }
          assertEquals(balls + 1, GameData.overNumber * 6 + GameData.ballNumber);
     }

     @Test
     public void anUntouchedBallIsADotOrBowledOnTheStumps() {
          startMatch(40, 5);
          // Category 0 left alone is a dot: no runs, one ball faced by player 0, "0" in the first
          // ball slot, and strike stays put.
          bowl(0, -1);
          assertEquals(0, GameData.currentRun);
          assertEquals(1, GameData.playerBowlPlayed[0]);
          assertEquals("0", GameData.overRuns[0]);
          assertEquals(0, GameData.firstPlayer);

          // Category 3 left alone takes a wicket: player 0 gets playerLive 3, player 2 comes in
          // with 1 and takes strike, the bowler's column 3 reads 1, and play goes on.
          bowl(3, -1);
          assertEquals(1, GameData.currentWicket);
          assertEquals(3, GameData.playerLive[0]);
          assertEquals(2, GameData.firstPlayer);
          assertEquals(1, GameData.playerLive[2]);
          assertEquals("1", GameData.bowlingFigures[0][3]);
          assertEquals("W", GameData.overRuns[1]);
          assertEquals(1, SoundManager.menuState);
     }

     @Test
     public void timedTapsScoreForTeamStrikerAndBowler() {
          startMatch(40, 5);
          // A tap at IDEAL_FRAMES on category 0 and two frames later on category 1 score 6 then 4,
          // so 10 goes to the team, the striker and the bowler's column 2, with the six shown in
          // slot 0.
          bowl(0, GraphicsUtil.IDEAL_FRAMES);
          bowl(1, GraphicsUtil.IDEAL_FRAMES + 2);
          assertEquals(10, GameData.currentRun);
          assertEquals(10, GameData.playerRuns[0]);
          assertEquals(1, GameData.playerSixes[0]);
          assertEquals(1, GameData.playerFours[0]);
          assertEquals("10", GameData.bowlingFigures[0][2]);
          assertEquals("6", GameData.overRuns[0]);

          // Eight frames late on category 2 scores a single, making 11, and the odd run hands
          // strike to player 1, who then faces a category 4 ball tapped at frame 0 for no run.
          bowl(2, GraphicsUtil.IDEAL_FRAMES + 8);
          assertEquals(11, GameData.currentRun);
          assertEquals(1, GameData.firstPlayer);
          bowl(4, 0);
          assertEquals(11, GameData.currentRun);
          assertEquals(1, GameData.playerBowlPlayed[1]);
     }

     @Test
     public void theSixthBallEndsTheOverAndShowsTheScoreboard() {
          startMatch(40, 5);
          for (int i = 0; i < 6; i++) {
               // Six untouched category 0 balls end over 0: state 13 comes up, the count rolls to
               // over 1 ball 0, bowler 1 takes over, strike passes to player 1 and the ball slots
               // are cleared to blanks.
               bowl(0, -1);
          }
          assertEquals(13, SoundManager.menuState);
          assertEquals(1, GameData.overNumber);
          assertEquals(0, GameData.ballNumber);
          assertEquals("1", GameData.bowlingFigures[0][0]);
          assertEquals("1", GameData.bowlingFigures[0][1]);
          assertEquals(1, GameData.bowlerNumber);
          assertEquals(1, GameData.firstPlayer);
          assertEquals(" ", GameData.overRuns[0]);

          // (0.8, -0.45) is the scoreboard's Next button; play resumes and the next dot is charged
          // to row 1.
          tap(0.8f, -0.45f);
          assertEquals(1, SoundManager.menuState);
          bowl(0, -1);
          assertEquals("0", GameData.bowlingFigures[1][2]);
     }

     @Test
     public void passingTheTargetWinsAndTenWicketsOrTheLastOverLose() {
          startMatch(3, 5);
          // With a target of 3, one six passes it at once, so state 13 follows a single ball and
          // Next leads to state 11.
          bowl(0, GraphicsUtil.IDEAL_FRAMES);
          assertEquals(13, SoundManager.menuState);
          tap(0.8f, -0.45f);
          assertEquals(11, SoundManager.menuState);

          startMatch(40, 5);
          // A new match leaves the ball slots and run text blank, six spaces in all.
          assertEquals("      ", String.join("", GameData.overRuns) + GameData.runText);
          // Nine wickets down, so one bowled ball is the tenth and Next leads to state 2.
          GameData.currentWicket = 9;
          bowl(3, -1);
          assertEquals(13, SoundManager.menuState);
          tap(0.8f, -0.45f);
          assertEquals(2, SoundManager.menuState);

          startMatch(40, 1);
          // With one over and ballNumber 5, the next ball is the match's last; falling short of 40
          // leads to state 2 as well.
          GameData.ballNumber = 5;
          bowl(0, -1);
          tap(0.8f, -0.45f);
          assertEquals(2, SoundManager.menuState);
     }

     @Test
     public void cupWinsMoveTheStageAndALossClearsIt() {
          // tournamentValue 1 runs the cup stages; each pass fakes a win, 50 against 40, on state
          // 13 and taps Next.
          GameData.tournamentValue = 1;
          for (int win = 0; win < 6; win++) {
               // The super-six stage is crossed but not the semi-final only after exactly three
               // wins; the fourth win crosses it and names the stage FINAL.
               assertEquals(win == 3, GameData.superSixCross && !GameData.semiFinalCross);
               GameData.currentRun = 50;
               GameData.targetScore = 40;
               SoundManager.menuState = 13;
               tap(0.8f, -0.45f);
               if (win == 3) {
                    assertTrue(GameData.semiFinalCross);
                    assertEquals("FINAL", renderer.glDrawer.stageName());
               }
          }
          assertEquals(1, GameData.worldDominationCount);
          assertEquals(1, GameData.superSixWinMatch);

          // A loss: 10 runs short with every over used, which clears the super-six progress.
          GameData.currentRun = 10;
          GameData.overNumber = GameData.targetOver;
          SoundManager.menuState = 13;
          tap(0.8f, -0.45f);
          assertEquals(2, SoundManager.menuState);
          assertEquals(0, GameData.superSixWinMatch);
          assertFalse(GameData.superSixCross);
     }
}
