/*
 * Adds combat to a moving object: energy, a destroyed flag, and a fixed pool of bullets created by
 * InitialBullet. The fire methods claim the first free slot in canShoot, and Run advances
 * in-flight bullets and frees those that leave the play area. IsHit, GetHitPower and DestroyBullet
 * let the caller resolve a collision by slot index. DrawBullet paints each in-flight bullet as a
 * clipped frame of one shared sprite sheet.
 */
package Exodus;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FightingObject extends MovingObject
{
    /**
     * Shared by every instance and loaded by the first constructor call; a load failure is
     * swallowed and leaves them null.
     */
    static Image bulletImg = null, explodeImg = null;

    protected int gunId = 3, delayShoot = 0;
    /**
     * Parallel to bullet: true means the slot is free, false means that bullet is in flight and is
     * moved, drawn and hit-tested.
     */
    protected boolean[] canShoot = null;
    /**
     * Default gun settings; Reset restores these values, and InitialBullet overwrites bSpeed,
     * bWidth and bHeight.
     */
    protected int bHitPower = 1, bSpeed = 3, bWidth = 3, bHeight = 3, bDelayShoot = 35;
    protected MovingObject[] bullet = null;
    protected boolean hasBeenDestroy = false, reduceEnergy = false;
    protected int curExpAniId = 0;
    
    public FightingObject(int type, int hitPow, int speedX, int speedY, int locX, int locY, int width, int height)
    {
        super(type, hitPow, speedX, speedY, locX, locY, width, height);
        if (bulletImg == null){
            try {
                bulletImg = Image.createImage("/Exodus/Images/Stuffs/bullet.png");
                explodeImg = Image.createImage("/Exodus/Images/Stuffs/explosion.png");
            } catch (Exception e) {}
        }
    }
    
    /**
     * Restores the base state plus the gun defaults and sets energy to 0, so the caller must give
     * energy again with SetEnergy; the bullet pool and its slots are left as they are.
     */
    public void Reset()
    {
        super.Reset();
        hasBeenDestroy = false;
        reduceEnergy = false;
        curExpAniId = 0;
        energy = 0;
        
        gunId = 3;
        delayShoot = 0;
        bHitPower = 1;
        bSpeed = 3; 
        bWidth = 3; 
        bHeight = 3; 
        bDelayShoot = 35;  
    }
    
    public void Run()
    {
        // delayShoot is a cooldown counted down once per Run call until it reaches 0; nothing in
        // this class raises it above 0.
        if (delayShoot > 0) delayShoot--;
        
        if (bullet == null) return;
        
        // Each in-flight bullet moves by its own speed. A slot is freed once the bullet lies
        // wholly past the left or top edge, or its top-left corner has passed the right edge or
        // the bottom of the play area.
        for (int i = 0; i < bullet .length; i++) {
            if (!canShoot[i]) {
                bullet[i].bRuntime++;
                bullet[i].Move(bullet[i].GetSpeedX(), bullet[i].GetSpeedY());
                // bullets leaving the screen become free again
                if (bullet[i].GetLocationX() + bullet[i].GetWidth() < 0 ||
                    bullet[i].GetLocationX() > GameManager.SCREEN_WIDTH) {
                       canShoot[i] = true;
                }else if (bullet[i].GetLocationY() + bullet[i].GetHeight() < 0 ||
                    bullet[i].GetLocationY() > GameManager.PLAY_SCREEN_HEIGHT) {
                       canShoot[i] = true;
                }
            }
        }
    }
    
    /**
     * Builds the pool: numBullet bullets, all free, each created with the given values. Calling it
     * again replaces the pool and drops any bullets in flight. bSpeed, bWidth and bHeight record
     * the horizontal speed and size for later shots.
     */
    public void InitialBullet(int type, int numBullet, int hitPow, 
                                int speedX, int speedY, int locX, int locY, 
                                int width, int height)
    {
        canShoot = new boolean[numBullet];
        bullet = new MovingObject[numBullet];
        bSpeed = speedX;
        bWidth = width;
        bHeight = height;
        for (int i = 0; i < bullet .length; i++) {
            canShoot[i] = true;
            bullet[i] = new MovingObject(type, hitPow, speedX, speedY, locX, locY, width, height);
        }
    }

    /**
     * Fires one bullet with an explicit speed from the first free slot, or does nothing when all
     * slots are in flight. The parameters shadow the gun fields, so those fields are not changed.
     */
    public void FireBullet(int type, int bHitPower, int bSpeedX, int bSpeedY, int bLocX, int bLocY,
                                   int bWidth, int bHeight)
    {
        if (bullet == null) return;
        
        for (int i = 0; i < bullet.length; i++) {
            if (canShoot[i]) {
                canShoot[i] = false;
                bullet[i].bRuntime = 0;
                bullet[i].Initial(type, bHitPower, bSpeedX, bSpeedY, bLocX, bLocY, bWidth, bHeight);                
                return;
            }
        } 
    }
    
    /**
     * Aims at a target point by snapping to one of eight directions, with each axis moving at
     * bSpeed or 0.
     */
    public void FireBullet(int type, int toLocX, int toLocY, int bHitPower, int bSpeed, int bLocX, int bLocY,
                                   int bWidth, int bHeight)
    {
        if (bullet == null) return;
        
        for (int i = 0; i < bullet.length; i++) {
            if (canShoot[i]) {
                canShoot[i] = false; 
                bullet[i].bRuntime = 0;

                int disX = toLocX - bLocX;
                int disY = toLocY - bLocY; 
                
                // check for bullet's direction
                int speedX = 0, speedY = 0; 
                // Example: from (100,100) to (160,110), disX=60 and disY=10, so the shot goes
                // straight right at bSpeed; to (160,140), disY=40 is not under 20, so it goes
                // right-down. When |disX| equals |disY| the vertical branch is taken.
                if (Math.abs(disX) > Math.abs(disY)) { // hit horizon
                    if (Math.abs(disY) < 20) { // hit middle                       
                        if (disX < 0) speedX = -bSpeed; else speedX = bSpeed;
                        speedY = 0;
                    }else{ // send right-down/ left-up or right-up/ left-down
                        if (disX < 0) { // bullet move to the left
                            if (disY < 0) { // move to left-up 
                                speedX = -bSpeed;
                                speedY = -bSpeed;
                            }else{ // move to left-down
                                speedX = -bSpeed;
                                speedY = bSpeed;
                            }
                        }else{ // move to the right
                            if (disY < 0) { // move to right-up 
                                speedX = bSpeed;
                                speedY = -bSpeed;
                            }else{ // move to right-down
                                speedX = bSpeed;
                                speedY = bSpeed;
                            }                            
                        }                        
                    }
                }else{ // hit vertical
                    if (Math.abs(disX) < 20) { // hit middle
                        if (disY < 0) speedY = -bSpeed; else speedY = bSpeed; 
                        speedX = 0;
                    }else{ // send right-down/ left-up or right-up/ left-down
                        if (disY < 0) { // bullet move to the up
                            if (disX < 0) { // move to up-left 
                                speedX = -bSpeed;
                                speedY = -bSpeed;
                            }else{ // move to up-right
                                speedX = bSpeed;
                                speedY = -bSpeed;
                            }
                        }else{ // move to the down
                            if (disX < 0) { // move to down-left
                                speedX = -bSpeed;
                                speedY = bSpeed;
                            }else{ // move to down-right
                                speedX = bSpeed;
                                speedY = bSpeed;
                            }                            
                        }                        
                    }
                }
                bullet[i].Initial(type, bHitPower, speedX, speedY, bLocX, bLocY, bWidth, bHeight);                
                return;
            }
        } 
    }
    
    /**
     * Fires up to numBullet bullets from free slots, all with horizontal speed bSpeed and vertical
     * speeds fanning out 0, -1, +1, -2, +2 and so on; fewer fly when fewer slots are free.
     */
    public void FireSpreadBullet(int type, int numBullet, int bHitPower, int bSpeed, int bLocX, int bLocY,
                                   int bWidth, int bHeight)
    {
        if (bullet == null) return;
        
        int bSpeedY = 0; 
        boolean toggle = false;
        for (int i = 0; i < bullet.length; i++) {
            if (canShoot[i]) {
                canShoot[i] = false; 
                bullet[i].bRuntime = 0; 
                numBullet--;
                bullet[i].Initial(type, bHitPower, bSpeed, ((toggle ==true)? bSpeedY : -bSpeedY),
                                        bLocX, bLocY, bWidth, bHeight);
                if (toggle == true) bSpeedY++;
                // Trace: after the first bullet, bSpeedY goes from 0 to 1 with toggle still false,
                // giving -1 next. toggle then flips to true, giving +1, after which bSpeedY
                // becomes 2 and toggle flips back.
                if (bSpeedY > 0) toggle = !toggle; else bSpeedY++;
            }
            // Checked after every slot, free or not, so the loop stops as soon as the requested
            // count has been used up.
            if (numBullet <= 0) return;
        } 
    }
    
    public int GetBulletType(int id) { return bullet[id].GetType(); }
    
    /**
     * An object of type 6 treats its own bullet hit as its destruction and keeps the slot busy;
     * for other types the slot is freed for reuse.
     */
    public void DestroyBullet(int id) 
    {
        if (type == 6) hasBeenDestroy = true;
        else
            canShoot[id] = true; 
    }
    
    public int GetHitPower(int id) { return bullet[id].GetHitPower(); }
    
    /**
     * Type 26 takes no damage. Otherwise energy may go below zero, and reduceEnergy records that
     * damage was taken.
     */
    public int ReduceEnergy(int decrease) 
    { 
        if (type == 26) return energy;
        reduceEnergy = true;
        return (energy -= decrease); 
    }

    /**
     * Returns the index of the first in-flight bullet whose bounds intersect target, or -1; that
     * index is what GetHitPower, GetBulletType and DestroyBullet expect.
     */
    public int IsHit(Rectangle target) 
    {
        if (bullet != null) {
            for (int i = 0; i < bullet.length; i++) {
                if (canShoot[i]) continue;
                if (bullet[i].GetBounds().Intersects(target)) return i;
            }
        }
        
        return -1;
    }
    
    public boolean IsDestroy() { return hasBeenDestroy; }
    
    public void SetDestroy(boolean isDestroy) { hasBeenDestroy = isDestroy; }
    
    /**
     * Dead either by losing all energy or by being flagged destroyed; for example, ReduceEnergy(5)
     * on energy 3 leaves -2, which counts as dead.
     */
    public boolean IsDead() { return (energy <= 0 || hasBeenDestroy == true); }
    
    public int GetEnergy() { return energy; }
    
    public void SetEnergy(int newEnergy) { energy = newEnergy; }
    
    /**
     * Draws only in-flight bullets; each is clipped to its own bounds, and the whole sheet is
     * shifted so the wanted frame lands inside the clip.
     */
    public void DrawBullet(Graphics g)
    {
        if (bullet == null) return;
        
        int posX = 0, posY = 0, width = 0, height = 0;
        for (int i = 0; i < bullet.length; i++) {
            if (canShoot[i]) continue;

            posX = bullet[i].GetLocationX();
            posY = bullet[i].GetLocationY();
            
            width = bullet[i].GetWidth();
            height = bullet[i].GetHeight();
            
            boolean outBound = false;
            g.setClip(posX, posY, width, height);

            // select the bullet's frame inside the shared bullet image
            switch (bullet[i].GetType())
            {
                // The offsets choose the frame by type: for type 2 the sheet is drawn 38 pixels
                // higher, so its row at y=38 appears at the bullet's position. Types not listed
                // use the frame at the sheet's top-left corner.
                case 2:
                    g.drawImage(bulletImg, posX, posY - 38, Graphics.TOP | Graphics.LEFT);
                    break;
                case 4:
                    g.drawImage(bulletImg, posX, posY - 7, Graphics.TOP | Graphics.LEFT);
                    break;
                case 5:
                    g.drawImage(bulletImg, posX - 10, posY - 26, Graphics.TOP | Graphics.LEFT);
                    break; 
                case 6:
                    g.drawImage(bulletImg, posX - 8, posY - 31, Graphics.TOP | Graphics.LEFT);
                    break; 
                case 10:
                    g.drawImage(bulletImg, posX - 13, posY - 0, Graphics.TOP | Graphics.LEFT);
                    break;
                case 11:
                    g.drawImage(bulletImg, posX - 12, posY - 9, Graphics.TOP | Graphics.LEFT);
                    break;                    
                case 12:
                    g.drawImage(bulletImg, posX - 16, posY - 0, Graphics.TOP | Graphics.LEFT);
                    break;                    
                default:
                    g.drawImage(bulletImg, posX, posY, Graphics.TOP | Graphics.LEFT);
                    break;
            }
        }
    }

}
