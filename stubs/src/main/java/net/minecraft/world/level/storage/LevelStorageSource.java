// Stand-in for net.minecraft.world.level.storage.LevelStorageSource, written for this mod; not the real class.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

/** The saves folder of a game folder. */
public class LevelStorageSource {
	private final File savesDir;

	public LevelStorageSource(File savesDir) {
		this.savesDir = savesDir;
	}

	public LevelStorageAccess access(String levelId) {
		return new LevelStorageAccess(levelId);
	}

	public class LevelStorageAccess {
		private final String levelId;

		LevelStorageAccess(String levelId) {
			this.levelId = levelId;
		}

		/** getLevelId(): the save's folder name (the mod reads it through reflection). */
		public String m_78277_() {
			return levelId;
		}

		public File getFolder() {
			return new File(savesDir, levelId);
		}

		public File levelDat() {
			return new File(getFolder(), "level.dat");
		}

		/** Reads level.dat, first writing a fresh one for a new save. */
		public PrimaryLevelData readOrCreate() throws IOException {
			if (!levelDat().exists()) {
				CompoundTag data = new CompoundTag();
				data.m_128359_("LevelName", levelId);
				CompoundTag worldGen = new CompoundTag();
				worldGen.m_128356_("seed", new Random().nextLong());
				data.m_128365_("WorldGenSettings", worldGen);
				data.m_128379_("hardcore", false);
				write(new PrimaryLevelData(data));
			}
			try (InputStream in = Files.newInputStream(levelDat().toPath())) {
				return new PrimaryLevelData(NbtIo.m_128939_(in).m_128469_("Data"));
			}
		}

		public void write(PrimaryLevelData levelData) throws IOException {
			getFolder().mkdirs();
			CompoundTag root = new CompoundTag();
			root.m_128365_("Data", levelData.getData());
			try (OutputStream out = Files.newOutputStream(levelDat().toPath())) {
				NbtIo.m_128947_(root, out);
			}
		}
	}
}
