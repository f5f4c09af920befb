/*
 * Drives the game-over screen, reached by losing the last life or by forcing the end stage. The
 * name form is then answered with OK or Cancel, and the high-score record stores are read back to
 * see what was kept.
 */
package Exodus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class GameEndTest {
	/**
	 * Opens the name form with the left soft key and types the name into its first field. It then
	 * fires the Command named by a GameManager field, read by reflection, and waits until the
	 * canvas is back on the high-score stage.
	 */
	static void Answer(GameManager gm, String name, String command) throws Exception {
		gm.keyPressed(-6);
		Game.WaitFor(() -> Game.Screen() == gm.form);
		((TextField) gm.form.get(0)).setString(name);
		gm.commandAction((Command) Game.Get(gm, command), gm.form);
		Game.WaitFor(() -> Game.Screen() == gm);
		Game.WaitFor(() -> gm.gameStage == GameManager.HIGH_SCORE_STAGE);
	}

	@Test
	public void LastLifeLostGivesGameOverAndTheNameGoesIntoTheTable() throws Exception {
		GameManager gm = Game.Stopped(GameManager.KEY_NUM1);
		gm.player.SetLife(1);
		gm.player.AddScore(123);
		// An enemy on the ship's own spot at 40,80 gives the collision check a crash while one
		// life is left.
		gm.stage.enemy[0].Initial(GameManager.ENEMY_01_ID, 40, 80);
		gm.CollisionDetection();
		// Stopped halted the ticks; restarting them lets the game move on to the end stage.
		gm.Run();
		Game.WaitForSetUp(gm, GameManager.GAME_END_STAGE);
		assertEquals(0, gm.player.GetLife());
		assertEquals(123, gm.player.GetScore());
		assertTrue(gm.showEnding);

		Answer(gm, "Ann", "okNFCommand");
		Storage storage = new Storage();
		assertEquals("Ann", storage.GetStringData("Exodus_Name", 1));
		// Record 1 of each store is the top row of the table, holding the name in one store and
		// the score in the other.
		assertEquals(123, storage.LoadInt("Exodus_Score", 8, 1)[0]);
	}

	static GameManager GameOver(int score) throws Exception {
		GameManager gm = Game.Fresh();
		gm.player.SetLife(0);
		gm.player.AddScore(score);
		gm.ChangeStage(GameManager.GAME_END_STAGE);
		Game.WaitForSetUp(gm, GameManager.GAME_END_STAGE);
		return gm;
	}

	@Test
	public void CancelLeavesTheTableAndAnEmptyNameIsTakenAsIs() throws Exception {
		GameManager gm = GameOver(300);
		// Puts an entry in first, so that Cancel can be seen to leave it in place.
		gm.SaveTopScore("Old", 200);
		Answer(gm, "Bob", "cancelNFCommand");
		Storage storage = new Storage();
		assertEquals("Old", storage.GetStringData("Exodus_Name", 1));
		assertEquals(200, storage.LoadInt("Exodus_Score", 8, 1)[0]);

		gm = GameOver(300);
		Answer(gm, "", "okNFCommand");
		assertEquals("", storage.GetStringData("Exodus_Name", 1));
		assertEquals(300, storage.LoadInt("Exodus_Score", 8, 1)[0]);
	}
}
