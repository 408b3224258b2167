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
     static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.dravimex.cricket";
     /**
      * Splash frames before the menu opens, about two seconds at the renderer's frame cap.
      */
     static final int SPLASH_FRAMES = 80;
     /**
      * A character's advance as a part of its cell width.
      */
     static final float CHAR_SPACING = 0.8f;

     final GameRenderer renderer;
     public int animationTick = 0;
     public int animationStep = 0;

     public GraphicsUtil(GameRenderer renderer) {
          this.renderer = renderer;
     }

     public void draw(GL10 gl) {
          gl.glEnable(GL10.GL_TEXTURE_2D);
          gl.glEnable(GL10.GL_BLEND);
          gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
          gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
          gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
          switch (SoundManager.menuState) {
               case 0:
                    drawSprite(gl, renderer.splashImage, 0, 0);
                    drawSprite(gl, renderer.logoImage, 0, 0.3f);
                    drawSprite(gl, renderer.splashImage2, 0, -0.5f);
                    renderer.counter++;
                    if (renderer.counter > SPLASH_FRAMES) {
                         openMenu();
                    }
                    break;
               case 4:
                    drawSprite(gl, renderer.backgroundImage, 0, 0);
                    break;
          }
     }

     public void handleTouch(MotionEvent event) {
          if (event.getAction() != MotionEvent.ACTION_UP) {
               return;
          }
          switch (SoundManager.menuState) {
               case 0:
                    openMenu();
                    break;
          }
     }

     /**
      * Called by the ball once it is dead.
      */
     public void resetDelivery() {
          renderer.resetDelivery();
     }

     void openMenu() {
          SoundManager.menuState = 4;
          SoundManager.playMusic(renderer.context, R.drawable.menu);
     }

     public boolean hitTest(float cx, float cy, float halfW, float halfH, float px, float py, float margin) {
          return Math.abs(px - cx) <= halfW + margin && Math.abs(py - cy) <= halfH + margin;
     }

     /**
      * Touch x in pixels to GL space; the display width is kept in SoundManager.musicVolume.
      */
     public float toGlX(float x) {
          return x / SoundManager.musicVolume * 2 - 1;
     }

     /**
      * Touch y in pixels to GL space; the display height is kept in SoundManager.effectVolume.
      */
     public float toGlY(float y) {
          return 1 - y / SoundManager.effectVolume * 2;
     }

     public float screenToGameX(float x) {
          return toGlX(x);
     }

     public float screenToGameY(float y) {
          return toGlY(y);
     }

     public void openUrl(String url) {
          GameRenderer.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
     }

     public float roundTo(float value, int decimals) {
          float factor = (float) Math.pow(10, decimals);
          return Math.round(value * factor) / factor;
     }

     public void drawSprite(GL10 gl, Sprite s, float x, float y) {
          s.draw(gl, x, y, 1, 1);
     }

     public void drawAt(GL10 gl, Sprite s, float x, float y) {
          drawSprite(gl, s, x, y);
     }

     public void drawSpriteSized(GL10 gl, Sprite s, float x, float y, float sx, float sy) {
          s.draw(gl, x, y, sx, sy);
     }

     public void drawScaled(GL10 gl, Sprite s, float x, float y, float sx, float sy) {
          drawSpriteSized(gl, s, x, y, sx, sy);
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
          drawString(gl, renderer.fontFrames0, text, x, y, scale, 0, GameData.colorH, GameData.colorH, GameData.colorH);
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
          drawString(gl, renderer.fontFrames0, text, x, y, scale, 0.5f, GameData.colorI, GameData.colorI, GameData.colorI);
     }

     /**
      * Draws text in a font sheet whose cell i holds the character 32 + i. align is the part of
      * the text's width that lies left of x: 0 starts at x, 0.5 centres and 1 ends there.
      */
     void drawString(GL10 gl, Sprite[] font, String text, float x, float y, float scale, float align, int r, int g, int b) {
          float advance = font[0].getWidth() * 2 * scale * CHAR_SPACING;
          float left = x - text.length() * advance * align;
          gl.glColor4f(r / 255f, g / 255f, b / 255f, GameData.alphaMax / 255f);
          for (int i = 0; i < text.length(); i++) {
               int cell = text.charAt(i) - 32;
               if (cell > 0 && cell < font.length) {
                    font[cell].draw(gl, left + (i + 0.5f) * advance, y, scale, scale);
               }
          }
          gl.glColor4f(1, 1, 1, 1);
     }
}
