/*
 * Builds every Sprite the game draws from bitmaps in the app's assets, holds the shared delivery
 * state (ball, bounce and aim points, batsman, fielder settings) and acts as the GLSurfaceView
 * renderer. Construction loads all images, sets up the delivery objects, picks a first delivery,
 * creates the UI helper and puts SoundManager.menuState at 0. Each frame clears the buffers and
 * asks VisibilityHandler to show or hide the activity's ad view, depending on the menu state. It
 * then hands drawing to GraphicsUtil and sleeps so that frames are at least 24 ms apart. Other
 * screens such as TeamSelectScreen reach the sprites, the drawer and the context through this
 * object.
 */
package com.dravimex.cricket;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {
     /**
      * Static and overwritten by each new renderer; UiUpdater reads it through the class rather
      * than through an instance.
      */
     public static Start activity;
     public int mode = 0;
     Vibrator vibrator = null;
     /**
      * Time the previous frame finished; onDrawFrame measures each frame's elapsed time from this
      * value.
      */
     long lastFrameTime = System.currentTimeMillis();
     /**
      * Created in a field initializer, so the Handler binds to the Looper of the thread that
      * constructs the renderer; onDrawFrame posts visibility changes through it instead of
      * touching the view from the render thread.
      */
     private Handler visibilityHandler = new VisibilityHandler(this);
     public Sprite[] appImages;
     public int counter = 0;
     public Sprite backgroundImage;
     public Sprite duckImage;
     Sprite matchStartBox;
     public Sprite overBoxImage;
     public Sprite overSelectedImage;
     public Sprite[] soundButtons;
     public Sprite[] menuButtons;
     Sprite scoreDisplayBox;
     public Sprite scoreDisplayBox2;
     public Sprite sixBox;
     public Sprite batIcon;
     public Sprite helpImage;
     public Sprite flagBackground;
     public Sprite flashImage;
     public Sprite proIcon;
     Sprite logoImage;
     public Sprite rateUsButton;
     public Sprite moreButton;
     public Sprite shareButton;
     public Sprite gameOverBox;
     public Sprite lossImage;
     public Sprite winImage;
     public Sprite lossTextImage;
     public Sprite winTextImage;
     Sprite pauseTitleImage;
     ScoreBoard scoreBoard = null;
     TeamSelectScreen teamSelectScreen = null;
     Sprite pauseButton0;
     Sprite pauseButton1;
     Sprite pauseButton4;
     Sprite[] pauseButtons;
     Sprite splashImage;
     Sprite[] groundImages;
     Sprite[] straightFrames0;
     Sprite[] straightFrames1;
     Sprite[] straightFrames2;
     Sprite[] midonFrames0;
     Sprite[] midonFrames1;
     Sprite[] midonFrames2;
     Sprite[] offsideFrames0;
     Sprite[] offsideFrames1;
     Sprite[] offsideFrames2;
     Sprite[] bowlerFrames;
     Sprite[] bowlerFramesAlt;
     Sprite[] pullLegFrames0;
     Sprite[] pullLegFrames1;
     Sprite[] pullLegFrames2;
     Sprite[] midoffFrames0;
     Sprite[] midoffFrames1;
     Sprite[] midoffFrames2;
     Sprite[] midoffPlayers;
     Sprite[] stumpImages;
     Sprite ballImage;
     Sprite buttonsImage;
     Sprite appMessageImage1;
     Sprite appMessageImage2;
     Sprite bouncePointImage;
     Sprite splashImage2;
     Sprite[] dismissalFrames;
     Sprite[] umpireFrames;
     Sprite[] fielderFrames0;
     Sprite[] fielderFrames1;
     public Sprite[] fontFrames0;
     public Sprite[] fontFrames1;
     /**
      * Assigned before loadAllSprites runs, so objects built during loading can already reach the
      * drawer through this renderer.
      */
     final GraphicsUtil glDrawer;
     Context context;
     public GameRenderer(Context ctx) {
          context = ctx;
          // The context must be a Start activity; any other Context makes this cast throw
          // ClassCastException.
          activity = (Start) context;
          glDrawer = new GraphicsUtil(this);
          loadAllSprites();
     }

     Sprite createSprite(Bitmap originalBitmap) {
          Sprite s = null;
          try {
               // Size is the bitmap's pixel size as a fraction of an 800 by 480 reference, e.g. a
               // 200 by 120 bitmap gives 0.25 by 0.25. A null bitmap throws here and the method
               // returns null; if setTexture throws instead, the sprite already built is still
               // returned.
               s = new Sprite(originalBitmap.getWidth() / 800.0F, originalBitmap.getHeight() / 480.0F);
               s.setTexture(originalBitmap);
          } catch (Exception ioe) {
          }
          return s;
     }

     /**
      * Sizes the sprite the same way as createSprite, after reading the bitmap from assets; a
      * missing or undecodable file gives a null bitmap and so a null sprite.
      */
     Sprite loadSprite(String file) {
          Bitmap b = loadBitmap(file);
          Sprite s = null;
          try {
               s = new Sprite(b.getWidth() / 800.0F, b.getHeight() / 480.0F);
               s.setTexture(b);
          } catch (Exception ioe) {
          }
          return s;
     }

     /**
      * Gives the sprite a fixed 1.0 by 1.0 size whatever the image's pixel size; a failure is
      * logged with the file name.
      */
     Sprite loadBackgroundSprite(String file) {
          Bitmap b = loadBitmap(file);
          Sprite s = null;
          try {
               s = new Sprite(1.0f, 1.0f);
               s.setTexture(b);
          } catch (Exception ioe) {
               Log.d("----------------=>  " + file, file + "   -----------    " + file);
          }
          return s;
     }

     /**
      * Everything runs in one try block, so the first exception skips all later steps and is only
      * printed. The skipped steps include creating ScoreBoard, TeamSelectScreen and UiUpdater and
      * calling setupSettings and resetDelivery.
      */
     void loadAllSprites() {
          try {
               appImages = new Sprite[5];
               appImages[0] = loadSprite("add/app0.png");
               appImages[1] = loadSprite("add/app1.png");
               appImages[2] = loadSprite("add/app2.png");
               appImages[3] = loadSprite("add/app3.png");
               appImages[4] = loadSprite("add/app4.png");
               backgroundImage = loadSprite("ad/bg1.png");
               overBoxImage = loadSprite("over_box.png");
               overSelectedImage = loadSprite("flagg/over_sel.png");
               flagBackground = loadSprite("flagg/bg2.jpg");
               flashImage = loadSprite("flagg/flash.png");
               helpImage = loadSprite("help.jpg");
               proIcon = loadSprite("pro_icon.png");
               rateUsButton = loadSprite("button/rateus_bt.png");
               soundButtons = new Sprite[2];
               soundButtons[0] = loadSprite("button/sound_on_bt.png");
               soundButtons[1] = loadSprite("button/sound_off_bt.png");
               moreButton = loadSprite("button/more_bt.png");
               shareButton = loadSprite("button/share_bt.png");
               menuButtons = new Sprite[4];
               menuButtons[0] = loadSprite("button/0.png");
               menuButtons[1] = loadSprite("button/1.png");
               menuButtons[2] = loadSprite("button/2.png");
               menuButtons[3] = loadSprite("button/3.png");
               logoImage = loadSprite("logo.jpg");
               splashImage2 = loadSprite("splash2.png");
               splashImage = loadSprite("splash.png");
               groundImages = new Sprite[2];
               groundImages[0] = loadBackgroundSprite("cground0.jpg");
               groundImages[1] = loadBackgroundSprite("cground1.jpg");
               duckImage = loadSprite("duck.png");
               bowlerFrames = new Sprite[13];
               bowlerFramesAlt = new Sprite[13];
               for (int i = 0; i < bowlerFrames.length; i++) {
                    // Frame names join the 1-based frame number with a variant digit, so i = 0
                    // loads bowler_10.png and bowler_11.png.
                    bowlerFrames[i] = loadSprite("bowler/bowler_" + (i + 1) + "0.png");
                    bowlerFramesAlt[i] = loadSprite("bowler/bowler_" + (i + 1) + "1.png");
               }
               bouncePointImage = loadSprite("bowler/bounce_point_image.png");
               pullLegFrames0 = new Sprite[5];
               for (int i = 0; i < pullLegFrames0.length; i++) {
                    // The trailing digit 0, 1 or 2 picks the shot variant and the frame number
                    // comes before it, e.g. i = 2 for variant 0 gives pullleg_30.png.
                    pullLegFrames0[i] = loadSprite("batsman/pull/pullleg_" + (i + 1) + "0.png");
               }
               pullLegFrames1 = new Sprite[5];
               for (int i = 0; i < pullLegFrames1.length; i++) {
                    pullLegFrames1[i] = loadSprite("batsman/pull/pullleg_" + (i + 1) + "1.png");
               }
               pullLegFrames2 = new Sprite[5];
               for (int i = 0; i < pullLegFrames2.length; i++) {
                    pullLegFrames2[i] = loadSprite("batsman/pull/pullleg_" + (i + 1) + "2.png");
               }
               //midoff
               midoffFrames0 = new Sprite[5];
               for (int i = 0; i < midoffFrames0.length; i++) {
                    midoffFrames0[i] = loadSprite("batsman/midoff/midoff_" + (i + 1) + "0.png");
               }
               midoffFrames1 = new Sprite[5];
               for (int i = 0; i < midoffFrames1.length; i++) {
                    midoffFrames1[i] = loadSprite("batsman/midoff/midoff_" + (i + 1) + "1.png");
               }
               midoffFrames2 = new Sprite[5];
               for (int i = 0; i < midoffFrames2.length; i++) {
                    midoffFrames2[i] = loadSprite("batsman/midoff/midoff_" + (i + 1) + "2.png");
               }
               midoffFrames0 = new Sprite[5];
               for (int i = 0; i < midoffFrames0.length; i++) {
                    midoffFrames0[i] = loadSprite("batsman/midoff/midoff_" + (i + 1) + "0.png");
               }
               //offside
               offsideFrames0 = new Sprite[5];
               for (int i = 0; i < offsideFrames0.length; i++) {
                    offsideFrames0[i] = loadSprite("batsman/off/offside_" + (i + 1) + "0.png");
               }
               offsideFrames1 = new Sprite[5];
               for (int i = 0; i < offsideFrames1.length; i++) {
                    offsideFrames1[i] = loadSprite("batsman/off/offside_" + (i + 1) + "1.png");
               }
               offsideFrames2 = new Sprite[5];
               for (int i = 0; i < offsideFrames2.length; i++) {
                    offsideFrames2[i] = loadSprite("batsman/off/offside_" + (i + 1) + "2.png");
               }
               //midon
               midonFrames0 = new Sprite[4];
               for (int i = 0; i < midonFrames0.length; i++) {
                    midonFrames0[i] = loadSprite("batsman/midon/midon_" + (i + 1) + "0.png");
               }
               midonFrames1 = new Sprite[4];
               for (int i = 0; i < midonFrames1.length; i++) {
                    midonFrames1[i] = loadSprite("batsman/midon/midon_" + (i + 1) + "1.png");
               }
               midonFrames2 = new Sprite[4];
               for (int i = 0; i < midonFrames2.length; i++) {
                    midonFrames2[i] = loadSprite("batsman/midon/midon_" + (i + 1) + "2.png");
               }
               //Straight
               straightFrames0 = new Sprite[5];
               straightFrames1 = new Sprite[5];
               straightFrames2 = new Sprite[5];
               for (int i = 0; i < straightFrames0.length; i++) {
                    straightFrames0[i] = loadSprite("batsman/straight/straightshot_" + (i + 1) + "0.png");
                    straightFrames1[i] = loadSprite("batsman/straight/straightshot_" + (i + 1) + "1.png");
                    straightFrames2[i] = loadSprite("batsman/straight/straightshot_" + (i + 1) + "2.png");
               }
               stumpImages = new Sprite[2];
               stumpImages[0] = loadSprite("stump/stump_1.png");
               stumpImages[1] = loadSprite("stump/stump_2.png");
               buttonsImage = loadSprite("button/buttons.png");

               ballImage = loadSprite("ball/ball.png");
               midoffPlayers = new Sprite[3];
               midoffPlayers[0] = loadSprite("batsman/midoff_10.png");
               midoffPlayers[1] = loadSprite("batsman/midoff_11.png");
               midoffPlayers[2] = loadSprite("batsman/midoff_12.png");
               fielderFrames0 = new Sprite[6];
               fielderFrames0[0] = loadSprite("filder/player10.png");
               fielderFrames0[1] = loadSprite("filder/player20.png");

               fielderFrames1 = new Sprite[6];
               fielderFrames1[0] = loadSprite("filder/player11.png");
               fielderFrames1[1] = loadSprite("filder/player21.png");

               dismissalFrames = new Sprite[7];
               dismissalFrames[0] = loadSprite("animation/dis_0.png");
               dismissalFrames[1] = loadSprite("animation/dis_1.png");
               dismissalFrames[2] = loadSprite("animation/dis_2.png");
               dismissalFrames[3] = loadSprite("animation/dis_3.png");
               dismissalFrames[4] = loadSprite("animation/dis_4.png");
               dismissalFrames[5] = loadSprite("animation/dis_5.png");
               dismissalFrames[6] = loadSprite("animation/dis_6.png");
               sixBox = loadSprite("button/six_box.png");
               matchStartBox = loadSprite("match_start_box.png");
               scoreDisplayBox = loadSprite("scorebord/scoredisplay_box.png");
               scoreDisplayBox2 = loadSprite("scoredisplay_box2.png");
               batIcon = loadSprite("bat_icon.png");
               gameOverBox = loadSprite("gameover/boxover.png");
               lossImage = loadSprite("gameover/losspng.png");
               winImage = loadSprite("gameover/winpng.png");
               lossTextImage = loadSprite("gameover/mathloss_txt.png");
               winTextImage = loadSprite("gameover/mathwin_txt.png");
               // TeamSelectScreen's constructor loads its own sprites through this renderer's
               // loadSprite, so it depends on the context set in the constructor.
               scoreBoard = new ScoreBoard(this);
               teamSelectScreen = new TeamSelectScreen(this);
               pauseTitleImage = loadSprite("gamepause/gamepause_txt.png");
               pauseButton4 = loadSprite("gamepause/pause_bt_4.png");
               pauseButton1 = loadSprite("gamepause/pause_bt_1.png");
               pauseButton0 = loadSprite("gamepause/pause_bt_0.png");

               pauseButtons = new Sprite[2];
               pauseButtons[0] = loadSprite("gamepause/pause_bt_2.png");
               pauseButtons[1] = loadSprite("gamepause/pause_bt_3.png");
               appMessageImage1 = loadSprite("add/app_m1.png");
               appMessageImage2 = loadSprite("add/app_m2.png");

               // sprite sheet with 7 frames side by side
               Bitmap umpireImage = loadBitmap("empier.png");
               umpireFrames = new Sprite[7];
               for (int i = 0; i < umpireFrames.length; i++) {
                    // Frame i starts at (i * width) / 7 in integer math and is width / 7 wide; for
                    // a 700-pixel sheet, frame 3 covers x 300 to 399.
                    umpireFrames[i] = createSprite(Bitmap.createBitmap(umpireImage, (i
                              * umpireImage.getWidth() / umpireFrames.length), 0,
                              (umpireImage.getWidth() / umpireFrames.length), umpireImage.getHeight(), null, true));
               }
               loadFontSprites();
               // setupSettings creates ball, bouncePoint and aimPoint, which resetDelivery then
               // repositions, so these two calls must stay in this order.
               setupSettings();
               resetDelivery();
               vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
               // UiUpdater's Handler binds to the thread running this constructor.
               uiUpdater = new UiUpdater(this);
               // Starts the menu state machine at state 0; onDrawFrame and the screens branch on
               // this value.
               SoundManager.menuState = 0;
          } catch (Exception e) {
               System.out.println(e);
          }
     }

     /**
      * Returns null when the asset cannot be opened or decoded. The stream is closed here.
      */
     Bitmap loadBitmap(String filename) {
          Bitmap bitmap = null;
          try (InputStream is = context.getAssets().open(filename)) {
               bitmap = BitmapFactory.decodeStream(is);
          } catch (Exception ioe) {
          }
          return bitmap;
     }
     /**
      * Delivery state shared with the drawing code; each of these stays null until setupSettings
      * runs.
      */
     Ball ball = null;
     Position bouncePoint = null;
     Position aimPoint = null;
     Ticker batsman = null;
     FielderSettings[] fielderSettings = null;

     public void setupSettings() {
          ball = new Ball();
          // Uses the same launch values that resetDelivery applies to every new ball.
          ball.launch(0.13f, 0.3f);

          bouncePoint = new Position();
          bouncePoint.setPosition(0.0f, -0.3f);

          aimPoint = new Position();
          aimPoint.setPosition(0.0f, -0.5f);

          batsman = new Ticker();
          batsman.setPosition(0.0f, -0.25f);


          // Four fielder slots, each given its own three values once, by index.
          fielderSettings = new FielderSettings[4];
          for (int i = 0; i < fielderSettings.length; i++) {
               fielderSettings[i] = new FielderSettings();
               switch (i) {
                    case 0:
                         fielderSettings[0].setValues(-0.75f, 0.13f, 0.8f);
                         break;

                    case 1:
                         fielderSettings[1].setValues(-0.25f, 0.14f, 1.0f);
                         break;

                    case 2:
                         fielderSettings[2].setValues(-0.1f, 0.18f, 0.7f);
                         break;

                    case 3:
                         fielderSettings[3].setValues(0.5f, 0.12f, 1.0f);
                         break;
               }
          }
     }
     public float gameSpeed = 0.3f;

     /**
      * Clears the scores, the over's balls and per-player stats. Only players 0 and 1 start live, as the opening
      * pair.
      */
     public void resetGame() {
          GameData.currentRun = 0;
          GameData.currentWicket = 0;
          GameData.overNumber = 0;
          GameData.ballNumber = 0;


          for (int i = 0; i < GameData.playerRuns.length; i++) {
               // The chained assignment zeroes runs, playerBowlPlayed, fours and sixes at the same
               // index, so those three arrays must be at least as long as playerRuns.
               GameData.playerRuns[i] = GameData.playerBowlPlayed[i] = GameData.playerFours[i] = GameData.playerSixes[i] = 0;
               if (i == 0 || i == 1) {
                    GameData.playerLive[i] = 1;
               } else {
                    GameData.playerLive[i] = 0;
               }
          }
          for (int i = 0; i < GameData.batsmanNames.length; i++) {
               GameData.batsmanNames[i] = "";
          }
          for (int i = 0; i < GameData.overRuns.length; i++) {
               // Over slots are reset to a single space, not to an empty string.
               GameData.overRuns[i] = " ";
          }
          GameData.runText = "";
          for (int a = 0; a < GameData.bowlingFigures.length; a++) {
               for (int i = 0; i < GameData.bowlingFigures[a].length; i++) {
                    // Every bowling figure cell goes back to the text "0".
                    GameData.bowlingFigures[a][i] = "0";
               }
          }
          GameData.isFirst = true;
          GameData.lastBatsman = 1;
          GameData.firstPlayer = 0;
          GameData.secondPlayer = 1;

          // Rewinds GraphicsUtil's animation counters, so the next frame starts its animation from
          // step 0.
          glDrawer.animationTick = 0;
          glDrawer.animationStep = 0;

          // Ends by preparing a fresh random delivery for the first ball.
          resetDelivery();
     }

     /**
      * Picks a random ball category from 0 to 4 and sets the bounce and aim points' x for it.
      * The y values are always -0.3 and -0.5.
      */
     public void resetDelivery() {
          // Relaunches the ball with the same values that setupSettings uses and marks it as not
          // yet bowled.
          ball.launch(0.13f, 0.3f);
          GameData.bowled = false;

          // For a value in [0, 1) this scales by 10^7, reduces modulo 5 and truncates through the
          // byte cast, giving 0 to 4; e.g. 0.12345678 becomes 1234567.8, then 2.8, then category
          // 2.
          GameData.ballCategory = (byte) (Math.abs(SoundManager.random.nextDouble() * 10000000) % 5);

          // Categories 2 and 4 place both points identically, and category 3 puts both on x = 0.
          switch (GameData.ballCategory) {
               case 0:
                    bouncePoint.setPosition(0.09f, -0.3f);
                    aimPoint.setPosition(0.099f, -0.5f);
                    break;

               case 1:
                    bouncePoint.setPosition(0.11f, -0.3f);
                    aimPoint.setPosition(0.09f, -0.5f);
                    break;

               case 2:
                    bouncePoint.setPosition(0.095f, -0.3f);
                    aimPoint.setPosition(0.1f, -0.5f);
                    break;

               case 3:
                    bouncePoint.setPosition(0.0f, -0.3f);
                    aimPoint.setPosition(0.0f, -0.5f);
                    break;

               case 4:
                    bouncePoint.setPosition(0.095f, -0.3f);
                    aimPoint.setPosition(0.1f, -0.5f);
                    break;

          }

     }

     /**
      * Cuts each font sheet row by row into a 16-column, 8-row grid and keeps the first 94 cells
      * as glyphs; glyph i sits at column i % 16, row i / 16, so glyph 20 is column 4, row 1.
      */
     void loadFontSprites() {
          Bitmap fontImage0 = loadBitmap("font/0.png");
          fontFrames0 = new Sprite[94];
          int posX = 0, posY = 0;
          for (int i = 0; i < fontFrames0.length; i++) {
               // The cell origin is computed as posX * width before dividing by 16, so the offset
               // does not pile up the rounding of width / 16 across a row.
               fontFrames0[i] = createSprite(Bitmap.createBitmap(fontImage0, (posX
                         * fontImage0.getWidth() / 16), (posY
                         * fontImage0.getHeight()) / 8, (fontImage0.getWidth() / 16), fontImage0.getHeight() / 8, null, true));
               posX++;
               if (posX == 16) {
                    posY++;
                    posX = 0;
               }
          }
          // The sheet is recycled once every glyph has been copied out of it by createBitmap.
          fontImage0.recycle();

          // The second sheet is cut the same way into fontFrames1.
          Bitmap fontImage1 = loadBitmap("font/1.png");
          fontFrames1 = new Sprite[94];
          posX = posY = 0;
          for (int i = 0; i < fontFrames1.length; i++) {
               fontFrames1[i] = createSprite(Bitmap.createBitmap(fontImage1, (posX
                         * fontImage1.getWidth() / 16), (posY
                         * fontImage1.getHeight()) / 8, (fontImage1.getWidth() / 16), fontImage1.getHeight() / 8, null, true));
               posX++;
               if (posX == 16) {
                    posY++;
                    posX = 0;
               }
          }
     }
     UiUpdater uiUpdater = null;

     @Override
     public void onDrawFrame(GL10 gl) {
          // Clears both buffers and resets the current matrix, so each frame starts from identity.
          gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
          gl.glLoadIdentity();
          // Menu states 1, 13, 3 and 6 hide the ad view, and every other state shows it.
          if (SoundManager.menuState == 1 ||
                    SoundManager.menuState == 13 ||
                    SoundManager.menuState == 3 ||
                    SoundManager.menuState == 6) {
               // A message is sent only when the visibility has to change, so the handler does not
               // get one every frame; a view that is GONE matches neither check and is left alone.
               if (activity.adView.getVisibility() == View.VISIBLE) {
                    try {
                         visibilityHandler.sendEmptyMessage(View.INVISIBLE);
                    } catch (Exception e) {
                    }
               }
          } else {
               if (activity.adView.getVisibility() == View.INVISIBLE) {
                    try {
                         visibilityHandler.sendEmptyMessage(View.VISIBLE);
                    } catch (Exception e) {
                    }
               }
          }
          glDrawer.draw(gl);
          // Caps the rate near 41 frames a second: if 10 ms have passed since the last frame
          // ended, the thread sleeps 14 ms, and at 24 ms or more it does not sleep.
          long tempTime = System.currentTimeMillis() - lastFrameTime;
          if (tempTime < 24) {
               try {
                    Thread.sleep(24 - tempTime);
               } catch (InterruptedException e) {
                    e.printStackTrace();
               }
          }
          // Recorded after the sleep, so the next measurement also counts the time spent outside
          // onDrawFrame.
          lastFrameTime = System.currentTimeMillis();
     }

     @Override
     public void onSurfaceChanged(GL10 gl, int width, int height) {
          // The viewport covers the whole surface and both matrices start as identity, so
          // coordinates from -1 to 1 span the surface on each axis whatever its aspect ratio.
          gl.glViewport(0, 0, width, height);
          gl.glMatrixMode(GL10.GL_PROJECTION);
          gl.glLoadIdentity();
          gl.glMatrixMode(GL10.GL_MODELVIEW);
          gl.glLoadIdentity();
     }

     @Override
     public void onSurfaceCreated(GL10 gl, EGLConfig config) {
          // Clears to black; LEQUAL depth testing lets a later draw at the same depth replace an
          // earlier one, so sprites at equal depth stack in call order.
          gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);
          gl.glShadeModel(GL10.GL_SMOOTH);
          gl.glClearDepthf(1.0f);
          gl.glEnable(GL10.GL_DEPTH_TEST);
          gl.glDepthFunc(GL10.GL_LEQUAL);
          gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
     }
}
