// Stand-in for net.minecraftforge.fml.loading.FMLEnvironment, written for this mod; not the real class.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	/** The stand-in plays the physical client with an integrated server. */
	public static Dist dist = Dist.CLIENT;
}
