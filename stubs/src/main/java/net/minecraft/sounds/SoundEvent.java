// Stand-in for net.minecraft.sounds.SoundEvent, written for this mod; not the real class.
package net.minecraft.sounds;

public class SoundEvent {
}
