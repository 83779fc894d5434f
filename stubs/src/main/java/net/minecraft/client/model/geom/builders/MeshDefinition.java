// Stand-in for net.minecraft.client.model.geom.builders.MeshDefinition, written for this mod; not the real class.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

/** A model's shape: a root part whose children are the named parts. */
public class MeshDefinition {
	private final PartDefinition root = new PartDefinition(PartPose.m_171419_(0, 0, 0));

	/** getRoot() */
	public PartDefinition m_171576_() {
		return root;
	}
}
