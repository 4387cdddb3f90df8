// Stand-in, not Minecraft's code.
package net.minecraft.util;

public class Mth {
	public static float lerp(float alpha1, float p0, float p1) { return p0 + alpha1 * (p1 - p0); }
}
