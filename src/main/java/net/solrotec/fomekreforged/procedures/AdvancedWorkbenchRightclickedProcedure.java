/*
 * Prepares the player's lastUsedAdvancedWorkbench state when an advanced workbench block is
 * right-clicked. The category and selected recipe are kept when the same block is used again and
 * reset on a first use or at another workbench. Each run then records the position, zeroes
 * craftAmount, clears the recipe check flags, attaches the world's advancedWorkbenchRecipes and
 * syncs the capability to the player.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.init.FomekreforgedModBlocks;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class AdvancedWorkbenchRightclickedProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Events whose hand differs from the one m_7655_ returns are ignored.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getLevel().m_8055_(event.getPos()), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		execute(null, world, x, y, z, blockstate, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		if (entity == null)
			return;
		boolean SameBlock = false;
		if (blockstate.m_60734_() == FomekreforgedModBlocks.ADVANCED_WORKBENCH.get()) {
			 CompoundTag tag = new CompoundTag();
			// When the capability is present, the tag is the capability's own field object, so the
			// edits below change the stored state even before it is reassigned and synced.
			tag = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).lastUsedAdvancedWorkbench;
			// An empty tag starts on the materials category with no selected recipe. Unlike a
			// switch of block, it sets no craftAmountMax.
			if (tag.m_128456_()) {
				tag.m_128365_("category", StringTag.m_129297_("materials"));
				tag.m_128365_("selectedRecipe", StringTag.m_129297_(""));
				if (entity instanceof Player _player) {
					CompoundTag finalTag = tag;
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.lastUsedAdvancedWorkbench = finalTag;
						capability.syncPlayerVariables(_player);
					});
				}
			} else {
				SameBlock = false;
				// Stored coordinates that are missing or not doubles read as 0. A click at x=10,
				// y=64, z=-3 after one at the same spot keeps the category and selectedRecipe. Any
				// differing axis resets them and sets craftAmountMax to 100.
				if (x == (tag.m_128423_("x") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) && y == (tag.m_128423_("y") instanceof DoubleTag _tag1 ? _tag1.m_7061_() : 0) && z == (tag.m_128423_("z") instanceof DoubleTag _tag2 ? _tag2.m_7061_() : 0))
					SameBlock = true;
				if (!SameBlock) {
					tag.m_128365_("category", StringTag.m_129297_("materials"));
					tag.m_128365_("selectedRecipe", StringTag.m_129297_(""));
					tag.m_128365_("craftAmountMax", DoubleTag.m_128500_(100));
				}
			}
			tag.m_128365_("x", DoubleTag.m_128500_(x));
			tag.m_128365_("y", DoubleTag.m_128500_(y));
			tag.m_128365_("z", DoubleTag.m_128500_(z));
			// Runs for every click on a workbench, so craftAmount restarts at 0 even on the same
			// block.
			tag.m_128365_("craftAmount", DoubleTag.m_128500_(0));
			tag.m_128473_("recipe.hasRecipeItems");
			tag.m_128473_("recipe.hasRequiredTools");
			tag.m_128365_("recipes", FomekreforgedModVariables.MapVariables.get(world).advancedWorkbenchRecipes);
			if (entity instanceof Player _player) {
				CompoundTag finalTag1 = tag;
				_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.lastUsedAdvancedWorkbench = finalTag1;
					capability.syncPlayerVariables(_player);
				});
			}
		}
	}
}
