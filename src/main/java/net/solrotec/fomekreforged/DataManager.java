/*
 * Saves and restores a server player's NBT data for a given world key, using files under the JVM
 * temporary directory. The path is fomekreforged/multiverse/<worldUUID>/playerdata/<value of
 * m_20149_>_playerNBT.dat. Saving fills a new CompoundTag through the player's m_20240_ and writes
 * it with NbtIo. Loading reads that file back and applies it with m_20258_. Both methods build the
 * same path, so a load only finds data saved earlier for the same player and the same worldUUID.
 */
package net.solrotec.fomekreforged;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class DataManager {
	public static void savePlayerNBT(Entity entity, String worldUUID) {
		if (entity instanceof ServerPlayer player) {
			CompoundTag nbt = new CompoundTag();
			player.m_20240_(nbt);

			Path savePath = Paths.get(System.getProperty("java.io.tmpdir"), "fomekreforged", "multiverse", worldUUID,
					"playerdata", player.m_20149_() + "_playerNBT.dat");
			try {
				// The parent folders are created first because newOutputStream does not create
				// missing directories; an existing file at the path is overwritten.
				Files.createDirectories(savePath.getParent());
				try (OutputStream os = Files.newOutputStream(savePath)) {
					NbtIo.m_128947_(nbt, os);
				}
				System.out.println("Saved player NBT data for " + player.m_7755_().getString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("Entity is not a ServerPlayer. Cannot save player NBT data.");
		}
	}

	public static void loadPlayerNBT(Entity entity, String worldUUID) {
		if (entity instanceof ServerPlayer player) {
			Path savePath = Paths.get(System.getProperty("java.io.tmpdir"), "fomekreforged", "multiverse", worldUUID,
					"playerdata", player.m_20149_() + "_playerNBT.dat");
			// When no file exists, only a message is printed and the player is left unchanged.
			if (Files.exists(savePath)) {
				try (InputStream is = Files.newInputStream(savePath)) {
					CompoundTag nbt = NbtIo.m_128939_(is);
					// The tag is applied only after the whole file has been read, so a read error
					// prints the stack trace and leaves the player as it was.
					player.m_20258_(nbt);
					System.out.println("Loaded player NBT data for " + player.m_7755_().getString());
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				System.out.println("No player NBT data found for " + player.m_7755_().getString());
			}
		} else {
			System.out.println("Entity is not a ServerPlayer. Cannot load player NBT data.");
		}
	}
}
