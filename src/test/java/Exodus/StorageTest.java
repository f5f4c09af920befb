/*
 * Checks Storage on record store "t", which is emptied before each test. Strings, ints and bytes
 * must read back as saved, and an empty store must give zeros or nothing.
 */
package Exodus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

public class StorageTest {
	Storage storage = new Storage();

	@Before
	public void Clean() throws Exception {
		Game.Start();
		storage.DeleteData("t");
	}

	@Test
	public void StringReadsBackWhatWasSaved() throws Exception {
		storage.SaveString("t", "Bob", 2);
		storage.SaveString("t", "", 3);
		assertEquals("Bob", storage.GetStringData("t", 2));
		assertEquals("", storage.GetStringData("t", 3));
		try {
			storage.GetStringData("t", 1); // the padding record is empty
			fail();
		} catch (Exception e) { }
	}

	@Test
	public void IntsAndBytesReadBackWhatWasSaved() {
		storage.SaveInt("t", new int[] {7, -1, 70000}, 1);
		// The bytes go to record 3, leaving the ints in record 1 alone, so the store ends with
		// three records.
		storage.SaveByteArray("t", new byte[] {1, 2}, 3);
		assertArrayEquals(new int[] {7, -1, 70000}, storage.LoadInt("t", 3, 1));
		// Asking for four ints when three are stored gives a trailing 0.
		assertArrayEquals(new int[] {7, -1, 70000, 0}, storage.LoadInt("t", 4, 1));
		assertArrayEquals(new byte[] {1, 2}, storage.LoadByteArray("t", 3));
		assertEquals(3, storage.GetNumRecord("t"));
	}

	@Test
	public void EmptyStoreGivesZerosOrNothing() {
		assertArrayEquals(new int[2], storage.LoadInt("t", 2, 1));
		// Deleting between the checks makes each read start from no store.
		storage.DeleteData("t");
		assertNull(storage.LoadByteArray("t", 1));
		storage.DeleteData("t");
		assertEquals(0, storage.GetNumRecord("t"));
	}
}
