/*
 * On each chunk load this may summon a RIFT entity above the chunk. It does so only for a newly
 * generated chunk in the dimension Level.f_46428_, only when no RiftEntity lies in a 1000-wide box
 * around it, and only when a random draw from 1 to 1000 gives 1. The spawn itself is deferred
 * through queueServerWork with a delay of 5.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.entity.RiftEntity;
import net.solrotec.fomekreforged.init.FomekreforgedModEntities;

@Mod.EventBusSubscriber
public class RiftSpawnProcedure {
	@SubscribeEvent
	public static void onEventTriggered(ChunkEvent.Load event) {
		execute(event, event.getLevel(), event.isNewChunk(), event.getChunk().m_7697_().m_45604_(), event.getChunk().m_7697_().m_45605_());
	}

	public static void execute(LevelAccessor world, boolean isNewChunk, double minX, double minZ) {
		execute(null, world, isNewChunk, minX, minZ);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, boolean isNewChunk, double minX, double minZ) {
		double loopY = 0;
		// A world that is neither a Level nor a WorldGenLevel falls back to Level.f_46428_ and so
		// passes the dimension test; the checks short-circuit, so the entity search runs only for
		// new chunks in that dimension, and the random draw only when no RiftEntity was found.
		if ((((world instanceof Level _lvl0 ? _lvl0.m_46472_() : world instanceof WorldGenLevel _worldGenLvl0 ? _worldGenLvl0.m_6018_().m_46472_() : Level.f_46428_)) == Level.f_46428_) && isNewChunk && world.m_6443_(RiftEntity.class, AABB.m_165882_(new Vec3(minX, 128, minZ), 1000, 1000, 1000), e -> true).isEmpty()
				&& Mth.m_216271_(RandomSource.m_216327_(), 1, 1000) == 1) {
			FomekreforgedMod.queueServerWork(5, () -> {
				if (world instanceof ServerLevel _level) {
					// The spawn happens only on a ServerLevel, at height 200 above the chunk's
					// minX/minZ corner; a created rift then has m_146922_ called with a random
					// float times 360.
					Entity entityToSpawn = FomekreforgedModEntities.RIFT.get().m_262496_(_level, BlockPos.m_274561_(minX, 200, minZ), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
					}
				}
			});
		}
	}
}
