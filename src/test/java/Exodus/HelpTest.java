/*
 * For each soft key, opens Help from the title, one step up from the first entry. It then checks
 * that the key returns to the title and does not end the MIDlet.
 */
package Exodus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class HelpTest {
	@Test
	public void EitherSoftKeyOnHelpOnlyGoesBackToTitle() throws Exception {
		int[] keys = {-6, -7};
		for (int key : keys) {
			GameManager gm = Game.Title();
			gm.keyPressed(-1); // the cursor wraps up to Help
			gm.keyPressed(-6);
			Game.WaitForSetUp(gm, GameManager.HELP_STAGE);
			gm.keyPressed(key);
			assertEquals(GameManager.TITLE_STAGE, gm.gameStage);
			assertFalse(Game.Ended());
		}
	}
}
