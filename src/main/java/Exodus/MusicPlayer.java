package Exodus;

class MusicPlayer 
{
    private volatile boolean isPaused = false; // to pause the loop
    private InstrumentChannel[] channel = null;
    
    public MusicPlayer(int instrumentNum) 
    {
        try {
            channel = new InstrumentChannel[instrumentNum];
        } catch (Exception e) {
            for (int i = 0; i < channel.length; i++) {
                channel[i] = null;
            }
        }
    }
    
    public void Pause()
    {
        // The flag is set before channels stop so PlayContinuously skips restarting during the
        // pause.
        synchronized (this){
            isPaused = true;
        }
        
        for (int i = 0; i < channel.length; i++) { 
            if (channel[i] == null) continue;
            channel[i].Pause();
        }  
    }
    
    public void Resume()
    {
        synchronized (this){
            isPaused = false;
        }        
        for (int i = 0; i < channel.length; i++) {          
            if (channel[i] == null) continue;
            channel[i].Resume();
        }  
    }
    
    public void SetTune(int chNum, String hexData, int soundFormat)
    {
        try {
            // Bad hex leaves the channel null; Play, Stop and the loops skip null channels.
            channel[chNum] = null;
            channel[chNum] = new InstrumentChannel(ConvertHexToBinary(hexData), soundFormat);
        } catch (Exception e) {}
    }
    
    public int GetInstrumentNumber(int chNum, String hexData) { return channel.length; }
    
    public void SetVolume(int level)
    {
        for (int i = 0; i < channel.length; i++) if (channel[i] != null) channel[i].SetVolume(level);
    }
    public int GetVolume(int  chNum){ return (channel[chNum] == null) ? 0 : channel[chNum].GetVolume(); }
    
    public void Play(int channelId, int loop){ 
        if (channel[channelId] != null) {
            // Stopping first rewinds the channel so each Play starts from the beginning.
            channel[channelId].Stop();
            channel[channelId].Play(loop); 
        }
    }
    public void Stop(int channelId){ 
        if (channel[channelId] != null) 
            channel[channelId].Stop();
    }
    
    public void PlayContinuously()
    {
        // Restarts every channel with loop 0 each call; it does nothing while paused.
        if (isPaused) return;

        // play again the song until user press pause/ back/ exit...
        for (int i = 0; i < channel.length; i++) {
            if (channel[i] == null) continue;
            
            try{
                channel[i].Stop();
                channel[i].Play(0);
            }catch(Exception e){}
        }
    }
    
    private static byte[] ConvertHexToBinary(String hexData) throws Exception
    {
        if (hexData.length() % 2 != 0) {
            throw new Exception("Must be an even number of hex digits");
         }
            // two hex digits make one byte
         byte[] binaryData = new byte[hexData.length() / 2];

         for( int i = 0; i < binaryData.length; i++ ) {
            // take 2 hex digits (4 bits each) and turn it into 
            // an 8 bit byte 

            String byteStr = hexData.substring( i * 2, i * 2 + 2 );

            // parseInt accepts a leading minus sign, so "-F" would otherwise parse as a negative
            // value.
            if (byteStr.charAt(0) == '-') { throw new Exception("Invalid hex digit: -"); }

            int value = 0;

            try {
               // radix 16 indicates a hex string 

               value = Integer.parseInt( byteStr, 16 ); 
            }
            catch( NumberFormatException e ) {
               throw new Exception( "Invalid hex digits: " + byteStr );
            }

            // the value may be larger than 127 which turns it 
            // 'negative', the upper bits will be truncated 
            // during this cast, so the represented bit pattern 
            // will be preserved.

            binaryData[ i ] = (byte) value;
         }

         return binaryData;
    } 

}
