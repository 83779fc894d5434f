package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.phys.Vec3;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/** The /multiverse travel command switches the earth of the branch and brings the player back in place. */
class MultiverseTravelTest {
	private static final BlockPos BLOCK = new BlockPos(13, 70, -3);

	/** Types the command, then ticks in real time while the trip's thread works, until the player has joined another world; then the join's 10-tick follow-up runs. */
	private static void travel(Minecraft mc, String command) throws InterruptedException {
		IntegratedServer before = mc.m_91092_();
		mc.sendCommand(command);
		for (int i = 0; i < 500 && (mc.m_91092_() == before || mc.f_91074_ == null); i++) {
			mc.runTick();
			Thread.sleep(20);
		}
		assertTrue(mc.m_91092_() != before && mc.f_91074_ != null, "no world joined after the trip");
		mc.runTicks(12);
	}

	private static long seed(Minecraft mc) {
		return ((PrimaryLevelData) mc.m_91092_().m_129910_()).getSeed();
	}

	@Test
	void travelToANewEarthAndBackToTheStoredOne() throws Exception {
		// A world name may hold a comma; the trip must keep the save in its folder.
		Minecraft mc = TestGame.join("travel, earth");
		mc.runTicks(12);
		ServerPlayer player = TestGame.serverPlayer(mc);
		String branch = FomekreforgedModVariables.MapVariables.get(player.m_9236_()).worldUUID;
		long seed0 = seed(mc);
		player.m_6021_(12.5, 70, -3.5);
		player.m_150109_().m_36054_(new ItemStack(Items.f_42416_, 7));
		player.m_9236_().m_7731_(BLOCK, Blocks.f_50069_.m_49966_(), 3);
		// An advancement earned just before the trip, with no save since, goes with the player.
		TestGame.chat(mc, "training max");

		travel(mc, "multiverse travel 1");
		Path worlds = TestGame.ROOT.resolve("game/fomekreforged/backup/" + branch + "/worlds");
		assertTrue(Files.exists(worlds.resolve("0.zip")));
		assertNotEquals(seed0, seed(mc));
		assertNotEquals(0L, seed(mc));
		player = TestGame.serverPlayer(mc);
		assertEquals(new Vec3(12.5, 70, -3.5), player.m_20182_());
		assertEquals(7, player.m_150109_().m_36022_(s -> s.m_41720_() == Items.f_42416_, 0, null));
		assertSame(Blocks.f_50016_, player.m_9236_().m_8055_(BLOCK).m_60734_());
		assertTrue(player.m_8960_().m_135996_(mc.m_91092_().m_129889_().m_136041_(new ResourceLocation("fomekreforged:deleted_mod_element"))).m_8193_());
		assertEquals(List.of("Multiverse List:", " * Earth-0", " * Earth-1 (CURENT)"), TestGame.chat(mc, "multiverse list"));
		IntegratedServer earth1 = mc.m_91092_();
		mc.sendCommand("multiverse travel 1");
		mc.runTicks(5);
		assertSame(earth1, mc.m_91092_());
		assertTrue(mc.m_91091_());

		player.m_6021_(-20.5, 64, 8.5);
		// A reboot or the system cleaner empties the temp folder while earth 0 is stored away.
		try (Stream<Path> walk = Files.walk(TestGame.ROOT.resolve("tmp/fomekreforged/multiverse/" + branch))) {
			walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
		travel(mc, "multiverse travel 0");
		assertEquals(seed0, seed(mc));
		player = TestGame.serverPlayer(mc);
		assertSame(Blocks.f_50069_, player.m_9236_().m_8055_(BLOCK).m_60734_());
		assertEquals(new Vec3(-20.5, 64, 8.5), player.m_20182_());
		assertEquals(7, player.m_150109_().m_36022_(s -> s.m_41720_() == Items.f_42416_, 0, null));
		assertTrue(Files.exists(worlds.resolve("1.zip")));

		player.m_6021_(3.5, 64, 3.5);
		mc = TestGame.join("travel, earth");
		mc.runTicks(12);
		assertEquals(new Vec3(3.5, 64, 3.5), TestGame.serverPlayer(mc).m_20182_());
	}
}
