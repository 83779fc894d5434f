// Stand-in for net.minecraft.client.Options, written for this mod; not the real class.
package net.minecraft.client;

import net.minecraft.world.entity.HumanoidArm;

/** The player's settings: the main hand and the camera. */
public class Options {
	private final OptionInstance<HumanoidArm> mainHand = new OptionInstance<>(HumanoidArm.RIGHT);
	private CameraType cameraType = CameraType.FIRST_PERSON;

	/** mainHand() */
	public OptionInstance<HumanoidArm> m_232107_() {
		return mainHand;
	}

	public CameraType getCameraType() {
		return cameraType;
	}

	public void setCameraType(CameraType cameraType) {
		this.cameraType = cameraType;
	}
}
