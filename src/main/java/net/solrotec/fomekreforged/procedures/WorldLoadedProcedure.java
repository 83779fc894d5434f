/*
 * Runs setup each time a level loads. It regenerates the recipe files and advanced workbench
 * recipes, then clears the saved rift manipulator data for the world and syncs that cleared state.
 * Finally it runs the south, north, west and east rift manipulator procedures in turn.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.JsonObject;

import java.io.File;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class WorldLoadedProcedure {
	@SubscribeEvent
	public static void onWorldLoad(LevelEvent.Load event) {
		execute(event, event.getLevel());
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		JsonObject training_json = new JsonObject();
		File data_root = new File("");
		File training_data = new File("");
		String recipe_name = "";
		GenerateRecipeFilesProcedure.execute(world);
		GenerateAdvancedWorkbenchRecipesProcedure.execute(world);
		// Resetting to an empty compound before the four manipulator procedures run means they
		// start from blank data rather than whatever was saved earlier.
		FomekreforgedModVariables.MapVariables.get(world).riftManipulator = (new CompoundTag());
		FomekreforgedModVariables.MapVariables.get(world).syncData(world);
		RiftManipulatorSouthProcedure.execute(world);
		RiftManipulatorNorthProcedure.execute(world);
		RiftManipulatorWestProcedure.execute(world);
		RiftManipulatorEastProcedure.execute(world);
	}
}
