/*
 * Checks Start's own lifecycle under Robolectric: sprites loaded on startup, the banner, the back
 * key, and game state kept across a pause. It builds each activity itself instead of extending
 * GameTest, which lets one test pause an activity and then start a second.
 */
package com.dravimex.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

     /**
      * Reads only the fields the owner's runtime class declares itself, so inherited fields go
      * unchecked; named fields are skipped, a Sprite field must be non-null and a Sprite array
      * must hold no null element, each failure naming the field and index.
      */
     static void assertSpritesLoaded(Object owner, String... skipped) throws Exception {
          for (Field f : owner.getClass().getDeclaredFields()) {
               if (java.util.Arrays.asList(skipped).contains(f.getName())) {
                    continue;
               }
               // Lets private fields be read; without it get throws IllegalAccessException.
               f.setAccessible(true);
               if (f.getType() == Sprite.class) {
                    assertNotNull(f.getName(), f.get(owner));
               } else if (f.getType() == Sprite[].class) {
                    Sprite[] sprites = (Sprite[]) f.get(owner);
                    for (int i = 0; i < sprites.length; i++) {
                         assertNotNull(f.getName() + "[" + i + "]", sprites[i]);
                    }
               }
          }
     }

     @Test
     public void startsWithEverySpriteLoaded() throws Exception {
          Start start = Robolectric.buildActivity(Start.class).setup().get();
          GameRenderer r = start.renderer;
          // Only element 1 of each fielder frame array is checked, so both arrays are left out of
          // the general check.
          assertSpritesLoaded(r, "fielderFrames0", "fielderFrames1");
          assertNotNull(r.fielderFrames0[1]);
          assertNotNull(r.fielderFrames1[1]);
          assertSpritesLoaded(r.scoreBoard);
          assertSpritesLoaded(r.teamSelectScreen, "teamLogos");
          assertEquals(0, SoundManager.menuState);
          // The banner container's first child must be the activity's adView.
          ViewGroup banner = start.findViewById(R.id.addgame2);
          assertSame(start.adView, banner.getChildAt(0));
     }

     static void back(Start start) {
          // Calls onKeyUp directly with a key-up event; no key-down is sent first.
          start.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
     }

     @Test
     public void backFromTheMenuAsksBeforeExit() {
          Start start = Robolectric.buildActivity(Start.class).setup().get();
          // From the menu, a first back moves to state 20 and a second one opens an alert dialog.
          SoundManager.menuState = 4;
          back(start);
          assertEquals(20, SoundManager.menuState);

          back(start);
          AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
          // The positive button must open GraphicsUtil.STORE_URL with ACTION_VIEW; idling the main
          // looper lets any work the click posted run before the started intent is read.
          dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
          shadowOf(Looper.getMainLooper()).idle();
          Intent store = shadowOf(start).getNextStartedActivity();
          assertEquals(Intent.ACTION_VIEW, store.getAction());
          assertEquals(GraphicsUtil.STORE_URL, store.getDataString());

          // A third back shows the dialog again; its negative button finishes the activity.
          back(start);
          ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
          shadowOf(Looper.getMainLooper()).idle();
          assertTrue(start.isFinishing());
     }

     @Test
     public void pauseSavesWhatResumeRestores() {
          ActivityController<Start> first = Robolectric.buildActivity(Start.class).setup();
          SoundManager.menuState = 13;
          GameData.currentRun = 42;
          GameData.playerRuns[3] = 17;
          GameData.bowlingFigures[2][3] = "2";
          // The values are overwritten after the pause, so the second activity's setup can only
          // get them back from what the pause saved.
          first.pause();
          GameData.currentRun = 0;
          GameData.playerRuns[3] = 0;
          GameData.bowlingFigures[2][3] = "0";

          Robolectric.buildActivity(Start.class).setup();
          assertEquals(13, SoundManager.menuState);
          assertEquals(42, GameData.currentRun);
          assertEquals(17, GameData.playerRuns[3]);
          assertEquals("2", GameData.bowlingFigures[2][3]);
     }
}
