/*
 * Strengthens a player's jump by raising vertical velocity when the jump event fires. The boost
 * uses the movement training level for jump_strength and the jump_boost power attribute. The new
 * upward speed is y + jump_boost × 0.1 + y × 0.25 × (value / maxValue). For example, y 0.42, value
 * 50, maxValue 100 and jump_boost 2 give 0.42 + 0.2 + 0.0525 = 0.6725.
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
public class AttributeJumpStrengthProcedure {
	/**
	 * Fires for every living entity's jump; the Player check below limits the boost to players.
	 */
	@SubscribeEvent
	public static void onEntityJump(LivingEvent.LivingJumpEvent event) {
		execute(event, event.getEntity());
	}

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
		double skillCrouchSpeed = 0;
		double armor = 0;
		double maxHealth = 0;
		double toughness = 0;
		double superpowerAddition = 0;
		if (entity instanceof Player) {
			CompoundTag categoryData = (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_("movement") instanceof CompoundTag _tag ? _tag.m_6426_()
							: new CompoundTag());
			CompoundTag powerAttributes = new CompoundTag();
			// Reads the capability's own compound without copying it; nothing here modifies it.
			powerAttributes = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).powerAttributes;
			// A NaN jump_boost counts as 0, and a missing or non-double tag also reads as 0.
			superpowerAddition = Double.isNaN(powerAttributes.m_128423_("jump_boost") instanceof DoubleTag _tag ? _tag.m_7061_() : 0)
					? 0
					: (powerAttributes.m_128423_("jump_boost") instanceof DoubleTag _tag ? _tag.m_7061_() : 0);
			CompoundTag skillData = (categoryData.m_128423_("jump_strength") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			value = (skillData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0);
			maxValue = (skillData.m_128423_("maxValue") instanceof DoubleTag _tag ? _tag.m_7061_() : 0);
			// A missing maxValue and value both read 0, so 0/0 yields NaN, which the formula below
			// counts as 0.
			skillPercentage = value / maxValue;
			// Horizontal velocity is kept; only the Y component changes.
			entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(),
					entity.m_20184_().m_7098_() + superpowerAddition * 0.1 + entity.m_20184_().m_7098_() * 0.25 * (Double.isNaN(skillPercentage) ? 0 : skillPercentage),
					entity.m_20184_().m_7094_()));
		}
	}
}
