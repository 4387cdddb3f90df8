package dev.mek.lastpixel.armor;

public final class SurfaceGeometry {
	private SurfaceGeometry() {
	}

	public static float crop(float vertex, float center, float scale) {
		return center + (vertex - center) * scale;
	}

	public static float wing(float vertex, float scale) {
		return vertex * scale;
	}

	/**
	 * Scale for side faces: full size at a wear scale of 1.0, shrinking linearly to nothing at 0.7.
	 */
	public static float edgeScale(float scale) {
		if (scale >= 1.0F)
			return 1.0F;
		return Math.max(0.0F, Math.min(1.0F, (scale - 0.7F) / 0.3F));
	}
}
