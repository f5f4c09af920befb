/*
 * Checks the Stage pools on stage one with the ticks stopped. It covers how InitialObj fills free
 * slots, how Run frees a slot whose object leaves the area, and that no new enemies or objects
 * come in once the boss is destroyed.
 */
package Exodus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StageTest {
	@Test
	public void PoolsFillFreeSlotsAndStopAfterTheBossIsDestroyed() throws Exception {
		GameManager gm = Game.Stopped(GameManager.KEY_NUM1);
		Stage stage = gm.stage;
		for (MovingObject o : stage.obj) o.Destroy(true);
		// A type that is not a known item, here 42, is expected to become a rock with hit power
		// 80.
		assertTrue(stage.InitialObj(42, 100, 50, -4, 0));
		assertEquals(GameManager.ROCK_ID, stage.obj[0].GetType());
		assertEquals(80, stage.obj[0].GetHitPower());
		assertTrue(stage.InitialObj(GameManager.LIFE_UP_ID, 100, 50, -4, 0));
		assertTrue(stage.InitialObj(GameManager.LIFE_UP_ID, 100, 50, -4, 0));
		// All slots were emptied first, so three objects fit and the fourth is refused: the pool
		// holds three.
		assertFalse(stage.InitialObj(GameManager.LIFE_UP_ID, 100, 50, -4, 0));

		// an object that leaves the play area frees its slot
		stage.obj[0].SetLocation(-30, 50);
		stage.Run(0, 0);
		assertTrue(stage.obj[0].IsDestroy());

		stage.InitialBoss();
		stage.enemy[7].SetDestroy(true);
		stage.Run(0, 0);
		assertTrue(stage.enemy[0].IsDestroy());
		assertFalse(stage.InitialEnemy(GameManager.ENEMY_01_ID, 100, 50));
		assertFalse(stage.InitialObj(GameManager.LIFE_UP_ID, 100, 50, -4, 0));
	}
}
