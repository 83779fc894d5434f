package net.solrotec.fomekreforged;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import mezz.jei.forge.JustEnoughItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/** The stand-in game with the mod, started once per test JVM in a fresh temporary game and tmp folder. */
public final class TestGame {
	public static final Path ROOT;
	/** The keys of the five HUD ability slots. */
	public static final int[] ABILITY_KEYS = {GLFW.GLFW_KEY_R, GLFW.GLFW_KEY_Z, GLFW.GLFW_KEY_X, GLFW.GLFW_KEY_C, GLFW.GLFW_KEY_V};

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
		Minecraft mc = Minecraft.boot(ROOT.resolve("game").toFile(), "Dev", FomekreforgedMod.class, JustEnoughItems.class);
		mc.quit();
		mc.m_231466_().m_233133_(null, world);
		mc.runTick();
		return mc;
	}

	public static ServerPlayer serverPlayer(Minecraft mc) {
		return mc.m_91092_().getPlayer(mc.f_91074_.m_20148_());
	}

	public static FomekreforgedModVariables.PlayerVariables vars(Entity entity) {
		return entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Types a chat command as the player and returns the chat lines it produced. */
	public static List<String> chat(Minecraft mc, String command) {
		int from = mc.getMessages().size();
		mc.sendCommand(command);
		mc.runTick();
		return new ArrayList<>(mc.getMessages().subList(from, mc.getMessages().size()));
	}

	/** Right-clicks the block at pos with the main hand, as the server handles it. */
	public static void rightClick(ServerPlayer player, BlockPos pos) {
		player.f_8941_.m_7179_(player, player.m_284548_(), player.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false));
	}

	/** The abilities in the HUD slots, in the order of ABILITY_KEYS. */
	public static List<String> hud(ServerPlayer player) {
		List<String> ids = new ArrayList<>();
		for (int i = 0; i < vars(player).currentHudAbilities.size(); i++)
			ids.add(vars(player).currentHudAbilities.m_128778_(i));
		return ids;
	}
}
