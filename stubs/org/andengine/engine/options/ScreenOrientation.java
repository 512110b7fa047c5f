// Stand-in for AndEngine (GLES2 branch): the orientation the game asks for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
