/*
 * Trains combat attributes from player attacks. Each attack event goes to execute with its damage
 * source, the entity from m_7639_ and the damage amount. Four separate blocks follow, and each one
 * needs a Player attacker and a source that matches DamageTypes.f_268464_. When the stack from
 * m_21205_ has the same m_41720_ as ItemStack.f_41583_, punch_damage and punch_speed each gain a
 * tenth of the amount. When ReturnIsToolTypeProcedure accepts the held stack, attack_damage and
 * attack_speed each gain a fiftieth. All values are stored under "combat" in trainingData, capped
 * at 1000.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class TrainingAttackProcedure {
	/**
	 * Passes the source, its m_7639_ entity and the amount on; when that entity is null, execute
	 * returns without any change.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getSource(), event.getSource().m_7639_(), event.getAmount());
		}
	}

	public static void execute(DamageSource damagesource, Entity sourceentity, double amount) {
		execute(null, damagesource, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, Entity sourceentity, double amount) {
		// Returns for a null source or attacker, so damage with no entity behind it trains
		// nothing.
		if (damagesource == null || sourceentity == null)
			return;
		double value = 0;
		double cap = 0;
		String attribute = "";
		String category = "";
		boolean skill = false;
		boolean setSkill = false;
		cap = 1000;
		// Punch training needs the m_21205_ stack to share its m_41720_ with ItemStack.f_41583_;
		// the ItemStack.f_41583_ fallback never applies after the Player check, because a Player
		// is a LivingEntity.
		if (sourceentity instanceof Player && damagesource.m_276093_(DamageTypes.f_268464_)
				&& (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_41720_() == (ItemStack.f_41583_).m_41720_()) {
			category = "combat";
			attribute = "punch_damage";
			CompoundTag trainingData = new CompoundTag();
			CompoundTag attributeData = new CompoundTag();
			// Takes the "combat" compound, or an empty one when it is missing or not a
			// CompoundTag; each of the four blocks rereads it because each one puts the whole
			// compound back.
			trainingData = ((FomekreforgedModVariables.PlayerVariables) sourceentity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(category) instanceof CompoundTag _compoundTag
							? _compoundTag.m_6426_()
							: new CompoundTag();
			attributeData = trainingData.m_128423_(attribute) instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
			// A missing or non-DoubleTag value reads as 0, which sends the unlock message before
			// the first gain.
			if ((attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) == 0) {
				MessageSkillUnlockedProcedure.execute(sourceentity, "combat", "Punch Damage");
			}
			// The gain is a tenth of the damage: amount 4 adds 0.4, and a stored 999.8 plus 0.4 is
			// clamped to 1000 below.
			value = (attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) + amount / 10;
			if (value > cap) {
				value = cap;
			}
			attributeData.m_128365_("value", DoubleTag.m_128500_(value));
			attributeData.m_128365_("maxValue", DoubleTag.m_128500_(cap));
			// Putting the compound back before the next block reads it keeps this gain; a block
			// working from an older copy would erase it.
			trainingData.m_128365_(attribute, attributeData);
			((FomekreforgedModVariables.PlayerVariables) sourceentity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128365_(category, trainingData);
		}
		cap = 1000;
		// The tool test is a separate if from the punch tests, so a hit that passes both trains
		// punch and tool attributes together.
		if (sourceentity instanceof Player && damagesource.m_276093_(DamageTypes.f_268464_)
				&& ReturnIsToolTypeProcedure.execute(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) {
			category = "combat";
			attribute = "attack_damage";
			CompoundTag trainingData = new CompoundTag();
			CompoundTag attributeData = new CompoundTag();
			trainingData = ((FomekreforgedModVariables.PlayerVariables) sourceentity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(category) instanceof CompoundTag _compoundTag
							? _compoundTag.m_6426_()
							: new CompoundTag();
			attributeData = trainingData.m_128423_(attribute) instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
			if ((attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) == 0) {
				MessageSkillUnlockedProcedure.execute(sourceentity, "combat", "Attack Damage");
			}
			// A fiftieth of the damage: amount 25 adds 0.5, one fifth of what the same hit adds to
			// punch_damage.
			value = (attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) + amount / 50;
			if (value > cap) {
				value = cap;
			}
			attributeData.m_128365_("value", DoubleTag.m_128500_(value));
			attributeData.m_128365_("maxValue", DoubleTag.m_128500_(cap));
			trainingData.m_128365_(attribute, attributeData);
			((FomekreforgedModVariables.PlayerVariables) sourceentity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128365_(category, trainingData);
		}
		cap = 1000;
		// Same hand test as for punch_damage, evaluated again; it trains punch_speed from the same
		// amount.
		if (sourceentity instanceof Player && damagesource.m_276093_(DamageTypes.f_268464_)
				&& (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_41720_() == (ItemStack.f_41583_).m_41720_()) {
			category = "combat";
			attribute = "punch_speed";
			CompoundTag trainingData = new CompoundTag();
			CompoundTag attributeData = new CompoundTag();
			trainingData = ((FomekreforgedModVariables.PlayerVariables) sourceentity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(category) instanceof CompoundTag _compoundTag
							? _compoundTag.m_6426_()
							: new CompoundTag();
			attributeData = trainingData.m_128423_(attribute) instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
			if ((attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) == 0) {
				MessageSkillUnlockedProcedure.execute(sourceentity, "combat", "Punch Speed");
			}
			// The game restarts the attack recharge before the hit, so m_36403_ would read 0 here;
			// the amount it passes is already scaled by the recharge: amount 6 adds 0.6.
			value = (attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) + amount / 10;
			if (value > cap) {
				value = cap;
			}
			attributeData.m_128365_("value", DoubleTag.m_128500_(value));
			attributeData.m_128365_("maxValue", DoubleTag.m_128500_(cap));
			trainingData.m_128365_(attribute, attributeData);
			((FomekreforgedModVariables.PlayerVariables) sourceentity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128365_(category, trainingData);
		}
		cap = 1000;
		// Last block, with the same tool test as attack_damage; it rereads "combat" after the
		// three earlier writes.
		if (sourceentity instanceof Player && damagesource.m_276093_(DamageTypes.f_268464_)
				&& ReturnIsToolTypeProcedure.execute(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) {
			category = "combat";
			attribute = "attack_speed";
			CompoundTag trainingData = new CompoundTag();
			CompoundTag attributeData = new CompoundTag();
			trainingData = ((FomekreforgedModVariables.PlayerVariables) sourceentity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128423_(category) instanceof CompoundTag _compoundTag
							? _compoundTag.m_6426_()
							: new CompoundTag();
			attributeData = trainingData.m_128423_(attribute) instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
			if ((attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) == 0) {
				MessageSkillUnlockedProcedure.execute(sourceentity, "combat", "Attack Speed");
			}
			// Same with a fiftieth: amount 10 adds 0.2.
			value = (attributeData.m_128423_("value") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) + amount / 50;
			if (value > cap) {
				value = cap;
			}
			// value and maxValue are stored together, so each entry carries its cap alongside its
			// progress.
			attributeData.m_128365_("value", DoubleTag.m_128500_(value));
			attributeData.m_128365_("maxValue", DoubleTag.m_128500_(cap));
			trainingData.m_128365_(attribute, attributeData);
			((FomekreforgedModVariables.PlayerVariables) sourceentity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingData.m_128365_(category, trainingData);
		}
	}
}
