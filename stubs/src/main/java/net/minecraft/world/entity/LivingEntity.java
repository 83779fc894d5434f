// Stand-in for net.minecraft.world.entity.LivingEntity, written for this mod; not the real class.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final AttributeMap attributes;
	private float health;
	private boolean onGround = true;
	private double groundY;
	private boolean fallFlying;
	/** Forward input, -1 to 1: the host makes the entity walk with it. */
	public float zza;
	public boolean f_20911_;
	public InteractionHand f_20912_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		this.health = m_21233_();
	}

	/** The attributes every living entity has. */
	public static AttributeSupplier.Builder createLivingAttributes() {
		return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_).add(Attributes.f_22284_)
				.add(Attributes.f_22285_).add(ForgeMod.SWIM_SPEED.get());
	}

	/** getAttributes */
	public AttributeMap m_21204_() {
		return attributes;
	}

	/** getAttribute: null when the entity lacks it. */
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Attribute attribute) {
		return attributes.getValue(attribute);
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	/** getMaxHealth: the max-health attribute. */
	public float m_21233_() {
		return (float) getAttributeValue(Attributes.f_22276_);
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	/** getUsedItemHand(): the hand of the item being used (eaten, drawn...); the main hand when none is. */
	public InteractionHand m_7655_() {
		return InteractionHand.MAIN_HAND;
	}

	/** swing(hand, updateSelf): the arm swings. */
	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		this.f_20911_ = true;
		this.f_20912_ = hand;
	}

	public boolean onGround() {
		return onGround;
	}

	/** isFallFlying: gliding with an elytra. */
	public boolean m_21255_() {
		return fallFlying;
	}

	protected void setFallFlying(boolean fallFlying) {
		this.fallFlying = fallFlying;
	}

	/** The entity jumps off the ground with the vanilla jump power; Forge then posts LivingJumpEvent. */
	public void jumpFromGround() {
		Vec3 motion = m_20184_();
		m_20256_(new Vec3(motion.f_82479_, 0.42, motion.f_82481_));
		groundY = m_20186_();
		onGround = false;
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}

	private static final List<ResourceKey<DamageType>> BYPASSES_ARMOR = List.of(DamageTypes.f_268433_, DamageTypes.f_268671_, DamageTypes.f_268576_, DamageTypes.f_268468_,
			DamageTypes.f_268515_, DamageTypes.f_268530_, DamageTypes.f_268493_, DamageTypes.f_268444_);

	/**
	 * hurt: LivingAttackEvent may cancel it, LivingHurtEvent may change the amount, armour takes
	 * its share and the rest comes off the health. An entity left with none dies.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().m_5776_() || health <= 0)
			return false;
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(hurt))
			return false;
		float damage = hurt.getAmount();
		// armour counts unless the type is in vanilla's bypasses_armor tag (of the types the mod names)
		double armor = BYPASSES_ARMOR.stream().anyMatch(source::m_276093_) ? 0 : getAttributeValue(Attributes.f_22284_), toughness = getAttributeValue(Attributes.f_22285_);
		double cut = Math.min(20, Math.max(armor / 5, armor - damage / (2 + toughness / 4))) / 25;
		damage = (float) (damage * (1 - cut));
		if (damage <= 0)
			return false;
		m_21153_(health - damage);
		if (health <= 0)
			die(source);
		return true;
	}

	protected void die(DamageSource source) {
		m_146870_();
	}

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.m_8119_();
		if (zza != 0) {
			double step = zza * getAttributeValue(Attributes.f_22279_) * (m_20142_() ? 1.3 : 1);
			double yaw = Math.toRadians(m_146908_());
			m_6034_(m_20185_() - Math.sin(yaw) * step, m_20186_(), m_20189_() + Math.cos(yaw) * step);
		}
		if (!onGround && !fallFlying) {
			Vec3 motion = m_20184_();
			if (m_20186_() <= groundY) {
				m_6034_(m_20185_(), groundY, m_20189_());
				m_20256_(new Vec3(motion.f_82479_, 0, motion.f_82481_));
				onGround = true;
			} else {
				m_20256_(new Vec3(motion.f_82479_, (motion.f_82480_ - 0.08) * 0.98, motion.f_82481_));
			}
		}
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128347_("Health", health);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health"))
			health = (float) tag.m_128459_("Health");
	}
}
