// Stand-in for AndEngine (GLES2 branch): a particle system of sprites. Nothing is simulated, as
// nothing reads particles, so its settings, spawn flag and emitter are not kept. Draws nothing.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity {
	public SpriteParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void setParticlesSpawnEnabled(final boolean pEnabled) { }
	public void addParticleInitializer(final IParticleInitializer<Sprite> pInitializer) { }
	public void addParticleModifier(final IParticleModifier<Sprite> pModifier) { }
}
