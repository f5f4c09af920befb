/*
 * Stand-in for the Nokia UI API's Sound, the phone's speaker, which no registry serves. It plays
 * nothing: it keeps only the gain it is given.
 */
package com.nokia.mid.sound;

public class Sound
{
	public static final int FORMAT_TONE = 1;

	private int gain;

	public Sound(byte[] data, int type) { }

	public void init(byte[] data, int type) { }

	public void play(int loop) { }

	public void stop() { }

	public void resume() { }

	public void setGain(int gain)
	{
		this.gain = gain;
	}

	public int getGain()
	{
		return gain;
	}
}
