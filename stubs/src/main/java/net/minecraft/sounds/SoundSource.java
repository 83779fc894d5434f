// Stand-in for net.minecraft.sounds.SoundSource, written for this mod; not the real class.
package net.minecraft.sounds;

public enum SoundSource {
	NEUTRAL
}
