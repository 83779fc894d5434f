/*
 * Queues work through FomekreforgedMod.queueServerWork with a delay argument of 10; the work deals
 * 0.01 damage to the entity. The damage source is built from the level's damage type registry
 * entry for DamageTypes.f_268433_.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.FomekreforgedMod;

public class UpdatePlayerHealthProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The lambda captures world and entity, and uses them in whatever state they are in when
		// the queued work runs.
		FomekreforgedMod.queueServerWork(10, () -> {
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)),
					(float) 0.01);
		});
	}
}
