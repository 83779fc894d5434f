/*
 * Counts jumps by players. The jump event's entity goes to execute, which adds 0.05 to
 * jump_strength under "movement" in trainingData, capped at 1000. It sends the unlock message
 * while the stored value still reads 0.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class TrainingJumpProcedure {
	/**
	 * The event's entity can be any living entity; execute keeps only players.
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
		double cap = 0;
		String attribute = "";
		String category = "";
		boolean skill = false;
		boolean setSkill = false;
		if (entity instanceof Player) {
			cap = 1000;
			if (entity instanceof Player) {
				category = "movement";
				attribute = "jump_strength";
				CompoundTag trainingData = new CompoundTag();
				CompoundTag attributeData = new CompoundTag();
				// Takes the "movement" compound, or an empty one when it is missing, so entries
				// such as elytra_mastery stored beside jump_strength are copied too.
				trainingData = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(category) instanceof CompoundTag _compoundTag
								? _compoundTag.m_6426_()
								: new CompoundTag();
				attributeData = trainingData.m_128423_(attribute) instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
				// A missing or non-DoubleTag value reads as 0, so the first jump sends the message
				// before its gain.
				if ((attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) == 0) {
					MessageSkillUnlockedProcedure.execute(entity, "movement", "Jump Strength");
				}
				// Each jump adds 0.05: 20 jumps add 1.0, and the cap is reached after 20000 jumps,
				// after which 1000 is rewritten.
				value = (attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) + 0.05;
				if (value > cap) {
					value = cap;
				}
				attributeData.m_128365_("value", DoubleTag.m_128500_(value));
				attributeData.m_128365_("maxValue", DoubleTag.m_128500_(cap));
				// Putting the full compound back under "movement" stores the new jump_strength and
				// keeps the other copied entries as they were.
				trainingData.m_128365_(attribute, attributeData);
				((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128365_(category, trainingData);
			}
		}
	}
}
