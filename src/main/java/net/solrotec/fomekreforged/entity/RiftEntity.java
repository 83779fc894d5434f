/*
 * Stationary mob (movement speed 0, max health 10) with two hooks, right-click and player touch.
 * Each hook runs the superclass behaviour first and then a procedure.
 */
package net.solrotec.fomekreforged.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.solrotec.fomekreforged.init.FomekreforgedModEntities;
import net.solrotec.fomekreforged.procedures.PlayerCollidesWithRiftProcedure;
import net.solrotec.fomekreforged.procedures.RiftRightClickedOnEntityProcedure;

/**
 * A rift between earths. RiftSpawnProcedure places it, RiftTickProcedure settles and animates it,
 * and a player touching it travels to the earth its data holds.
 */
public class RiftEntity extends Monster {
	public RiftEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Builds from the registered RIFT type; the packet's contents are not read.
		this(FomekreforgedModEntities.RIFT.get(), world);
	}

	public RiftEntity(EntityType<RiftEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The result is fixed before anything runs: SUCCESS on the client side and CONSUME on the
		// server, whatever the superclass or the procedure then does.
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		// The superclass result is discarded; only its side effects take effect.
		super.m_6071_(sourceentity, hand);
		RiftRightClickedOnEntityProcedure.execute(this);
		return retval;
	}

	@Override
	public void m_6123_(Player sourceentity) {
		// Called with the touching player. The procedure gets the level, this rift and that
		// player.
		super.m_6123_(sourceentity);
		PlayerCollidesWithRiftProcedure.execute(this.m_9236_(), this, sourceentity);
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
