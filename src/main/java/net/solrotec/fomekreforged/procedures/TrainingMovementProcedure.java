/*
 * Raises the player's "movement" training values, stored in the capability's trainingData, once
 * per tick. Three skills can train: sprint_speed when m_20142_() is true and m_6069_() is false,
 * swim_speed when both are true, and crouch_speed whenever m_6144_() is true. Each branch reads
 * the category and skill tags into working tags, adds a fixed step, caps the result at 1000,
 * stores value and maxValue, and writes the category back into trainingData.
 * UpdateAttributesProcedure reads these value/maxValue pairs to scale attribute bonuses.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class TrainingMovementProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both START and END phases, so this filter makes training
		// advance once per tick instead of twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers with no event. It runs the same training step as the tick handler.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double value = 0;
		double maxValue = 0;
		String skill = "";
		String category = "";
		boolean createDefaultValues = false;
		boolean update = false;
		// The m_6069_() test makes sprint and swim training mutually exclusive within a tick,
		// while crouch training below is checked on its own.
		if (entity.m_20142_() && !(entity.m_6069_())) {
			maxValue = 1000;
			if (entity instanceof Player) {
				category = "movement";
				skill = "sprint_speed";
				CompoundTag categoryData = new CompoundTag();
				CompoundTag skillData = new CompoundTag();
				// If the stored category is missing or is not a compound, training starts from an
				// empty tag. If the capability is absent, orElse supplies a new PlayerVariables,
				// so the write at the end of the branch lands on that object rather than on the
				// player.
				categoryData = (((FomekreforgedModVariables.PlayerVariables) entity
						.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(category) instanceof CompoundTag _tag
								? _tag.m_6426_()
								: new CompoundTag());
				skillData = (categoryData.m_128423_(skill) instanceof CompoundTag _tag ? _tag.m_6426_()
						: new CompoundTag());
				// A missing value, a value that is not a double, or a stored 0 all read as 0 here.
				// The unlock message therefore fires on the first training tick and not again,
				// because value becomes 0.0025 right after.
				if ((skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) == 0) {
					MessageSkillUnlockedProcedure.execute(entity, "movement", "Sprint Speed");
				}
				// The sprint step is 0.0025 per tick, so reaching 1000 from 0 takes 1000 / 0.0025
				// = 400,000 training ticks.
				value = (skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) + 0.0025;
				// Clamps at the cap, so later ticks keep rewriting 1000.
				if (value > maxValue)
					value = maxValue;
				skillData.m_128365_("value", DoubleTag.m_128500_(value));
				// maxValue is written on every tick so readers can form value / maxValue without
				// knowing the cap.
				skillData.m_128365_("maxValue", DoubleTag.m_128500_(maxValue));
				// Order matters: the skill goes into the category, then the category into
				// trainingData. Skipping either put discards this tick's gain, because the working
				// tags are separate from trainingData.
				categoryData.m_128365_(skill, skillData);
				(((FomekreforgedModVariables.PlayerVariables) entity
						.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData).m_128365_(category,
								categoryData);
			}
		}
		if (entity.m_20142_() && entity.m_6069_()) {
			maxValue = 1000;
			if (entity instanceof Player) {
				category = "movement";
				skill = "swim_speed";
				CompoundTag categoryData = new CompoundTag();
				CompoundTag skillData = new CompoundTag();
				categoryData = (((FomekreforgedModVariables.PlayerVariables) entity
						.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(category) instanceof CompoundTag _tag
								? _tag.m_6426_()
								: new CompoundTag());
				skillData = (categoryData.m_128423_(skill) instanceof CompoundTag _tag ? _tag.m_6426_()
						: new CompoundTag());
				if ((skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) == 0) {
					MessageSkillUnlockedProcedure.execute(entity, "movement", "Swim Speed");
				}
				// The swim step is 0.005, twice the sprint step, so the cap is reached after
				// 200,000 ticks.
				value = (skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) + 0.005;
				if (value > maxValue)
					value = maxValue;
				skillData.m_128365_("value", DoubleTag.m_128500_(value));
				skillData.m_128365_("maxValue", DoubleTag.m_128500_(maxValue));
				categoryData.m_128365_(skill, skillData);
				(((FomekreforgedModVariables.PlayerVariables) entity
						.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData).m_128365_(category,
								categoryData);
			}
		}
		// This check is separate from the sprint and swim branches, so crouch_speed can gain in
		// the same tick as one of them.
		if (entity.m_6144_()) {
			maxValue = 1000;
			if (entity instanceof Player) {
				category = "movement";
				skill = "crouch_speed";
				CompoundTag categoryData = new CompoundTag();
				CompoundTag skillData = new CompoundTag();
				categoryData = (((FomekreforgedModVariables.PlayerVariables) entity
						.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(category) instanceof CompoundTag _tag
								? _tag.m_6426_()
								: new CompoundTag());
				skillData = (categoryData.m_128423_(skill) instanceof CompoundTag _tag ? _tag.m_6426_()
						: new CompoundTag());
				if ((skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) == 0) {
					MessageSkillUnlockedProcedure.execute(entity, "movement", "Crouch Speed");
				}
				// Crouch uses the same 0.005 step as swim, for 200,000 ticks to the 1000 cap.
				value = (skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) + 0.005;
				if (value > maxValue)
					value = maxValue;
				skillData.m_128365_("value", DoubleTag.m_128500_(value));
				skillData.m_128365_("maxValue", DoubleTag.m_128500_(maxValue));
				categoryData.m_128365_(skill, skillData);
				(((FomekreforgedModVariables.PlayerVariables) entity
						.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData).m_128365_(category,
								categoryData);
			}
		}
	}
}
