package net.solrotec.fomekreforged;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/** The stand-in game with the mod, started once per test JVM in a fresh temporary game and tmp folder. */
public final class TestGame {
	public static final Path ROOT;

	static {
		try {
			ROOT = Files.createTempDirectory("fomek-test");
			Files.createDirectories(ROOT.resolve("tmp"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		System.setProperty("java.io.tmpdir", ROOT.resolve("tmp").toString());
	}

	private TestGame() {
	}

	public static Minecraft join(String world) {
		Minecraft mc = Minecraft.boot(ROOT.resolve("game").toFile(), "Dev", FomekreforgedMod.class, mezz.jei.forge.JustEnoughItems.class);
		mc.quit();
		mc.m_231466_().m_233133_(null, world);
		mc.runTick();
		return mc;
	}

	public static ServerPlayer serverPlayer(Minecraft mc) {
		return mc.m_91092_().getPlayer(mc.f_91074_.m_20148_());
	}

	public static FomekreforgedModVariables.PlayerVariables vars(net.minecraft.world.entity.Entity entity) {
		return entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
