// Stand-in for AndEngine (GLES2 branch): an alpha change between two times. Nothing is simulated, so it is not kept.
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
	}
}
