// Stand-in for net.minecraft.client.CameraType, written for this mod; not the real class.
package net.minecraft.client;

/** Where the camera is: in the player's eyes, or behind it (the player is then drawn). */
public enum CameraType {
	FIRST_PERSON, THIRD_PERSON_BACK
}
