// Stand-in, not Minecraft's code: parts keep no pose of their own.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public final class ModelPart {
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	/**
	 * Draws every cube and child with the caller's pose as it stands; the real part skips itself
	 * when not visible and pushes its own offset and rotation around its cubes and children.
	 */
	public void render(PoseStack poseStack, VertexConsumer buffer, int lightCoords, int overlayCoords, int color) {
		for (Cube cube : cubes)
			cube.compile(poseStack.last(), buffer, lightCoords, overlayCoords, color);
		for (ModelPart child : children.values())
			child.render(poseStack, buffer, lightCoords, overlayCoords, color);
	}

	public static class Cube {
		public final Polygon[] polygons = new Polygon[6];

		/**
		 * A box between two corners in sixteenths of a block, with six faces in the order -x, +x,
		 * -y, +y, -z, +z; a face's texture coordinates are its two in-plane positions over 64.
		 */
		public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
			float[] min = {minX, minY, minZ};
			float[] max = {maxX, maxY, maxZ};
			for (int face = 0; face < 6; face++) {
				int axis = face / 2;
				int a = (axis + 1) % 3;
				int b = (axis + 2) % 3;
				Vertex[] vertices = new Vertex[4];
				for (int corner = 0; corner < 4; corner++) {
					float[] position = new float[3];
					position[axis] = face % 2 == 0 ? min[axis] : max[axis];
					position[a] = corner == 1 || corner == 2 ? max[a] : min[a];
					position[b] = corner >= 2 ? max[b] : min[b];
					vertices[corner] = new Vertex(position[0], position[1], position[2], position[a] / 64.0F, position[b] / 64.0F);
				}
				float[] normal = new float[3];
				normal[axis] = face % 2 == 0 ? -1.0F : 1.0F;
				polygons[face] = new Polygon(vertices, new Vector3f(normal[0], normal[1], normal[2]));
			}
		}

		public void compile(PoseStack.Pose pose, VertexConsumer builder, int lightCoords, int overlayCoords, int color) {
			Vector3f position = new Vector3f();
			for (Polygon polygon : polygons) {
				Vector3f normal = pose.transformNormal(polygon.normal(), new Vector3f());
				for (Vertex vertex : polygon.vertices()) {
					pose.pose().transformPosition(vertex.worldX(), vertex.worldY(), vertex.worldZ(), position);
					builder.addVertex(position.x, position.y, position.z, color, vertex.u(), vertex.v(), overlayCoords, lightCoords, normal.x, normal.y, normal.z);
				}
			}
		}
	}

	public record Polygon(Vertex[] vertices, Vector3fc normal) {}

	public record Vertex(float x, float y, float z, float u, float v) {
		public float worldX() { return x / 16.0F; }

		public float worldY() { return y / 16.0F; }

		public float worldZ() { return z / 16.0F; }
	}
}
