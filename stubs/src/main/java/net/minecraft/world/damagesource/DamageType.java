// Stand-in for net.minecraft.world.damagesource.DamageType, written for this mod; not the real class.
package net.minecraft.world.damagesource;

/** A kind of damage, named by its message id. */
public record DamageType(String msgId) {
}
