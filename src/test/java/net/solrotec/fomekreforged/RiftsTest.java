/*
 * Three paths into rifts are tested: spawning when many new chunks load, travel when a player
 * touches one, and logging on right-click. Travel is seen through cache.json and
 * previous_cache.json in the shared tmp/fomekreforged folder, which the touch test restores
 * afterwards. Logging is caught by a log4j appender added to the mod's logger for the one
 * interaction. spawn places a rift through its entity type with the summoned spawn reason.
 */
package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.solrotec.fomekreforged.entity.RiftEntity;
import net.solrotec.fomekreforged.init.FomekreforgedModEntities;

/** Rifts appear in rare new chunks and settle; touching one travels to its earth; right-clicking one logs its data. */
class RiftsTest {
	private static RiftEntity spawn(ServerLevel level, BlockPos pos) {
		return FomekreforgedModEntities.RIFT.get().m_262496_(level, pos, MobSpawnType.MOB_SUMMONED);
	}

	@Test
	void newChunksRarelySpawnRiftsThatSettleOnTheGround() {
		Minecraft mc = TestGame.join("rifts_spawn");
		ServerLevel level = mc.m_91092_().m_129783_();
		// Chunks 1024 blocks apart, so no rift keeps another from spawning. At 1 in 1000, 3000
		// chunks would give none 1 time in 20; 10000 give none 1 time in 20000.
		for (int i = 1; i <= 10000; i++)
			level.loadChunk(i * 64, 64);
		mc.runTicks(6);
		// The box covers every loaded position, so every rift in the level is counted.
		List<RiftEntity> rifts = level.m_6443_(RiftEntity.class, new AABB(-1e9, -1e3, -1e9, 1e9, 1e3, 1e9), e -> true);
		// At 1 in 1000 over 10000 chunks about 10 rifts are expected; 30 leaves room above that,
		// and at least one is required.
		assertTrue(rifts.size() >= 1 && rifts.size() <= 30, rifts.size() + " rifts");
		RiftEntity rift = rifts.get(0);
		assertEquals(200, rift.m_20186_());
		level.m_7731_(BlockPos.m_274561_(rift.m_20185_(), 63, rift.m_20189_()), Blocks.f_50069_.m_49966_(), 3);
		mc.runTicks(3);
		// A rift first sits at y 200; with stone placed at y 63 under it, three ticks bring it
		// down to y 65, and its openMultiplier must then be below 1.
		assertEquals(65, rift.m_20186_());
		assertTrue(rift.getPersistentData().m_128469_("effect.riftrender").m_128459_("openMultiplier") < 1);
	}

	@Test
	void touchingARiftTravelsToItsEarthOnce() throws Exception {
		Minecraft mc = TestGame.join("rifts_touch");
		mc.runTicks(12); // the join timer has cleared cancelOverlay
		Path tmp = TestGame.ROOT.resolve("tmp/fomekreforged");
		Path cache = tmp.resolve("cache.json"), previous = tmp.resolve("previous_cache.json");
		// cache.json lives in the tmp folder shared by the whole JVM, so its former content is
		// kept for the finally block.
		String cacheBefore = Files.exists(cache) ? Files.readString(cache) : null;
		try {
			// The save counts itself as earth 2, so the trip to earth 2 ends where Multiverse finds
			// it is already there ("Preparing worlds..."); a trip elsewhere would stop the server.
			Path handler = TestGame.ROOT.resolve("game/saves/rifts_touch/fomekhandler.json");
			JsonObject handlerJson = JsonParser.parseString(Files.readString(handler)).getAsJsonObject();
			handlerJson.addProperty("world_id", 2);
			Files.writeString(handler, handlerJson.toString());

			ServerPlayer player = TestGame.serverPlayer(mc);
			// The rift is placed at the player's own block so the two touch at once; earthId 2 is
			// set on it after spawning.
			RiftEntity rift = spawn(player.m_284548_(), BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()));
			rift.getPersistentData().m_128347_("earthId", 2);
			mc.runTick();
			// One tick after the touch the travel cooldown reads 199.
			assertEquals(199, rift.getPersistentData().m_128459_("travelCooldown"));
			mc.runTicks(11);
			JsonObject from = JsonParser.parseString(Files.readString(previous)).getAsJsonObject();
			// previous_cache.json records the earth left, 0, and the player's x there; cache.json
			// records the destination, 2, and the travel status.
			assertEquals(0, from.get("world_id").getAsInt());
			assertEquals(player.m_20185_(), from.get("last_x").getAsDouble());
			JsonObject travel = JsonParser.parseString(Files.readString(cache)).getAsJsonObject();
			assertEquals(2, travel.get("world_id").getAsInt());
			assertEquals("Preparing worlds...", travel.get("travel_status").getAsString());
			// The game must still be local, and the client's cancelOverlay is set while the trip
			// is under way.
			assertTrue(mc.m_91091_());
			assertTrue(TestGame.vars(mc.f_91074_).cancelOverlay);

			Files.delete(previous);
			mc.runTicks(20);
			// With the rift still touching the player, deleting previous_cache.json and running 20
			// more ticks must not write it again: the touch travels only once.
			assertFalse(Files.exists(previous));
		} finally {
			Files.deleteIfExists(previous);
			// Puts cache.json back as it was, or removes it if it did not exist before, even when
			// an assertion failed.
			if (cacheBefore == null)
				Files.deleteIfExists(cache);
			else
				Files.writeString(cache, cacheBefore);
		}
	}

	@Test
	void rightClickingARiftLogsItsData() {
		Minecraft mc = TestGame.join("rifts_click");
		ServerPlayer player = TestGame.serverPlayer(mc);
		// The rift is spawned 8 blocks off along x, so it does not touch the player and start a
		// trip.
		RiftEntity rift = spawn(player.m_284548_(), BlockPos.m_274561_(player.m_20185_() + 8, player.m_20186_(), player.m_20189_()));
		rift.getPersistentData().m_128347_("earthId", 7);
		List<String> logged = new ArrayList<>();
		AbstractAppender appender = new AbstractAppender("rift", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				logged.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		// Adding an appender needs the log4j-core Logger, so the mod's logger must be backed by
		// log4j-core for this cast to work.
		Logger logger = (Logger) FomekreforgedMod.LOGGER;
		logger.addAppender(appender);
		try {
			assertEquals(InteractionResult.CONSUME, player.interactOn(rift, InteractionHand.MAIN_HAND));
		} finally {
			// The appender is removed in finally, so messages logged by later tests are not
			// collected.
			logger.removeAppender(appender);
		}
		// Exactly one message is logged: the rift's persistent data as text, including earthId 7.
		assertEquals(List.of(rift.getPersistentData().toString()), logged);
	}
}
