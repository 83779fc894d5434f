/*
 * On client setup, loads the class FomekreforgedJeiPlugin by name only when a mod with id "jei" is
 * present, so code that depends on JEI is never touched without it. If the class is missing, the
 * stack trace is printed and setup continues.
 */
package net.solrotec.fomekreforged;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "fomekreforged", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FomekreforgedJeiIntegrationLoader {

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		// Ensure that JEI integration is only loaded if JEI is loaded
		if (ModList.get().isLoaded("jei")) {
			try {
				Class.forName("net.solrotec.fomekreforged.jei.FomekreforgedJeiPlugin");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
}
