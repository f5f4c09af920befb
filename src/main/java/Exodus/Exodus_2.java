/*
 * MIDlet entry point that builds the game manager on the first startApp call. It passes this
 * MIDlet to the manager so the game can switch screens through SetDisplayable and quit through
 * TerminateProgram, then makes it the current screen and starts it running. destroyApp stops it.
 */
package Exodus;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Exodus_2 extends MIDlet
{
    private GameManager gameManager = null;
    private Display display = null; 

    public Exodus_2() {
        display = Display.getDisplay(this);
    }
    
    public void startApp() {
        // startApp runs again when the MIDlet resumes from a pause; the game already running goes on.
        if (gameManager != null) return;
        gameManager = new GameManager();
        gameManager.Initial(this);
        SetDisplayable(gameManager);
        gameManager.Run();      
    }
    
    public void pauseApp() { }
    
    public void destroyApp(boolean unconditional) { gameManager.Stop(); }
    
    /**
     * Stops the game via destroyApp, then tells the platform the MIDlet has finished; any
     * exception is swallowed so shutdown never throws.
     */
    public void TerminateProgram()
    {
        try {
            destroyApp(false);
            notifyDestroyed();
        }catch (Exception e){ }
    }
    
    public void SetDisplayable(Displayable newDisplay)
    {
        display.setCurrent(newDisplay);   
    }
    
  
}
