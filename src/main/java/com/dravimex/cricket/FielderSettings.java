package com.dravimex.cricket;

/**
 * Where one fielder stands in GL space and the scale he is drawn at.
 */
public class FielderSettings {
	/**
	 * x and y give the centre in GL space, and drawPlay applies scale to both axes.
	 */
	float x,y,scale;
	
	void setValues(float x,float y,float scale)
	{
		this.x=x;
		this.y=y;
		this.scale=scale;
	}
}
