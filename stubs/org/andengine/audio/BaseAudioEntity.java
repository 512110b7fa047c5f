// Stand-in for AndEngine (GLES2 branch): what music and sounds share. Playing, looping and volume
// are kept as state; there is no audio here.
package org.andengine.audio;

public class BaseAudioEntity {
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;
	private int mPlayCount;

	public BaseAudioEntity(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() { return this.mAssetPath; }
	public boolean isPlaying() { return this.mPlaying; }
	public boolean isLooping() { return this.mLooping; }
	public void setLooping(final boolean pLooping) { this.mLooping = pLooping; }
	public float getVolume() { return this.mVolume; }
	public void setVolume(final float pVolume) { this.mVolume = pVolume; }
	public int getPlayCount() { return this.mPlayCount; }

	public void play() {
		this.mPlaying = true;
		this.mPlayCount++;
	}

	public void pause() { this.mPlaying = false; }
	public void resume() { this.mPlaying = true; }
	public void stop() { this.mPlaying = false; }
}
