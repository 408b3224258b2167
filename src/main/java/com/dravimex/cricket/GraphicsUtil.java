/*
 * Runs the game's screens: each frame, draw switches on SoundManager.menuState to paint one
 * screen, and handleTouch switches on the same value to act on a touch, mostly by setting
 * menuState to another screen. During play, drawPlay moves one delivery through run-up, release,
 * pitch and pass while playShot judges a tap's timing, and resetDelivery books the dead ball into
 * GameData and starts the next one. The fields released, swung, passed, pitchAge and outTick hold
 * a single delivery's progress and are cleared together by newDelivery. All text is drawn by
 * drawString from sprite font sheets.
 */
package com.dravimex.cricket;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the screen of the current SoundManager.menuState every frame and routes every touch to
 * it. Also holds the sprite and text drawing the screens share.
 */
public class GraphicsUtil {
     /**
      * Rate, more, every app on the more-games screen and share all use this one page; share sends
      * it as plain text.
      */
     static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.dravimex.cricket";
     /**
      * Splash frames before the menu opens, about two seconds at the renderer's frame cap.
      */
     static final int SPLASH_FRAMES = 80;
     /**
      * A character's advance as a part of its cell width.
      */
     static final float CHAR_SPACING = 0.8f;

     /**
      * Where the screens' buttons sit: the menu's four in a column (and the states they open),
      * rate, more, share and sound on the right, the pause screen's column, the exit screen's
      * row of apps and the pause button in play.
      */
     static final float[] MENU_Y = { 0.45f, 0.15f, -0.15f, -0.45f };
     /**
      * handleTouch sets menuState to MENU_STATES[i] for menu button i; buttons 0 and 2 both open
      * state 3, and only button 2 also sets tournamentValue to 1.
      */
     static final int[] MENU_STATES = { 3, 6, 3, 10 };
     static final float SIDE_X = 0.75f;
     /**
      * Indexed rate 0, more 1, share 2, sound 3, the same way in draw and handleTouch.
      */
     static final float[] SIDE_Y = { 0.6f, 0.3f, 0.0f, -0.6f };
     /**
      * Index 0 is the title, 1 returns to play, 2 opens state 7 (whose tap resets the game), 3
      * opens the menu and 4 toggles sound.
      */
     static final float[] PAUSE_MENU_Y = { 0.65f, 0.3f, 0.0f, -0.3f, -0.65f };
     /**
      * Five slots, so the more-games loops read past this array if appImages holds more than five
      * sprites.
      */
     static final float[] APP_X = { -0.68f, -0.34f, 0, 0.34f, 0.68f };
     static final float PAUSE_X = 0.85f;
     static final float PAUSE_Y = 0.85f;

     /**
      * Play: the bowler's frame that lets the ball go, where the hitting zone ends, the frame
      * after the pitch that times a shot best, how long a bowled batsman's fall lasts, and the
      * super six wins that reach the semi final.
      */
     static final int RELEASE_STEP = 9;
     /**
      * passed is set the first time a landed, live ball with positive velY is below this y.
      */
     static final float ZONE_END_Y = -0.6f;
     static final int IDEAL_FRAMES = 22;
     static final int OUT_FRAMES = 40;
     /**
      * Read by recordResult to close the super six stage and by stageName for its "OF" count.
      */
     static final int SUPER_SIX_MATCHES = 3;
     /**
      * The Ticker shot for each ball category (the line), and each shot type's sideways flight.
      */
     static final int[] SHOT_TYPES = { 3, 1, 2, 5, 4 };
     /**
      * Indexed by Ticker type 0 to 5, with 0 the waiting stance; category 3 maps to type 5, the
      * straight shot, and is also the only line that bowls a batsman who misses.
      */
     static final float[] SHOT_VEL_X = { 0, -0.02f, 0.012f, 0.02f, -0.012f, 0.002f };
     /**
      * From the worst timed shot to the best: its runs, its rise and how fast it shrinks away.
      */
     static final int[] SHOT_RUNS = { 0, 1, 2, 4, 6 };
     /**
      * Both arrays are indexed by playShot's shot number 0 to 4, like SHOT_RUNS.
      */
     static final float[] SHOT_VEL_Y = { 0.005f, 0.01f, 0.015f, 0.02f, 0.07f };
     static final float[] SHOT_GROWTH = { -0.03f, -0.016f, -0.012f, -0.008f, -0.004f };

     /**
      * Owns every sprite, the ball, the batsman, the bounce point and the sub-screens drawn here.
      */
     final GameRenderer renderer;
     /**
      * Set in GL space at the start of handleTouch and read by hit, so every hit test checks the
      * current touch.
      */
     float touchX, touchY;
     /**
      * Per delivery: released once the bowler reaches RELEASE_STEP, swung after the one tap
      * allowed per ball, passed once the ball is beyond the zone; newDelivery clears all three.
      */
     boolean released, swung, passed;
     /**
      * pitchAge is ball.age on the frame the ball landed; outTick counts frames since a bowled
      * wicket and drives both the fall frames and the end of the delivery.
      */
     int pitchAge, outTick;
     /**
      * animationTick counts frames of the current delivery; animationStep, derived from it in
      * drawPlay, is the bowler frame shown.
      */
     public int animationTick = 0;
     public int animationStep = 0;

     public GraphicsUtil(GameRenderer renderer) {
          this.renderer = renderer;
     }

     /**
      * GL texturing, alpha blending and both client arrays are enabled every frame before any
      * Sprite.draw, since Sprite.draw sets only its own texture and pointers; a menuState with no
      * case draws nothing.
      */
     public void draw(GL10 gl) {
          gl.glEnable(GL10.GL_TEXTURE_2D);
          gl.glEnable(GL10.GL_BLEND);
          gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
          gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
          gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
          switch (SoundManager.menuState) {
               case 0:
                    drawAt(gl, renderer.splashImage, 0, 0);
                    drawAt(gl, renderer.logoImage, 0, 0.3f);
                    drawAt(gl, renderer.splashImage2, 0, -0.5f);
                    // After counter passes SPLASH_FRAMES, openMenu moves menuState to 4, so this
                    // case stops running.
                    renderer.counter++;
                    if (renderer.counter > SPLASH_FRAMES) {
                         openMenu();
                    }
                    break;
               case 1:
                    drawPlay(gl);
                    break;
               case 2:
               // The game-over screen serves both states and state 11 picks the win pictures.
               case 11:
                    boolean won = SoundManager.menuState == 11;
                    drawAt(gl, renderer.groundImages[0], 0, 0);
                    drawAt(gl, renderer.gameOverBox, 0, 0);
                    drawAt(gl, won ? renderer.winImage : renderer.lossImage, 0, 0.35f);
                    drawAt(gl, won ? renderer.winTextImage : renderer.lossTextImage, 0, -0.1f);
                    drawOverLine(gl, GameData.teamCodes[GameData.teamSelection] + " " + GameData.currentRun + "/" + GameData.currentWicket
                              + " IN " + GameData.overNumber + "." + GameData.ballNumber + " OVERS", 0, -0.35f, 1.0f);
                    // The target shown is one more than targetScore because resetDelivery ends the
                    // innings only once currentRun exceeds targetScore.
                    drawTitle(gl, "TARGET " + (GameData.targetScore + 1), 0, -0.5f, 1.0f);
                    break;
               case 3:
               // Both team-select states are drawn and touched by teamSelectScreen.
               case 6:
                    renderer.teamSelectScreen.draw(gl);
                    break;
               case 4:
                    drawAt(gl, renderer.backgroundImage, 0, 0);
                    // MENU_Y has four entries, so menuButtons must not hold more than four.
                    for (int i = 0; i < renderer.menuButtons.length; i++) {
                         drawAt(gl, renderer.menuButtons[i], 0, MENU_Y[i]);
                    }
                    // soundButton shows index 0 while music is on and index 1 while it is off.
                    drawAt(gl, soundButton(renderer.soundButtons), SIDE_X, SIDE_Y[3]);
                    drawAt(gl, renderer.rateUsButton, SIDE_X, SIDE_Y[0]);
                    drawAt(gl, renderer.moreButton, SIDE_X, SIDE_Y[1]);
                    drawAt(gl, renderer.shareButton, SIDE_X, SIDE_Y[2]);
                    break;
               case 7:
                    drawAt(gl, renderer.flagBackground, 0, 0);
                    drawAt(gl, renderer.matchStartBox, 0, 0);
                    drawScaled(gl, renderer.teamSelectScreen.flagImages[GameData.teamSelection], -0.35f, 0.3f, 0.6f, 0.6f);
                    drawScaled(gl, renderer.teamSelectScreen.flagImages[GameData.opponentTeam], 0.35f, 0.3f, 0.6f, 0.6f);
                    drawTitle(gl, "VS", 0, 0.3f, 1.2f);
                    drawText(gl, GameData.teamNames[GameData.teamSelection], -0.6f, 0.05f, 0.8f);
                    drawTextRight(gl, GameData.teamNames[GameData.opponentTeam], 0.6f, 0.05f, 0.8f);
                    drawTitle(gl, "TARGET " + (GameData.targetScore + 1) + " IN " + GameData.targetOver
                              + (GameData.targetOver == 1 ? " OVER" : " OVERS"), 0, -0.15f, 1.0f);
                    // The cup stage line appears only in cup mode, where tournamentValue is 1.
                    if (GameData.tournamentValue == 1) {
                         drawTitle(gl, stageName(), 0, -0.32f, 1.0f);
                    }
                    drawTitle(gl, "TAP TO START", 0, -0.5f, 0.8f);
                    break;
               case 9:
                    drawAt(gl, renderer.groundImages[1], 0, 0);
                    drawAt(gl, renderer.pauseTitleImage, 0, PAUSE_MENU_Y[0]);
                    drawAt(gl, renderer.pauseButton0, 0, PAUSE_MENU_Y[1]);
                    drawAt(gl, renderer.pauseButton1, 0, PAUSE_MENU_Y[2]);
                    drawAt(gl, renderer.pauseButton4, 0, PAUSE_MENU_Y[3]);
                    drawAt(gl, soundButton(renderer.pauseButtons), 0, PAUSE_MENU_Y[4]);
                    break;
               case 10:
                    drawAt(gl, renderer.helpImage, 0, 0);
                    drawTitle(gl, "HOW TO PLAY", 0, 0.6f, 1.2f);
                    drawText(gl, "Tap the screen as the ball reaches the bat.", -0.9f, 0.2f, 0.8f);
                    drawText(gl, "The nearer the right moment, the bigger the shot:", -0.9f, 0.05f, 0.8f);
                    drawText(gl, "a dot, 1, 2, a four or a six.", -0.9f, -0.1f, 0.8f);
                    drawText(gl, "Miss a straight ball and you are bowled.", -0.9f, -0.25f, 0.8f);
                    break;
               case 13:
                    renderer.scoreBoard.draw(gl);
                    break;
               case 20:
                    drawAt(gl, renderer.backgroundImage, 0, 0);
                    drawTitle(gl, "MORE GAMES", 0, 0.6f, 1.2f);
                    for (int i = 0; i < renderer.appImages.length; i++) {
                         drawAt(gl, renderer.appImages[i], APP_X[i], 0);
                    }
                    break;
          }
     }

     /**
      * The touch is converted to GL space once, then play, team select and the scoreboard handle
      * it on their own terms; every other screen reacts only to ACTION_UP.
      */
     public void handleTouch(MotionEvent event) {
          touchX = screenToGameX(event.getX());
          touchY = screenToGameY(event.getY());
          switch (SoundManager.menuState) {
               case 1:
                    // Play reacts to the finger going down, so a shot is timed on the press, not
                    // the release.
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                         return;
                    }
                    // The pause button is checked before playShot, so tapping it never swings the
                    // bat; pausing also pauses the music and schedules the interstitial before
                    // showing state 9.
                    if (hit(renderer.buttonsImage, PAUSE_X, PAUSE_Y)) {
                         click();
                         renderer.uiUpdater.scheduleInterstitial();
                         SoundManager.pauseMusic();
                         SoundManager.menuState = 9;
                    } else {
                         playShot();
                    }
                    return;
               case 3:
               case 6:
                    renderer.teamSelectScreen.onTouch(event);
                    return;
               case 13:
                    renderer.scoreBoard.handleTouch(event);
                    return;
          }
          // From here on only ACTION_UP counts, so one tap cannot act twice through its down and
          // up events.
          if (event.getAction() != MotionEvent.ACTION_UP) {
               return;
          }
          switch (SoundManager.menuState) {
               // A tap on the splash skips straight to the menu.
               case 0:
                    openMenu();
                    break;
               // Any tap on game over or help returns to the menu.
               case 2:
               case 10:
               case 11:
                    click();
                    openMenu();
                    break;
               case 4:
                    for (int i = 0; i < renderer.menuButtons.length; i++) {
                         if (hit(renderer.menuButtons[i], 0, MENU_Y[i])) {
                              click();
                              // Button 2 starts cup mode and every other menu button clears it, so
                              // the mode always follows the last button chosen.
                              GameData.tournamentValue = i == 2 ? 1 : 0;
                              SoundManager.menuState = MENU_STATES[i];
                         }
                    }
                    // The on picture's size is used for the hit test whichever picture is showing.
                    if (hit(renderer.soundButtons[0], SIDE_X, SIDE_Y[3])) {
                         toggleSound();
                    }
                    // Rate and more open the same page.
                    if (hit(renderer.rateUsButton, SIDE_X, SIDE_Y[0]) || hit(renderer.moreButton, SIDE_X, SIDE_Y[1])) {
                         click();
                         openUrl(STORE_URL);
                    }
                    if (hit(renderer.shareButton, SIDE_X, SIDE_Y[2])) {
                         click();
                         Intent share = new Intent(Intent.ACTION_SEND);
                         share.setType("text/plain");
                         share.putExtra(Intent.EXTRA_TEXT, STORE_URL);
                         GameRenderer.activity.startActivity(share);
                    }
                    break;
               case 7:
                    // Starting the match stops the menu music and resets the game state before
                    // play begins.
                    click();
                    SoundManager.pauseMusic();
                    renderer.resetGame();
                    SoundManager.menuState = 1;
                    break;
               case 9:
                    if (hit(renderer.pauseButton0, 0, PAUSE_MENU_Y[1])) {
                         click();
                         SoundManager.menuState = 1;
                    }
                    if (hit(renderer.pauseButton1, 0, PAUSE_MENU_Y[2])) {
                         click();
                         SoundManager.menuState = 7;
                    }
                    if (hit(renderer.pauseButton4, 0, PAUSE_MENU_Y[3])) {
                         click();
                         openMenu();
                    }
                    // As on the menu, sound toggles using the on picture's size.
                    if (hit(renderer.pauseButtons[0], 0, PAUSE_MENU_Y[4])) {
                         toggleSound();
                    }
                    break;
               case 20:
                    for (int i = 0; i < renderer.appImages.length; i++) {
                         if (hit(renderer.appImages[i], APP_X[i], 0)) {
                              click();
                              openUrl(STORE_URL);
                         }
                    }
                    break;
          }
     }

     /**
      * One frame of play: the bowler runs up and lets the ball go, the ball and the batsman move,
      * a straight ball that gets past the bat is bowled, then the field and the score are drawn.
      */
     void drawPlay(GL10 gl) {
          Ball ball = renderer.ball;
          // An inactive ball means no delivery is running, so one is set up before this frame
          // moves anything.
          if (!ball.active) {
               newDelivery();
          }
          animationTick++;
          // animationStep is ticks scaled by gameSpeed and capped at the last bowler frame; with
          // gameSpeed 0.5, tick 18 gives step 9 and releases the ball. bowlerFramesAlt is indexed
          // with the same step.
          animationStep = Math.min((int) (animationTick * renderer.gameSpeed), renderer.bowlerFrames.length - 1);
          if (!released && animationStep >= RELEASE_STEP) {
               released = true;
               // velX and velY split speed by the angle of the line from bouncePoint to the ball's
               // position, so their combined length is speed.
               float angle = (float) Math.atan2(ball.posY - renderer.bouncePoint.posY, ball.posX - renderer.bouncePoint.posX);
               ball.velX = (float) Math.cos(angle) * ball.speed;
               ball.velY = (float) Math.sin(angle) * ball.speed;
          }
          if (released) {
               // landed is read before step so the one frame on which the ball pitches can be
               // caught and its age kept in pitchAge.
               boolean landed = ball.landed;
               ball.step(renderer);
               if (!landed && ball.landed) {
                    pitchAge = ball.age;
               }
               // passed makes this check fire once per delivery, and only for a landed ball that
               // has not been hit or already bowled.
               if (ball.landed && !ball.stopped && !passed && ball.velY > 0 && ball.posY < ZONE_END_Y) {
                    passed = true;
                    // Only category 3 bowls on a miss: the wicket is booked, the ball stops and
                    // the device vibrates for 300 ms.
                    if (GameData.ballCategory == 3) {
                         GameData.bowled = true;
                         ball.wicketCount = 1;
                         ball.stopped = true;
                         ball.mode = 0;
                         outTick = 0;
                         renderer.vibrator.vibrate(300);
                    }
               }
          }
          // outTick counts only after a bowled wicket; it becomes 1 on that frame, so
          // resetDelivery runs once it reaches 41.
          if (GameData.bowled && ++outTick > OUT_FRAMES) {
               resetDelivery();
          }
          renderer.batsman.advance();

          drawAt(gl, renderer.groundImages[1], 0, 0);
          // Fielders switch to the second frame set once a ball is stopped without a wicket, which
          // is a hit, and alternate the two looks by index.
          Sprite[] frames = ball.stopped && !GameData.bowled ? renderer.fielderFrames1 : renderer.fielderFrames0;
          for (int i = 0; i < renderer.fielderSettings.length; i++) {
               FielderSettings f = renderer.fielderSettings[i];
               drawScaled(gl, frames[i % 2], f.x, f.y, f.scale, f.scale);
          }
          // One fall frame every four ticks, held on the last; outTick 13 gives frame 3.
          // umpireFrames is indexed with the same value.
          int outFrame = Math.min(outTick / 4, renderer.dismissalFrames.length - 1);
          drawAt(gl, renderer.umpireFrames[GameData.bowled ? outFrame : 0], -0.15f, 0.3f);
          // Bowlers with even numbers use bowlerFrames, odd ones bowlerFramesAlt.
          drawAt(gl, (GameData.bowlerNumber % 2 == 0 ? renderer.bowlerFrames : renderer.bowlerFramesAlt)[animationStep], 0.13f, 0.3f);
          // The bounce marker shows from release until the ball pitches.
          if (released && !ball.landed) {
               drawAt(gl, renderer.bouncePointImage, renderer.bouncePoint.posX, renderer.bouncePoint.posY);
          }
          drawAt(gl, renderer.stumpImages[GameData.bowled ? 1 : 0], 0, -0.4f);
          Ticker batsman = renderer.batsman;
          if (GameData.bowled) {
               drawAt(gl, renderer.dismissalFrames[outFrame], batsman.x, batsman.y);
               // firstPlayer is still the bowled batsman until resetDelivery, so a duck shows when
               // he made 0.
               if (GameData.playerRuns[GameData.firstPlayer] == 0) {
                    drawAt(gl, renderer.duckImage, 0, 0.2f);
               }
          } else if (batsman.type == 0) {
               // Type 0 is the waiting stance, cycling three frames by counter.
               drawAt(gl, renderer.midoffPlayers[batsman.counter % 3], batsman.x, batsman.y);
          } else {
               drawAt(gl, shotFrames(batsman.type)[batsman.counter], batsman.x, batsman.y);
          }
          // Before release the ball is in the bowler's hand and is not drawn.
          if (released) {
               drawScaled(gl, renderer.ballImage, ball.posX, ball.posY, ball.scale, ball.scale);
          }

          drawAt(gl, renderer.scoreDisplayBox, -0.6f, 0.8f);
          drawTitle(gl, GameData.teamCodes[GameData.teamSelection] + " " + GameData.currentRun + "/" + GameData.currentWicket, -0.6f, 0.88f, 1.0f);
          drawText(gl, "OVERS " + GameData.overNumber + "." + GameData.ballNumber + " (" + GameData.targetOver + ")", -0.93f, 0.77f, 0.7f);
          drawText(gl, "TARGET " + (GameData.targetScore + 1), -0.93f, 0.69f, 0.7f);
          int striker = GameData.firstPlayer;
          drawAt(gl, renderer.batIcon, -0.92f, -0.88f);
          drawText(gl, GameData.playerNames[GameData.teamSelection][striker] + " " + GameData.playerRuns[striker]
                    + " (" + GameData.playerBowlPlayed[striker] + ")", -0.86f, -0.88f, 0.7f);
          // One box per ball of the over, 0.11 apart from x 0.3; six boxes end at 0.85.
          for (int i = 0; i < GameData.overRuns.length; i++) {
               drawAt(gl, renderer.sixBox, 0.3f + i * 0.11f, -0.88f);
               drawTitle(gl, GameData.overRuns[i], 0.3f + i * 0.11f, -0.88f, 0.8f);
          }
          drawText(gl, "LAST " + GameData.runText, 0.25f, -0.75f, 0.7f);
          drawAt(gl, renderer.buttonsImage, PAUSE_X, PAUSE_Y);
     }

     /**
      * The five shots' frames in Ticker type order (pull, midoff, offside, midon, straight), in
      * the striker's look.
      */
     Sprite[] shotFrames(int type) {
          // Rows follow Ticker types 1 to 5 and columns the three looks, so type 0 has no row;
          // drawPlay only calls this for non-zero types.
          Sprite[][][] shots = {
                    { renderer.pullLegFrames0, renderer.pullLegFrames1, renderer.pullLegFrames2 },
                    { renderer.midoffFrames0, renderer.midoffFrames1, renderer.midoffFrames2 },
                    { renderer.offsideFrames0, renderer.offsideFrames1, renderer.offsideFrames2 },
                    { renderer.midonFrames0, renderer.midonFrames1, renderer.midonFrames2 },
                    { renderer.straightFrames0, renderer.straightFrames1, renderer.straightFrames2 } };
          // The look is the striker's number mod 3; batsman 4 gets look 1.
          return shots[type - 1][GameData.firstPlayer % 3];
     }

     /**
      * A tap in play swings the bat once a ball. Inside the hitting zone, from the pitch until the
      * ball is past the bat, the timing picks the runs and the ball flies off; outside it is a miss.
      */
     void playShot() {
          Ball ball = renderer.ball;
          // A tap before release, after a swing, or once the ball is hit or bowled does nothing.
          if (!released || swung || ball.stopped) {
               return;
          }
          // The swing is used up before the zone check, so an early or late tap still costs the
          // ball's one swing and plays the shot animation.
          swung = true;
          int type = SHOT_TYPES[GameData.ballCategory];
          renderer.batsman.reset(type, true);
          // Before the pitch or past the zone it is a miss: the ball flies on untouched.
          if (!ball.landed || passed) {
               return;
          }
          // late is how many frames the tap is off the ideal; a tap 24 frames after the pitch
          // gives late 2.
          int late = Math.abs(ball.age - pitchAge - IDEAL_FRAMES);
          // late 0–1 is a six, 2–3 a four, 4–6 two, 7–10 one, beyond that a dot; late 2 picks shot
          // 3, which scores 4.
          int shot = late <= 1 ? 4 : late <= 3 ? 3 : late <= 6 ? 2 : late <= 10 ? 1 : 0;
          ball.score = SHOT_RUNS[shot];
          // The ball is relaunched from where it is, sideways by shot type and rising and
          // shrinking by timing.
          ball.initWithVelocity(ball.posX, ball.posY, ball.scale, SHOT_VEL_X[type], SHOT_VEL_Y[shot], SHOT_GROWTH[shot]);
          ball.stopped = true;
          // mode runs from 1 for a six to 5 for a dot.
          ball.mode = 5 - shot;
     }

     /**
      * Called once the ball is dead: counts it for the team, the striker and the bowler, brings in
      * the next batsman after a wicket, ends the over after the sixth ball, shows the scoreboard
      * after an over or when the innings is over, and readies the next ball.
      */
     public void resetDelivery() {
          Ball ball = renderer.ball;
          int runs = ball.score;
          int striker = GameData.firstPlayer;
          // Each bowler row holds overs, maidens, runs and wickets as text at 0 to 3; each is
          // parsed, updated and written back, so a non-numeric entry throws NumberFormatException.
          String[] bowler = GameData.bowlingFigures[GameData.bowlerNumber];
          GameData.currentRun += runs;
          GameData.playerRuns[striker] += runs;
          GameData.playerBowlPlayed[striker]++;
          if (runs == 4) {
               GameData.playerFours[striker]++;
          }
          if (runs == 6) {
               GameData.playerSixes[striker]++;
          }
          bowler[2] = "" + (Integer.parseInt(bowler[2]) + runs);
          GameData.runText = ball.wicketCount > 0 ? "W" : "" + runs;
          // The slot is written before ballNumber moves on, so ball n of the over lands in slot n.
          GameData.overRuns[GameData.ballNumber] = GameData.runText;
          GameData.ballNumber++;
          if (ball.wicketCount > 0) {
               bowler[3] = "" + (Integer.parseInt(bowler[3]) + 1);
               // playerLive 3 marks the dismissed batsman and 1 the one who comes in.
               GameData.playerLive[striker] = 3;
               GameData.currentWicket++;
               // After the tenth wicket no one comes in and the innings ends below.
               if (GameData.currentWicket < 10) {
                    // Batsmen come in by number: if lastBatsman was 2, batsman 3 takes strike.
                    GameData.lastBatsman++;
                    GameData.firstPlayer = GameData.lastBatsman;
                    GameData.playerLive[GameData.lastBatsman] = 1;
               }
          } else if (runs % 2 == 1) {
               changeStrike();
          }
          // The over ends when every slot of overRuns is filled.
          if (GameData.ballNumber == GameData.overRuns.length) {
               GameData.ballNumber = 0;
               GameData.overNumber++;
               bowler[0] = "" + (Integer.parseInt(bowler[0]) + 1);
               boolean maiden = true;
               for (int i = 0; i < GameData.overRuns.length; i++) {
                    // An over is a maiden only if every ball was a dot or a wicket; each slot is
                    // read before being cleared to a blank.
                    maiden &= GameData.overRuns[i].equals("0") || GameData.overRuns[i].equals("W");
                    GameData.overRuns[i] = " ";
               }
               if (maiden) {
                    bowler[1] = "" + (Integer.parseInt(bowler[1]) + 1);
               }
               // Strike changes at the end of an over, so a single off the last ball swaps twice
               // and the same batsman keeps strike.
               changeStrike();
               // Bowlers take overs in turn, wrapping after the last row of bowlingFigures.
               GameData.bowlerNumber = (GameData.bowlerNumber + 1) % GameData.bowlingFigures.length;
               SoundManager.menuState = 13;
          }
          // The innings ends on passing the target, using all the overs or losing ten wickets, and
          // the scoreboard shows.
          if (GameData.currentRun > GameData.targetScore || GameData.overNumber == GameData.targetOver || GameData.currentWicket == 10) {
               SoundManager.menuState = 13;
          }
          // The score is cleared so the next ball cannot count it again.
          ball.score = 0;
          newDelivery();
     }

     void changeStrike() {
          int striker = GameData.firstPlayer;
          GameData.firstPlayer = GameData.secondPlayer;
          GameData.secondPlayer = striker;
     }

     /**
      * The next ball: a new line and the bowler back at the start of his run-up.
      */
     void newDelivery() {
          // Clears this delivery's flags and counters and puts the batsman back in his stance, so
          // drawPlay starts the run-up from frame 0.
          renderer.resetDelivery();
          animationTick = 0;
          animationStep = 0;
          released = false;
          swung = false;
          passed = false;
          outTick = 0;
          renderer.batsman.reset(0, false);
     }

     /**
      * A cup match's result: a win moves the cup on (three super six wins, then the semi final,
      * then the final, which counts a title and starts the cup anew); a loss starts it anew.
      */
     void recordResult(boolean won) {
          // Results outside cup mode change nothing.
          if (GameData.tournamentValue != 1) {
               return;
          }
          // Checked from the last stage back: a win in the final counts a title and then falls
          // through to the reset below.
          if (won && GameData.semiFinalCross) {
               GameData.worldDominationCount++;
          } else if (won && GameData.superSixCross) {
               GameData.semiFinalWin++;
               GameData.semiFinalCross = true;
               return;
          } else if (won) {
               GameData.superSixWinMatch++;
               // superSixCross turns true on exactly the third super six win; wins of 1, 2 and 3
               // go on to the semi final.
               GameData.superSixCross = GameData.superSixWinMatch == SUPER_SIX_MATCHES;
               return;
          }
          GameData.superSixWinMatch = 0;
          GameData.superSixCross = false;
          GameData.semiFinalWin = 0;
          GameData.semiFinalCross = false;
     }

     String stageName() {
          if (GameData.semiFinalCross) {
               return "FINAL";
          }
          if (GameData.superSixCross) {
               return "SEMI FINAL";
          }
          // With one super six win this reads "SUPER SIX MATCH 2 OF 3".
          return "SUPER SIX MATCH " + (GameData.superSixWinMatch + 1) + " OF " + SUPER_SIX_MATCHES;
     }

     Sprite soundButton(Sprite[] onOff) {
          return onOff[SoundManager.musicEnabled ? 0 : 1];
     }

     void toggleSound() {
          SoundManager.musicEnabled = !SoundManager.musicEnabled;
          // The click plays only after music is back on, since playSound stays silent while it is
          // off; music restarts only on the main menu.
          if (SoundManager.musicEnabled) {
               click();
               if (SoundManager.menuState == 4) {
                    SoundManager.playMusic(renderer.context, R.drawable.menu);
               }
          } else {
               SoundManager.pauseMusic();
          }
     }

     void click() {
          SoundManager.playSound(renderer.context, R.drawable.button);
     }

     boolean hit(Sprite s, float x, float y) {
          // Width and height are half-extents, so this tests the whole quad as drawAt draws it, at
          // scale 1, with no margin.
          return hitTest(x, y, s.getWidth(), s.getHeight(), touchX, touchY, 0);
     }

     void openMenu() {
          SoundManager.menuState = 4;
          SoundManager.playMusic(renderer.context, R.drawable.menu);
     }

     public boolean hitTest(float cx, float cy, float halfW, float halfH, float px, float py, float margin) {
          // True when the point lies within the half-extents plus margin on both axes; centre 0,
          // halfW 0.2 takes x from −0.2 to 0.2.
          return Math.abs(px - cx) <= halfW + margin && Math.abs(py - cy) <= halfH + margin;
     }

     /**
      * Touch x in pixels to GL space; the display width is SoundManager.screenWidth.
      */
     public float screenToGameX(float x) {
          // Pixel 0 maps to −1 and pixel screenWidth to 1.
          return x / SoundManager.screenWidth * 2 - 1;
     }

     /**
      * Touch y in pixels to GL space; the display height is SoundManager.screenHeight.
      */
     public float screenToGameY(float y) {
          // Pixel y grows downward and GL y upward, so top maps to 1 and bottom to −1.
          return 1 - y / SoundManager.screenHeight * 2;
     }

     public void openUrl(String url) {
          GameRenderer.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
     }

     /**
      * 3.14159 with 2 decimals becomes 314.159, rounds to 314 and divides back to 3.14.
      */
     public float roundTo(float value, int decimals) {
          float factor = (float) Math.pow(10, decimals);
          return Math.round(value * factor) / factor;
     }

     public void drawAt(GL10 gl, Sprite s, float x, float y) {
          s.draw(gl, x, y, 1, 1);
     }

     public void drawScaled(GL10 gl, Sprite s, float x, float y, float sx, float sy) {
          s.draw(gl, x, y, sx, sy);
     }

     /**
      * Gold text centred on x.
      */
     public void drawTitle(GL10 gl, String text, float x, float y, float scale) {
          drawString(gl, renderer.fontFrames1, text, x, y, scale, 0.5f, 255, 255, 255);
     }

     /**
      * A column head, in the heading tint, centred on x.
      */
     public void drawHeading(GL10 gl, String text, float x, float y, float scale) {
          drawString(gl, renderer.fontFrames0, text, x, y, scale, 0.5f, GameData.colorR, GameData.colorG, GameData.colorB);
     }

     /**
      * White text starting at x.
      */
     public void drawText(GL10 gl, String text, float x, float y, float scale) {
          drawString(gl, renderer.fontFrames0, text, x, y, scale, 0, 255, 255, 255);
     }

     /**
      * White text ending at x.
      */
     public void drawTextRight(GL10 gl, String text, float x, float y, float scale) {
          drawString(gl, renderer.fontFrames0, text, x, y, scale, 1, 255, 255, 255);
     }

     /**
      * A name on the batting card, starting at x.
      */
     public void drawName(GL10 gl, String text, float x, float y, float scale) {
          drawString(gl, renderer.fontFrames0, text, x, y, scale, 0, GameData.nameGrey, GameData.nameGrey, GameData.nameGrey);
     }

     /**
      * The name of a batsman who is in, gold, starting at x.
      */
     public void drawNameLit(GL10 gl, String text, float x, float y, float scale) {
          drawString(gl, renderer.fontFrames1, text, x, y, scale, 0, 255, 255, 255);
     }

     /**
      * The over and score line, centred on x.
      */
     public void drawOverLine(GL10 gl, String text, float x, float y, float scale) {
          drawString(gl, renderer.fontFrames0, text, x, y, scale, 0.5f, GameData.overLineGrey, GameData.overLineGrey, GameData.overLineGrey);
     }

     /**
      * Draws text in a font sheet whose cell i holds the character 32 + i. align is the part of
      * the text's width that lies left of x: 0 starts at x, 0.5 centres and 1 ends there.
      */
     void drawString(GL10 gl, Sprite[] font, String text, float x, float y, float scale, float align, int r, int g, int b) {
          // advance is a character's full cell width at this scale, squeezed by CHAR_SPACING;
          // half-width 0.05 at scale 1 gives 0.08.
          float advance = font[0].getWidth() * 2 * scale * CHAR_SPACING;
          // Five characters centred on x start at x − 5 × 0.08 × 0.5 = x − 0.2.
          float left = x - text.length() * advance * align;
          // The tint multiplies the font texture, and alpha comes from GameData.alphaMax.
          gl.glColor4f(r / 255f, g / 255f, b / 255f, GameData.alphaMax / 255f);
          for (int i = 0; i < text.length(); i++) {
               int cell = text.charAt(i) - 32;
               // Cell 0, the space, and characters outside the sheet draw nothing but still take
               // up their advance.
               if (cell > 0 && cell < font.length) {
                    // Each character is drawn at its cell's centre, half an advance to the right
                    // of the cell's left edge.
                    font[cell].draw(gl, left + (i + 0.5f) * advance, y, scale, scale);
               }
          }
          // White is restored so sprites drawn later are not tinted.
          gl.glColor4f(1, 1, 1, 1);
     }
}
