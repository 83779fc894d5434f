/*
 * Adjusts block-breaking speed from the player's "action" training skills. The block's tags pick
 * the skill: pickaxe blocks use mining_speed, shovel blocks use excavation_speed and axe blocks
 * use woodcutting_efficiency. The speed then becomes newSpeed × (1 + 0.5 × value / maxValue). Each
 * tag branch starts from the event's original newSpeed, so a block in several tags gets the result
 * of the last matching branch, not a product of all of them.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class UpdateTrainingHarvestTimeProcedure {
	@SubscribeEvent
	public static void onBlockBreaking(net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed event) {
		// The BreakSpeed event may carry no position; such events are passed over unchanged.
		if (event.getPosition().isEmpty())
			return;
		execute(event, event.getState(), event.getEntity(), event.getNewSpeed());
	}

	/**
	 * With a null event none of the setNewSpeed calls run, so calls through this overload leave
	 * the speed unchanged.
	 */
	public static void execute(BlockState blockstate, Entity entity, double newSpeed) {
		execute(null, blockstate, entity, newSpeed);
	}

	private static void execute(@Nullable Event event, BlockState blockstate, Entity entity, double newSpeed) {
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
		// The category is read once and shared by all three branches. If it is missing it is
		// empty, and every skill reads as 0.
		category = (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_("action")) instanceof CompoundTag _tc
				? _tc.m_6426_()
				: new CompoundTag();
		if (blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:mineable/pickaxe")))) {
			{
				CompoundTag _tc = category;
				skill = _tc.m_128423_("mining_speed") instanceof CompoundTag _tpcr ? _tpcr.m_6426_() : new CompoundTag();
			}
			// Only DoubleTag values count. With both values missing, 0/0 is NaN, the factor
			// becomes 1 and the speed stays the same. Example: newSpeed 4, value 50 and maxValue
			// 100 give a ratio of 0.5, so the speed is 4 + 4 × 0.5 × 0.5 = 5.
			value = skill.m_128423_("value") instanceof DoubleTag _tpcr ? _tpcr.m_7061_() : 0;
			maxValue = skill.m_128423_("maxValue") instanceof DoubleTag _tpcr ? _tpcr.m_7061_() : 0;
			skillPercentage = value / maxValue;
			// The sum is computed in double and cast to float for setNewSpeed.
			if (event instanceof net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed _wrkSped)
				(_wrkSped).setNewSpeed((float) (newSpeed + newSpeed * 0.5 * (Double.isNaN(skillPercentage) ? 0 : skillPercentage)));
		}
		if (blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:mineable/shovel")))) {
			{
				CompoundTag _tc = category;
				skill = _tc.m_128423_("excavation_speed") instanceof CompoundTag _tpcr ? _tpcr.m_6426_() : new CompoundTag();
			}
			value = skill.m_128423_("value") instanceof DoubleTag _tpcr ? _tpcr.m_7061_() : 0;
			maxValue = skill.m_128423_("maxValue") instanceof DoubleTag _tpcr ? _tpcr.m_7061_() : 0;
			skillPercentage = value / maxValue;
			if (event instanceof net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed _wrkSped)
				(_wrkSped).setNewSpeed((float) (newSpeed + newSpeed * 0.5 * (Double.isNaN(skillPercentage) ? 0 : skillPercentage)));
		}
		// This branch runs last, so its speed wins for a block that is also tagged for pickaxe or
		// shovel.
		if (blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:mineable/axe")))) {
			{
				CompoundTag _tc = category;
				skill = _tc.m_128423_("woodcutting_efficiency") instanceof CompoundTag _tpcr ? _tpcr.m_6426_() : new CompoundTag();
			}
			value = skill.m_128423_("value") instanceof DoubleTag _tpcr ? _tpcr.m_7061_() : 0;
			maxValue = skill.m_128423_("maxValue") instanceof DoubleTag _tpcr ? _tpcr.m_7061_() : 0;
			skillPercentage = value / maxValue;
			if (event instanceof net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed _wrkSped)
				(_wrkSped).setNewSpeed((float) (newSpeed + newSpeed * 0.5 * (Double.isNaN(skillPercentage) ? 0 : skillPercentage)));
		}
	}
}
