// Stand-in for net.minecraft.world.level.storage.DimensionDataStorage, written for this mod; not the real class.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

/** Saved data of one level, kept in <save>/data/<name>.dat. */
public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final File dataFolder;

	public DimensionDataStorage(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		SavedData data = cache.get(name);
		if (data == null) {
			File file = new File(dataFolder, name + ".dat");
			if (file.exists()) {
				try (InputStream in = Files.newInputStream(file.toPath())) {
					// No data fixing runs on the loaded tag, unlike vanilla.
					data = load.apply(NbtIo.m_128939_(in).m_128469_("data"));
				} catch (IOException e) {
					// Throws on a read failure; vanilla logs it and falls back to create.
					throw new RuntimeException("Could not read data " + file, e);
				}
			} else {
				data = create.get();
			}
			cache.put(name, data);
		}
		return (T) data;
	}

	public void m_78151_() {
		cache.forEach((name, data) -> data.m_77757_(new File(dataFolder, name + ".dat")));
	}
}
