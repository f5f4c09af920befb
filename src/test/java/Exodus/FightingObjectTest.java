/*
 * Exercises FightingObject's bullet slots without the game loop: aimed shots, spread shots, and
 * the gun an Enemy sets up for its type. The emulator is started once for the class before any
 * object is built.
 */
package Exodus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class FightingObjectTest {
	@BeforeClass
	public static void Emulator() throws Exception {
		Game.Start();
	}

	/**
	 * Builds a shooter at 50,50 with the given number of bullet slots. Every slot starts free, as
	 * the spread test reads from canShoot.
	 */
	static FightingObject Gun(int bullets) {
		FightingObject gun = new FightingObject(1, 1, 0, 0, 50, 50, 10, 10);
		gun.InitialBullet(10, bullets, 1, 3, 3, 50, 50, 3, 3);
		return gun;
	}

	@Test
	public void AimedShotGoesStraightNearAnAxisElseDiagonal() {
		// A target at 150,60 lies 100 right of and 10 below the gun and gets a flat shot of speed
		// 3. At 150,70, 20 below, the shot turns diagonal.
		int[][] cases = { // target x, y, then the speeds
			{150, 60, 3, 0}, {150, 70, 3, 3}, {0, 31, -3, 0}, {150, 20, 3, -3}, {0, 90, -3, 3},
			{60, 150, 0, 3}, {31, 0, 0, -3}, {20, 150, -3, 3}, {90, 0, 3, -3}};
		for (int[] c : cases) {
			FightingObject gun = Gun(1);
			gun.FireBullet(10, c[0], c[1], 1, 3, 50, 50, 3, 3);
			int[] speed = {gun.bullet[0].GetSpeedX(), gun.bullet[0].GetSpeedY()};
			assertArrayEquals(new int[] {c[2], c[3]}, speed);
		}
	}

	@Test
	public void SpreadFansOutOverFreeSlotsOnly() {
		FightingObject gun = Gun(5);
		// Four shots at speed -3 fill slots 0 to 3 with vertical speeds 0, -1, 1, -2, alternating
		// sides. The fifth slot stays free and is marked 99 below.
		gun.FireSpreadBullet(10, 4, 1, -3, 50, 50, 3, 3);
		int[] speedY = new int[5];
		for (int i = 0; i < 5; i++) speedY[i] = gun.canShoot[i] ? 99 : gun.bullet[i].GetSpeedY();
		assertArrayEquals(new int[] {0, -1, 1, -2, 99}, speedY);
		// Three more shots than there are free slots: afterwards every slot is expected to be
		// taken.
		gun.FireSpreadBullet(10, 3, 1, -3, 50, 50, 3, 3);
		assertArrayEquals(new boolean[5], gun.canShoot);

		// with the first slot still in flight the fan is the same, one slot on
		gun = Gun(5);
		gun.canShoot[0] = false;
		gun.FireSpreadBullet(10, 4, 1, -3, 50, 50, 3, 3);
		int[] fan = new int[4];
		for (int i = 1; i < 5; i++) fan[i - 1] = gun.bullet[i].GetSpeedY();
		assertArrayEquals(new int[] {0, -1, 1, -2}, fan);
	}

	@Test
	public void EnemyKeepsTheGunItsTypeSetsUp() {
		// An enemy of this type is expected to carry the beam gun, with three bullet slots of
		// width 10.
		Enemy enemy = new Enemy(25, 1, 4, 4, 166, 3, 22, 16);
		assertEquals(GameManager.ENEMY_BEAM_ID, enemy.gunId);
		assertEquals(3, enemy.bullet.length);
		assertEquals(10, enemy.bWidth);
	}
}
