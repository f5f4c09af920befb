package Exodus;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet headless in MicroEmulator, with an in-memory record store, and hands
 * its GameManager to the tests; starts it again once a test has ended it.
 */
class Game {
	static Exodus_2 midlet = null;
	static GameManager canvas = null;

	static GameManager Start() throws Exception {
		// Starts the MIDlet again when none has run yet or a test has ended the last one, whose
		// context is then gone.
		if (midlet == null || MIDletBridge.getMIDletContext(midlet) == null) {
			Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "Exodus.Exodus_2"});
			midlet = (Exodus_2) MIDletBridge.getCurrentMIDlet();
			// The canvas goes on screen some time after startup, so this waits for it.
			WaitFor(() -> Screen() instanceof GameManager);
			canvas = (GameManager) Screen();
		}
		return canvas;
	}

	/** A new game on the logo, with empty record stores and the canvas on screen. */
	static GameManager Fresh() throws Exception {
		// Ticks are halted first so that no tick runs while the stores and the game are being
		// reset.
		GameManager gm = Halt(Start());
		Storage storage = new Storage();
		storage.DeleteData("ExodusGameData");
		storage.DeleteData("Exodus_Name");
		storage.DeleteData("Exodus_Score");
		gm.Reset();
		// Puts the canvas back, since a form may still be on screen from an earlier test.
		midlet.SetDisplayable(gm);
		WaitFor(() -> Screen() == gm);
		// Restarts the ticks that Halt stopped.
		gm.Run();
		return gm;
	}

	/** A new game on the title menu, its setup done. */
	static GameManager Title() throws Exception {
		GameManager gm = Fresh();
		gm.keyPressed(-1);
		WaitForSetUp(gm, GameManager.TITLE_STAGE);
		return gm;
	}

	/** A new game in play on the stage that the title number key chooses, its stage message gone. */
	static GameManager Play(int stageKey) throws Exception {
		GameManager gm = Title();
		gm.keyPressed(stageKey);
		gm.keyPressed(-6);
		WaitForSetUp(gm, GameManager.START_GAME_STAGE);
		gm.keyPressed(-6);
		WaitFor(() -> gm.gameStage == GameManager.PLAY_STAGE && !gm.newStage && gm.delayStageChange == 0);
		// Number keys also steer the ship, so the stage key must be released or the ship keeps
		// moving.
		gm.keyReleased(stageKey);
		return gm;
	}

	/** Play with the ticks stopped, the ship past its spawn time, so each test drives one step. */
	static GameManager Stopped(int stageKey) throws Exception {
		GameManager gm = Halt(Play(stageKey));
		// Ends the spawn time so the ship can collide at once.
		gm.player.delayInitial = 0;
		// 40,80 is the spot that the tests put enemies, shots and items on.
		gm.player.SetLocation(40, 80);
		// Clears shots left over so that they cannot hit anything the test sets up.
		for (int i = 0; i < gm.player.bullet.length; i++) gm.player.DestroyBullet(i);
		return gm;
	}

	/** Stops the ticks, and waits out one already under way. */
	static GameManager Halt(GameManager gm) throws InterruptedException {
		gm.Stop();
		// Two tick periods cover a tick that had already started.
		Thread.sleep(2 * GameManager.REFRESH_RATE);
		return gm;
	}

	static Object Screen() {
		return Display.getDisplay(midlet).getCurrent();
	}

	static boolean Ended() {
		return MIDletBridge.getMIDletContext(midlet) == null;
	}

	static Object Get(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		// The fields read this way are private.
		f.setAccessible(true);
		return f.get(owner);
	}

	/**
	 * Waits until the stage is on and its setup is done. A tick clears newStage before the rest
	 * of the setup, so this also waits for a task put on the game's own timer, which runs only
	 * once the tick under way has ended.
	 */
	static void WaitForSetUp(GameManager gm, int stage) throws Exception {
		WaitFor(() -> gm.gameStage == stage && !gm.newStage);
		CountDownLatch done = new CountDownLatch(1);
		((Timer) Get(gm, "timer")).schedule(new TimerTask() {
			public void run() {
				done.countDown();
			}
		}, 0);
		assertTrue(done.await(15, TimeUnit.SECONDS));
	}

	/** The game ticks every 70 ms on its own timer: waits for what a tick should bring. */
	static void WaitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		// Polls every 10 ms and gives up after 15 s; the assert below then fails.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertTrue(done.getAsBoolean());
	}
}
