/*
 * Checks what follows a boss kill. On stage one there is a prompt to save before the next stage's
 * briefing; on stage three the ending comes, with a bonus for each life left.
 */
package Exodus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StageClearTest {
	/** Brings the stage's boss in and kills it with one shot; the stage then plays on. */
	static GameManager BossKilled(int stageKey) throws Exception {
		GameManager gm = Game.Stopped(stageKey);
		gm.stage.InitialBoss();
		Enemy boss = gm.stage.enemy[(Integer) Game.Get(gm.stage, "bossId")];
		boss.SetEnergy(1);
		gm.player.FireBullet(GameManager.BULLET_ID, 1, 12, 0, boss.GetLocationX(), boss.GetLocationY(), 12, 7);
		gm.CollisionDetection();
		assertTrue(boss.IsDestroy());
		gm.player.SetShieldPower(SpaceShip.MAX_SHIELD);
		gm.Run();
		return gm;
	}

	static GameManager SavePrompt() throws Exception {
		GameManager gm = BossKilled(GameManager.KEY_NUM1);
		Game.WaitFor(() -> gm.stage.CanChangeStage() && gm.delayStageChange > 5);
		Thread.sleep(3 * GameManager.REFRESH_RATE); // the prompt waits for an answer
		assertEquals(GameManager.PLAY_STAGE, gm.gameStage);
		return gm;
	}

	@Test
	public void YesSavesAndOpensNextBriefing() throws Exception {
		GameManager gm = SavePrompt();
		// These two keys move the prompt to the yes answer, and the left soft key confirms it.
		gm.keyPressed(-4);
		gm.keyPressed(-1);
		gm.keyPressed(-6);
		Game.WaitFor(() -> gm.gameStage == GameManager.START_GAME_STAGE);
		assertEquals(2, gm.stage.GetStage());
		// The first value saved in record 1 is the stage number, already 2.
		assertEquals(2, new Storage().LoadInt("ExodusGameData", 8, 1)[0]);
	}

	@Test
	public void NoOpensNextBriefingWithoutSaving() throws Exception {
		GameManager gm = SavePrompt();
		// One step down picks the no answer.
		gm.keyPressed(-2);
		gm.keyPressed(-6);
		Game.WaitFor(() -> gm.gameStage == GameManager.START_GAME_STAGE);
		assertEquals(2, gm.stage.GetStage());
		// The store holds no record at all, so nothing was saved.
		assertEquals(0, new Storage().GetNumRecord("ExodusGameData"));
	}

	@Test
	public void StageThreeBossGivesTheEnding() throws Exception {
		GameManager gm = BossKilled(GameManager.KEY_NUM3);
		Game.WaitForSetUp(gm, GameManager.GAME_END_STAGE);
		assertTrue(gm.showEnding);
		// The expected score is 2000 plus 1000 per life left; with 3 lives left that is 5000.
		assertEquals(2000 + gm.player.GetLife() * 1000, gm.player.GetScore());
	}
}
