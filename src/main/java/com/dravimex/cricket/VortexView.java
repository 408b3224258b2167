/*
 * A GLSurfaceView whose constructors cast the context to Start, so it only works inside that
 * activity; it passes every touch event to its GameRenderer's glDrawer and reports each one as
 * consumed.
 */
package com.dravimex.cricket;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VortexView extends GLSurfaceView{
	
	 public GameRenderer renderer;
	 
	 public Start activity = null;
	   
	    public VortexView(Context context) {
	        super(context);
	        activity = (Start)context;
	    }
	    
	    public VortexView(Context context, AttributeSet attrs) {
	    	super(context, attrs);
	    	activity = (Start)context;
	    }
	    
	    public void setGameRenderer(GameRenderer renderer) {
			this.renderer = renderer;
		}
	    @Override
		public boolean onTouchEvent(final MotionEvent event) {
	        // setGameRenderer must run before the first touch; Start calls it in onCreate.
	        renderer.glDrawer.handleTouch(event);
	        return true; 
	      } 
	    
	    
}
