/*
 * Pauses a game in play with either soft key and checks the three entries of the pause menu.
 * Resume keeps the game, reset goes back to the logo with a new ship, and exit ends the MIDlet.
 */
package Exodus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest {
	static GameManager Paused(int key) throws Exception {
		GameManager gm = Game.Play(GameManager.KEY_NUM1);
		gm.keyPressed(key);
		assertEquals(GameManager.PAUSE_STAGE, gm.gameStage);
		// The pause cursor starts on its first entry, 0.
		assertEquals(0, gm.gameMode);
		return gm;
	}

	@Test
	public void ResumeGoesOnWherePlayStopped() throws Exception {
		GameManager gm = Paused(-7);
		gm.player.AddScore(42);
		int x = gm.player.GetLocationX();
		// An unchanged position over five tick periods shows that the game stays frozen while
		// paused.
		Thread.sleep(5 * GameManager.REFRESH_RATE);
		assertEquals(GameManager.PAUSE_STAGE, gm.gameStage);
		assertEquals(x, gm.player.GetLocationX());
		gm.keyPressed(-6);
		Game.WaitFor(() -> gm.gameStage == GameManager.PLAY_STAGE);
		assertFalse(gm.newStage);
		assertEquals(42, gm.player.GetScore());
	}

	@Test
	public void ResetGoesBackToLogoWithNewGame() throws Exception {
		GameManager gm = Paused(-6);
		gm.player.AddScore(42);
		gm.player.SetLife(2);
		// One step down from the first entry picks reset.
		gm.keyPressed(-2);
		gm.keyPressed(-6);
		assertEquals(GameManager.LOGO_STAGE, gm.gameStage);
		assertEquals(0, gm.player.GetScore());
		assertEquals(5, gm.player.GetLife());
	}

	@Test
	public void ExitEndsMidlet() throws Exception {
		GameManager gm = Paused(-6);
		gm.keyPressed(-1); // the cursor wraps up to Exit
		gm.keyPressed(-6);
		assertTrue(Game.Ended());
	}
}
