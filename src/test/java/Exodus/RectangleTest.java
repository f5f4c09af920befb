/*
 * Checks Rectangle.Intersects against a 30 by 40 area at 10,20, whose right edge is at 40 and
 * bottom edge at 60. Overlapping areas count; areas that only share an edge do not.
 */
package Exodus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RectangleTest {
	static Rectangle At(int x, int y, int width, int height) {
		Rectangle r = new Rectangle();
		r.SetBounds(x, y, width, height);
		return r;
	}

	@Test
	public void IntersectsOnlyWhereAreasOverlap() {
		Rectangle r = At(10, 20, 30, 40);
		// 39,59 is the last point inside, so a box starting there overlaps by one.
		assertTrue(r.Intersects(At(39, 59, 5, 5)));
		assertTrue(r.Intersects(At(0, 0, 100, 100)));
		assertTrue(At(15, 25, 2, 2).Intersects(r));
		assertTrue(r.Intersects(At(-5, 30, 16, 1)));
		assertFalse(r.Intersects(At(40, 20, 5, 5))); // touching the right edge
		assertFalse(r.Intersects(At(10, 60, 5, 5))); // touching the bottom edge
		assertFalse(r.Intersects(At(0, 0, 10, 100)));
		assertFalse(r.Intersects(At(20, 0, 5, 20)));
		r.MoveX(-6);
		r.MoveY(-20);
		// After the move the area starts at 4,0, so it overlaps a box spanning x from 0 to 5.
		assertTrue(r.Intersects(At(0, 0, 5, 1)));
	}
}
