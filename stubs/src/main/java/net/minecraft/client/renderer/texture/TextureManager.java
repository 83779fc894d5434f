// Stand-in for net.minecraft.client.renderer.texture.TextureManager, written for this mod; not the real class.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** The textures registered under their locations; a new one replaces the old. */
public class TextureManager {
	private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

	/** register(location, texture) */
	public void m_118495_(ResourceLocation location, AbstractTexture texture) {
		textures.put(location, texture);
	}

	public AbstractTexture getTexture(ResourceLocation location) {
		return textures.get(location);
	}
}
