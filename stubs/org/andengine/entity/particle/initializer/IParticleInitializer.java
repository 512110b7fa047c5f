// Stand-in for AndEngine (GLES2 branch): a setting given to each new particle.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
