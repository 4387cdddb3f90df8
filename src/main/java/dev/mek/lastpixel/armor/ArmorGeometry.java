/*
 * Shrinks a worn armour cube's faces about their centres as its vertices are emitted, according to
 * the active WornEquipmentModel's wear scale and flags. A caller stores the wrapper in a
 * per-thread slot with enter, reads it with current, and puts back the returned previous value
 * with restore, so nested renders unwind correctly. compile walks each polygon and averages its
 * corners and UVs into a centroid. It crops positions and UVs toward that centroid by the same
 * factor, then transforms them by the pose into the vertex consumer.
 */
package dev.mek.lastpixel.armor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public final class ArmorGeometry {
	/**
	 * One slot per thread, so renders on different threads never see each other's active wrapper.
	 */
	private static final ThreadLocal<WornEquipmentModel<?>> ACTIVE = new ThreadLocal<>();

	private ArmorGeometry() {
	}

	public static WornEquipmentModel<?> current() {
		return ACTIVE.get();
	}

	/**
	 * Returns the value it replaced; pass that to restore, which clears the slot when it is null
	 * rather than storing null.
	 */
	public static WornEquipmentModel<?> enter(WornEquipmentModel<?> model) {
		WornEquipmentModel<?> previous = ACTIVE.get();
		ACTIVE.set(model);
		return previous;
	}

	public static void restore(WornEquipmentModel<?> previous) {
		if (previous == null)
			ACTIVE.remove();
		else
			ACTIVE.set(previous);
	}

	public static void compile(
			ModelPart.Cube cube,
			PoseStack.Pose pose,
			VertexConsumer output,
			int light,
			int overlay,
			int color,
			WornEquipmentModel<?> worn
	) {
		float scale = worn.wearScale();
		Vector3f transformed = new Vector3f();
		for (ModelPart.Polygon polygon : cube.polygons) {
			// A face counts as broad (front or back) when its normal points mostly along z; side,
			// top and bottom faces do not.
			boolean broadFace = Math.abs(polygon.normal().z()) > 0.5F;
			// On humanoid layers the narrow faces shrink faster: a wear scale of 0.85 gives
			// edgeScale 0.5, and 0.7 or less gives 0.
			float faceScale = worn.humanoidFaces() && !broadFace
					? SurfaceGeometry.edgeScale(scale)
					: scale;
			// A face with no remaining size is dropped entirely rather than emitted as a
			// degenerate quad.
			if (faceScale <= 0.0F)
				continue;

			ModelPart.Vertex[] vertices = polygon.vertices();
			float cx = 0.0F;
			float cy = 0.0F;
			float cz = 0.0F;
			float cu = 0.0F;
			float cv = 0.0F;
			for (ModelPart.Vertex vertex : vertices) {
				cx += vertex.x();
				cy += vertex.y();
				cz += vertex.z();
				cu += vertex.u();
				cv += vertex.v();
			}
			float count = vertices.length;
			// Guards the divisions below against a polygon with no vertices.
			if (count == 0.0F)
				continue;
			cx /= count;
			cy /= count;
			cz /= count;
			cu /= count;
			cv /= count;

			// For helmet front and back faces the crop centre is moved to 15% of the way from the
			// lowest y to the highest, e.g. y from -8 to 0 gives -6.8.
			if (worn.headPiece() && broadFace) {
				float minY = Float.POSITIVE_INFINITY;
				float maxY = Float.NEGATIVE_INFINITY;
				for (ModelPart.Vertex vertex : vertices) {
					minY = Math.min(minY, vertex.y());
					maxY = Math.max(maxY, vertex.y());
				}
				float foreheadY = minY + (maxY - minY) * 0.15F;
				ModelPart.Vertex origin = vertices[0];
				for (ModelPart.Vertex vertex : vertices) {
					float dy = vertex.y() - origin.y();
					if (Math.abs(dy) > 1.0e-5F
							&& Math.abs(vertex.x() - origin.x()) < 1.0e-5F
							&& Math.abs(vertex.z() - origin.z()) < 1.0e-5F) {
						// Shifts the UV centre by the same amount, using the first vertex that
						// differs from vertex 0 only in y to find how far the texture moves per
						// unit of y.
						cu += (foreheadY - cy) * (vertex.u() - origin.u()) / dy;
						cv += (foreheadY - cy) * (vertex.v() - origin.v()) / dy;
						break;
					}
				}
				cy = foreheadY;
			}
			pose.transformNormal(polygon.normal(), transformed);
			float nx = transformed.x;
			float ny = transformed.y;
			float nz = transformed.z;
			for (ModelPart.Vertex vertex : vertices) {
				float x;
				float y;
				float z;
				float u;
				float v;
				if (worn.wings()) {
					// Wings shrink in x and y about the part origin; UVs stay unchanged.
					x = SurfaceGeometry.wing(vertex.x(), scale);
					y = SurfaceGeometry.wing(vertex.y(), scale);
					z = vertex.z();
					u = vertex.u();
					v = vertex.v();
				} else {
					// Positions and UVs are cropped by the same factor about the face centroid.
					x = SurfaceGeometry.crop(vertex.x(), cx, faceScale);
					y = SurfaceGeometry.crop(vertex.y(), cy, faceScale);
					z = SurfaceGeometry.crop(vertex.z(), cz, faceScale);
					u = SurfaceGeometry.crop(vertex.u(), cu, faceScale);
					v = SurfaceGeometry.crop(vertex.v(), cv, faceScale);
				}
				// Vertex coordinates are in model pixels, so dividing by 16 converts them to the
				// pose's block units.
				pose.pose().transformPosition(x / 16.0F, y / 16.0F, z / 16.0F, transformed);
				output.addVertex(transformed.x, transformed.y, transformed.z, color, u, v, overlay, light, nx, ny, nz);
			}
		}
	}
}
