/*
 * Checks the briefing stage that the left soft key opens from the title. It must give way to play
 * once its countdown runs out, or at once on a second press of that key.
 */
package Exodus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BriefingTest {
	@Test
	public void BriefingGivesWayToPlayAfterItsCountdownOrAtOnceOnLeftSoftKey() throws Exception {
		GameManager gm = Game.Title();
		gm.keyPressed(-6);
		Game.WaitForSetUp(gm, GameManager.START_GAME_STAGE);
		assertEquals(1, gm.stage.GetStage());
		// A countdown of 3 ticks keeps the wait for play short.
		gm.delayStageChange = 3;
		Game.WaitFor(() -> gm.gameStage == GameManager.PLAY_STAGE);

		GameManager again = Game.Title();
		again.keyPressed(-6);
		Game.WaitForSetUp(again, GameManager.START_GAME_STAGE);
		again.keyPressed(-6);
		assertEquals(GameManager.PLAY_STAGE, again.gameStage);
	}

	@Test
	public void StageOneWavesComeIn() throws Exception {
		GameManager gm = Game.Play(GameManager.KEY_NUM1);
		Game.WaitFor(() -> {
			for (Enemy e : gm.stage.enemy)
				if (!e.IsDead() && e.GetType() == GameManager.ENEMY_01_ID && e.GetLocationX() < 170) return true;
			return false;
		});
	}
}
