// Stand-in for net.minecraft.network.chat.MutableComponent, written for this mod; not the real class.
package net.minecraft.network.chat;

import java.util.Objects;

/**
 * Holds only text and a translatable flag; Minecraft's MutableComponent also carries style and
 * siblings.
 */
public class MutableComponent implements Component {
	private final String text;
	private final boolean translatable;

	MutableComponent(String text, boolean translatable) {
		this.text = Objects.requireNonNull(text);
		this.translatable = translatable;
	}

	@Override
	public String getString() {
		return text;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MutableComponent other && other.text.equals(text) && other.translatable == translatable;
	}

	@Override
	public int hashCode() {
		return text.hashCode() * 31 + (translatable ? 1 : 0);
	}

	@Override
	public String toString() {
		return (translatable ? "translation{key='" : "literal{") + text + (translatable ? "'}" : "}");
	}
}
