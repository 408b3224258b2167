/*
 * Moves one ball frame by frame for a GameRenderer owner. step is the per-frame entry: while
 * stopped is false it runs the delivery path, moving against the velocity, growing scale and
 * turning back at the owner's bouncePoint line. Once stopped is set, runMode picks an after-shot
 * motion by mode. launch and initWithVelocity prime the two phases, and each ending branch calls
 * owner.glDrawer.resetDelivery().
 */
package com.dravimex.cricket;

public class Ball {

	public float scale=1.0f,speed=0.0f,angle=0.0f,velX,velY,posX,posY;

	public boolean landed;
	public int age=0;
	public boolean stopped=false;
	public boolean active=false;
	public int mode=0;
	public int score=0;
	public int wicketCount=0;
	public boolean bounced=false;
	/**
	 * Assigned only in step's unstopped branch, yet update and the bounce methods use it, so at
	 * least one unstopped step must run before stopped is set.
	 */
	public GameRenderer owner;
        float lastX;
        boolean flagged=false;
        public Ball(){
        
        }
        
	/**
	 * Mode 1 motion: gravity of 0.003 per frame, with a falling ball under y 0.25 pinned there at
	 * zero velocity. E.g. velY -0.01 at posY 0.26 becomes -0.013, posY 0.247, so it is pinned on
	 * that frame.
	 */
	void update()
	{
		  velY-=0.003f;				
		  posX+=velX;
		  posY+= velY;
		  
		   scale+=growth;
		   
		   if(velY<0&&posY<0.25f)
		   {
		  		velY=0;
		  		
		  		velX=0;
		  		posY=0.25f;
				owner.glDrawer.resetDelivery();
				
		  		 	
		   }
		   
		  
		    	// A negative growth cannot push scale much below 0.1 here.
		    	if(scale<0.09f)
		    	scale=0.1f;
		  
		  
		
	}
	boolean settled;
	int tick;
	int hitCount;
	int phase;
	float startY,halfHeight,growth;
	
	/**
	 * speed 0.03 becomes the velocity's length at landing; clearing landed and stopped lets step
	 * run the delivery path again.
	 */
	void launch(float startX,float startY)
	{
		   this.posX=startX;
		   this.posY=startY;
		   this.scale=0.1f;
		   this.speed=0.03f;
		   this.velX=0;
		   this.velY=0;
		   this.landed=false;
		   this.active=true;
		   this.stopped=false;
		   this.mode=0;
		   this.wicketCount=0;
		   this.bounced=false;
		   
	}
	
	/**
	 * growth is the per-frame scale change that update and the bounce methods add.
	 */
	void initWithVelocity(float startX,float startY,float scale,float velX,float velY,float growth)
    {
        posX=startX;
        posY=startY;
        
        this.scale=scale;
        this.velX=velX;
        this.velY=velY;
        this.growth=growth;
        settled=false;
        tick=0;
  		hitCount=0;
  		phase=0;
  		this.startY=posY;
  		halfHeight=this.velY/2;
    }
	
	/**
	 * Any other value, including the 0 that launch sets, leaves the ball untouched.
	 */
	void runMode(int mode)
	{
		   switch(mode)
	    	  {
	    	  case 1:
	    		  update();
	    		  break;
	    	  case 2:
	    		  
	    		  bounceHarder();
	    		  break;
	    	  case 3:
	    		  
	    		  bounceHard();
	    		  break;
	    	  case 4:
	    		  
	    		  bounceMedium();
	    		  break;
	    	  case 5:
	    		  
	    		  bounceSoft(); 
	    		  break;
	    	  }
		    
		
		
	}
	
	
	
	
	
	   
	    /**
	     * Moves the ball against its velocity. Crossing the bounce point's line once sets landed and
	     * reverses it along the delivery angle; after landing it gains 0.0025 per frame and resets
	     * the delivery below y -1.2.
	     */
	    void step(GameRenderer owner)
	    {
	    	if(stopped==false)
	    	{
	    		this.owner=owner;
	    	posX-=velX;
            posY-=velY;
            if(velY!=0)
              scale+=0.01f;
            // once the ball passes the bounce point's line it is sent back along the delivery angle
            if(posY< owner.bouncePoint.posY&&landed!= true)
		 		{
		    		landed=true;
		    		angle = (float)Math.atan2( owner.aimPoint.posY-posY,  owner.aimPoint.posX-posX);
		    		velX =(float) Math.cos( owner.ball.angle) * owner.ball.speed;
		    		velY =(float) Math.sin( owner.ball.angle) * owner.ball.speed;
				
		    	
		    	}
		 
		    	// Since position subtracts velY, this makes posY fall faster. With the aim point
		    	// straight above, angle is pi/2 and velY becomes 0.03 plus 0.0025 that frame, so
		    	// posY then drops 0.0325, 0.035 and so on.
		    	if(landed)
		    		velY+=0.0025f;
	    	
		    	
		    	
		    	if(posY<-1.2f&&landed)
		    	{
		    		
		    		owner.glDrawer.resetDelivery();
		    	}
	    	age++;
	    	}
	    	else
	    	if(stopped)
	    	{
	    		runMode(mode);
	    																
	    	}
	    		    	
	    
	}
		/**
		 * bounceSoft and bounceMedium rebound by 1.32, bounceHard by 1.42, bounceHarder by 1.62;
		 * otherwise they match. Gravity applies only while scale exceeds 0.09, and velY under
		 * -0.009 flips, e.g. -0.01 becomes 0.0132.
		 */
		void bounceSoft() {
			 
			if(scale>0.09f)
			velY-=0.0005f;
			posX+=velX;
			posY+=velY;
			scale+=growth;
			
			
			if(velY<-0.009f)
			{
				velY*=-1.0f*1.32f;
				 
			}
					
			if(scale<=0.09f)
			{
				
				owner.glDrawer.resetDelivery();
				velY=0;
			 	velX=0;
			 	scale=0.1f;
			}
			
			
			 
			
			
	
		}
		
	    
	    void bounceMedium() {
			 
	  		if(scale>0.09f)
  			velY-=0.0005f;
  			posX+=velX;
  			posY+=velY;
  			
  			scale+=growth;
  			
  			
  			if(velY<-0.009f)
  			{
  				velY*=-1.0f*1.32f;
  				 
  			}
  					
  			if(scale<=0.09f)
  			{
  				
  				owner.glDrawer.resetDelivery();
  				velY=0;
  			 	velX=0;
  			 	scale=0.1f;
  			}
  			
  			
  			 
  			
  			
  	
  		}
	    
		void bounceHard() {
			 
	  		if(scale>0.09f)
  			velY-=0.0005f;
  			posX+=velX;
  			posY+=velY;
  			
  			scale+=growth;
  			
  			
  			if(velY<-0.009f)
  			{
  				velY*=-1.0f*1.42f;
  				 
  			}
  					
  			if(scale<=0.09f)
  			{
  				
  				owner.glDrawer.resetDelivery();
  				velY=0;
  			 	velX=0;
  			 	scale=0.1f;
  			}
  			
  			 
  			
  			
  	
  		}
	    
	    void bounceHarder()
	    {
	  	
	  		if(scale>0.09f)
  			velY-=0.0005f;
  			posX+=velX;
  			posY+=velY;
  			
  			scale+=growth;
  			
  			
  			if(velY<-0.009f)
  			{
  				velY*=-1.0f*1.62f;
  				 
  			}
  					
  			if(scale<=0.09f)
  			{
  				
  				owner.glDrawer.resetDelivery();
  				velY=0;
  			 	velX=0;
  			 	scale=0.1f;
  			}
  			
  			 
  			
  			
  	
  		}

}
