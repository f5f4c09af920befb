/*
 * Wraps one Nokia Sound object together with the byte data it was built from, so one tune can be
 * played, stopped, paused and resumed.
 */
package Exodus;

import com.nokia.mid.sound.Sound;

public class InstrumentChannel
{
    private Sound soundCH = null; // to play sound
    private byte[] musicCH = null; // to save sound data
    
    private int soundFormat = Sound.FORMAT_TONE;

    public InstrumentChannel(byte[] music, int soundFormat) 
    {
        musicCH = music;
        soundCH = new Sound(musicCH, soundFormat);
        this.soundFormat = soundFormat;
    }
    
    public void Initial(byte[] music, int soundFormat) 
    {
        musicCH = music;        
        soundCH.init(musicCH, soundFormat);
        this.soundFormat = soundFormat;
    }
    
    public void Play(int loop){ soundCH.play(loop); }
    /**
     * Re-initialising with the stored data after stop rewinds the tune, so the next Play starts
     * from the beginning; Pause only stops, which lets Resume carry on.
     */
    public void Stop(){ soundCH.stop(); soundCH.init(musicCH, soundFormat); }
    public void Pause(){ if (soundCH != null) soundCH.stop(); }
    public void Resume(){ if (soundCH != null) soundCH.resume(); }
    public void SetVolume(int level){ soundCH.setGain(level); }    
    public int GetVolume(){ return soundCH.getGain(); }
}
