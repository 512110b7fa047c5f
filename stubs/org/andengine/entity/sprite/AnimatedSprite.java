// Stand-in for AndEngine (GLES2 branch): a tiled sprite that cycles its tiles. Draws nothing.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private boolean mAnimationRunning;
	private long mFrameDuration;
	private long mAnimationProgress;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	// Loops over every tile, pFrameDurationEach milliseconds a tile.
	public void animate(final long pFrameDurationEach) {
		this.mFrameDuration = Math.max(1, pFrameDurationEach);
		this.mAnimationProgress = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(0);
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			// Progress counts whole milliseconds and drops each update's fraction, so at 60 fps
			// (16.67 ms) a frame adds 16; AndEngine counts nanoseconds.
			this.mAnimationProgress += (long) (pSecondsElapsed * 1000);
			this.setCurrentTileIndex((int) ((this.mAnimationProgress / this.mFrameDuration) % this.getTileCount()));
		}
	}
}
