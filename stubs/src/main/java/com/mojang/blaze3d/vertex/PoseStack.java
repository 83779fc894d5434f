// Stand-in for com.mojang.blaze3d.vertex.PoseStack, written for this mod; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of poses; the stand-in keeps only each pose's scale, since it draws nothing. */
public class PoseStack {
	private final Deque<float[]> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new float[]{1, 1, 1});
	}

	/** pushPose(): a copy of the current pose goes on top. */
	public void m_85836_() {
		poses.push(poses.peek().clone());
	}

	/** popPose(): the pose pushed last is dropped; the first one cannot be. */
	public void m_85849_() {
		if (poses.size() == 1)
			throw new IllegalStateException("popPose without a pushPose");
		poses.pop();
	}

	/** scale(x, y, z) of the current pose. */
	public void m_85841_(float x, float y, float z) {
		float[] pose = poses.peek();
		pose[0] *= x;
		pose[1] *= y;
		pose[2] *= z;
	}
}
