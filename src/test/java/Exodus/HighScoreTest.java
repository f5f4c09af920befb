/*
 * Checks the eight-row high-score table: the default names it shows, leaving it by either soft
 * key, and where SaveTopScore places a new score among those already stored.
 */
package Exodus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HighScoreTest {
	@Test
	public void TableShowsDefaultNamesAndEitherSoftKeyLeavesForTitle() throws Exception {
		int[] keys = {-6, -7};
		for (int key : keys) {
			GameManager gm = Game.Title();
			// Two steps down from the first title entry reach the high-score entry.
			gm.keyPressed(-2);
			gm.keyPressed(-2);
			gm.keyPressed(-6);
			Game.WaitForSetUp(gm, GameManager.HIGH_SCORE_STAGE);
			String[] names = (String[]) Game.Get(gm, "topName");
			assertEquals(8, names.length);
			assertEquals("GSI0", names[0]);
			assertEquals("GSI7", names[7]);
			gm.keyPressed(key);
			assertEquals(GameManager.TITLE_STAGE, gm.gameStage);
		}
	}

	@Test
	public void BetterScoreGoesInAtItsPlaceAndPushesTheRestDown() throws Exception {
		GameManager gm = Game.Fresh();
		gm.SaveTopScore("A", 500);
		gm.SaveTopScore("B", 300);
		gm.SaveTopScore("C", 400);
		gm.SaveTopScore("D", 400); // a tie goes below the score it ties with
		gm.SaveTopScore("E", -5); // not better than any: the table stays
		Storage storage = new Storage();
		// A, at 500, is first. C and D, both at 400, go under it, with D below C. B, at 300, is
		// pushed down to fourth. Default names scoring 0 fill the rest, so the last four defaults
		// drop off, and the -5 entry is not stored.
		String[] expected = {"A", "C", "D", "B", "GSI0", "GSI1", "GSI2", "GSI3"};
		for (int i = 0; i < 8; i++)
			assertEquals(expected[i], storage.GetStringData("Exodus_Name", i + 1));
		assertArrayEquals(new int[] {500, 400, 400, 300, 0, 0, 0, 0}, storage.LoadInt("Exodus_Score", 8, 1));
	}
}
