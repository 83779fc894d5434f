// Stand-in for com.mojang.blaze3d.systems.RenderSystem, written for this mod; not the real class.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

/** Render state switches: accepted and dropped, since the stand-in draws nothing. */
public class RenderSystem {
	public static void setShaderColor(float red, float green, float blue, float alpha) {
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void setShaderTexture(int unit, ResourceLocation texture) {
	}
}
