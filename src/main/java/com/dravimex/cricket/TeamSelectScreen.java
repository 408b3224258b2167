/*
 * Runs the team-select screen: the constructor loads its sprites through the renderer, draw lays
 * out flags, arrows, the over selector and the continue button, and onTouch changes the shared
 * GameData selections. On each finger lift, onTouch hit-tests every control at fixed game
 * coordinates. It cycles teamSelection and opponentTeam through 0 to 7 and overChoice through 0 to
 * 2. On continue it writes a random target score and over count, then moves SoundManager.menuState
 * to 7 unless both sides picked the same team. The positions in draw and the hit areas in onTouch
 * are written separately and must be kept in step.
 */
package com.dravimex.cricket;

import android.view.MotionEvent;
import android.widget.Toast;

import javax.microedition.khronos.opengles.GL10;

public class TeamSelectScreen {
     public GameRenderer renderer;
     Sprite teamSelectBackground;
     Sprite[] flagImages;
     Sprite[] teamLogos;
     Sprite[] teamImages;
     Sprite[] arrowImages;
     Sprite[] overImages;
     Sprite displayBox;
     Sprite redBox;
     Sprite[] textImages;
     Sprite popupImage;
     Sprite coinsImage;
     Sprite continueButton;
     Sprite continueButton2;

     /**
      * A file that fails to load leaves its entry null, since renderer.loadSprite returns null in
      * that case.
      */
     public TeamSelectScreen(GameRenderer r) {
          renderer = r;
          teamSelectBackground = renderer.loadSprite("flagg/teamselectbg.jpg");
          flagImages = new Sprite[8];
          teamLogos = new Sprite[8];
          teamImages = new Sprite[8];
          // Eight flags and team images, indices 0 to 7, match the range that teamSelection and
          // opponentTeam cycle through.
          for (int i = 0; i < flagImages.length; i++) {
               flagImages[i] = renderer.loadSprite("flagg/flag_" + i + ".png");
               teamImages[i] = renderer.loadSprite("flagg/team_" + i + ".png");
          }
          arrowImages = new Sprite[2];
          arrowImages[0] = renderer.loadSprite("flagg/arrow_left.png");
          arrowImages[1] = renderer.loadSprite("flagg/arrow_right.png");
          overImages = new Sprite[3];
          overImages[0] = renderer.loadSprite("flagg/over_1.png");
          overImages[1] = renderer.loadSprite("flagg/over_2.png");
          overImages[2] = renderer.loadSprite("flagg/over_3.png");
          displayBox = renderer.loadSprite("flagg/display_box.png");
          redBox = renderer.loadSprite("scorebord/red_box0.png");
          textImages = new Sprite[2];
          textImages[0] = renderer.loadSprite("flagg/text0.png");
          textImages[1] = renderer.loadSprite("flagg/text1.png");
          popupImage = renderer.loadSprite("flagg/po_pup_0.png");
          coinsImage = renderer.loadSprite("flagg/coins.png");
          continueButton = renderer.loadSprite("flagg/cont_bt.png");
          continueButton2 = renderer.loadSprite("flagg/cont_bt2.png");
     }

     /**
      * Only a finger lift is handled; each control is tested in its own if, using game coordinates
      * from screenToGameX and screenToGameY, so a lift inside overlapping areas would trigger each
      * of them.
      */
     public void onTouch(MotionEvent event) {
          switch (event.getAction()) {
               case MotionEvent.ACTION_UP:
                    // Tapping the promo image opens the link held in GraphicsUtil.STORE_URL.
                    if (renderer.glDrawer.hitTest(-0.7f, -0.25f, renderer.appMessageImage1.getWidth() / 2, renderer.appMessageImage1.getHeight() / 2, renderer.glDrawer.screenToGameX(event.getX()), renderer.glDrawer.screenToGameY(event.getY()), 0.01f)) {
                         renderer.glDrawer.openUrl(GraphicsUtil.STORE_URL);
                    }

                    // Each arrow's area passes the left arrow sprite's half width and height, the
                    // same centre that draw uses for that arrow, and the extra 0.01 argument.
                    if (renderer.glDrawer.hitTest(-0.7f, 0.35f, arrowImages[0].getWidth() / 2, arrowImages[0].getHeight() / 2, renderer.glDrawer.screenToGameX(event.getX()), renderer.glDrawer.screenToGameY(event.getY()), 0.01f)) {
                         GameData.teamSelection--;
                         // Team indices wrap around the eight teams, so one step back from 0 lands
                         // on 7.
                         if (GameData.teamSelection < 0) {
                              GameData.teamSelection = 7;
                         }
                         SoundManager.playSound(renderer.context, R.drawable.button);
                    }
                    if (renderer.glDrawer.hitTest(-0.3f, 0.35f, arrowImages[0].getWidth() / 2, arrowImages[0].getHeight() / 2, renderer.glDrawer.screenToGameX(event.getX()), renderer.glDrawer.screenToGameY(event.getY()), 0.01f)) {
                         GameData.teamSelection++;
                         if (GameData.teamSelection > 7) {
                              GameData.teamSelection = 0;
                         }
                         SoundManager.playSound(renderer.context, R.drawable.button);
                    }

                    //Opponent Side
                    if (renderer.glDrawer.hitTest(0.7f, 0.35f, arrowImages[0].getWidth() / 2, arrowImages[0].getHeight() / 2, renderer.glDrawer.screenToGameX(event.getX()), renderer.glDrawer.screenToGameY(event.getY()), 0.01f)) {
                         // On the opponent side the control at x = 0.7 steps backward and the one
                         // at x = 0.3 steps forward.
                         GameData.opponentTeam--;
                         if (GameData.opponentTeam < 0) {
                              GameData.opponentTeam = 7;
                         }
                         SoundManager.playSound(renderer.context, R.drawable.button);
                    }
                    if (renderer.glDrawer.hitTest(0.3f, 0.35f, arrowImages[0].getWidth() / 2, arrowImages[0].getHeight() / 2, renderer.glDrawer.screenToGameX(event.getX()), renderer.glDrawer.screenToGameY(event.getY()), 0.01f)) {
                         GameData.opponentTeam++;
                         if (GameData.opponentTeam > 7) {
                              GameData.opponentTeam = 0;
                         }
                         SoundManager.playSound(renderer.context, R.drawable.button);
                    }

                    //Over selection
                    if (renderer.glDrawer.hitTest(-0.15f, -0.1f, arrowImages[0].getWidth() / 2, arrowImages[0].getHeight() / 2, renderer.glDrawer.screenToGameX(event.getX()), renderer.glDrawer.screenToGameY(event.getY()), 0.01f)) {
                         // The over choice cycles through 0, 1 and 2, wrapping in both directions.
                         GameData.overChoice--;
                         if (GameData.overChoice < 0) {
                              GameData.overChoice = 2;
                         }
                         SoundManager.playSound(renderer.context, R.drawable.button);
                    }
                    if (renderer.glDrawer.hitTest(0.15f, -0.1f, arrowImages[0].getWidth() / 2, arrowImages[0].getHeight() / 2, renderer.glDrawer.screenToGameX(event.getX()), renderer.glDrawer.screenToGameY(event.getY()), 0.01f)) {
                         GameData.overChoice++;
                         if (GameData.overChoice > 2) {
                              GameData.overChoice = 0;
                         }
                         SoundManager.playSound(renderer.context, R.drawable.button);
                    }

                    //CONTINUE BUTTON
                    if (renderer.glDrawer.hitTest(0.7f, -0.8f, continueButton.getWidth() / 2, continueButton.getHeight() / 2, renderer.glDrawer.screenToGameX(event.getX()), renderer.glDrawer.screenToGameY(event.getY()), 0.01f)) {

                         //random target generate
                         if (GameData.overChoice == 0) {
                              // nextInt % 20 lies in -19 to 19, so Math.abs gives 0 to 19 and the
                              // target is 30 to 49 in 5 overs; e.g. -47 % 20 = -7, which gives 37.
                              // Taking the remainder first keeps Math.abs away from
                              // Integer.MIN_VALUE.
                              GameData.targetScore = 30 + (Math.abs(SoundManager.random.nextInt() % 20));
                              GameData.targetOver = 5;
                         }
                         if (GameData.overChoice == 1) {
                              // Targets range from 120 to 179, over 10 overs.
                              GameData.targetScore = 120 + (Math.abs(SoundManager.random.nextInt() % 60));
                              GameData.targetOver = 10;
                         }
                         if (GameData.overChoice == 2) {
                              // Targets range from 260 to 319, over 20 overs.
                              GameData.targetScore = 260 + (Math.abs(SoundManager.random.nextInt() % 60));
                              GameData.targetOver = 20;
                         }
                         // Checked last, so in menu state 6 it overrides any over choice with a
                         // target of 19 to 28 in 1 over.
                         if (SoundManager.menuState == 6) {
                              GameData.targetScore = 19 + (Math.abs(SoundManager.random.nextInt() % 10));
                              GameData.targetOver = 1;
                         }
                         // The targets are already written when the teams match; the toast blocks
                         // only the move to state 7, and the next press rolls new targets.
                         if (GameData.opponentTeam != GameData.teamSelection) {
                              SoundManager.menuState = 7;
                         } else {
                              Toast.makeText(renderer.context, "Both Side Same Team Please Choose Another Opponent", Toast.LENGTH_LONG).show();
                         }

                    }
                    break;
               default:
                    break;
          }
     }

     /**
      * Draw order sets the layering: the flash image first, the background over it, then the flags
      * and controls on top.
      */
     public void draw(GL10 gl) {
          renderer.glDrawer.drawAt(gl, renderer.flashImage, 0f, 0f);
          renderer.glDrawer.drawAt(gl, teamSelectBackground, 0f, 0f);
          // Flags are indexed straight by the selection values, which onTouch keeps within 0 to 7.
          renderer.glDrawer.drawScaled(gl, flagImages[GameData.teamSelection], -0.5f, 0.35f, 0.8f, 0.8f);
          renderer.glDrawer.drawScaled(gl, flagImages[GameData.opponentTeam], 0.5f, 0.35f, 0.8f, 0.8f);
          renderer.glDrawer.drawAt(gl, arrowImages[0], -0.7f, 0.35f);
          renderer.glDrawer.drawAt(gl, arrowImages[1], -0.3f, 0.35f);
          renderer.glDrawer.drawAt(gl, arrowImages[1], 0.7f, 0.35f);
          renderer.glDrawer.drawAt(gl, arrowImages[0], 0.3f, 0.35f);

          // Outside state 6 the over selector and its prompt are shown; state 6 shows the other
          // prompt instead, matching the fixed 1-over target set on continue.
          if (SoundManager.menuState != 6) {
               renderer.glDrawer.drawAt(gl, renderer.overBoxImage, 0f, -0.1f);
               renderer.glDrawer.drawScaled(gl, overImages[GameData.overChoice], 0f, -0.15f, 0.8f, 0.8f);
               renderer.glDrawer.drawAt(gl, arrowImages[0], -0.15f, -0.1f);
               renderer.glDrawer.drawAt(gl, arrowImages[1], 0.15f, -0.1f);

               renderer.glDrawer.drawAt(gl, textImages[0], 0f, 0.8f);
          } else {
               renderer.glDrawer.drawAt(gl, textImages[1], 0f, 0.8f);
          }
          renderer.glDrawer.drawAt(gl, continueButton, 0.7f, -0.8f);

          renderer.glDrawer.drawScaled(gl, renderer.appMessageImage2, -0.7f, -0.25f, 0.9f, 0.9f);
     }
}
