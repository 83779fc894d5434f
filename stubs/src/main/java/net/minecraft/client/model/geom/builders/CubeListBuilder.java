// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder, written for this mod; not the real class.
package net.minecraft.client.model.geom.builders;

/** A part's boxes: nothing is drawn, so none are kept. */
public class CubeListBuilder {

	/** create() */
	public static CubeListBuilder m_171558_() {
		return new CubeListBuilder();
	}

	/** texOffs(u, v) */
	public CubeListBuilder m_171514_(int u, int v) {
		return this;
	}

	/** mirror() */
	public CubeListBuilder m_171480_() {
		return m_171555_(true);
	}

	/** mirror(flag) */
	public CubeListBuilder m_171555_(boolean mirror) {
		return this;
	}

	/** addBox(x, y, z, width, height, depth, deformation) */
	public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
		return this;
	}
}
