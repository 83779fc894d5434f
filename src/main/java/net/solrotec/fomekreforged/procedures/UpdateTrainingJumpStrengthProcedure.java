/*
 * Raises the upward part of a player's jump by their trained jump strength whenever Forge fires
 * its living-jump event. The movement compound of the capability's trainingData holds a
 * jump_strength compound with value and maxValue. Their ratio scales an extra quarter of the
 * current vertical speed.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class UpdateTrainingJumpStrengthProcedure {
	@SubscribeEvent
	public static void onEntityJump(LivingEvent.LivingJumpEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Public entry without an event, which applies the boost to the entity's current motion when
	 * called directly.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		CompoundTag trainingData = new CompoundTag();
		double maxValue = 0;
		double value = 0;
		double knockbackresistCALC = 0;
		double swimspeedCALC = 0;
		double sprintspeedCALC = 0;
		double damageCALC = 0;
		double attackspeedCALC = 0;
		double percentage = 0;
		double calculatedDamage = 0;
		double calculatedAttackspeed = 0;
		double calculatedKnockbackresist = 0;
		double calculatedSprintspeed = 0;
		double calculatedSwimspeed = 0;
		// Only players are boosted; other jumping entities keep their motion.
		if (entity instanceof Player) {
			// Without the capability, a fresh PlayerVariables stands in. A missing movement or
			// jump_strength compound yields 0 for both numbers.
			trainingData = ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(
					"movement") instanceof CompoundTag _tg ? _tg.m_6426_() : new CompoundTag());
			CompoundTag nbt = (trainingData.m_128423_("jump_strength") instanceof CompoundTag _c ? _c.m_6426_() : new CompoundTag());
			value = (nbt.m_128423_("value") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			maxValue = (nbt.m_128423_("maxValue") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			percentage = (value / maxValue);
			// The first and third motion components pass through unchanged. The second becomes y +
			// y * 0.25 * percentage, so 0.4 with percentage 0.5 gives 0.45, while 0/0 from missing
			// data leaves it as it was.
			entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_() + (entity.m_20184_().m_7098_() * 0.25) * (Double.isNaN(percentage) ? 0 : percentage),
					entity.m_20184_().m_7094_()));
		}
	}
}
