/*
 * Reduces the damage a player takes, by up to a quarter per damage category, in proportion to the
 * player's progress in the matching resistance skill. The Forge hurt handler passes each event to
 * the private execute. That method reads the player's defence training data and tests the damage
 * source against eight category checks in a fixed order. For each match it computes a reduced
 * amount from the original hit and writes it back to the event. Victims that are not players, and
 * calls through the public overload without an event, leave the damage unchanged.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class UpdateTrainingResistanceProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		// Guards against a missing event or victim before anything else is read, since the rest of
		// the method dereferences both.
		if (event == null || event.getEntity() == null)
			return;
		// Passing the event itself, rather than only its values, is what lets the matching
		// branches later write the reduced amount back onto it.
		execute(event, event.getSource(), event.getEntity(), event.getAmount());
	}

	/**
	 * Without an event the same reduction is computed, but the hurt-event check before each write
	 * fails, so nothing is applied.
	 */
	public static void execute(DamageSource damagesource, Entity entity, double amount) {
		execute(null, damagesource, entity, amount);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, Entity entity, double amount) {
		if (damagesource == null || entity == null)
			return;
		// These locals are shared by every category branch and overwritten by each one that
		// matches, so no value carries from one branch into the next.
		double value = 0;
		double maxValue = 0;
		double skillPercentage = 0;
		double newAmount = 0;
		String _skillName = "";
		// Only players carry the training data; any other victim falls through with the event's
		// amount untouched. If the player variables capability is absent, a fresh default instance
		// is read instead, and a defence entry that is missing or not a compound becomes an empty
		// tag.
		if (entity instanceof Player) {
			// Load the full defence TrainingData as a CompoundTag
			CompoundTag _defenceData = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData
					.m_128423_("defence") instanceof CompoundTag _ct ? _ct.m_6426_() : new CompoundTag();
			// Load skill data for current category
			CompoundTag _skill;
			{
				// The category checks are separate ifs, not an else-if chain, so a source matching
				// several categories runs several branches. Each branch starts again from the
				// original amount, so the value left on the event comes from the last matching
				// branch.
				if (ReturnIsPhysicalDamageProcedure.execute(damagesource)) {
					_skillName = "physical_resistance";
					// A missing skill tag reads as empty, so value and maxValue both fall back
					// to 0.
					_skill = _defenceData.m_128423_(_skillName) instanceof CompoundTag _ct ? _ct.m_6426_() : new CompoundTag();
					
					value = _skill.m_128423_("value") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					maxValue = _skill.m_128423_("maxValue") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					// Progress as a fraction of the skill's maximum, e.g. value 50 and maxValue
					// 100 give 0.5; only 0/0, as for a missing skill, yields NaN.
					skillPercentage = (value / maxValue);
					// The reduction is a quarter of the hit times the progress fraction: amount 10
					// at 0.5 gives 10 - 10 * 0.25 * 0.5 = 8.75, and a full skill (fraction 1)
					// gives 7.5. A NaN fraction counts as 0, leaving the hit unchanged.
					newAmount = amount - (amount * 0.25 * (Double.isNaN(skillPercentage) ? 0.0 : skillPercentage));
					if(event instanceof LivingHurtEvent _hurtEvt) {
              			// The event stores a float, so the double result is narrowed here.
              			_hurtEvt.setAmount((float)newAmount);
            		}
				}
				if (ReturnIsProjectileDamageProcedure.execute(damagesource)) {
					_skillName = "projectile_resistance";
					_skill = _defenceData.m_128423_(_skillName) instanceof CompoundTag _ct ? _ct.m_6426_() : new CompoundTag();
					
					value = _skill.m_128423_("value") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					maxValue = _skill.m_128423_("maxValue") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					skillPercentage = (value / maxValue);
					newAmount = amount - (amount * 0.25 * (Double.isNaN(skillPercentage) ? 0.0 : skillPercentage));
					if(event instanceof LivingHurtEvent _hurtEvt) {
              			_hurtEvt.setAmount((float)newAmount);
            		}
				}
				if (ReturnIsProjectileDamageProcedure.execute(damagesource)) {
					_skillName = "projectile_resistance";
					_skill = _defenceData.m_128423_(_skillName) instanceof CompoundTag _ct ? _ct.m_6426_() : new CompoundTag();
					
					value = _skill.m_128423_("value") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					maxValue = _skill.m_128423_("maxValue") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					skillPercentage = (value / maxValue);
					newAmount = amount - (amount * 0.25 * (Double.isNaN(skillPercentage) ? 0.0 : skillPercentage));
					if(event instanceof LivingHurtEvent _hurtEvt) {
              			_hurtEvt.setAmount((float)newAmount);
            		}
				}
				if (ReturnIsExplosionDamageProcedure.execute(damagesource)) {
					_skillName = "explosion_resistance";
					_skill = _defenceData.m_128423_(_skillName) instanceof CompoundTag _ct ? _ct.m_6426_() : new CompoundTag();
					
					value = _skill.m_128423_("value") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					maxValue = _skill.m_128423_("maxValue") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					skillPercentage = (value / maxValue);
					newAmount = amount - (amount * 0.25 * (Double.isNaN(skillPercentage) ? 0.0 : skillPercentage));
					if(event instanceof LivingHurtEvent _hurtEvt) {
              			_hurtEvt.setAmount((float)newAmount);
            		}
				}
				if (ReturnIsFireDamageProcedure.execute(damagesource)) {
					_skillName = "fire_resistance";
					_skill = _defenceData.m_128423_(_skillName) instanceof CompoundTag _ct ? _ct.m_6426_() : new CompoundTag();
					
					value = _skill.m_128423_("value") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					maxValue = _skill.m_128423_("maxValue") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					skillPercentage = (value / maxValue);
					newAmount = amount - (amount * 0.25 * (Double.isNaN(skillPercentage) ? 0.0 : skillPercentage));
					if(event instanceof LivingHurtEvent _hurtEvt) {
              			_hurtEvt.setAmount((float)newAmount);
            		}
				}
				if (ReturnIsLightningDamageProcedure.execute(damagesource)) {
					_skillName = "lightning_resistance";
					_skill = _defenceData.m_128423_(_skillName) instanceof CompoundTag _ct ? _ct.m_6426_() : new CompoundTag();
					
					value = _skill.m_128423_("value") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					maxValue = _skill.m_128423_("maxValue") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					skillPercentage = (value / maxValue);
					newAmount = amount - (amount * 0.25 * (Double.isNaN(skillPercentage) ? 0.0 : skillPercentage));
					if(event instanceof LivingHurtEvent _hurtEvt) {
              			_hurtEvt.setAmount((float)newAmount);
            		}
				}
				if (ReturnIsColdDamageProcedure.execute(damagesource)) {
					_skillName = "cold_resistance";
					_skill = _defenceData.m_128423_(_skillName) instanceof CompoundTag _ct ? _ct.m_6426_() : new CompoundTag();
					
					value = _skill.m_128423_("value") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					maxValue = _skill.m_128423_("maxValue") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					skillPercentage = (value / maxValue);
					newAmount = amount - (amount * 0.25 * (Double.isNaN(skillPercentage) ? 0.0 : skillPercentage));
					if(event instanceof LivingHurtEvent _hurtEvt) {
              			_hurtEvt.setAmount((float)newAmount);
            		}
				}
				if (ReturnIsMagicDamageProcedure.execute(damagesource)) {
					_skillName = "magic_resistance";
					_skill = _defenceData.m_128423_(_skillName) instanceof CompoundTag _ct ? _ct.m_6426_() : new CompoundTag();
					
					value = _skill.m_128423_("value") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					maxValue = _skill.m_128423_("maxValue") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					skillPercentage = (value / maxValue);
					newAmount = amount - (amount * 0.25 * (Double.isNaN(skillPercentage) ? 0.0 : skillPercentage));
					if(event instanceof LivingHurtEvent _hurtEvt) {
              			_hurtEvt.setAmount((float)newAmount);
            		}
				}
				// Fall damage is checked last, so for a source that also matched an earlier
				// category, this branch's result is the one that stays on the event.
				if (ReturnIsFallDamageProcedure.execute(damagesource)) {
					_skillName = "fall_resistance";
					_skill = _defenceData.m_128423_(_skillName) instanceof CompoundTag _ct ? _ct.m_6426_() : new CompoundTag();
					
					value = _skill.m_128423_("value") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					maxValue = _skill.m_128423_("maxValue") instanceof DoubleTag _dct ? _dct.m_7061_() : 0.0D;

					skillPercentage = (value / maxValue);
					newAmount = amount - (amount * 0.25 * (Double.isNaN(skillPercentage) ? 0.0 : skillPercentage));
					if(event instanceof LivingHurtEvent _hurtEvt) {
              			_hurtEvt.setAmount((float)newAmount);
            		}
				}
			}
			
		}
	}
}
