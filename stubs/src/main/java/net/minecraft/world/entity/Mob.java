// Stand-in for net.minecraft.world.entity.Mob, written for this mod; not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A living entity with a mind of its own (the stand-in gives it none). */
public abstract class Mob extends LivingEntity {
	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	/** createMobAttributes() */
	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.createLivingAttributes();
	}

	/** A right-click on a mob is the mob's to answer. */
	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		return m_6071_(player, hand);
	}

	/** mobInteract(player, hand) */
	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}
}
