/*
 * Checks the load entry of the title menu. With a saved game it restores the stage and the ship's
 * values and opens that stage's briefing; with no save it returns to the title.
 */
package Exodus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoadTest {
	/**
	 * The load entry is one step down from the first title entry.
	 */
	static void ChooseLoad(GameManager gm) throws Exception {
		gm.keyPressed(-2);
		gm.keyPressed(-6);
		Game.WaitForSetUp(gm, GameManager.LOAD_SAVE_STAGE);
	}

	@Test
	public void SavedGameComesBackAndItsBriefingOpens() throws Exception {
		GameManager gm = Game.Title();
		SpaceShip ship = gm.player;
		gm.stage.SetStage(2);
		ship.SetLife(3);
		ship.SetEnergy(2);
		ship.SetShieldPower(4);
		ship.SetSpeed(7);
		ship.SetGunId(GameManager.LASER_ID, 2);
		ship.AddScore(345);
		// The values are saved and then reset, so only loading can bring them back.
		gm.SaveGameData();
		gm.stage.Reset();
		ship.Reset();

		ChooseLoad(gm);
		// toggle is expected to be true when saved data was found, and false otherwise.
		assertTrue(gm.toggle);
		Game.WaitFor(() -> gm.gameStage == GameManager.START_GAME_STAGE);
		assertEquals(2, gm.stage.GetStage());
		assertArrayEquals(new int[] {3, 2, 4, 7, GameManager.LASER_ID, 2, 345}, new int[] {ship.GetLife(),
			ship.GetEnergy(), ship.GetShieldPower(), ship.GetSpeed(), ship.GetGunId(), ship.GetGunLevel(), ship.GetScore()});
	}

	@Test
	public void NoSaveShowsNoDataAndGoesBackToTitle() throws Exception {
		GameManager gm = Game.Title();
		ChooseLoad(gm);
		assertFalse(gm.toggle);
		Game.WaitFor(() -> gm.gameStage == GameManager.TITLE_STAGE);
	}
}
