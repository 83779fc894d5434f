// Stand-in for net.minecraft.client.gui.Font, written for this mod; not the real class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

/** The game font, as a plain fixed-width font: every character is 6 pixels wide, a line 9 high. */
public class Font {
	public final int f_92710_ = 9;

	/** width(text) */
	public int m_92895_(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	/** split(text, maxWidth): word wrap into lines no wider than maxWidth (a longer word is cut). */
	public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
		List<FormattedCharSequence> lines = new ArrayList<>();
		for (String paragraph : text.getString().split("\n", -1)) {
			StringBuilder line = new StringBuilder();
			for (String word : paragraph.split(" ")) {
				String next = line.length() == 0 ? word : line + " " + word;
				if (m_92895_(next) <= maxWidth) {
					line.setLength(0);
					line.append(next);
					continue;
				}
				if (line.length() > 0)
					lines.add(FormattedCharSequence.of(line.toString()));
				line.setLength(0);
				while (m_92895_(word) > maxWidth && maxWidth >= 6) {
					int fit = maxWidth / 6;
					lines.add(FormattedCharSequence.of(word.substring(0, fit)));
					word = word.substring(fit);
				}
				line.append(word);
			}
			lines.add(FormattedCharSequence.of(line.toString()));
		}
		return lines;
	}
}
