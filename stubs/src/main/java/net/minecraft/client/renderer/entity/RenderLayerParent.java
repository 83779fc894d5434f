// Stand-in for net.minecraft.client.renderer.entity.RenderLayerParent, written for this mod; not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
	/** getModel() */
	M m_7200_();
}
