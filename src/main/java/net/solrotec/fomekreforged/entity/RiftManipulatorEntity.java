/*
 * Mob type with no behaviour of its own. Either constructor ends in the Monster constructor with
 * the registered RIFT_MANIPULATOR type, init does nothing, and its attributes are the Mob defaults
 * plus movement speed 0 and max health 10.
 */
package net.solrotec.fomekreforged.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.solrotec.fomekreforged.init.FomekreforgedModEntities;

/**
 * The rift manipulator's frame, drawn by RiftManipulatorRenderer.
 */
public class RiftManipulatorEntity extends Monster {
	public RiftManipulatorEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Used when the entity is spawned from a network packet; the packet is not read.
		this(FomekreforgedModEntities.RIFT_MANIPULATOR.get(), world);
	}

	public RiftManipulatorEntity(EntityType<RiftManipulatorEntity> type, Level world) {
		super(type, world);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}
}
