/*
 * Plays a fresh world through several trained skills and checks what each gives back.
 * m_6858_(true) held for 200 ticks, ten jumps, five hits on a zombie and five stone blocks broken
 * with a pickaxe each raise one skill: exactly 0.5, or past 0.4 for the punch skills. Each must
 * print its unlock line and raise an attribute value, the jump velocity or the dig speed. A maxed
 * elytra_mastery skill must turn a velocity of (1, 0, 0) into 1.5 within one tick, and a power
 * attack_damage of 3 must count once in UpdateAttributesProcedure.
 */
package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.solrotec.fomekreforged.procedures.UpdateAttributesProcedure;

class TrainingTest {
	private static double skill(ServerPlayer player, String category, String skill) {
		return TestGame.vars(player).trainingData.m_128469_(category).m_128469_(skill).m_128459_("value");
	}

	private static boolean unlocked(Minecraft mc, String skill) {
		// Compares whole chat lines exactly, escapes included, so any change to the unlock
		// message's wording or to a skill's display name fails here.
		return mc.getMessages().contains("You\u2019ve unlocked the '\u00a76\u00a7o" + skill + "\u00a7r' skill!");
	}

	@Test
	void skillsGrowFromPlayAndShapeThePlayer() {
		Minecraft mc = TestGame.join("training-play");
		ServerPlayer player = TestGame.serverPlayer(mc);

		player.m_6858_(true);
		mc.runTicks(200);
		// Held to 1e-9, so any change to how fast this skill grows over 200 ticks, or to where it
		// stops, fails here.
		assertEquals(0.5, skill(player, "movement", "sprint_speed"), 1e-9);
		assertTrue(unlocked(mc, "Sprint Speed"));
		// Only a lower bound: the attribute must pass 0.1, and the size of the gain is not pinned.
		assertTrue(player.getAttributeValue(Attributes.f_22279_) > 0.1);
		player.m_6858_(false);

		for (int i = 0; i < 10; i++) {
			player.jumpFromGround();
			mc.runTicks(15);
		}
		// Ten jumps 15 ticks apart must land on the same 0.5 as the 200 ticks above.
		assertEquals(0.5, skill(player, "movement", "jump_strength"), 1e-9);
		assertTrue(unlocked(mc, "Jump Strength"));
		player.jumpFromGround();
		// Read right after one more jump, the vertical component must end above 0.42.
		assertTrue(player.m_20184_().f_82480_ > 0.42);
		mc.runTicks(15);

		Zombie zombie = new Zombie(EntityType.ZOMBIE, player.m_9236_());
		player.m_9236_().m_7967_(zombie);
		for (int i = 0; i < 5; i++) {
			player.attack(zombie);
			mc.runTicks(10);
		}
		assertTrue(skill(player, "combat", "punch_damage") > 0.4);
		assertTrue(skill(player, "combat", "punch_speed") > 0.4);
		assertTrue(unlocked(mc, "Punch Damage"));
		// Five hits print exactly one line mentioning Punch Speed, so the unlock is announced once
		// and not once per hit.
		assertEquals(1, mc.getMessages().stream().filter(m -> m.contains("Punch Speed")).count());
		assertTrue(player.getAttributeValue(Attributes.f_22281_) > 1);

		player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_PICKAXE));
		BlockPos pos = new BlockPos(3, 0, 0);
		// Measured after the pickaxe is in hand and before any mining, so the comparison at the
		// end shows only what mining_speed adds.
		float before = player.getDigSpeed(Blocks.f_50069_.m_49966_(), pos);
		for (int i = 0; i < 5; i++) {
			// The stone is set again each round because the previous round leaves air there, as
			// the assert below checks.
			player.m_9236_().m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
			player.f_8941_.startDestroyBlock(pos);
			mc.runTicks(10);
			assertTrue(player.m_9236_().m_8055_(pos).m_60795_());
		}
		assertEquals(0.5, skill(player, "action", "mining_speed"), 1e-9);
		assertTrue(unlocked(mc, "Mining Speed"));
		assertTrue(player.getDigSpeed(Blocks.f_50069_.m_49966_(), pos) > before);
	}

	@Test
	void elytraMasteryBoostsGlidingSpeed() {
		Minecraft mc = TestGame.join("training-elytra");
		ServerPlayer player = TestGame.serverPlayer(mc);
		// Builds a skill already at 1000 of 1000 and writes it into the server player's data, so
		// the test does not have to earn it.
		CompoundTag skill = new CompoundTag();
		skill.m_128347_("value", 1000);
		skill.m_128347_("maxValue", 1000);
		CompoundTag movement = new CompoundTag();
		movement.m_128365_("elytra_mastery", skill);
		TestGame.vars(player).trainingData.m_128365_("movement", movement);
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.ELYTRA));
		player.jumpFromGround();
		player.tryToStartFallFlying();
		player.m_6858_(true);
		player.m_20256_(new Vec3(1, 0, 0));
		mc.runTick();
		// Example: a velocity of (1, 0, 0) set before the tick must read exactly 1.5 after it.
		assertEquals(1.5, player.m_20184_().f_82479_, 1e-9);
	}

	@Test
	void powerAttackDamageCountsOnce() {
		Minecraft mc = TestGame.join("training-power");
		ServerPlayer player = TestGame.serverPlayer(mc);
		// Expects 4 from a power attack_damage of 3 after one execute; a total that counted the 3
		// twice would be above 4.
		TestGame.vars(player).powerAttributes.m_128347_("attack_damage", 3);
		UpdateAttributesProcedure.execute(player);
		assertEquals(4, player.getAttributeValue(Attributes.f_22281_), 1e-9);
	}
}
