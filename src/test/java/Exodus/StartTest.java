/*
 * Checks that the logo gives way to the title, either by its countdown or at once on a key. Also
 * checks that starting the MIDlet again keeps the same GameManager on screen.
 */
package Exodus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest {
	@Test
	public void LogoGivesWayToTitleAfterItsCountdown() throws Exception {
		GameManager gm = Game.Start();
		Game.WaitFor(() -> gm.gameStage == GameManager.TITLE_STAGE);
		assertEquals(GameManager.LOGO_STAGE, gm.GetOldGameStage());
	}

	@Test
	public void ArrowOrSoftKeyOnLogoOpensTitleAtOnce() throws Exception {
		int[] keys = {-1, -2, -6};
		for (int key : keys) {
			GameManager gm = Game.Fresh();
			Game.WaitForSetUp(gm, GameManager.LOGO_STAGE);
			gm.keyPressed(key);
			assertEquals(GameManager.TITLE_STAGE, gm.gameStage);
		}
	}

	@Test
	public void ResumeGoesOnWithTheSameGame() throws Exception {
		GameManager gm = Game.Title();
		// startApp is the lifecycle call a MIDlet gets when it is resumed.
		Game.midlet.startApp();
		assertSame(gm, Game.Get(Game.midlet, "gameManager"));
		assertSame(gm, Game.Screen());
	}
}
