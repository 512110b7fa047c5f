// Stand-in for AndEngine (GLES2 branch): what music and sounds share. Whether it plays and how often
// it was started are kept as state; there is no audio here, so looping and volume are not kept.
package org.andengine.audio;

public class BaseAudioEntity {
	private boolean mPlaying;
	private int mPlayCount;

	public boolean isPlaying() { return this.mPlaying; }
	public void setLooping(final boolean pLooping) { }
	public void setVolume(final float pVolume) { }
	public int getPlayCount() { return this.mPlayCount; }

	public void play() {
		this.mPlaying = true;
		this.mPlayCount++;
	}

	public void pause() { this.mPlaying = false; }
}
