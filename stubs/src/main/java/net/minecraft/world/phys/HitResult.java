// Stand-in for net.minecraft.world.phys.HitResult, written for this mod; not the real class.
package net.minecraft.world.phys;

public abstract class HitResult {
	protected final Vec3 location;

	protected HitResult(Vec3 location) {
		this.location = location;
	}
}
