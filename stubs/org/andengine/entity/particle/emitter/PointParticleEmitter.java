// Stand-in for AndEngine (GLES2 branch): particles come from one point. Nothing is emitted, so the
// point is not kept.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
	}

	public void setCenter(final float pCenterX, final float pCenterY) { }
}
