// Stand-in for net.minecraft.client.model.PlayerModel, written for this mod; not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** The humanoid model of a player; the stand-in bakes slim (three pixels wide) arms like wide ones. */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
	}
}
