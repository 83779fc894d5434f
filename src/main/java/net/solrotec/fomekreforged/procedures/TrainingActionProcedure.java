/*
 * Raises block-breaking training values for players. Each break event goes to execute, which tests
 * the broken block state against the pickaxe, shovel and axe mineable tags in turn. For each tag
 * that matches, it adds 0.1 to one attribute under the "action" category of the player's
 * trainingData, capped at 1000. The three tag blocks are separate ifs, so a state that matches
 * several tags trains several attributes in one break. When a value reads 0 before its increment,
 * the unlock message is sent first.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class TrainingActionProcedure {
	/**
	 * Forge registers this static handler through the class annotation, and the event's own block
	 * state and player feed the shared logic.
	 */
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		execute(event, event.getState(), event.getPlayer());
	}

	/**
	 * Entry point for callers that have no event at hand; it runs the same logic with a null
	 * event.
	 */
	public static void execute(BlockState blockstate, Entity entity) {
		execute(null, blockstate, entity);
	}

	private static void execute(@Nullable Event event, BlockState blockstate, Entity entity) {
		// After this return the entity is non-null, so the capability lookups below can run on it.
		if (entity == null)
			return;
		double value = 0;
		double cap = 0;
		String attribute = "";
		String category = "";
		boolean skill = false;
		boolean setSkill = false;
		cap = 1000;
		// Only players are trained, and m_204336_ is tested against each tag separately, so the
		// three blocks do not exclude each other.
		if (entity instanceof Player && blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:mineable/pickaxe")))) {
			category = "action";
			attribute = "mining_speed";
			CompoundTag trainingData = new CompoundTag();
			CompoundTag attributeData = new CompoundTag();
			// Takes the "action" compound through m_6426_, or starts from an empty one when that
			// entry is missing or not a CompoundTag; an absent capability falls back to a new
			// PlayerVariables.
			trainingData = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(category) instanceof CompoundTag _compoundTag
							? _compoundTag.m_6426_()
							: new CompoundTag();
			// The attribute entry is taken the same way, so the first break for this tag works on
			// an empty compound.
			attributeData = trainingData.m_128423_(attribute) instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
			// A missing value, or one that is not a DoubleTag, reads as 0, so the unlock message
			// goes out on the first break, before the increment makes the value nonzero.
			if ((attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) == 0) {
				MessageSkillUnlockedProcedure.execute(entity, "action", "Mining Speed");
			}
			// Example: a stored 999.95 plus 0.1 gives 1000.05, which the check below clamps to
			// 1000; from then on each break rewrites 1000.
			value = (attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) + 0.1;
			if (value > cap) {
				value = cap;
			}
			// maxValue is written on every break together with value, so it always matches cap.
			attributeData.m_128365_("value", DoubleTag.m_128500_(value));
			attributeData.m_128365_("maxValue", DoubleTag.m_128500_(cap));
			// The whole category compound is put back under "action" before the shovel block
			// rereads it; if the order changed, a later block would put back a stale copy without
			// this increment.
			trainingData.m_128365_(attribute, attributeData);
			((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128365_(category, trainingData);
		}
		cap = 1000;
		if (entity instanceof Player && blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:mineable/shovel")))) {
			category = "action";
			attribute = "excavation_speed";
			CompoundTag trainingData = new CompoundTag();
			CompoundTag attributeData = new CompoundTag();
			trainingData = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(category) instanceof CompoundTag _compoundTag
							? _compoundTag.m_6426_()
							: new CompoundTag();
			attributeData = trainingData.m_128423_(attribute) instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
			if ((attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) == 0) {
				MessageSkillUnlockedProcedure.execute(entity, "action", "Excavation Speed");
			}
			value = (attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) + 0.1;
			if (value > cap) {
				value = cap;
			}
			attributeData.m_128365_("value", DoubleTag.m_128500_(value));
			attributeData.m_128365_("maxValue", DoubleTag.m_128500_(cap));
			trainingData.m_128365_(attribute, attributeData);
			((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128365_(category, trainingData);
		}
		cap = 1000;
		// Last tag block, with the same 0.1 step and 1000 cap; it rereads "action" after any
		// writes made by the two blocks above.
		if (entity instanceof Player && blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:mineable/axe")))) {
			category = "action";
			attribute = "woodcutting_efficiency";
			CompoundTag trainingData = new CompoundTag();
			CompoundTag attributeData = new CompoundTag();
			trainingData = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(category) instanceof CompoundTag _compoundTag
							? _compoundTag.m_6426_()
							: new CompoundTag();
			attributeData = trainingData.m_128423_(attribute) instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
			if ((attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) == 0) {
				MessageSkillUnlockedProcedure.execute(entity, "action", "Woodcutting Efficiency");
			}
			value = (attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) + 0.1;
			if (value > cap) {
				value = cap;
			}
			attributeData.m_128365_("value", DoubleTag.m_128500_(value));
			attributeData.m_128365_("maxValue", DoubleTag.m_128500_(cap));
			trainingData.m_128365_(attribute, attributeData);
			((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128365_(category, trainingData);
		}
	}
}
