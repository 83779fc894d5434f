/*
 * Every player tick, counts down a per-player cooldown held in the PlayerVariables capability, and
 * each time it reaches 0 it resets it to 10 and checks provider-based powers against the items in
 * eight extended-inventory slots. A grant pass walks the global powerWithProviders tag and passes
 * to SuperpowerAddProcedure each power whose key fails the m_128441_ check on playerPowers and
 * whose provider item sits in a slot. A revoke pass then walks the player's own playerPowers
 * entries that carry a provider and passes to SuperpowerRemoveProcedure those whose item is in no
 * slot. Both passes fetch the capability afresh at every use rather than holding one reference.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class UpdatePowerProveiderProcedure {
	/**
	 * Forge fires PlayerTickEvent in a START and an END phase, so filtering on END runs the body
	 * once per tick. No side check is made, so it runs on whichever logical side posts the event.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// The event is handed to the private overload, whose body never reads it.
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it runs the same cooldown and both passes with a
	 * null event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity targetPlayer = null;
		double abilitiesAmount = 0;
		double loop = 0;
		File filePath = new File("");
		File fileMainDir = new File("");
		ItemStack itemProvider = ItemStack.f_41583_;
		boolean applyCurrentPower = false;
		boolean providerItemFound = false;
		JsonArray powersGranted = new JsonArray();
		JsonArray powersRemoved = new JsonArray();
		JsonArray existingPowers = new JsonArray();
		String loopSelectedPower = "";
		String loopProviderType = "";
		String loopProviderItem = "";
		String filedir = "";
		String fileName = "";
		JsonObject targetJson = new JsonObject();
		// Nothing happens unless the m_6084_ check passes. targetPlayer is then the same entity,
		// so the passes read slots and powers from the player being ticked.
		if (entity.m_6084_()) {
			targetPlayer = entity;
			// When the capability is absent, orElse supplies a fresh PlayerVariables to read from,
			// but ifPresent below writes nothing, so the cooldown never advances for such an
			// entity.
			if (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).powerProvidersCooldown > 0) {
				{
					// The new value is computed into a local before the lambda, because a lambda
					// can capture only effectively final locals; every write is followed by
					// syncPlayerVariables.
					double _setval = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables()))
							.powerProvidersCooldown
							- 1;
					entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.powerProvidersCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// This test runs after the decrement in the same tick. Starting from 10, the countdown
			// goes 9, 8 … 0, and the tenth tick both reaches 0 and runs the passes, so the passes
			// run once every 10 ticks. The test is exact equality on a double, so it relies on the
			// cooldown holding whole numbers.
			if (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).powerProvidersCooldown == 0) {
				{
					double _setval = 10;
					entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.powerProvidersCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				CompoundTag entData = new CompoundTag();
				CompoundTag data = new CompoundTag();
				// Each key names a power whose value should be a compound with string fields
				// "type" and "item". A value that is not a compound, or a missing or non-string
				// field, reads as empty, which matches no type, so the entry is skipped.
				for (String keyiterator : FomekreforgedModVariables.powerWithProviders.m_128431_()) {
					if (!((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers
							.m_128441_(keyiterator)) {
							data = FomekreforgedModVariables.powerWithProviders.m_128423_(keyiterator) instanceof CompoundTag _tpcr7 ? _tpcr7.m_6426_() : new CompoundTag();
							loopProviderType = (data.m_128423_("type") instanceof StringTag _tpcr8 ? _tpcr8.m_7916_() : "");
							loopProviderItem = (data.m_128423_("item") instanceof StringTag _tpcr9 ? _tpcr9.m_7916_() : "");
							// Only the "extended_inventory" provider type is handled; powers with
							// any other type are not granted here.
							if (loopProviderType.equals("extended_inventory")) {
								// The id is lower-cased with Locale.ENGLISH so the result does not
								// depend on the JVM default locale; for example
								// "Minecraft:Diamond" becomes "minecraft:diamond" before lookup.
								itemProvider = new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation(loopProviderItem.toLowerCase(Locale.ENGLISH)))))
										.m_41777_();
								// itemProvider and providerItemFound are shared across iterations,
								// so the flag is reset for each key; without the reset, a match
								// for an earlier power would carry over.
								providerItemFound = false;
								// The eight slot checks are independent, so any single match sets
								// the flag. Each compares the m_41720_ results by reference and
								// looks at nothing else in the slot stack.
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotHead
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotChest
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightHand
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftHand
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightLeg
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftLeg
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								// An unknown item id reads as air, which every empty slot holds, so it provides nothing.
								if (providerItemFound && !itemProvider.m_41619_()) {
									// Both the entity and targetPlayer arguments are the ticked
									// entity, and the key from powerWithProviders is passed as the
									// power id.
									SuperpowerAddProcedure.execute(world, entity, targetPlayer, false, keyiterator);
								}
							}
					}
				}
				// Second pass revokes powers. It runs after the grant pass, so powers added above
				// are checked against the same slots in the same tick. It iterates over a copy,
				// since revoked powers are removed from the tag inside the loop.
				for (String keyiterator : new ArrayList<>(((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers
						.m_128431_())) {
					// Each owned power entry is read as a compound. Only entries holding a
					// "provider" key are considered, so powers without one are never revoked here.
					entData = ((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers
							.m_128423_(keyiterator) instanceof CompoundTag _tpcr12 ? _tpcr12.m_6426_() : new CompoundTag();
					if (entData.m_128441_("provider")) {
						{
							// The provider compound is read from the player's own stored power
							// entry, not from powerWithProviders, so revocation follows the
							// provider saved with the power.
							data = entData.m_128423_("provider") instanceof CompoundTag _tpcr14 ? _tpcr14.m_6426_() : new CompoundTag();
							loopProviderType = (data.m_128423_("type") instanceof StringTag _tpcr15 ? _tpcr15.m_7916_() : "");
							loopProviderItem = (data.m_128423_("item") instanceof StringTag _tpcr16 ? _tpcr16.m_7916_() : "");
							// Owned powers with any other provider type are kept, whatever the
							// slots hold.
							if (loopProviderType.equals("extended_inventory")) {
								itemProvider = new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation(loopProviderItem.toLowerCase(Locale.ENGLISH)))))
										.m_41777_();
								// Reset for each key, for the same reason as in the grant pass.
								providerItemFound = false;
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotHead
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotChest
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightHand
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftHand
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightLeg
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								if (((FomekreforgedModVariables.PlayerVariables) targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftLeg
										.m_41720_() == itemProvider.m_41720_()) {
									providerItemFound = true;
								}
								// The power is removed when none of the eight slots holds the
								// provider item, or the item id is unknown (air).
								if (!providerItemFound || itemProvider.m_41619_()) {
									// The arguments match the add call, with the owned power's key
									// as the id.
									SuperpowerRemoveProcedure.execute(world, entity, targetPlayer, false, keyiterator);
								}
							}
						}
					}
				}
			}
		}
	}
}
