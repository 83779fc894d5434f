// Stand-in for net.minecraft.world.level.saveddata.SavedData, written for this mod; not the real class.
package net.minecraft.world.level.saveddata;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public abstract class SavedData {
	private boolean dirty;

	public abstract CompoundTag m_7176_(CompoundTag tag);

	public void m_77762_() {
		m_77760_(true);
	}

	public void m_77760_(boolean dirty) {
		this.dirty = dirty;
	}

	/** save(file): writes {data: ...} as compressed NBT when dirty. */
	public void m_77757_(File file) {
		if (!dirty)
			return;
		CompoundTag root = new CompoundTag();
		root.m_128365_("data", m_7176_(new CompoundTag()));
		try {
			file.getParentFile().mkdirs();
			try (OutputStream out = Files.newOutputStream(file.toPath())) {
				NbtIo.m_128947_(root, out);
			}
		} catch (IOException e) {
			throw new RuntimeException("Could not save data " + file, e);
		}
		dirty = false;
	}
}
