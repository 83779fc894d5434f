// Stand-in for net.minecraft.client.OptionInstance, written for this mod; not the real class.
package net.minecraft.client;

/** One setting of the options screen. */
public final class OptionInstance<T> {
	private T value;

	public OptionInstance(T value) {
		this.value = value;
	}

	/** get() */
	public T m_231551_() {
		return value;
	}
}
