// Stand-in for com.mojang.blaze3d.vertex.PoseStack, written for this mod; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of drawing transforms; only the scale is kept, since nothing is drawn. */
public class PoseStack {
	private final Deque<float[]> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new float[]{1, 1, 1});
	}

	/** pushPose() */
	public void m_85836_() {
		poses.push(poses.peek().clone());
	}

	/** popPose() */
	public void m_85849_() {
		poses.pop();
	}

	/** scale(x, y, z) */
	public void m_85841_(float x, float y, float z) {
		float[] pose = poses.peek();
		pose[0] *= x;
		pose[1] *= y;
		pose[2] *= z;
	}
}
