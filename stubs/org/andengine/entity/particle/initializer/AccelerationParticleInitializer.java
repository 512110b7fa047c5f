// Stand-in for AndEngine (GLES2 branch): a start acceleration. Kept as settings; nothing is simulated.
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	public float mAccelerationX;
	public float mAccelerationY;

	public AccelerationParticleInitializer(final float pAcceleration) {
		this(pAcceleration, pAcceleration);
	}

	public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}
}
