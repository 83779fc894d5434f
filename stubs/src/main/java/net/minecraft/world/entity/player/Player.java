// Stand-in for net.minecraft.world.entity.player.Player, written for this mod; not the real class.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.items.wrapper.InvWrapper;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private int attackStrengthTicker;
	public final InventoryMenu f_36095_ = new InventoryMenu(inventory);
	public AbstractContainerMenu f_36096_ = f_36095_;
	/** All experience points gained. */
	public int totalExperience;

	protected Player(Level level, GameProfile gameProfile) {
		super(EntityType.f_20532_, level);
		this.gameProfile = gameProfile;
		this.f_19820_ = gameProfile.getId();
	}

	/** The player's attributes: the living ones with a player's base values. */
	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.f_22281_, 1.0).add(Attributes.f_22279_, 0.1).add(Attributes.f_22283_);
	}

	/** getAttackStrengthScale: how far the attack has recharged, 0 to 1, from the attack speed. */
	public float m_36403_(float partialTick) {
		float delay = (float) (20 / getAttributeValue(Attributes.f_22283_));
		return Math.max(0, Math.min(1, (attackStrengthTicker + partialTick) / delay));
	}

	/** The player hits the target with the attack-damage attribute, scaled by the recharge, which restarts before the hit. */
	public void attack(Entity target) {
		float scale = m_36403_(0.5F);
		float damage = (float) getAttributeValue(Attributes.f_22281_) * (0.2F + scale * scale * 0.8F);
		attackStrengthTicker = 0;
		target.m_6469_(new DamageSource(DamageTypes.holder(DamageTypes.f_268464_), this), damage);
	}

	/** Forge's getDigSpeed: the held item's speed on the block, as PlayerEvent.BreakSpeed leaves it. */
	public float getDigSpeed(BlockState state, BlockPos pos) {
		PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, m_21205_().getDestroySpeed(state), pos);
		return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getNewSpeed();
	}

	/** The player, in the air with an elytra on, starts gliding. */
	public boolean tryToStartFallFlying() {
		if (onGround() || m_21255_() || !(m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof ElytraItem))
			return false;
		setFallFlying(true);
		return true;
	}

	/** A player is not removed when its health runs out. */
	@Override
	protected void die(DamageSource source) {
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(gameProfile.getName());
	}

	/** giveExperiencePoints(amount) */
	public void m_6756_(int amount) {
		totalExperience += amount;
	}

	/** Forge gives a player's whole inventory as its item handler. */
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (cap == ForgeCapabilities.ITEM_HANDLER)
			return LazyOptional.of(() -> new InvWrapper(inventory)).cast();
		return super.getCapability(cap, side);
	}

	/** closeContainer(): back to the player's own inventory menu */
	public void m_6915_() {
		f_36096_ = f_36095_;
	}

	/** stopFallFlying() */
	public void m_36321_() {
		setFallFlying(false);
	}

	/** displayClientMessage(message, actionBar) */
	public abstract void m_5661_(Component message, boolean actionBar);

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.m_36056_();
			case OFFHAND -> inventory.f_35976_.get(0);
			default -> inventory.f_35975_.get(slot.ordinal() - 2);
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
			case OFFHAND -> inventory.f_35976_.set(0, stack);
			default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
		}
	}

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		attackStrengthTicker++;
		super.m_8119_();
		touchEntities();
		inventory.m_36068_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	/** Every entity within half a block of the player's box is touched. */
	private void touchEntities() {
		AABB reach = m_20191_().m_82400_(0.5);
		for (Entity entity : m_9236_().getAllEntities())
			if (entity != this && !entity.m_213877_() && reach.m_82381_(entity.m_20191_()))
				entity.m_6123_(this);
	}

	/** interactOn(entity, hand): the player right-clicks an entity. */
	public InteractionResult interactOn(Entity entity, InteractionHand hand) {
		return entity.interact(this, hand);
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128365_("Inventory", inventory.m_36026_(new ListTag()));
		tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		inventory.m_36035_(tag.m_128437_("Inventory", Tag.f_178203_));
		inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
	}
}
