/*
 * Converts item damage into a visual scale factor in the range from a configurable floor up to 1.
 */
package dev.mek.lastpixel.core;

public final class WearMath {
	private WearMath() {
	}

	/**
	 * Fraction of durability left, clamped to 0 to 1; unbreakable items and items without a
	 * positive maximum count as full.
	 */
	public static double remaining(int maximum, int damage, boolean unbreakable) {
		return unbreakable || maximum <= 0 ? 1.0 : clamp(1.0 - ((double) damage / maximum), 0.0, 1.0);
	}

	public static float scale(
			int maximum,
			int damage,
			boolean unbreakable,
			double minimum,
			double exponent,
			double intensity
	) {
		double remaining = remaining(maximum, damage, unbreakable);
		double floor = finiteClamp(minimum, 0.05, 1.0, 0.25);
		double curve = finiteClamp(exponent, 0.1, 5.0, 0.8);
		double strength = finiteClamp(intensity, 0.0, 1.0, 1.0);
		// Out-of-range settings are clamped and non-finite ones replaced by defaults. Example: 50
		// of 100 damage with floor 0.25, exponent 0.8 and intensity 1 gives 1 - 0.75 * (1 -
		// 0.5^0.8), about 0.68; full damage gives exactly the floor.
		return (float) (1.0 - strength * (1.0 - floor) * (1.0 - Math.pow(remaining, curve)));
	}

	public static double finiteClamp(double value, double min, double max, double fallback) {
		return Double.isFinite(value) ? clamp(value, min, max) : fallback;
	}

	public static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}
}
