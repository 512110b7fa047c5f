// Stand-in for AndEngine (GLES2 branch): a start acceleration. Nothing is simulated, so it is not kept.
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	public AccelerationParticleInitializer(final float pAcceleration) {
		this(pAcceleration, pAcceleration);
	}

	public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
	}
}
