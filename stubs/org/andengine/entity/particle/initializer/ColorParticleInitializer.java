// Stand-in for AndEngine (GLES2 branch): a start colour. Nothing is simulated, so it is not kept.
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
	}
}
