// Stand-in for AndEngine (GLES2 branch): a change applied to particles over their life.
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
