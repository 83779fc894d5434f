/*
 * Trains elytra_mastery while a player ticks with m_21255_ true. At the end of each player tick,
 * execute adds 0.005 to the "movement" entry in trainingData, capped at 1000. It sends the unlock
 * message while the stored value still reads 0.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class TrainingElytraMasteryProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Player ticks fire in a START phase and an END phase; handling only END gives one gain
		// per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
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
		// Nothing is read or written unless m_21255_ holds, and an entity that is not a
		// LivingEntity counts as false.
		if ((entity instanceof LivingEntity _livEnt13 ? _livEnt13.m_21255_() : false)) {
			cap = 1000;
			category = "movement";
			attribute = "elytra_mastery";
			CompoundTag trainingData = new CompoundTag();
			CompoundTag attributeData = new CompoundTag();
			// Takes the "movement" compound, or an empty one when it is missing or not a
			// CompoundTag, so other movement entries are carried along and put back with it.
			trainingData = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(category) instanceof CompoundTag _compoundTag
							? _compoundTag.m_6426_()
							: new CompoundTag();
			attributeData = trainingData.m_128423_(attribute) instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
			// A missing value reads as 0, so the message goes out on the first qualifying tick.
			if ((attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) == 0) {
				MessageSkillUnlockedProcedure.execute(entity, "movement", "Elytra Mastery");
			}
			// At 0.005 per tick, 200 ticks add 1.0, and reaching the 1000 cap takes 200000 such
			// ticks.
			value = (attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) + 0.005;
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
