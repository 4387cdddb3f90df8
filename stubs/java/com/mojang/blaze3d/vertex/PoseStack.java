// Stand-in, not Minecraft's code: one pose, no push or pop.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public class PoseStack {
	private final Pose pose = new Pose();
	public Pose last() { return pose; }

	public static final class Pose {
		private final Matrix4f pose = new Matrix4f();

		private Pose() {}

		public Matrix4f pose() { return pose; }

		/**
		 * Normals use the pose matrix here; Minecraft's Pose keeps a separate normal matrix.
		 */
		public Vector3f transformNormal(Vector3fc normal, Vector3f destination) { return pose.transformDirection(normal, destination).normalize(); }

		public Matrix4f translate(float xo, float yo, float zo) { return pose.translate(xo, yo, zo); }

		public void scale(float xScale, float yScale, float zScale) { pose.scale(xScale, yScale, zScale); }

		public void mulPose(Matrix4fc matrix) { pose.mul(matrix); }
	}
}
