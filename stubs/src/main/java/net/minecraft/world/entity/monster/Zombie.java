// Stand-in for net.minecraft.world.entity.monster.Zombie, written for this mod; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A mob to fight: it stands where it is put (no AI in the stand-in). */
public class Zombie extends LivingEntity {
	public Zombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.f_22279_, 0.23).add(Attributes.f_22281_, 3.0).add(Attributes.f_22284_, 2.0);
	}
}
