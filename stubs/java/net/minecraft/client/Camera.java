// Stand-in, not Minecraft's code.
package net.minecraft.client;

public class Camera {
	public float getCameraEntityPartialTicks(DeltaTracker deltaTracker) { return deltaTracker.getGameTimeDeltaPartialTick(true); }
}
