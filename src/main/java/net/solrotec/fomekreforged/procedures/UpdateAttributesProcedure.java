/*
 * Recomputes eight attributes on every end-of-tick player event from two parts of the player's
 * capability. The first is training fractions, value / maxValue, read from trainingData under
 * "combat", "defence" and "movement". The second is flat bonuses read from powerAttributes. Each
 * fraction is multiplied by a fixed weight and added to a base together with any power bonus.
 * Which skills count depends on the current state: an empty main hand for punch skills,
 * ReturnIsToolTypeProcedure for weapon skills, and m_20142_(), m_6144_() and m_6069_() for
 * movement. Each result is passed to m_22100_ on its attribute instance, and only where m_22171_
 * reports the attribute.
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
public class UpdateAttributesProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Running only in the END phase applies the recomputation once per tick.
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
		double maxHealth = 0;
		double armor = 0;
		double toughness = 0;
		CompoundTag categoryData = new CompoundTag();
		// If the combat tag is missing or is not a compound, an empty tag is used, so every combat
		// skill reads as 0/0.
		categoryData = (((FomekreforgedModVariables.PlayerVariables) entity
				.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData
						.m_128423_("combat") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
		// Punch skills only apply with an empty main hand
		if ((entity instanceof LivingEntity _livEnt
				? _livEnt.m_21205_()
				: ItemStack.f_41583_).m_41720_() != (ItemStack.f_41583_).m_41720_()) {
		} else {
			CompoundTag skillData = new CompoundTag();
			skillData = (categoryData.m_128423_("punch_damage") instanceof CompoundTag _tag ? _tag.m_6426_()
					: new CompoundTag());
			value = skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
			maxValue = skillData.m_128423_("maxValue") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
			// With no stored skill, both value and maxValue read as 0, and 0/0 gives NaN. The
			// Double.isNaN checks below turn NaN into a 0 bonus. For example, value 250 and
			// maxValue 1000 give 0.25, which becomes a punch damage bonus of 0.25.
			skillPercentage = value / maxValue;
			skillPunchDamage = 1 * skillPercentage;
		}
		// The weapon damage weight is 2, so a fraction of 0.5 adds 1.0 to attack damage.
		if (ReturnIsToolTypeProcedure.execute(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) {
			CompoundTag skillData = new CompoundTag();
			skillData = (categoryData.m_128423_("attack_damage") instanceof CompoundTag _tag ? _tag.m_6426_()
					: new CompoundTag());
			value = skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
			maxValue = skillData.m_128423_("maxValue") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
			skillPercentage = value / maxValue;
			skillAttackDamage = 2 * skillPercentage;
		}
		// The same empty-hand test is repeated for punch speed. Its else branch is where the
		// fraction is read.
		if ((entity instanceof LivingEntity _livEnt
				? _livEnt.m_21205_()
				: ItemStack.f_41583_).m_41720_() != (ItemStack.f_41583_).m_41720_()) {
		} else {
			CompoundTag skillData = new CompoundTag();
			skillData = (categoryData.m_128423_("punch_speed") instanceof CompoundTag _tag ? _tag.m_6426_()
					: new CompoundTag());
			value = skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
			maxValue = skillData.m_128423_("maxValue") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
			skillPercentage = value / maxValue;
			skillPunchSpeed = 1 * skillPercentage;
		}
		if (ReturnIsToolTypeProcedure.execute(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) {
			CompoundTag skillData = new CompoundTag();
			skillData = (categoryData.m_128423_("attack_speed") instanceof CompoundTag _tag ? _tag.m_6426_()
					: new CompoundTag());
			value = skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
			maxValue = skillData.m_128423_("maxValue") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
			skillPercentage = value / maxValue;
			// Weight 1, so full weapon-speed training adds 1.0 to attack speed.
			skillAttackSpeed = 1 * skillPercentage;
		}
		// categoryData is reused for "defence". The combat values are already held in local
		// doubles.
		categoryData = (((FomekreforgedModVariables.PlayerVariables) entity
				.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData
						.m_128423_("defence") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
		CompoundTag skillData = new CompoundTag();
		skillData = (categoryData.m_128423_("knockback_resistance") instanceof CompoundTag _tag ? _tag.m_6426_()
				: new CompoundTag());
		value = skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
		maxValue = skillData.m_128423_("maxValue") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
		skillPercentage = value / maxValue;
		// Weight 0.2: a fully trained skill (1000/1000) gives 0.2, and knockbackResistance has no
		// other source.
		skillKnockbackResistance = 0.2 * skillPercentage;
		categoryData = (((FomekreforgedModVariables.PlayerVariables) entity
				.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData
						.m_128423_("movement") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
		// The sprint bonus counts only while m_20142_() is true. Otherwise skillSprintSpeed stays
		// 0, and the next application drops the bonus.
		if (entity.m_20142_()) {
			skillData = (categoryData.m_128423_("sprint_speed") instanceof CompoundTag _tag ? _tag.m_6426_()
					: new CompoundTag());
			value = skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
			maxValue = skillData.m_128423_("maxValue") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
			skillPercentage = value / maxValue;
			skillSprintSpeed = 0.1 * skillPercentage;
		}
		// The crouch bonus is added into the same sprintSpeed total below, not into a separate
		// attribute.
		if (entity.m_6144_()) {
			skillData = (categoryData.m_128423_("crouch_speed") instanceof CompoundTag _tag ? _tag.m_6426_()
					: new CompoundTag());
			value = skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
			maxValue = skillData.m_128423_("maxValue") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
			skillPercentage = value / maxValue;
			skillCrouchSpeed = 0.1 * skillPercentage;
		}
		// Unlike sprint and crouch, the swim skill is read in every state, so its bonus is always
		// part of swimSpeed.
		skillData = (categoryData.m_128423_("swim_speed") instanceof CompoundTag _tag ? _tag.m_6426_()
				: new CompoundTag());
		value = skillData.m_128423_("value") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
		maxValue = skillData.m_128423_("maxValue") instanceof DoubleTag _dt ? _dt.m_7061_() : 0;
		skillPercentage = value / maxValue;
		skillSwimSpeed = 1 * skillPercentage;
		// powerAttributes is only read from here on. Each missing or non-double key reads as 0.
		CompoundTag powerAttributes = new CompoundTag();
		powerAttributes = ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FomekreforgedModVariables.PlayerVariables())).powerAttributes);
		// NaN power values also count as 0. For example, health_boost 6 gives maxHealth 20 + 6 =
		// 26.
		maxHealth = 20
				+ ((Double.isNaN(
						powerAttributes.m_128423_("health_boost") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) ? 0
								: (powerAttributes.m_128423_("health_boost") instanceof DoubleTag _dt ? _dt.m_7061_() : 0)))
				+ 0;
		armor = 0
				+ ((Double.isNaN(powerAttributes.m_128423_("armor") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) ? 0
						: (powerAttributes.m_128423_("armor") instanceof DoubleTag _dt ? _dt.m_7061_() : 0)))
				+ 0;
		toughness = 0
				+ ((Double.isNaN(powerAttributes.m_128423_("toughness") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) ? 0
						: (powerAttributes.m_128423_("toughness") instanceof DoubleTag _dt ? _dt.m_7061_() : 0)))
				+ 0;
		// Worked example: power attack_damage 2, punch fraction 0.25, and no tool type gives 1 + 2
		// + 0.25 + 0 = 3.25.
		attackDamage = 1
				+ ((Double.isNaN(
						powerAttributes.m_128423_("attack_damage") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) ? 0
								: (powerAttributes.m_128423_("attack_damage") instanceof DoubleTag _dt
										? _dt.m_7061_()
										: 0)))
				+ ((Double.isNaN(skillPunchDamage) ? 0 : skillPunchDamage))
				+ ((Double.isNaN(skillAttackDamage) ? 0 : skillAttackDamage));
		// The base is 4. Punch and weapon speed fractions each add up to 1.
		attackSpeed = 4
				+ ((Double.isNaN(powerAttributes.m_128423_("attack_speed") instanceof DoubleTag _dt ? _dt.m_7061_() : 0)
						? 0
						: (powerAttributes.m_128423_("attack_speed") instanceof DoubleTag _dt ? _dt.m_7061_()
								: 0)))
				+ ((Double.isNaN(skillPunchSpeed) ? 0 : skillPunchSpeed))
				+ ((Double.isNaN(skillAttackSpeed) ? 0 : skillAttackSpeed))
				+ 0;
		// Knockback resistance has no powerAttributes term, only the training fraction.
		knockbackResistance = (Double.isNaN(skillKnockbackResistance) ? 0 : skillKnockbackResistance);
		// Worked example: a sprint fraction of 500/1000 gives 0.05, and with m_6144_() false the
		// total is 0.1 + 0.05 + 0 = 0.15.
		sprintSpeed = 0.1 + ((Double.isNaN(skillSprintSpeed) ? 0 : skillSprintSpeed))
				+ ((Double.isNaN(skillCrouchSpeed) ? 0 : skillCrouchSpeed));
		// The power sprint_speed bonus applies only while m_20142_() is true, matching the
		// training condition above.
		if (entity.m_20142_()) {
			sprintSpeed = sprintSpeed + ((Double.isNaN(
					powerAttributes.m_128423_("sprint_speed") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) ? 0
							: (powerAttributes.m_128423_("sprint_speed") instanceof DoubleTag _dt ? _dt.m_7061_()
									: 0)));
		}
		// The base is 1. A fully trained swim skill doubles this to 2 before any power bonus.
		swimSpeed = 1 + 0 + 0 + ((Double.isNaN(skillSwimSpeed) ? 0 : skillSwimSpeed));
		// The power swim_speed bonus needs both m_6069_() and m_20142_() to be true.
		if (entity.m_6069_()) {
			if (entity.m_20142_()) {
				swimSpeed = swimSpeed + 0 + ((Double.isNaN(
						powerAttributes.m_128423_("swim_speed") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) ? 0
								: (powerAttributes.m_128423_("swim_speed") instanceof DoubleTag _dt ? _dt.m_7061_()
										: 0)));
			}
		}
		// Each attribute block is guarded by m_22171_, so an entity lacking that attribute skips
		// it and no m_21051_ lookup is made for it.
		if (entity instanceof LivingEntity _livEnt) {
			if (_livEnt.m_21204_().m_22171_(Attributes.f_22276_))
				_livEnt.m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
		}
		if (entity instanceof LivingEntity _livEnt) {
			if (_livEnt.m_21204_().m_22171_(Attributes.f_22284_))
				_livEnt.m_21051_(Attributes.f_22284_).m_22100_(armor);
		}
		if (entity instanceof LivingEntity _livEnt) {
			if (_livEnt.m_21204_().m_22171_(Attributes.f_22285_))
				_livEnt.m_21051_(Attributes.f_22285_).m_22100_(toughness);
		}
		if (entity instanceof LivingEntity _livEnt) {
			if (_livEnt.m_21204_().m_22171_(Attributes.f_22281_))
				_livEnt.m_21051_(Attributes.f_22281_).m_22100_(attackDamage);
		}
		if (entity instanceof LivingEntity _livEnt) {
			if (_livEnt.m_21204_().m_22171_(Attributes.f_22283_))
				_livEnt.m_21051_(Attributes.f_22283_).m_22100_(attackSpeed);
		}
		if (entity instanceof LivingEntity _livEnt) {
			if (_livEnt.m_21204_().m_22171_(Attributes.f_22278_))
				_livEnt.m_21051_(Attributes.f_22278_).m_22100_(knockbackResistance);
		}
		// Swim speed is a Forge registry object, so .get() resolves it before the check and again
		// for the update.
		if (entity instanceof LivingEntity _livEnt) {
			if (_livEnt.m_21204_().m_22171_(ForgeMod.SWIM_SPEED.get()))
				_livEnt.m_21051_(ForgeMod.SWIM_SPEED.get()).m_22100_(swimSpeed);
		}
		// sprintSpeed goes to Attributes.f_22279_ in every state, so sprint and crouch bonuses
		// share this one attribute, with base 0.1.
		if (entity instanceof LivingEntity _livEnt) {
			if (_livEnt.m_21204_().m_22171_(Attributes.f_22279_))
				_livEnt.m_21051_(Attributes.f_22279_).m_22100_(sprintSpeed);
		}
	}
}
