/*
 * Totals the attribute bonuses of a player's powers and extra attribute entries into one tag of
 * sums, which is written to powerAttributes and synced. It runs at the end phase of each player
 * tick event and can also be called through the public overload. Only eight attribute names count,
 * each summed from the amount doubles under that name in every power of playerPowers and from
 * every collectAttributes entry whose attribute string names it.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class CollectPowerAttributesProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase runs the collection, so each player tick event does it once rather
		// than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for direct calls; it passes a null event to the private method.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		Entity targetPlayer = null;
		double value = 0;
		targetPlayer = (entity);
		CompoundTag attributesToCollect = new CompoundTag();
		CompoundTag collectedAttributes = new CompoundTag();
		CompoundTag loopData = new CompoundTag();
		ListTag powerList = new ListTag();
		attributesToCollect = new CompoundTag();
		{
			// Only the key set of this tag is checked later; it lists the eight names that may be
			// summed: armor, toughness, health_boost, attack_damage, attack_speed, swim_speed,
			// sprint_speed and jump_boost.
			final String _tagName = "armor";
			final Tag _tagValue = DoubleTag.m_128500_(0.0);
			attributesToCollect.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "toughness";
			final Tag _tagValue = DoubleTag.m_128500_(0.0);
			attributesToCollect.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "health_boost";
			final Tag _tagValue = DoubleTag.m_128500_(0.0);
			attributesToCollect.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "attack_damage";
			final Tag _tagValue = DoubleTag.m_128500_(0.0);
			attributesToCollect.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "attack_speed";
			final Tag _tagValue = DoubleTag.m_128500_(0.0);
			attributesToCollect.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "swim_speed";
			final Tag _tagValue = DoubleTag.m_128500_(0.0);
			attributesToCollect.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "sprint_speed";
			final Tag _tagValue = DoubleTag.m_128500_(0.0);
			attributesToCollect.m_128365_(_tagName, _tagValue);
		}
		{
			final String _tagName = "jump_boost";
			final Tag _tagValue = DoubleTag.m_128500_(0.0);
			attributesToCollect.m_128365_(_tagName, _tagValue);
		}
		// Each power name is inserted at index 0, so powerList ends up in reverse key order; each
		// power is still visited once.
		for (String keyiterator : ((targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers).m_128431_()) {
			{
				final Tag _tag = StringTag.m_129297_(keyiterator);
				powerList.m_7614_(0, _tag);
			}
		}
		for (Tag dataelementiterator : powerList) {
			// A power entry that is missing or not a compound reads as an empty tag and
			// contributes nothing; inside a power, only keys on the allowed list are summed.
			for (String keyiterator : (((targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers)
							.m_128423_(dataelementiterator instanceof StringTag _tag ? _tag.m_7916_() : "") instanceof CompoundTag _compoundTag
									? _compoundTag.m_6426_()
									: new CompoundTag())
					.m_128431_()) {
				if (attributesToCollect.m_128441_(keyiterator)) {
					loopData = (((((targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers)
									.m_128423_(dataelementiterator instanceof StringTag _tag ? _tag.m_7916_() : "") instanceof CompoundTag _compoundTag
											? _compoundTag.m_6426_()
											: new CompoundTag())
							.m_128423_(keyiterator) instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag()));
					// Adds this power's amount to the running sum for the name, with a missing sum
					// or amount counting as 0; powers giving armor 2.0 and 3.0 leave armor at 5.0.
					value = ((collectedAttributes.m_128423_(keyiterator) instanceof DoubleTag _doubleTag ? _doubleTag.m_7061_() : 0)
							+ (loopData.m_128423_("amount") instanceof DoubleTag _doubleTag ? _doubleTag.m_7061_() : 0));
					{
						final String _tagName = keyiterator;
						final Tag _tagValue = DoubleTag.m_128500_(value);
						collectedAttributes.m_128365_(_tagName, _tagValue);
					}
				}
			}
		}
		// collectAttributes entries add on top of the power sums; here the target name comes from
		// each entry's attribute string, not from its key, so two entries naming armor both add to
		// it.
		for (String keyiterator : ((targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FomekreforgedModVariables.PlayerVariables())).collectAttributes).m_128431_()) {
			loopData = (((targetPlayer.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).collectAttributes).m_128423_(keyiterator) instanceof CompoundTag _compoundTag
							? _compoundTag.m_6426_()
							: new CompoundTag());
			if (attributesToCollect
					.m_128441_(loopData.m_128423_("attribute") instanceof StringTag _tag ? _tag.m_7916_() : "")) {
				// Example: after the powers leave armor at 5.0, an entry with attribute armor and
				// amount 1.5 raises it to 6.5.
				value = ((collectedAttributes
						.m_128423_(loopData.m_128423_("attribute") instanceof StringTag _tag ? _tag.m_7916_() : "") instanceof DoubleTag _doubleTag
								? _doubleTag.m_7061_()
								: 0)
						+ (loopData.m_128423_("amount") instanceof DoubleTag _doubleTag ? _doubleTag.m_7061_() : 0));
				{
					final String _tagName = (loopData.m_128423_("attribute") instanceof StringTag _tag ? _tag.m_7916_() : "");
					final Tag _tagValue = DoubleTag.m_128500_(value);
					collectedAttributes.m_128365_(_tagName, _tagValue);
				}
			}
		}
		// Names no source supplied are absent rather than stored as 0, and since powerAttributes
		// is replaced each run, a removed power stops counting on the next call.
		if (entity instanceof Player _player) {
			CompoundTag _setval = (collectedAttributes);
			_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.powerAttributes = _setval;
				capability.syncPlayerVariables(_player);
			});
		}
	}
}
