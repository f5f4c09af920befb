/*
 * Base for anything on screen that moves: a type code, hit power, per-frame speed and a bounding
 * Rectangle, with Run shifting the rectangle by the speed on each call. The destroy flag marks the
 * object inactive: Initial and Reset set it, Start clears it, and Destroy(true) also resets
 * position, speed and hit power.
 */
package Exodus;

public class MovingObject
{
    protected int type = 0, energy = 1; // type of object (used to draw objects)
    /**
     * bRuntime counts frames for owners that step it, such as FightingObject for its bullets;
     * Reset zeroes it.
     */
    protected int speedX = 2, speedY = 2, hitPower = 0, defaultHitPower = 0, bRuntime = 0;
    protected boolean destroy = false;
    protected Rectangle curLoc = new Rectangle();
    
    public MovingObject(int objType, int hitPow, int speedX, int speedY, int locX, int locY, int width, int height)
    {
        Initial(objType, hitPow, speedX, speedY, locX, locY, width, height);
    }
    
    
    public void Start()
    {
        destroy = false;
    }
    /**
     * Reinitialises an existing object in place, which lets bullet pools reuse instances; hitPow
     * becomes both the current power and the default that Reset restores.
     */
    public void Initial(int objType, int hitPow, int speedX, int speedY, int locX, int locY, int width, int height)
    {
        type = objType;
        defaultHitPower = hitPow;        
        hitPower = hitPow;
        this.speedX = speedX;
        this.speedY = speedY;
        
        curLoc.SetBounds(locX, locY, width, height);
        destroy = true;
    }
    
    public void Run()
    {
        Move(speedX, speedY);
    }
    
    public void Stop()
    {    
        Reset();
    }
    
    /**
     * Type, width, height and energy survive a reset; only position goes to 0,0 and speed to 2 on
     * each axis.
     */
    public void Reset()
    {
        bRuntime = 0;
        speedX = 2;
        speedY = 2;
        curLoc.SetLocation(0, 0);
        destroy = true;         
        hitPower = defaultHitPower;
    }
    
    public int GetType(){ return type; }
    public void SetType(int objType){ type = objType; }
    
    public int GetHitPower(){ return hitPower;}
    public void SetHitPower(int newPower){hitPower = newPower;}
    
    public void MoveX(int moveoffset){ curLoc.MoveX(moveoffset); }
    public void MoveY(int moveoffset){ curLoc.MoveY(moveoffset); }
    public void Move(int moveoffsetX, int moveoffsetY)
    {    
        curLoc.MoveX(moveoffsetX);
        curLoc.MoveY(moveoffsetY);
    }
    public void SetLocation(int x, int y)
    {
        curLoc.SetX(x);
        curLoc.SetY(y);
    }  
    public int GetLocationX() { return curLoc.GetX(); }
    public int GetLocationY() { return curLoc.GetY(); }
    
    public void SetWidth(int width){ curLoc.SetWidth(width); }
    public int GetWidth() { return curLoc.GetWidth(); }
    public void SetHeight(int height){ curLoc.SetHeight(height); }
    public int GetHeight() { return curLoc.GetHeight(); }
    
    public void SetSpeedX(int speed) { speedX = speed; }
    public int GetSpeedX() { return speedX; }
    public void SetSpeedY(int speed) { speedY = speed; }
    public int GetSpeedY() { return speedY; }
    
    public void Destroy(boolean isDestroy){ destroy = isDestroy; if (destroy) Reset(); }
    public boolean IsDestroy(){ return destroy; }

    /**
     * Returns the live rectangle field itself, so changing it moves the object.
     */
    public Rectangle GetBounds() { return curLoc; }
}
