/*
 * Checks the title menu: a four-entry cursor that wraps, the idle fall-back to the logo, and
 * ending the MIDlet. Also checks that number keys choose the starting stage and that the 0 key
 * steps through the guns and powers up the ship.
 */
package Exodus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TitleTest {
	@Test
	public void CursorMovesOverFourEntriesAndWrapsBothWays() throws Exception {
		GameManager gm = Game.Title();
		gm.keyPressed(-1);
		// Up from the first entry, 0, wraps to the last, 3; down from there wraps back to 0.
		assertEquals(3, gm.gameMode);
		gm.keyPressed(-2);
		assertEquals(0, gm.gameMode);
		gm.keyPressed(-2);
		gm.keyPressed(-2);
		assertEquals(2, gm.gameMode);
	}

	@Test
	public void IdleTitleFallsBackToLogo() throws Exception {
		GameManager gm = Game.Title();
		// A countdown of 3 ticks keeps the idle wait short.
		gm.delayStageChange = 3;
		Game.WaitFor(() -> gm.gameStage == GameManager.LOGO_STAGE);
	}

	@Test
	public void RightSoftKeyEndsMidletAndItsTicks() throws Exception {
		GameManager gm = Game.Title();
		gm.keyPressed(-7);
		assertTrue(Game.Ended());
		// An unchanged countdown over five tick periods shows that the ticks ended with the
		// MIDlet.
		int delay = gm.delayStageChange;
		Thread.sleep(5 * GameManager.REFRESH_RATE);
		assertEquals(delay, gm.delayStageChange);
	}

	@Test
	public void NumberKeysChooseStartingStage() throws Exception {
		int[] keys = {GameManager.KEY_NUM2, GameManager.KEY_NUM3, GameManager.KEY_NUM1};
		GameManager gm = Game.Title();
		for (int i = 0; i < keys.length; i++) {
			gm.keyPressed(keys[i]);
			// Key n selects stage n, since KEY_NUMn minus KEY_NUM0 gives n.
			assertEquals(keys[i] - GameManager.KEY_NUM0, gm.stage.GetStage());
		}
		gm.keyPressed(GameManager.KEY_NUM3);
		gm.keyPressed(-6);
		Game.WaitFor(() -> gm.gameStage == GameManager.START_GAME_STAGE);
		assertEquals(3, gm.stage.GetStage());
	}

	@Test
	public void ZeroIsPowerUpCheat() throws Exception {
		GameManager gm = Game.Title();
		SpaceShip ship = gm.player;
		// Each press of 0 moves to the next gun in this order. After four presses the gun is back
		// to BULLET_ID at level 3, with full shield and speed 2 above the default.
		int[] guns = {GameManager.RING_ID, GameManager.LASER_ID, GameManager.CANNON_ID, GameManager.BULLET_ID};
		for (int gun : guns) {
			gm.keyPressed(GameManager.KEY_NUM0);
			assertEquals(gun, ship.GetGunId());
		}
		assertEquals(3, ship.GetGunLevel());
		assertEquals(SpaceShip.MAX_SHIELD, ship.GetShieldPower());
		assertEquals(ship.DEFAULT_SPEED + 2, ship.GetSpeed());
	}
}
