package com.dravimex.cricket;

import android.view.MotionEvent;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as Android does and drives it: frames through GameRenderer.onDrawFrame on a
 * do-nothing GL10 (no GL surface exists here), touches through the VortexView.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
     /**
      * Int calls return 0 and boolean calls false; all others return null, which void and object
      * methods can take.
      */
     static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
               (proxy, method, args) -> method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null);
     Start start;
     GameRenderer renderer;

     @Before
     public void startGame() {
          start = Robolectric.buildActivity(Start.class).setup().get();
          renderer = start.renderer;
          // SoundManager state is static and outlives each test, so music is turned back on and
          // stopped before each one.
          SoundManager.musicEnabled = true;
          SoundManager.stopAll(start);
     }

     void frames(int count) {
          for (int i = 0; i < count; i++) {
               renderer.lastFrameTime = 0;
               renderer.onDrawFrame(GL);
          }
     }

     void touch(int action, float x, float y) {
          // GL space runs from -1 to 1 with y up: x 0.8 on an 800-pixel-wide screen gives (1.8 /
          // 2) × 800 = 720, and y 1 gives row 0.
          MotionEvent event = MotionEvent.obtain(0, 0, action, (x + 1) / 2 * SoundManager.screenWidth, (1 - y) / 2 * SoundManager.screenHeight, 0);
          start.findViewById(R.id.vortexview).dispatchTouchEvent(event);
     }

     /**
      * A tap at a place in GL space, then a frame.
      */
     void tap(float x, float y) {
          touch(MotionEvent.ACTION_DOWN, x, y);
          touch(MotionEvent.ACTION_UP, x, y);
          frames(1);
     }
}
