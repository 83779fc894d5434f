/*
 * Runs on every living entity tick and, while keyPowerSwitch is set, counts how long the key has
 * been held. keySwitchHoldTime rises by 1 per tick until it reaches 5, and after that
 * abilityScroll is set on each further tick. The release handler reads the same count to tell a
 * tap from a hold.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class KeyPowerSwitchTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Lets callers outside the event bus run the same path without an event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keyPowerSwitch) {
			// Worked trace: the press sets 0, and five ticks raise it to 1, 2, 3, 4, 5. From the
			// sixth tick on, the else branch runs. A release after fewer than five ticks still
			// sees a count under 5 and counts as a tap.
			if ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keySwitchHoldTime < 5) {
				{
					double _setval = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keySwitchHoldTime + 1;
					entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.keySwitchHoldTime = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					boolean _setval = true;
					entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.abilityScroll = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
