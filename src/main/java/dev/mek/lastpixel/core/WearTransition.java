/*
 * Eases a displayed wear value toward its target per tracked item, snapping instead when the
 * identity changes or is null, on the first call, when the clock goes backwards or skips over a
 * second, or when the duration is not positive.
 */
package dev.mek.lastpixel.core;

public final class WearTransition {
	private Object identity;
	private float value = 1.0F;
	private long lastTime;

	public float update(Object nextIdentity, float target, long nowNanos, double seconds) {
		if (nextIdentity == null || !nextIdentity.equals(identity) || nowNanos < lastTime
				|| lastTime == 0L || nowNanos - lastTime > 1_000_000_000L || seconds <= 0.0) {
			value = target;
		} else {
			// Steps are capped at 0.1 s and blended exponentially: 50 ms with seconds 0.25 moves
			// about 18% of the remaining gap.
			double dt = Math.min((nowNanos - lastTime) / 1.0e9, 0.1);
			double alpha = 1.0 - Math.exp(-dt / seconds);
			value += (target - value) * (float) alpha;
			if (Math.abs(value - target) < 0.0001F)
				value = target;
		}
		identity = nextIdentity;
		lastTime = nowNanos;
		return value;
	}

	public void clear() {
		identity = null;
		lastTime = 0L;
		value = 1.0F;
	}
}
