/*
 * Checks SetGunId against a table. Each row gives the gun and level asked for, then the gun and
 * level kept and the shot values the ship ends up with.
 */
package Exodus;

import static org.junit.Assert.assertArrayEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpaceShipTest {
	@BeforeClass
	public static void Emulator() throws Exception {
		Game.Start();
	}

	@Test
	public void GunLevelIsClampedAndGunTableSetsTheShots() {
		SpaceShip ship = new SpaceShip(1, 1, 5, 5, -30, 89, 22, 16);
		// Level 7 is cut to 3 and level -2 is raised to 0; the unknown gun 9 becomes gun 3.
		int[][] cases = { // gun, level asked, then gun, level, hit power, speed, width, height, delay
			{4, 7, 4, 3, 3, 14, 12, 17, 2}, {5, -2, 5, 0, 2, 20, 20, 3, 3}, {6, 2, 6, 2, 5, 8, 21, 7, 7},
			{2, 1, 2, 1, 1, 7, 7, 11, 5}, {9, 3, 3, 3, 1, 12, 12, 7, 4}};
		for (int[] c : cases) {
			ship.SetGunId(c[0], c[1]);
			int[] got = {ship.GetGunId(), ship.GetGunLevel(), ship.bHitPower, ship.bSpeed, ship.bWidth, ship.bHeight,
				ship.bDelayShoot};
			assertArrayEquals(new int[] {c[2], c[3], c[4], c[5], c[6], c[7], c[8]}, got);
		}
	}
}
