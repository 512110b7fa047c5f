// Stand-in for AndEngine (GLES2 branch): even progress.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() {
		return INSTANCE;
	}

	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		// A non-positive duration gives 1, while AndEngine simply divides.
		return pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
	}
}
