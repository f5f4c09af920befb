/*
 * Checks how MusicPlayer turns hex strings into tune bytes on its channels. It also checks that
 * playing, pausing, resuming and stopping, on channels with and without a tune, go through without
 * throwing.
 */
package Exodus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nokia.mid.sound.Sound;

import org.junit.Test;

public class MusicPlayerTest {
	@Test
	public void TunesGoToChannelsAndBadHexLeavesItsChannelEmpty() throws Exception {
		MusicPlayer player = new MusicPlayer(3);
		player.SetTune(0, "0aFF", Sound.FORMAT_TONE);
		player.SetTune(1, "0aF", Sound.FORMAT_TONE);
		InstrumentChannel[] channel = (InstrumentChannel[]) Game.Get(player, "channel");
		// Two hex digits make each byte: 0a is 10, and FF is 255, which as a Java byte is -1.
		assertArrayEquals(new byte[] {10, -1}, (byte[]) Game.Get(channel[0], "musicCH"));
		// "0aF" has an odd length, so channel 1 is left without a channel object.
		assertNull(channel[1]);

		player.Play(0, 1);
		player.Play(1, 1);
		player.Pause();
		player.PlayContinuously();
		player.Resume();
		player.SetVolume(40);
		player.Stop(0);
		// Stop(2) is called on a channel that was never given a tune.
		player.Stop(2);
		assertEquals(40, player.GetVolume(0));
	}

	@Test
	public void HexMustBeEvenLengthAndHexDigitsOnly() throws Exception {
		String[] bad = {"abc", "0g", "-F"};
		for (String hex : bad) {
			MusicPlayer player = new MusicPlayer(1);
			player.SetTune(0, hex, Sound.FORMAT_TONE);
			assertNull(((InstrumentChannel[]) Game.Get(player, "channel"))[0]);
		}
	}
}
