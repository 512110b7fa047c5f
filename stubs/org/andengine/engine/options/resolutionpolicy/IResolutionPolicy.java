// Stand-in for AndEngine (GLES2 branch): how the surface is sized to the screen.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
