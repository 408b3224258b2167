/*
 * Walks the menu screens with taps at fixed GL positions and checks which SoundManager.menuState
 * each tap leads to. Each test starts from the state GameTest's setup leaves and sets menuState
 * and GameData directly to jump past screens it does not test.
 */
package com.dravimex.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends GameTest {

     @Test
     public void menuLeadsThroughTeamSelectionAndIntroToPlay() {
          // One frame past the splash length reaches state 4, the main menu.
          frames(GraphicsUtil.SPLASH_FRAMES + 1);
          assertEquals(4, SoundManager.menuState);
          tap(0, GraphicsUtil.MENU_Y[3]);
          assertEquals(10, SoundManager.menuState);
          tap(0, 0);
          tap(0, GraphicsUtil.MENU_Y[0]);
          assertEquals(3, SoundManager.menuState);
          assertEquals(0, GameData.tournamentValue);

          // With the opponent forced equal to the chosen team, Next at (0.7, -0.8) stays on state
          // 3 and shows a toast; after a tap at (0.3, 0.35) the same Next goes on to state 7.
          GameData.overChoice = 0;
          GameData.opponentTeam = GameData.teamSelection;
          tap(0.7f, -0.8f);
          assertEquals(3, SoundManager.menuState);
          assertTrue(ShadowToast.getTextOfLatestToast().contains("Same Team"));
          tap(0.3f, 0.35f);
          tap(0.7f, -0.8f);
          assertEquals(7, SoundManager.menuState);
          // overChoice 0 gives 5 overs and a target from 30 to 49.
          assertEquals(5, GameData.targetOver);
          assertTrue(GameData.targetScore >= 30 && GameData.targetScore <= 49);

          // Leaving the intro resets runs left from earlier to 0.
          GameData.currentRun = 12;
          tap(0, 0);
          assertEquals(1, SoundManager.menuState);
          assertEquals(0, GameData.currentRun);
     }

     @Test
     public void scoreboardNextLeadsToPlayWinOrLoss() {
          // A target of 40 with 40 scored is not passed, so Next returns to play; 41 wins (state
          // 11); 30 with overNumber at targetOver loses (state 2), and a tap there goes to the
          // menu.
          GameData.targetScore = 40;
          GameData.targetOver = 5;
          GameData.currentWicket = 2;
          GameData.overNumber = 1;
          GameData.currentRun = 40;
          SoundManager.menuState = 13;
          frames(1);
          tap(0.8f, -0.45f);
          assertEquals(1, SoundManager.menuState);

          SoundManager.menuState = 13;
          GameData.currentRun = 41;
          tap(0.8f, -0.45f);
          assertEquals(11, SoundManager.menuState);

          SoundManager.menuState = 13;
          GameData.currentRun = 30;
          GameData.overNumber = 5;
          tap(0.8f, -0.45f);
          assertEquals(2, SoundManager.menuState);
          tap(0, 0);
          assertEquals(4, SoundManager.menuState);
     }

     @Test
     public void pauseResumesOrGoesToTheMenu() {
          SoundManager.menuState = 1;
          // The pause button opens state 9; its second entry resumes play and its fourth returns
          // to the menu.
          tap(GraphicsUtil.PAUSE_X, GraphicsUtil.PAUSE_Y);
          assertEquals(9, SoundManager.menuState);
          tap(0, GraphicsUtil.PAUSE_MENU_Y[1]);
          assertEquals(1, SoundManager.menuState);
          tap(GraphicsUtil.PAUSE_X, GraphicsUtil.PAUSE_Y);
          tap(0, GraphicsUtil.PAUSE_MENU_Y[3]);
          assertEquals(4, SoundManager.menuState);
     }

     @Test
     public void soundButtonTurnsMusicOffAndOn() {
          // Gives every source media info of 1000 ms so Robolectric's shadow player can prepare
          // and play it.
          ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
          SoundManager.menuState = 0;
          // A tap on state 0 starts the music; the fourth side button then turns musicEnabled and
          // playback off and on together.
          tap(0, 0);
          assertTrue(SoundManager.music.isPlaying());
          tap(GraphicsUtil.SIDE_X, GraphicsUtil.SIDE_Y[3]);
          assertFalse(SoundManager.musicEnabled);
          assertFalse(SoundManager.music.isPlaying());
          tap(GraphicsUtil.SIDE_X, GraphicsUtil.SIDE_Y[3]);
          assertTrue(SoundManager.musicEnabled);
          assertTrue(SoundManager.music.isPlaying());
     }
}
