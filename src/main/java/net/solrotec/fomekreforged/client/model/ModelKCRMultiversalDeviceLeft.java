package net.solrotec.fomekreforged.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The device worn on the left arm of a wide player model: the shape of ModelKCRMultiversalDevice
 * (its createBodyLayer, parts and rendering), baked under its own layer id.
 */
public class ModelKCRMultiversalDeviceLeft<T extends Entity> extends ModelKCRMultiversalDevice<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("fomekreforged", "model_kcr_multiversal_device_left"), "main");

	public ModelKCRMultiversalDeviceLeft(ModelPart root) {
		super(root);
	}
}
