// Stand-in for net.minecraft.client.MouseHandler, written for this mod; not the real class.
package net.minecraft.client;

/** The cursor in window pixels; the host moves it. */
public class MouseHandler {
	private double xpos, ypos;

	/** xpos() */
	public double m_91589_() {
		return xpos;
	}

	/** ypos() */
	public double m_91594_() {
		return ypos;
	}

	/** The host moves the cursor to a window position. */
	public void moveTo(double x, double y) {
		this.xpos = x;
		this.ypos = y;
	}
}
