/*
 * Sets every listed training skill to its cap for one entity. It builds a new tree of four
 * categories (combat, defence, movement and action) that holds 21 skills, each a tag whose value
 * and maxValue are both 1000, and calls MessageSkillUnlockedProcedure once per skill as it is
 * added. The tree then replaces a player's trainingData capability and is synced, the level-up
 * sound plays at x, y, z, and the criteria of one advancement are processed for a server player.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/**
 * Holds no fields; all work happens in the static execute, so nothing carries over between calls.
 */
public class CmdTrainingMaxProcedure {
	/**
	 * world and the coordinates only place the sound; entity receives the unlock messages and,
	 * when it is a Player, the new training tree.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any message, sound or data change.
		if (entity == null)
			return;
		// category and skill are reassigned as the method walks the tree, and every skill block
		// and message call reads them, so each block must set skill first and each category switch
		// must set category first.
		String category = "";
		String skill = "";
		double spent = 0;
		double maxValue = 0;
		// The root maps category names to category tags, categoryData maps skill names to skill
		// tags, and skillData holds one skill's value and maxValue.
		CompoundTag currentTrainingDataToReturn = new CompoundTag();
		CompoundTag categoryData = new CompoundTag();
		CompoundTag skillData = new CompoundTag();
		category = "combat";
		skill = "punch_damage";
		// Each skill sets its own cap to 1000; there is no shared constant, so changing one
		// skill's cap means editing its own maxValue line.
		maxValue = 1000;
		// spent copies the cap, so the skill is stored full: value 1000.0 and maxValue 1000.0.
		spent = maxValue;
		{
			// Both numbers are stored as double tags, so they read back as 1000.0 even though the
			// literal is an integer.
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			// The skill tag goes into the category under its own name; reusing a name within one
			// category would replace the earlier skill.
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		// Each unlock message is sent as soon as its skill is built, well before the tree is
		// stored, so all 21 messages go out even for a non-player entity or one lacking the
		// capability.
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		// A fresh skillData for each skill means no two skill names share one tag object.
		skillData = new CompoundTag();
		skill = "punch_speed";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "attack_damage";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "attack_speed";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		{
			// Combat is complete with four skills, so its tag is attached to the root under combat
			// before category changes.
			final String _tagName = category;
			final Tag _tagValue = categoryData;
			currentTrainingDataToReturn.m_128365_(_tagName, _tagValue);
		}
		// Switching category needs both categoryData and skillData reset; keeping categoryData
		// would put the defence skills into the tag already stored as combat.
		category = "defence";
		categoryData = new CompoundTag();
		skillData = new CompoundTag();
		// Defence is the largest category: nine resistance skills, fall_resistance through
		// knockback_resistance, each built with the same value, maxValue, attach and message
		// steps.
		skill = "fall_resistance";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "physical_resistance";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "projectile_resistance";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "explosion_resistance";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "fire_resistance";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "lightning_resistance";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "cold_resistance";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "magic_resistance";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "knockback_resistance";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		{
			// Defence is attached with nine skills; the root now holds two categories.
			final String _tagName = category;
			final Tag _tagValue = categoryData;
			currentTrainingDataToReturn.m_128365_(_tagName, _tagValue);
		}
		// Movement follows the same reset and adds five skills, elytra_mastery through
		// jump_strength.
		category = "movement";
		categoryData = new CompoundTag();
		skillData = new CompoundTag();
		skill = "elytra_mastery";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "crouch_speed";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "sprint_speed";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "swim_speed";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "jump_strength";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		{
			// Movement joins the root as the third category.
			final String _tagName = category;
			final Tag _tagValue = categoryData;
			currentTrainingDataToReturn.m_128365_(_tagName, _tagValue);
		}
		// Action is the last category, with three skills; once it is attached the root holds 4
		// categories and 4 + 9 + 5 + 3 = 21 skills.
		category = "action";
		categoryData = new CompoundTag();
		skillData = new CompoundTag();
		skill = "mining_speed";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "excavation_speed";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		skillData = new CompoundTag();
		skill = "woodcutting_efficiency";
		maxValue = 1000;
		spent = maxValue;
		{
			final String _tagName = "value";
			final Tag _tagValue = DoubleTag.m_128500_(spent);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "maxValue";
			final Tag _tagValue = DoubleTag.m_128500_(maxValue);
			skillData.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = skill;
			final Tag _tagValue = skillData;
			categoryData.m_128365_(_tagName, _tagValue);
		}
		MessageSkillUnlockedProcedure.execute(entity, category, skill);
		{
			// The action tag is attached last; without this step its three skills would be
			// messaged but never stored.
			final String _tagName = category;
			final Tag _tagValue = categoryData;
			currentTrainingDataToReturn.m_128365_(_tagName, _tagValue);
		}
		// Only a Player gets the data, and the whole trainingData is replaced by the new tree, so
		// any category or skill not built above is dropped rather than merged.
		if (entity instanceof Player _player) {
			CompoundTag _setval = (currentTrainingDataToReturn);
			// ifPresent skips both the write and the sync when the capability is missing; the sync
			// call follows the assignment so it runs on the updated capability.
			_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.trainingData = _setval;
				capability.syncPlayerVariables(_player);
			});
		}
		// The server plays the sound to the players near by; a client level plays it locally.
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// Both branches look up the sound by the id entity.player.levelup and use the
				// neutral source with volume 1 and pitch 1; the server branch passes a null player
				// and a block position made from x, y, z.
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.levelup")), SoundSource.NEUTRAL, 1, 1);
			} else {
				// The client branch passes the double coordinates as given.
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.levelup")), SoundSource.NEUTRAL,
						1, 1, false);
			}
		}
		// Only a ServerPlayer reaches the advancement step; other entities, including a player on
		// a client level, skip it.
		if (entity instanceof ServerPlayer _player) {
			// The advancement is found by the id fomekreforged:deleted_mod_element through the
			// object held in _player.f_8924_.
			Advancement _adv = _player.f_8924_.m_129889_()
					.m_136041_(new ResourceLocation("fomekreforged:deleted_mod_element"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			// When m_8193_ is false for that progress, each criterion name from m_8219_ is passed
			// to m_135988_ with the advancement; when it is true, the loop is skipped.
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
	}
}
