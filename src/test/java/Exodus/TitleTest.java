package Exodus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TitleTest {
	@Test
	public void CursorMovesOverFourEntriesAndWrapsBothWays() throws Exception {
		GameManager gm = Game.Title();
		gm.keyPressed(-1);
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
		gm.delayStageChange = 3;
		Game.WaitFor(() -> gm.gameStage == GameManager.LOGO_STAGE);
	}

	@Test
	public void RightSoftKeyEndsMidletAndItsTicks() throws Exception {
		GameManager gm = Game.Title();
		gm.keyPressed(-7);
		assertTrue(Game.Ended());
		int delay = gm.delayStageChange;
		Thread.sleep(5 * GameManager.REFRESH_RATE);
		assertEquals(delay, gm.delayStageChange);
	}
}
