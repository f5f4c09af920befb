/*
 * Checks play on stage one: moving the ship by key, shots hitting enemies, pick-ups, and hits on
 * the ship. Except for the movement test, which runs on live ticks, each test starts from Stopped,
 * places objects by hand and calls CollisionDetection once, so each result comes from a single
 * pass.
 */
package Exodus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest {
	/**
	 * Holds the key until the sign of each axis change matches dx and dy, then releases it. After
	 * letting one tick pass, it checks that the position holds for three more ticks.
	 */
	static void Moves(GameManager gm, int key, int dx, int dy) throws Exception {
		SpaceShip ship = gm.player;
		int x = ship.GetLocationX(), y = ship.GetLocationY();
		gm.keyPressed(key);
		Game.WaitFor(() -> Integer.signum(ship.GetLocationX() - x) == dx && Integer.signum(ship.GetLocationY() - y) == dy);
		gm.keyReleased(key);
		// The tick after release absorbs any move already under way when the key came up.
		Thread.sleep(GameManager.REFRESH_RATE);
		int stopX = ship.GetLocationX(), stopY = ship.GetLocationY();
		Thread.sleep(3 * GameManager.REFRESH_RATE);
		assertEquals(stopX, ship.GetLocationX());
		assertEquals(stopY, ship.GetLocationY());
	}

	@Test
	public void ShipMovesWithArrowsAndNumberKeysAndStopsOnRelease() throws Exception {
		GameManager gm = Game.Play(GameManager.KEY_NUM1);
		// Movement is only checked once delayInitial has run down to 28 or less.
		Game.WaitFor(() -> gm.player.delayInitial <= 28);
		Moves(gm, -2, 0, 1);
		Moves(gm, -4, 1, 0);
		Moves(gm, GameManager.KEY_NUM7, -1, 1);
		Moves(gm, GameManager.KEY_NUM3, 1, -1);
	}

	@Test
	public void ShotsKillEnemiesAndAddTheirScore() throws Exception {
		GameManager gm = Game.Stopped(GameManager.KEY_NUM1);
		SpaceShip ship = gm.player;
		Enemy weak = gm.stage.enemy[0], strong = gm.stage.enemy[1];
		weak.Initial(GameManager.ENEMY_01_ID, 120, 20);
		// A plain bullet is fired straight onto the enemy's spot, so one collision pass decides
		// the hit.
		ship.FireBullet(GameManager.BULLET_ID, 1, 12, 0, 120, 20, 12, 7);
		gm.CollisionDetection();
		assertTrue(weak.IsDestroy());
		assertEquals(weak.GetScore(), ship.GetScore());
		assertEquals(-1, ship.IsHit(weak.GetBounds())); // the shot is used up

		// the cannon goes through a weak enemy, a strong one stops it and takes 8 more
		weak.Initial(GameManager.ENEMY_01_ID, 120, 20);
		strong.Initial(GameManager.ENEMY_06_ID, 120, 120);
		strong.SetEnergy(20);
		ship.FireBullet(GameManager.CANNON_ID, 4, 7, 0, 120, 20, 21, 7);
		ship.FireBullet(GameManager.CANNON_ID, 1, 7, 0, 120, 120, 21, 7);
		gm.CollisionDetection();
		assertTrue(weak.IsDestroy());
		// The cannon shot is still found on the weak enemy's area after killing it, so it was not
		// used up.
		assertTrue(ship.IsHit(weak.GetBounds()) >= 0);
		assertEquals(-1, ship.IsHit(strong.GetBounds()));
		assertEquals(20 - 8 - 1, strong.GetEnergy());
	}

	@Test
	public void PickUps() throws Exception {
		GameManager gm = Game.Stopped(GameManager.KEY_NUM1);
		SpaceShip ship = gm.player;
		// The first ring gives gun 4 at level 0, a second ring raises it to level 1, and a laser
		// switches to gun 5 back at level 0.
		int[][] steps = { // item, then gun id and level after it
			{GameManager.RING_ID, 4, 0}, {GameManager.RING_ID, 4, 1}, {GameManager.LASER_ID, 5, 0}};
		for (int[] step : steps) {
			// Each item is put on the ship at 40,80, so the next collision pass picks it up.
			gm.stage.InitialObj(step[0], 40, 80, 0, 0);
			gm.CollisionDetection();
			assertEquals(step[1], ship.GetGunId());
			assertEquals(step[2], ship.GetGunLevel());
		}
		int life = ship.GetLife();
		gm.stage.InitialObj(GameManager.SHIELD_UP_ID, 40, 80, 0, 0);
		gm.stage.InitialObj(GameManager.SPEED_UP_ID, 40, 80, 0, 0);
		gm.stage.InitialObj(GameManager.LIFE_UP_ID, 40, 80, 0, 0);
		gm.CollisionDetection();
		assertEquals(3, ship.GetShieldPower());
		assertEquals(ship.DEFAULT_SPEED + 2, ship.GetSpeed());
		assertEquals(life + 1, ship.GetLife());
		// Each item that was picked up is marked destroyed, freeing its slot.
		for (MovingObject item : gm.stage.obj) assertTrue(item.IsDestroy());
	}

	@Test
	public void HitsTakeShieldThenEnergyAndACrashCostsALife() throws Exception {
		GameManager gm = Game.Stopped(GameManager.KEY_NUM1);
		SpaceShip ship = gm.player;
		Enemy shooter = gm.stage.enemy[0];
		ship.SetShieldPower(1);
		// An enemy bullet lands on the ship's area. With shield power 1, the first hit only takes
		// the shield.
		shooter.FireBullet(GameManager.ENEMY_BULLET_ID, 1, 0, 0, 45, 85, 3, 3);
		gm.CollisionDetection();
		assertFalse(ship.IsShieldUp());
		assertEquals(SpaceShip.MAX_ENERGY, ship.GetEnergy());
		shooter.FireBullet(GameManager.ENEMY_BULLET_ID, 1, 0, 0, 45, 85, 3, 3);
		gm.CollisionDetection();
		assertEquals(SpaceShip.MAX_ENERGY - 1, ship.GetEnergy());
		assertFalse(ship.IsDestroy());

		// a crash into an enemy: with a shield the enemy takes the blow, without it the ship
		Enemy rammer = gm.stage.enemy[1];
		ship.SetShieldPower(3);
		// With shield 3 the rammer is destroyed and the shield drops to 0. The next rammer finds
		// no shield and destroys the ship.
		rammer.Initial(GameManager.ENEMY_05_ID, 40, 80);
		gm.CollisionDetection();
		assertTrue(rammer.IsDestroy());
		assertFalse(ship.IsDestroy());
		assertEquals(0, ship.GetShieldPower());
		rammer.Initial(GameManager.ENEMY_05_ID, 40, 80);
		gm.CollisionDetection();
		assertTrue(ship.IsDestroy());

		// the ship explodes and comes back at the start, one life less
		int life = ship.GetLife();
		// Restarting the ticks plays out the explosion. The ship then comes back invisible, at
		// full energy and left of the screen.
		gm.Run();
		Game.WaitFor(() -> ship.GetLife() == life - 1);
		assertTrue(ship.IsInvisible());
		assertEquals(SpaceShip.MAX_ENERGY, ship.GetEnergy());
		assertTrue(ship.GetLocationX() < 0);
	}
}
