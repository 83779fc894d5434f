/*
 * Keeps the mod's shared state in two synced stores plus three static session fields, and keeps
 * each client's copy in step with the server. World-wide data lives in a MapVariables SavedData
 * reached through get. Per-player data lives in a PlayerVariables capability attached to each
 * Player and saved with it through writeNBT and readNBT. Both travel as one whole compound tag per
 * message, and each handler applies it only when the message is received on a client. Login pushes
 * both stores to the joining player, respawn pushes the player store, and a clone copies the
 * player store onto the new entity; none of the messages here carry the static fields.
 */
package net.solrotec.fomekreforged.network;

import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.solrotec.fomekreforged.FomekreforgedMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FomekreforgedModVariables {
	/**
	 * Session values shared by client and integrated server: the current earth's id (read from
	 * fomekhandler.json), the travel record written before a trip and the power providers.
	 */
	public static double worldID = 0;
	public static JsonObject travelRecord = new JsonObject();
	public static CompoundTag powerWithProviders = new CompoundTag();

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers encoder, decoder and handler for both sync messages through the mod's helper
		// during common setup, so client and server both know the two messages before any of them
		// is sent.
		FomekreforgedMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		FomekreforgedMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registers the PlayerVariables type so that PLAYER_VARIABLES_CAPABILITY, obtained below
		// through a CapabilityToken, resolves to a working capability.
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().m_9236_().m_5776_()) {
				// orElse falls back to a fresh PlayerVariables that is attached to nothing, so a
				// player without the capability is sent default values instead of nothing.
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
				// Sends the world data only to the joining player, so its client copy is current
				// before any later broadcast from syncData.
				FomekreforgedMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(MapVariables.get(event.getEntity().m_9236_())));
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Respawn resends only the player data; the client keeps the world data it last
			// received.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// If the old entity's capability is gone, defaults are used; the data is copied by
			// writing it to NBT and reading it into the new entity, and nothing is copied when the
			// new entity has no capability.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(clone -> clone.readNBT(original.writeNBT()));
		}
	}

	/**
	 * World-wide state saved under DATA_NAME: a world UUID string, four recipe tables and the rift
	 * manipulator data, each kept as a compound tag.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "fomekreforged_mapvars";
		public String worldUUID = "";
		public CompoundTag alloySmelterRecipes = new CompoundTag();
		public CompoundTag crusherRecipes = new CompoundTag();
		public CompoundTag pressRecipes = new CompoundTag();
		public CompoundTag advancedWorkbenchRecipes = new CompoundTag();
		public CompoundTag riftManipulator = new CompoundTag();

		/**
		 * Builds the object from a saved tag; it is handed to the storage lookup in get.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			// Each field is read from the key of the same name; these keys must match the ones
			// m_7176_ writes, or a field comes back in a different state after reload.
			worldUUID = nbt.m_128461_("worldUUID");
			alloySmelterRecipes = nbt.m_128469_("alloySmelterRecipes");
			crusherRecipes = nbt.m_128469_("crusherRecipes");
			pressRecipes = nbt.m_128469_("pressRecipes");
			advancedWorkbenchRecipes = nbt.m_128469_("advancedWorkbenchRecipes");
			riftManipulator = nbt.m_128469_("riftManipulator");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("worldUUID", worldUUID);
			nbt.m_128365_("alloySmelterRecipes", alloySmelterRecipes);
			nbt.m_128365_("crusherRecipes", crusherRecipes);
			nbt.m_128365_("pressRecipes", pressRecipes);
			nbt.m_128365_("advancedWorkbenchRecipes", advancedWorkbenchRecipes);
			nbt.m_128365_("riftManipulator", riftManipulator);
			return nbt;
		}

		/**
		 * Marks the data to be saved and, on the server, sends the whole of it to every client.
		 */
		public void syncData(LevelAccessor world) {
			// Runs first, so the object is flagged on either side, even when the branch below
			// sends nothing.
			this.m_77762_();
			// A LevelAccessor that is not a Level sends nothing; the packet holds a full snapshot
			// of every field, not only the changed ones.
			if (world instanceof Level level && !level.m_5776_())
				FomekreforgedMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * The single client copy; the sync handler overwrites its fields in place, so a reference
		 * a client took earlier from get sees each update.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * One instance per save, kept with the overworld; the client holds the copy last sent to it.
		 */
		public static MapVariables get(LevelAccessor world) {
			// Every ServerLevel reaches the same storage through its server, so all dimensions
			// share one instance; load and the no-argument constructor are passed as the ways to
			// build it from a saved tag or from scratch.
			if (world instanceof ServerLevel serverLevel)
				return serverLevel.m_7654_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	/**
	 * Carries a whole MapVariables as one compound tag, taken when the message is built on the
	 * sending side and read back from the buffer on the receiving side.
	 */
	public static class SavedDataSyncMessage {
		private final CompoundTag data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data.m_7176_(new CompoundTag());
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The work is queued rather than run at once, because the handler is called on the
			// network thread and the data belongs to the main thread.
			context.enqueueWork(() -> {
				// Only a client applies the data; a copy that arrives at the server is ignored.
				if (!context.getDirection().getReceptionSide().isServer())
					MapVariables.clientSide.read(message.data);
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * The token's type argument binds this handle to PlayerVariables; it becomes usable once that
	 * type is registered in init(RegisterCapabilitiesEvent).
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only Player entities get the capability; any other entity is left without it.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("fomekreforged", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional always yields the same playerVariables object, so edits made through
		 * getCapability change the state that serializeNBT saves.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets empty, whatever side is asked for.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Per-player state: compound tags and lists for powers, training, key abilities and
	 * attributes, GUI strings, counters, flags, eight item slots and a last interacted position;
	 * the same tag shape serves saving, cloning and client sync.
	 */
	public static class PlayerVariables {
		public CompoundTag trainingData = new CompoundTag();
		public CompoundTag playerPowers = new CompoundTag();
		public CompoundTag currentPower = new CompoundTag();
		public CompoundTag keyAbilityActions = new CompoundTag();
		public CompoundTag keyAbilityHold = new CompoundTag();
		public CompoundTag keyAbilityToggle = new CompoundTag();
		public CompoundTag powerAttributes = new CompoundTag();
		public CompoundTag collectAttributes = new CompoundTag();
		public CompoundTag multiversalDeviceTouch = new CompoundTag();
		public CompoundTag advancedWorkbenchTouch = new CompoundTag();
		public CompoundTag lastUsedAdvancedWorkbench = new CompoundTag();
		public ListTag playerPowerList = new ListTag();
		public ListTag currentHudAbilities = new ListTag();
		public String selectedPowerGui = "";
		public String trainingGuiCategory = "";
		public double keySwitchHoldTime = 0;
		public double powerProvidersCooldown = 0;
		public boolean keyPowerSwitch = false;
		public boolean abilityScroll = false;
		public boolean cancelOverlay = false;
		/**
		 * Slots start from a shared ItemStack constant rather than null, so writeNBT can call the
		 * save method on every slot.
		 */
		public ItemStack slotHead = ItemStack.f_41583_;
		public ItemStack slotChest = ItemStack.f_41583_;
		public ItemStack slotRightHand = ItemStack.f_41583_;
		public ItemStack slotLeftHand = ItemStack.f_41583_;
		public ItemStack slotRightLeg = ItemStack.f_41583_;
		public ItemStack slotLeftLeg = ItemStack.f_41583_;
		public ItemStack slotRightArm = ItemStack.f_41583_;
		public ItemStack slotLeftArm = ItemStack.f_41583_;
		/**
		 * Stored as three separate doubles X, Y and Z, and rebuilt as a new Vec3 on read.
		 */
		public Vec3 lastBlockInteracted = Vec3.f_82478_;

		/**
		 * Sends the whole object to the player's client; a call on the client does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			// The message takes a full writeNBT snapshot at construction, so later edits need
			// another call to reach the client.
			if (entity instanceof ServerPlayer serverPlayer)
				FomekreforgedMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			// Each key here must equal the one readNBT reads; renaming a key on one side only
			// makes that field come back in a different state after a reload, a clone or a sync.
			CompoundTag nbt = new CompoundTag();
			nbt.m_128365_("trainingData", trainingData);
			nbt.m_128365_("playerPowers", playerPowers);
			nbt.m_128365_("curentPower", currentPower);
			nbt.m_128365_("keyAbilityActions", keyAbilityActions);
			nbt.m_128365_("keyAbilityHold", keyAbilityHold);
			nbt.m_128365_("keyAbilityToggle", keyAbilityToggle);
			nbt.m_128365_("powerAttributes", powerAttributes);
			nbt.m_128365_("collectAttributes", collectAttributes);
			nbt.m_128365_("multiversalDeviceTouch", multiversalDeviceTouch);
			nbt.m_128365_("advancedWorkbenchTouch", advancedWorkbenchTouch);
			nbt.m_128365_("lastUsedAdvancedWorkbench", lastUsedAdvancedWorkbench);
			nbt.m_128365_("playerPowerList", playerPowerList);
			nbt.m_128365_("currentHudAbilties", currentHudAbilities);
			nbt.m_128359_("selectedPowerGui", selectedPowerGui);
			nbt.m_128359_("trainingGuiCategory", trainingGuiCategory);
			nbt.m_128347_("keySwitchHoldTime", keySwitchHoldTime);
			nbt.m_128347_("powerProvidersCooldown", powerProvidersCooldown);
			nbt.m_128379_("keyPowerSwitch", keyPowerSwitch);
			nbt.m_128379_("abilityScroll", abilityScroll);
			nbt.m_128379_("cancelOverlay", cancelOverlay);
			nbt.m_128365_("slotHead", slotHead.m_41739_(new CompoundTag()));
			nbt.m_128365_("slotChest", slotChest.m_41739_(new CompoundTag()));
			nbt.m_128365_("slotRightHand", slotRightHand.m_41739_(new CompoundTag()));
			nbt.m_128365_("slotLeftHand", slotLeftHand.m_41739_(new CompoundTag()));
			nbt.m_128365_("slotRightLeg", slotRightLeg.m_41739_(new CompoundTag()));
			nbt.m_128365_("slotLeftLeg", slotLeftLeg.m_41739_(new CompoundTag()));
			nbt.m_128365_("slotRightArm", slotRightArm.m_41739_(new CompoundTag()));
			nbt.m_128365_("slotLeftArm", slotLeftArm.m_41739_(new CompoundTag()));
			// The position is split into three numbered keys because Vec3 has no tag form of its
			// own here; readNBT joins them back in the same order.
			nbt.m_128347_("lastBlockInteractedX", lastBlockInteracted.f_82479_);
			nbt.m_128347_("lastBlockInteractedY", lastBlockInteracted.f_82480_);
			nbt.m_128347_("lastBlockInteractedZ", lastBlockInteracted.f_82481_);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The cast assumes a CompoundTag, as writeNBT produces; any other Tag type throws
			// ClassCastException.
			CompoundTag nbt = (CompoundTag) tag;
			trainingData = nbt.m_128469_("trainingData");
			playerPowers = nbt.m_128469_("playerPowers");
			currentPower = nbt.m_128469_("curentPower");
			keyAbilityActions = nbt.m_128469_("keyAbilityActions");
			keyAbilityHold = nbt.m_128469_("keyAbilityHold");
			keyAbilityToggle = nbt.m_128469_("keyAbilityToggle");
			powerAttributes = nbt.m_128469_("powerAttributes");
			collectAttributes = nbt.m_128469_("collectAttributes");
			multiversalDeviceTouch = nbt.m_128469_("multiversalDeviceTouch");
			advancedWorkbenchTouch = nbt.m_128469_("advancedWorkbenchTouch");
			lastUsedAdvancedWorkbench = nbt.m_128469_("lastUsedAdvancedWorkbench");
			playerPowerList = nbt.m_128437_("playerPowerList", Tag.f_178201_);
			currentHudAbilities = nbt.m_128437_("currentHudAbilties", Tag.f_178201_);
			selectedPowerGui = nbt.m_128461_("selectedPowerGui");
			trainingGuiCategory = nbt.m_128461_("trainingGuiCategory");
			keySwitchHoldTime = nbt.m_128459_("keySwitchHoldTime");
			powerProvidersCooldown = nbt.m_128459_("powerProvidersCooldown");
			keyPowerSwitch = nbt.m_128471_("keyPowerSwitch");
			abilityScroll = nbt.m_128471_("abilityScroll");
			cancelOverlay = nbt.m_128471_("cancelOverlay");
			slotHead = ItemStack.m_41712_(nbt.m_128469_("slotHead"));
			slotChest = ItemStack.m_41712_(nbt.m_128469_("slotChest"));
			slotRightHand = ItemStack.m_41712_(nbt.m_128469_("slotRightHand"));
			slotLeftHand = ItemStack.m_41712_(nbt.m_128469_("slotLeftHand"));
			slotRightLeg = ItemStack.m_41712_(nbt.m_128469_("slotRightLeg"));
			slotLeftLeg = ItemStack.m_41712_(nbt.m_128469_("slotLeftLeg"));
			slotRightArm = ItemStack.m_41712_(nbt.m_128469_("slotRightArm"));
			slotLeftArm = ItemStack.m_41712_(nbt.m_128469_("slotLeftArm"));
			lastBlockInteracted = new Vec3(nbt.m_128459_("lastBlockInteractedX"), nbt.m_128459_("lastBlockInteractedY"), nbt.m_128459_("lastBlockInteractedZ"));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final CompoundTag data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = (CompoundTag) data.writeNBT();
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Applies only on a client and only once a local player exists, so a message that
				// arrives earlier is dropped; the data goes into the local player's capability.
				if (!context.getDirection().getReceptionSide().isServer() && Minecraft.m_91087_().f_91074_ != null)
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(message.data));
			});
			context.setPacketHandled(true);
		}
	}
}
