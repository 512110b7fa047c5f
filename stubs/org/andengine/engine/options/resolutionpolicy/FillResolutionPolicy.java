// Stand-in for AndEngine (GLES2 branch): the surface fills the screen; the camera is stretched to it.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
