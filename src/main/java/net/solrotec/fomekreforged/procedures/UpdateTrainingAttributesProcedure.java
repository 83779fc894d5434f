/*
 * Recomputes a player's damage, attack speed, knockback resistance, movement speed and swim speed
 * from trained skill progress at the end of every player tick. Each skill is a compound under the
 * combat, defence or movement tag of the capability's trainingData and holds a value and a
 * maxValue. The ratio value / maxValue scales a fixed bonus, which is added to a base number and
 * written to an attribute. Hand-dependent and state-dependent skills count only while their
 * condition holds, so the attributes change as the held item or the entity's state changes.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class UpdateTrainingAttributesProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase runs, so the attributes are set once per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Public entry without an event, so other code can force a recompute for one entity.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		CompoundTag trainingData = new CompoundTag();
		CompoundTag nbt = new CompoundTag();
		// value, maxValue and percentage are scratch values reused by every skill below. Each CALC
		// variable starts at 0 and stays 0 when its skill is skipped.
		double maxValue = 0;
		double value = 0;
		double percentage = 0;
		double punchdamageCALC = 0;
		double damageCALC = 0;
		double punchspeedCALC = 0;
		double attackspeedCALC = 0;
		double knockbackresistCALC = 0;
		double sprintspeedCALC = 0;
		double crouchspeedCALC = 0;
		double swimspeedCALC = 0;
		double calculatedDamage = 0;
		double calculatedAttackspeed = 0;
		double calculatedKnockbackresist = 0;
		double calculatedSprintspeed = 0;
		double calculatedSwimspeed = 0;
		// Without the capability, a freshly built PlayerVariables stands in. A missing or
		// non-compound combat tag becomes an empty compound, so every lookup below falls back to
		// 0.
		trainingData = ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(
				"combat") instanceof CompoundTag _tg ? _tg.m_6426_() : new CompoundTag());
		// Punch skills count only when the main-hand item equals the empty stack's item. Tool
		// skills count only when ReturnIsToolTypeProcedure accepts the stack. Any
		// skill not read keeps its bonus at 0.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()) {
			nbt = (trainingData.m_128423_("punch_damage") instanceof CompoundTag _c ? _c.m_6426_() : new CompoundTag());
			value = (nbt.m_128423_("value") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			maxValue = (nbt.m_128423_("maxValue") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			percentage = (value / maxValue);
			// Full progress adds 1.0 damage. For example, value 50 and maxValue 100 give
			// percentage 0.5 and punchdamageCALC 0.5.
			punchdamageCALC = (0.25 * 4) * percentage;
		}
		if (ReturnIsToolTypeProcedure.execute(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) {
			nbt = (trainingData.m_128423_("attack_damage") instanceof CompoundTag _c ? _c.m_6426_() : new CompoundTag());
			value = (nbt.m_128423_("value") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			maxValue = (nbt.m_128423_("maxValue") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			percentage = (value / maxValue);
			// Tool damage adds 2.0 at percentage 1, twice the punch bonus.
			damageCALC = (0.25 * 8) * percentage;
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()) {
			nbt = (trainingData.m_128423_("punch_speed") instanceof CompoundTag _c ? _c.m_6426_() : new CompoundTag());
			value = (nbt.m_128423_("value") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			maxValue = (nbt.m_128423_("maxValue") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			percentage = (value / maxValue);
			// Punch speed adds 1.0 at percentage 1, and the tool attack speed below adds the same.
			punchspeedCALC = (0.25 * 4) * percentage;
		}
		if (ReturnIsToolTypeProcedure.execute(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) {
			nbt = (trainingData.m_128423_("attack_speed") instanceof CompoundTag _c ? _c.m_6426_() : new CompoundTag());
			value = (nbt.m_128423_("value") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			maxValue = (nbt.m_128423_("maxValue") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			percentage = (value / maxValue);
			attackspeedCALC = (0.25 * 4) * percentage;
		}
		trainingData = ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(
				"defence") instanceof CompoundTag _tg ? _tg.m_6426_() : new CompoundTag());
		nbt = (trainingData.m_128423_("knockback_resistance") instanceof CompoundTag _c ? _c.m_6426_() : new CompoundTag());
		value = (nbt.m_128423_("value") instanceof DoubleTag _d ? _d.m_7061_() : 0);
		maxValue = (nbt.m_128423_("maxValue") instanceof DoubleTag _d ? _d.m_7061_() : 0);
		percentage = (value / maxValue);
		// Knockback resistance is read whatever the held item or state, and adds 0.2 at percentage
		// 1.
		knockbackresistCALC = 0.2 * percentage;
		trainingData = ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(
				"movement") instanceof CompoundTag _tg ? _tg.m_6426_() : new CompoundTag());
		// sprint_speed is read only while m_20142_ is true; otherwise its bonus stays 0 for this
		// tick.
		if (entity.m_20142_()) {
			nbt = (trainingData.m_128423_("sprint_speed") instanceof CompoundTag _c ? _c.m_6426_() : new CompoundTag());
			value = (nbt.m_128423_("value") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			maxValue = (nbt.m_128423_("maxValue") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			percentage = (value / maxValue);
			sprintspeedCALC = 0.1 * percentage;
		}
		// crouch_speed is read only while m_6144_ is true, and its bonus goes into the same speed
		// total as sprint.
		if (entity.m_6144_()) {
			nbt = (trainingData.m_128423_("crouch_speed") instanceof CompoundTag _c ? _c.m_6426_() : new CompoundTag());
			value = (nbt.m_128423_("value") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			maxValue = (nbt.m_128423_("maxValue") instanceof DoubleTag _d ? _d.m_7061_() : 0);
			percentage = (value / maxValue);
			crouchspeedCALC = 0.1 * percentage;
		}
		nbt = (trainingData.m_128423_("swim_speed") instanceof CompoundTag _c ? _c.m_6426_() : new CompoundTag());
		value = (nbt.m_128423_("value") instanceof DoubleTag _d ? _d.m_7061_() : 0);
		maxValue = (nbt.m_128423_("maxValue") instanceof DoubleTag _d ? _d.m_7061_() : 0);
		percentage = (value / maxValue);
		// swim_speed is read every tick and adds 1.0 at percentage 1.
		swimspeedCALC = (1 * 1) * percentage;
		// a skill with no stored values gives 0 / 0, which counts as no bonus
		calculatedDamage = 1 + (Double.isNaN(punchdamageCALC) ? 0 : punchdamageCALC) + (Double.isNaN(damageCALC) ? 0 : damageCALC);
		// The base is 4 plus both speed bonuses. A held item that is neither empty nor accepted as
		// a tool leaves it at 4.
		calculatedAttackspeed = 4 + (Double.isNaN(punchspeedCALC) ? 0 : punchspeedCALC) + (Double.isNaN(attackspeedCALC) ? 0 : attackspeedCALC);
		calculatedKnockbackresist = Double.isNaN(knockbackresistCALC) ? 0 : knockbackresistCALC;
		// Sprint and crouch share one total on a 0.1 base. For example, sprinting with sprint
		// percentage 0.5 gives 0.1 + 0.05 = 0.15.
		calculatedSprintspeed = 0.1 + (Double.isNaN(sprintspeedCALC) ? 0 : sprintspeedCALC) + (Double.isNaN(crouchspeedCALC) ? 0 : crouchspeedCALC);
		calculatedSwimspeed = 1 + (Double.isNaN(swimspeedCALC) ? 0 : swimspeedCALC);
		// Each value is written only when the entity's attribute map holds that attribute, so a
		// missing attribute skips only its own write.
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22281_))
			_livEnt.m_21051_(Attributes.f_22281_).m_22100_(calculatedDamage);
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22283_))
			_livEnt.m_21051_(Attributes.f_22283_).m_22100_(calculatedAttackspeed);
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22278_))
			_livEnt.m_21051_(Attributes.f_22278_).m_22100_(calculatedKnockbackresist);
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(ForgeMod.SWIM_SPEED.get()))
			_livEnt.m_21051_(ForgeMod.SWIM_SPEED.get()).m_22100_(calculatedSwimspeed);
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22279_))
			_livEnt.m_21051_(Attributes.f_22279_).m_22100_(calculatedSprintspeed);
	}
}
