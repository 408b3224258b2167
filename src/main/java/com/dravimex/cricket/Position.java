package com.dravimex.cricket;

/**
 * A point on the pitch in GL space, such as where the ball pitches or where it heads after.
 */
public class Position {
	/**
	 * Plain GL coordinates, with no scaling or bounds applied.
	 */
	float posX,posY;
	
	void setPosition(float x,float y)
	{
		posX=x;
		posY=y;
	}
}
