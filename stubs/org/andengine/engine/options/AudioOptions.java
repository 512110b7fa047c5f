// Stand-in for AndEngine (GLES2 branch): whether the game uses music and sound. There is no audio
// here, so the answers are not kept.
package org.andengine.engine.options;

public class AudioOptions {
	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}
}
