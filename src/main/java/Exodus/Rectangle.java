package Exodus;

/**
 * The area an object takes on the screen: its top-left corner and its size.
 */
public class Rectangle
{
	private int x = 0, y = 0, width = 0, height = 0;

	public void SetBounds(int x, int y, int width, int height)
	{
		SetLocation(x, y);
		this.width = width;
		this.height = height;
	}

	public void SetLocation(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	/**
	 * Offsets shift only the corner; the size stays.
	 */
	public void MoveX(int offset){ x += offset; }
	public void MoveY(int offset){ y += offset; }

	public void SetX(int x){ this.x = x; }
	public int GetX(){ return x; }
	public void SetY(int y){ this.y = y; }
	public int GetY(){ return y; }

	public void SetWidth(int width){ this.width = width; }
	public int GetWidth(){ return width; }
	public void SetHeight(int height){ this.height = height; }
	public int GetHeight(){ return height; }

	/**
	 * True where the two areas overlap; areas that only touch at an edge do not.
	 */
	public boolean Intersects(Rectangle r)
	{
		// Each axis needs each start before the other's end. With (10,20,30,40) and a box at x 40,
		// 40 < 10 + 30 fails, so a shared edge is no overlap.
		return x < r.x + r.width && r.x < x + width
			&& y < r.y + r.height && r.y < y + height;
	}
}
