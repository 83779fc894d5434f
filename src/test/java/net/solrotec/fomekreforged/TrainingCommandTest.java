/*
 * Drives the training command from the client and checks the result on both sides. `training max`
 * must announce 21 unlocks and leave 21 skills at 1000 in the server player's and in mc.f_91074_'s
 * training data, and it must set a flag read for fomekreforged:deleted_mod_element. `training
 * reset` must empty both copies, and `training menu combat` must store the category and then open
 * TrainingMenuScreen over a TrainingMenuMenu, which the server player must also hold.
 */
package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.solrotec.fomekreforged.client.gui.TrainingMenuScreen;
import net.solrotec.fomekreforged.world.inventory.TrainingMenuMenu;

/** The /training command typed by the player. */
class TrainingCommandTest {
	/**
	 * Runs one tick after sending, so the caller's assertions see the state as it stands after
	 * that tick.
	 */
	private static void command(Minecraft mc, String command) {
		mc.sendCommand(command);
		mc.runTick();
	}

	/** Skills in the training data, each checked to be at its max. */
	private static int maxedSkills(CompoundTag trainingData) {
		int skills = 0;
		for (String category : trainingData.m_128431_())
			for (String skill : trainingData.m_128469_(category).m_128431_()) {
				CompoundTag data = trainingData.m_128469_(category).m_128469_(skill);
				assertEquals(1000, data.m_128459_("value"));
				assertEquals(1000, data.m_128459_("maxValue"));
				// Counts a skill only once both asserts above have passed, so a total of 21 shows
				// all 21 are maxed, not merely present; an empty tag counts 0.
				skills++;
			}
		return skills;
	}

	@Test
	void maxSetsEverySkillAndCompletesTheAdvancement() {
		Minecraft mc = TestGame.join("training-cmd");
		ServerPlayer player = TestGame.serverPlayer(mc);
		// Taken before the command, so unlock lines printed during join are not among the 21
		// counted below.
		int from = mc.getMessages().size();
		command(mc, "training max");
		assertEquals(21, mc.getMessages().subList(from, mc.getMessages().size()).stream().filter(m -> m.contains("unlocked")).count());
		assertEquals(21, maxedSkills(TestGame.vars(player).trainingData));
		// The same count over mc.f_91074_'s variables, so the maxed values must reach that copy
		// too.
		assertEquals(21, maxedSkills(TestGame.vars(mc.f_91074_).trainingData));
		assertTrue(player.m_8960_().m_135996_(mc.m_91092_().m_129889_().m_136041_(new ResourceLocation("fomekreforged:deleted_mod_element"))).m_8193_());
	}

	@Test
	void resetEmptiesTheSkills() {
		Minecraft mc = TestGame.join("training-cmd");
		// Maxes first so the reset has data to clear, and the emptiness checked below comes from
		// it and not from a fresh player.
		command(mc, "training max");
		command(mc, "training reset");
		assertTrue(TestGame.vars(TestGame.serverPlayer(mc)).trainingData.m_128456_());
		assertTrue(TestGame.vars(mc.f_91074_).trainingData.m_128456_());
	}

	@Test
	void menuOpensTheTrainingMenuOnItsCategory() {
		Minecraft mc = TestGame.join("training-cmd");
		command(mc, "training menu combat");
		assertEquals("Combat", TestGame.vars(mc.f_91074_).trainingGuiCategory);
		// The category is checked at once; the screen and the server's menu only after five more
		// ticks.
		mc.runTicks(5);
		assertInstanceOf(TrainingMenuMenu.class, assertInstanceOf(TrainingMenuScreen.class, mc.f_91080_).m_6262_());
		assertInstanceOf(TrainingMenuMenu.class, TestGame.serverPlayer(mc).f_36096_);
	}
}
