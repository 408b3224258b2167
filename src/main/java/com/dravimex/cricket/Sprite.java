/*
 * Draws one image as a rectangle centred on a point, with scale applied around that point. The
 * constructor builds the corner and texture-coordinate buffers once; setTexture stores a bitmap,
 * and the next draw on the GL thread uploads it to a texture before drawing. Sizes are
 * half-extents, which callers also use for hit tests.
 */
package com.dravimex.cricket;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad. Width and height are half-extents in GL space, so at scale 1 the quad covers
 * x - width to x + width. The bitmap is kept until the first draw, on the GL thread, makes the
 * texture.
 */
public class Sprite {
     private final float width;
     private final float height;
     /**
      * Corners are in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
      */
     private final FloatBuffer vertices;
     private final FloatBuffer texCoords;
     private Bitmap bitmap;
     /**
      * Stays 0 until the first draw creates the texture.
      */
     private int textureId = 0;
     private boolean loaded = false;

     public Sprite(float w, float h) {
          width = w;
          height = h;
          vertices = buffer(new float[] { -w, -h, w, -h, -w, h, w, h });
          // v is flipped because bitmap row 0 is the top of the image.
          texCoords = buffer(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
     }

     private static FloatBuffer buffer(float[] values) {
          // GL pointers need a direct buffer in native byte order, 4 bytes per float.
          FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
          // Position goes back to 0 so GL reads from the first value.
          b.put(values).position(0);
          return b;
     }

     public void setTexture(Bitmap b) {
          bitmap = b;
          // Clearing loaded makes the next draw create a texture for the new bitmap.
          loaded = false;
     }

     public float getWidth() {
          return width;
     }

     public float getHeight() {
          return height;
     }

     void draw(GL10 gl, float x, float y, float sx, float sy) {
          if (!loaded) {
               int[] ids = new int[1];
               gl.glGenTextures(1, ids, 0);
               textureId = ids[0];
               gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
               gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
               gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
               // Without a bitmap the texture is created with no image.
               if (bitmap != null) {
                    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
               }
               loaded = true;
          }
          // Push and pop keep this sprite's translate and scale from affecting later draws.
          gl.glPushMatrix();
          gl.glTranslatef(x, y, 0);
          gl.glScalef(sx, sy, 1);
          gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
          gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
          gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
          gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
          gl.glPopMatrix();
     }
}
