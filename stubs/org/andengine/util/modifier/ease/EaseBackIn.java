// Stand-in for AndEngine (GLES2 branch): backs off a little before moving on (the usual "back in"
// curve with overshoot 1.70158).
package org.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {
	private static final EaseBackIn INSTANCE = new EaseBackIn();
	private static final float OVERSHOOT = 1.70158f;

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}

	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
		return t * t * ((OVERSHOOT + 1) * t - OVERSHOOT);
	}
}
