package Exodus;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet headless in MicroEmulator, with an in-memory record store, and hands
 * its GameManager to the tests.
 */
class Game {
	static Exodus_2 midlet = null;

	static GameManager Start() throws Exception {
		if (midlet == null) {
			Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "Exodus.Exodus_2"});
			midlet = (Exodus_2) MIDletBridge.getCurrentMIDlet();
			WaitFor(() -> Screen() instanceof GameManager);
		}
		return (GameManager) Screen();
	}

	static Object Screen() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/** The game ticks every 70 ms on its own timer: waits for what a tick should bring. */
	static void WaitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertTrue(done.getAsBoolean());
	}
}
