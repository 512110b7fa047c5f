// Stand-in for AndEngine (GLES2 branch): maps elapsed time to a share of the way.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	public float getPercentage(float pSecondsElapsed, float pDuration);
}
