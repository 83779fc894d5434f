// Stand-in for net.minecraft.client.KeyMapping, written for this mod; not the real class.
package net.minecraft.client;

/** A named key binding: the host presses and releases it by its key code (see Minecraft.keyPress). */
public class KeyMapping {
	private final String name;
	final int key;
	private final String category;
	private boolean isDown;
	int clickCount;

	public KeyMapping(String name, int key, String category) {
		this.name = name;
		this.key = key;
		this.category = category;
	}

	/** setDown(down): the key is now held or released. */
	public void m_7249_(boolean isDown) {
		this.isDown = isDown;
	}

	/** consumeClick(): takes one queued press, if any. */
	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public String getName() {
		return name;
	}
}
