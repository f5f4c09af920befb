/*
 * Stand-in for the Nokia UI API's Sound, the phone's speaker, which no registry serves. It plays
 * nothing: it keeps the tune and the gain it is given.
 */
package com.nokia.mid.sound;

public class Sound
{
	public static final int FORMAT_TONE = 1;

	private byte[] data;
	private int type;
	private int gain;

	public Sound(byte[] data, int type)
	{
		init(data, type);
	}

	public void init(byte[] data, int type)
	{
		this.data = data;
		this.type = type;
	}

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
