// Stand-in for net.minecraft.world.item.Tiers, written for this mod; not the real class.
package net.minecraft.world.item;

public enum Tiers implements Tier {
	IRON(250, 6);

	private final int uses;
	private final float speed;

	Tiers(int uses, float speed) {
		this.uses = uses;
		this.speed = speed;
	}

	@Override
	public int getUses() {
		return uses;
	}

	@Override
	public float getSpeed() {
		return speed;
	}
}
