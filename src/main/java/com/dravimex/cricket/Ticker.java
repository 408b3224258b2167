package com.dravimex.cricket;

/**
 * Frame-driven counter; advance is called once per frame and counts in steps of 3 or 10 ticks
 * depending on type.
 */
public class Ticker {
	float x,y;
	int type;
	int counter=0,tick=0,holdTicks=0;
	boolean done=false;
	
	 
	
	void advance()
	{
		switch(type)
		{
		case 5:
		case 1:
		case 2:
		case 3:
			// Counter goes up on every third tick and stops at 4 (3 for type 4). Each later tick
			// then raises holdTicks, and the ticker resets to type 0 once holdTicks passes 20.
			if(tick%3==0)
			counter++;
			if(counter>=4)
			{
				counter=4;
				holdTicks++;
				
				if(holdTicks>20)
					reset(0,false);
			}
		
			break;
		case 4:
			if(tick%3==0)
				counter++;
				if(counter>=3)
				{
					counter=3;
					holdTicks++;
					
					if(holdTicks>20)
						reset(0,false);
				}
			
				break;
		case 0:
			if(tick%10==0)
		    	counter++;
			break;
		
		
		} 
		
		tick++;
	}
	
	void setPosition(float x,float y)
	{
		this.x=x;
		this.y=y;
		type=0;
		done=false;
	}
	
	void reset(int newType,boolean isDone)
	{
		type=newType;
		done=isDone;
		holdTicks=0;
		tick=0;
		counter=0;
	}
	
	
}
