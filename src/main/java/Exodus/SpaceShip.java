package Exodus;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SpaceShip extends FightingObject{
	
	final static int MAX_ENERGY	= 3;  //Max energy life of the ship
	final static int MAX_SHIELD	= 6;  //Max energy of the Shield	
	
	protected final int 		MAX_LIFE 			= 5;
	protected final int 		DELAY_INITIAL 		= 40; //invisible time after the ship appears
	protected int 				DEFAULT_SPEED 		= 0;  //Default speed of ship	
	protected int				delayInitial 		= 0;  //Remaining invisible time of the ship
	protected int				delayMissileShoot 	= 0;  //Delay of the standard Missile shoot
	protected int 				life 				= MAX_LIFE;
	protected int 				shieldPower			= 0;  //Shield want to work must have energy, default is 0	
	protected int 				score 				= 0;
	protected int 				gunLevel			= 0;
	protected Image				img 				= null;
    
	public SpaceShip(int ID, int hitPow, int speedX, int speedY, int locX, int locY, int width, int height) {
		super(ID, hitPow, speedX, speedY, locX, locY, width, height);
		DEFAULT_SPEED = speedX;
		
		try{
			img = Image.createImage("/Exodus/Images/Stuffs/ship.png");
		}catch (Exception e){
		}
		// Reset calls Dead, which decrements life before Reset restores MAX_LIFE, so the two must
		// stay in this order. Dead also calls SetGunId, which fills the bullet fields that
		// InitialBullet then reads.
		this.Reset();   //Reset all Init data of ship
		curLoc.SetBounds(locX, locY, width, height); //Update location for Rectangle Location		
	}
	
	public void Initial(){
		curLoc.SetLocation(-30, 89); //Update location for Rectangle Location
		this.energy = MAX_ENERGY;		  //Update for max energy life of the ship
		this.delayInitial   = DELAY_INITIAL;  //Update for invisible mode	
		this.delayMissileShoot = 0;			  //Enable use of Missile		
		this.SetLocation(-30, 89);			  //Update ship location to default position
		for (int r = 0; r < bullet.length; r ++) {
        	this.canShoot[r] = true;   		  //Enable all bullet empty can shoot
		}		
	}

	
	public void Dead() {		
		super.Reset();	
		this.life--;							//decrease life when dead		
		
		this.delayInitial 	   = DELAY_INITIAL; //set delay invisible
		this.delayMissileShoot = 0;				//set delay of Missile
		
		this.SetLocation(-30, 89);				//reset location of ship		
		this.energy = MAX_ENERGY;  				//reset energy of ship
		this.shieldPower = 0;					//reset power of shield
		this.SetSpeed(DEFAULT_SPEED);			//reset speedX of ship
		// Passing the current level back through SetGunId clamps it to 0..3 and rebuilds
		// bHitPower, bSpeed, bWidth, bHeight and bDelayShoot from the gun table.
		this.SetGunId(this.gunId, gunLevel);	//reapply bullet settings of the current gun
		
	}
	
	public void Reset() {		
		this.Dead();				//Reset some data when ship dead	
		this.score 		= 0;	    //Reset score
		this.gunLevel	= 0;		//Reset gun level of ship	
		this.life = MAX_LIFE;		//Reset to max life of ship
		
		//Initialize the bullets of the current gun
		this.InitialBullet(gunId, 9, bHitPower, bSpeed, bSpeed, 
						   curLoc.GetX() + curLoc.GetWidth() - bSpeed + 1,
						   curLoc.GetY() + 11, bWidth, bHeight);
	}
	

	public void Run() {
		this.KeyFire();	 // always update auto fire 
		super.Run();	 // Always called run function of Parent's class for update bullet
		//Decrease delay time of shoot of main gun
		if(this.delayMissileShoot  > 0) this.delayMissileShoot --;		
		// Counts down the spawn window each frame; only while more than 30 frames remain does the
		// ship drift right at DEFAULT_SPEED. With DELAY_INITIAL 40 that is the first 9 frames
		// after a respawn.
		if(this.delayInitial  > 0 && --this.delayInitial > 30){		
			super.MoveX(this.DEFAULT_SPEED);				
		}		
	}
	
	public int GetLife(){
		return this.life;
	}
	
	public void SetLife(int numLife){
		this.life = numLife;
	}
	
	public int GetGunLevel(){
		return this.gunLevel;
	}
	
	public int GetGunId(){
		return this.gunId;
	}
	
	// Sets the bullet parameters for the given gun and level (level is clamped to 0..3)
	public void SetGunId(int gunId, int gunLvl){
		// Values above 3 are clamped to 3 and values at or below 0 become 0, so the level switches
		// below only ever see 0..3.
		if (gunLvl > 3) this.gunLevel  = 3;
		else if (gunLvl <= 0) this.gunLevel = 0;
		else this.gunLevel = gunLvl;
		
		switch(gunId){
			case 2 :
				this.gunId = 2;
				this.bHitPower  = 1;
				this.bSpeed     = 7;
				this.bWidth     = 7;
				this.bHeight    = 11;
				this.bDelayShoot= 5;
			break;
			
			case 4:
				this.gunId = 4;
				this.bHitPower  = 1;
				this.bSpeed     = 12;
				this.bWidth     = 12;
				this.bHeight    = 17;
				this.bDelayShoot= 3;
				switch(gunLevel){
					case 1 :{
						this.bHitPower  = 2;						
					}break;
					case 2 :{
						this.bHitPower  = 2;
						this.bSpeed     = 13;
						this.bDelayShoot= 2;						
					}break;
					case 3 :{
						this.bHitPower  = 3;
						this.bSpeed     = 14;
						this.bDelayShoot= 2;						
					}break;
				}
			break;
			
			case 5:
				this.gunId 		= 5;
				this.bHitPower  = 2;
				this.bSpeed     = 20;
				this.bWidth     = 20;
				this.bHeight    = 3;
				this.bDelayShoot= 3;			
				switch(gunLevel){
					case 1 :{
						this.bDelayShoot= 2;						
					}break;
					case 2 :{						
						this.bSpeed     = 22;
						this.bDelayShoot= 2;						
					}break;
					case 3 :{
						this.bHitPower  = 3;
						this.bSpeed     = 24;
						this.bDelayShoot= 1;						
					}break;
				}		
			break;
			
			case 6:
				this.gunId = 6;
				this.bHitPower  = 4;
				this.bSpeed     = 7;
				this.bWidth     = 21;
				this.bHeight    = 7;
				this.bDelayShoot= 10;
				switch(gunLevel){
					case 1 :{
						this.bDelayShoot= 8;						
					}break;
					case 2 :{
						this.bHitPower  = 5;
						this.bSpeed     = 8;
						this.bDelayShoot= 7;						
					}break;
					case 3 :{
						this.bHitPower  = 6;
						this.bSpeed     = 9;
						this.bDelayShoot= 6;						
					}break;
				}	
			break;
			
			// Any id other than 2, 4, 5 or 6 falls back to gun 3, so gunId always holds one of
			// these five values after this call.
			default:
				this.gunId = 3;
				this.bHitPower  = 1;
				this.bSpeed     = 12;
				this.bWidth     = 12;
				this.bHeight    = 7;
				this.bDelayShoot= 4;
			break;
		}		
	}
	
	public boolean IsInvisible(){
		return(this.delayInitial > 0);
	}
	
	public int  GetSpeed(){
		return this.speedX;
	}
	
	public void SetSpeed(int newSpeed){
		this.speedX = newSpeed;
		this.speedY = newSpeed;
	}
	
	public boolean IsShieldUp(){
		return (this.shieldPower > 0);
	}
	
	public int GetShieldPower(){
		return this.shieldPower;
	}
	
	public void SetShieldPower(int power){
		this.shieldPower = power;
		// Only the upper bound is clamped, so a negative power passes through and reads as shield
		// down.
		if(this.shieldPower > MAX_SHIELD) this.shieldPower = MAX_SHIELD;
	}
	
	public void AddScore(int amount){
		this.score += amount;
	}
	
	public int  GetScore(){
		return this.score;
	}
	
	public void SetScore(int newScore){
		this.score = newScore;
	}
	
	
	public void KeyUp(){
		// Input is ignored for the first 12 frames of the spawn window (delayInitial above 28), so
		// the ship drifts in from x = -30 before the player can steer it.
		if(this.IsDead() || this.delayInitial > (this.DELAY_INITIAL - 12)) return;
		this.MoveY(-speedY);
	}
	
	public void KeyDown(){
		if(this.IsDead() || this.delayInitial > (this.DELAY_INITIAL - 12)) return;
		this.MoveY(speedY);
	}
	
	public void KeyLeft(){
		if(this.IsDead() || this.delayInitial > (this.DELAY_INITIAL - 12)) return;		
		this.MoveX(-speedX);
	}
	
	public void KeyRight(){
		if(this.IsDead() || this.delayInitial > (this.DELAY_INITIAL - 12)) return;		
		this.MoveX(speedX);
	}
	
	public void KeyFire(){		
		if(this.IsDead()) return;
		
		if(delayShoot <= 0){
			delayShoot = bDelayShoot;
			// The main gun fires from the ship's front edge, vertically centred around y + 13. For
			// example, with bSpeed 12 and width w, the spawn x is x + w - 11.
			FireBullet(this.gunId, this.bHitPower, this.bSpeed, 0, 
					curLoc.GetX() + curLoc.GetWidth() - bSpeed + 1,
					curLoc.GetY() + 13 - bHeight/2, bWidth, bHeight);			
		}
		// The secondary shot is fixed at id 2 with power 1, speed 7 and a 7x11 size, and it fires
		// every 7 frames whatever main gun is fitted.
		if(this.delayMissileShoot <= 0){
			this.delayMissileShoot = 7;
			this.FireBullet(2, 1, 7, 7, 
							  curLoc.GetX() + curLoc.GetWidth()/2,
							  curLoc.GetY() + curLoc.GetHeight(), 7, 11);
		}		
	}
	
	/**
	 * This method will move the ship in game
	 * @param moveoffset Can be negative if you want to move left
	 * 					 Can be positive if you want to move right
	 */	
	public void MoveX(int moveoffset){
		// The test uses the ship's centre after the move, so the centre must stay strictly inside
		// 0..176. A move that would cross the edge is dropped entirely, not shortened.
		int centerX = curLoc.GetX() + this.GetWidth()/2 + moveoffset;
		if(centerX < GameManager.SCREEN_WIDTH && centerX > 0){		//can't move outside screen
			super.MoveX(moveoffset);
		}
	}
	
	/**
	 * This method will move the ship in game
	 * @param moveoffset Can be negative if you want to move up
	 * 					 Can be positive if you want to move down
	 */	
	public void MoveY(int moveoffset){
		// Same centre test vertically with an upper limit of 178; the move is skipped rather than
		// clamped.
		int centerY = curLoc.GetY() + this.GetHeight()/2 + moveoffset;
		if(centerY < GameManager.PLAY_SCREEN_HEIGHT && centerY > 0){		//can't move outside screen
			super.MoveY(moveoffset);
		}
	}
	
	/**
	 * The draw method for ship
	 * @param g graphics context to draw on
	 */
	
	public void Draw(Graphics g){		
		int posX, posY;
        int width, height;
        posX   = curLoc.GetX();        
        posY   = curLoc.GetY();        
        width  = curLoc.GetWidth();
        height = curLoc.GetHeight();		

        // While the shield is up, or on odd frames of the spawn countdown, the frame to the left
        // of the ship in the image is drawn with a 2-pixel margin. This makes the ship blink
        // during spawn.
        if(this.IsShieldUp() || (this.delayInitial % 2 > 0) ){
        	g.setClip(posX - 2, posY - 2, width + 4, height + 4);
        	g.drawImage(img, posX - width - 2, posY - 2, Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(posX, posY, width, height);
        g.drawImage(img, posX, posY, Graphics.TOP | Graphics.LEFT);
        if(this.delayShoot <= 0){
        	// The muzzle sprite is shown only when the main gun is ready to fire. Gun 5 uses a
        	// different vertical offset into bulletImg.
        	g.setClip(posX + width - 4, posY + 9, 8, 7);
	        if(this.gunId == 5)
	        	g.drawImage(bulletImg, posX + width - 4, posY-15, Graphics.TOP | Graphics.LEFT);
	        else
	            g.drawImage(bulletImg, posX + width - 4, posY-23, Graphics.TOP | Graphics.LEFT);
        }

        if(this.IsDestroy()){
			int expWidth  = 38;
			int expHeight = 32;
			
			// The 38x32 explosion is centred on the ship. Shifting the image left by curExpAniId *
			// 38 selects the animation frame.
			posX += (width - expWidth)/2;
			posY += (height - expHeight)/2;

			g.setClip(posX, posY, expWidth, expHeight);
			g.drawImage(explodeImg, posX - this.curExpAniId * expWidth, posY, 
								Graphics.TOP | Graphics.LEFT);
			
			// After the third explosion frame the ship respawns through Dead, which costs one
			// life.
			if(++this.curExpAniId >= 3){
				this.Dead();
			}
        }
        this.DrawBullet(g);
		
		
	}
}
