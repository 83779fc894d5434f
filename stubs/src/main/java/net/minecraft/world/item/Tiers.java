// Stand-in for net.minecraft.world.item.Tiers, written for this mod; not the real class.
package net.minecraft.world.item;

public enum Tiers implements Tier {
	WOOD(59, 2), STONE(131, 4), IRON(250, 6), DIAMOND(1561, 8), GOLD(32, 12), NETHERITE(2031, 9);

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
