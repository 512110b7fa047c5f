// Stand-in for AndEngine (GLES2 branch): a scale change between two times. Nothing is simulated, so it is not kept.
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
	}
}
