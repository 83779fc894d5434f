// Stand-in for net.minecraft.world.level.block.SoundType, written for this mod; not the real class.
package net.minecraft.world.level.block;

/** The sounds a block makes; the stand-in plays none, it only keeps the name. */
public class SoundType {
	public static final SoundType f_56742_ = new SoundType("stone");
	public static final SoundType f_56743_ = new SoundType("metal");
	public static final SoundType f_154677_ = new SoundType("deepslate");
	public static final SoundType f_56736_ = new SoundType("wood");
	public static final SoundType f_56744_ = new SoundType("glass");

	private final String name;

	public SoundType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
