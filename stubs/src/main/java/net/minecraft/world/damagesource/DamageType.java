// Stand-in for net.minecraft.world.damagesource.DamageType, written for this mod; not the real class.
package net.minecraft.world.damagesource;

public class DamageType {
}
