/*
 * Defines six client key mappings. Each is an anonymous KeyMapping subclass that tracks its own
 * down state. On each press or release edge it sends a message to the server through
 * FomekreforgedMod.PACKET_HANDLER and also runs that message's pressAction on the client. A press
 * sends action 0 with duration 0 and stamps a per-key timestamp; a release sends action 1 with the
 * milliseconds since that stamp. The mappings are registered on the client mod bus, and a nested
 * game-bus listener calls m_90859_ on every mapping each client tick while f_91080_ is null.
 */
package net.solrotec.fomekreforged.init;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.network.KeyAbilityFiveMessage;
import net.solrotec.fomekreforged.network.KeyAbilityFourMessage;
import net.solrotec.fomekreforged.network.KeyAbilityOneMessage;
import net.solrotec.fomekreforged.network.KeyAbilityThreeMessage;
import net.solrotec.fomekreforged.network.KeyAbilityTwoMessage;
import net.solrotec.fomekreforged.network.KeyPowerSwitchMessage;

/**
 * Subscribes on the mod bus and only on the physical client, where the key registration event is
 * posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FomekreforgedModKeyMappings {
	
	/**
	 * Default key is N, in the mod's own key category; the five mappings below repeat this
	 * pattern, each with its own message class, default key and timestamp field.
	 */
	public static final KeyMapping KEY_POWER_SWITCH = new KeyMapping("key.fomekreforged.key_power_switch", GLFW.GLFW_KEY_N, "key.categories.fomekreforged") {
		// Last state seen by this mapping alone, so repeated calls with an unchanged state send
		// nothing; it starts false, so the first call with true counts as a press.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			// The base behaviour runs on every call, before and regardless of the edge checks
			// below.
			super.m_7249_(isDown);
			// A false-to-true change is a press: action 0 with duration 0 goes both to the server
			// and to the local handler.
			if (isDownOld != isDown && isDown) {
				FomekreforgedMod.PACKET_HANDLER.sendToServer(new KeyPowerSwitchMessage(0, 0));
				// Runs the same handler at once on the client, passing f_91074_ from the Minecraft
				// instance, so the client does not wait on the server to react.
				KeyPowerSwitchMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				// Written only on press and read only on the next release of this same key.
				KEY_POWER_SWITCH_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Milliseconds held, cut to int: pressed at 10000 and released at 10750 gives dt
				// 750, sent as action 1.
				int dt = (int) (System.currentTimeMillis() - KEY_POWER_SWITCH_LASTPRESS);
				FomekreforgedMod.PACKET_HANDLER.sendToServer(new KeyPowerSwitchMessage(1, dt));
				KeyPowerSwitchMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			// Updated on every call, edge or not, so the next call compares against this one.
			isDownOld = isDown;
		}
	};
	public static final KeyMapping KEY_ABILITY_TWO = new KeyMapping("key.fomekreforged.key_ability_two", GLFW.GLFW_KEY_Z, "key.categories.fomekreforged") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				FomekreforgedMod.PACKET_HANDLER.sendToServer(new KeyAbilityTwoMessage(0, 0));
				KeyAbilityTwoMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				KEY_ABILITY_TWO_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - KEY_ABILITY_TWO_LASTPRESS);
				FomekreforgedMod.PACKET_HANDLER.sendToServer(new KeyAbilityTwoMessage(1, dt));
				KeyAbilityTwoMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping KEY_ABILITY_THREE = new KeyMapping("key.fomekreforged.key_ability_three", GLFW.GLFW_KEY_X, "key.categories.fomekreforged") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				FomekreforgedMod.PACKET_HANDLER.sendToServer(new KeyAbilityThreeMessage(0, 0));
				KeyAbilityThreeMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				KEY_ABILITY_THREE_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - KEY_ABILITY_THREE_LASTPRESS);
				FomekreforgedMod.PACKET_HANDLER.sendToServer(new KeyAbilityThreeMessage(1, dt));
				KeyAbilityThreeMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping KEY_ABILITY_FOUR = new KeyMapping("key.fomekreforged.key_ability_four", GLFW.GLFW_KEY_C, "key.categories.fomekreforged") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				FomekreforgedMod.PACKET_HANDLER.sendToServer(new KeyAbilityFourMessage(0, 0));
				KeyAbilityFourMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				KEY_ABILITY_FOUR_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - KEY_ABILITY_FOUR_LASTPRESS);
				FomekreforgedMod.PACKET_HANDLER.sendToServer(new KeyAbilityFourMessage(1, dt));
				KeyAbilityFourMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping KEY_ABILITY_FIVE = new KeyMapping("key.fomekreforged.key_ability_five", GLFW.GLFW_KEY_V, "key.categories.fomekreforged") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				FomekreforgedMod.PACKET_HANDLER.sendToServer(new KeyAbilityFiveMessage(0, 0));
				KeyAbilityFiveMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				KEY_ABILITY_FIVE_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - KEY_ABILITY_FIVE_LASTPRESS);
				FomekreforgedMod.PACKET_HANDLER.sendToServer(new KeyAbilityFiveMessage(1, dt));
				KeyAbilityFiveMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping KEY_ABILITY_ONE = new KeyMapping("key.fomekreforged.key_ability_one", GLFW.GLFW_KEY_R, "key.categories.fomekreforged") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				FomekreforgedMod.PACKET_HANDLER.sendToServer(new KeyAbilityOneMessage(0, 0));
				KeyAbilityOneMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				KEY_ABILITY_ONE_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - KEY_ABILITY_ONE_LASTPRESS);
				FomekreforgedMod.PACKET_HANDLER.sendToServer(new KeyAbilityOneMessage(1, dt));
				KeyAbilityOneMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * One press timestamp per mapping, shared by its press and release branches; zero until the
	 * first press.
	 */
	private static long KEY_POWER_SWITCH_LASTPRESS = 0;
	private static long KEY_ABILITY_TWO_LASTPRESS = 0;
	private static long KEY_ABILITY_THREE_LASTPRESS = 0;
	private static long KEY_ABILITY_FOUR_LASTPRESS = 0;
	private static long KEY_ABILITY_FIVE_LASTPRESS = 0;
	private static long KEY_ABILITY_ONE_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(KEY_POWER_SWITCH);
		event.register(KEY_ABILITY_TWO);
		event.register(KEY_ABILITY_THREE);
		event.register(KEY_ABILITY_FOUR);
		event.register(KEY_ABILITY_FIVE);
		event.register(KEY_ABILITY_ONE);
	}

	/**
	 * No bus is named, so this listener is on the main game event bus, where client tick events
	 * are posted.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Calls m_90859_ on the mappings only while f_91080_ is null and skips all six
			// otherwise; the tick phase is not checked, so this runs for both phases of every
			// tick.
			if (Minecraft.m_91087_().f_91080_ == null) {
				KEY_POWER_SWITCH.m_90859_();
				KEY_ABILITY_TWO.m_90859_();
				KEY_ABILITY_THREE.m_90859_();
				KEY_ABILITY_FOUR.m_90859_();
				KEY_ABILITY_FIVE.m_90859_();
				KEY_ABILITY_ONE.m_90859_();
			}
		}
	}
}
