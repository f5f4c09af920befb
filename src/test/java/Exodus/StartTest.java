package Exodus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {
	@Test
	public void LogoGivesWayToTitle() throws Exception {
		GameManager gm = Game.Start();
		Game.WaitFor(() -> gm.gameStage == GameManager.TITLE_STAGE);
		assertEquals(0, gm.gameMode);
	}
}
