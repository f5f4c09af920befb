/*
 * Stand-in for the Nokia UI API's DirectUtils, which no registry serves. The game asks it for the
 * phone's extended graphics and does not use the answer, so the plain Graphics is handed back.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils
{
	public static Graphics getDirectGraphics(Graphics g)
	{
		return g;
	}
}
