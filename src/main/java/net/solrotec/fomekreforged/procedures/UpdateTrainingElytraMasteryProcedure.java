/*
 * On every player tick, speeds up an entity that passes both the m_21255_ and m_20142_ checks,
 * using the elytra_mastery skill ratio read from the "movement" category of the player's training
 * data.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/**
 * While the m_21255_ and m_20142_ checks both hold, the entity's motion on all three axes is
 * multiplied by (1 + 0.5 × skillPercentage) every tick. The multiplier compounds: 1.2 per tick
 * gives about 1.44 after two ticks. A NaN factor counts as 0, which leaves the motion unchanged.
 */
@Mod.EventBusSubscriber
public class UpdateTrainingElytraMasteryProcedure {
	/**
	 * Only the END phase is handled, so the scaling is applied once per tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point without an event; the event is never read, so this behaves the same as the tick
	 * handler.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double value = 0;
		double maxValue = 0;
		double skillPercentage = 0;
		double attackDamage = 0;
		double skillPunchDamage = 0;
		double skillAttackDamage = 0;
		double skillPunchSpeed = 0;
		double skillAttackSpeed = 0;
		double attackSpeed = 0;
		double knockbackResistance = 0;
		double skillKnockbackResistance = 0;
		double skillSwimSpeed = 0;
		double skillSprintSpeed = 0;
		double swimSpeed = 0;
		double sprintSpeed = 0;
		CompoundTag category = new CompoundTag();
		CompoundTag skill = new CompoundTag();
		// Entities that are not LivingEntity fail this check and are left alone.
		if (entity instanceof LivingEntity _livEnt ? _livEnt.m_21255_() : false) {
			if (entity.m_20142_()) {
				{
					CompoundTag _tc = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables()))
							.trainingData;
					// A missing or non-compound "movement" or "elytra_mastery" entry becomes an
					// empty tag, so the reads below give 0.
					category = _tc.m_128423_("movement") instanceof CompoundTag _tpcr ? _tpcr.m_6426_() : new CompoundTag();
				}
				{
					CompoundTag _tc = category;
					skill = _tc.m_128423_("elytra_mastery") instanceof CompoundTag _tpcr ? _tpcr.m_6426_() : new CompoundTag();
				}
				value = skill.m_128423_("value") instanceof DoubleTag _tpcr ? _tpcr.m_7061_() : 0;
				maxValue = skill.m_128423_("maxValue") instanceof DoubleTag _tpcr ? _tpcr.m_7061_() : 0;
				// Only DoubleTag values are read, and other tag types give 0. When both are 0, 0/0
				// is NaN and the factor falls back to 0. The ratio is not clamped: value 30 with
				// maxValue 20 gives 1.5 and a factor of 1.75.
				skillPercentage = value / maxValue;
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_()
						+ entity.m_20184_().m_7096_() * 0.5 * (Double.isNaN(skillPercentage) ? 0 : skillPercentage),
						entity.m_20184_().m_7098_()
								+ entity.m_20184_().m_7098_() * 0.5 * (Double.isNaN(skillPercentage) ? 0 : skillPercentage),
						entity.m_20184_().m_7094_()
								+ entity.m_20184_().m_7094_() * 0.5 * (Double.isNaN(skillPercentage) ? 0 : skillPercentage)));
			}
		}
	}
}
