package com.hs.android.games.dfe.gamescene;

import com.hs.android.games.dfe.GameActivity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * An animated sprite that runs the tiles firstTile..lastTile with a duration each, a number of
 * loops, and reports the end to its listener. With pingPong a loop runs up to lastTile and back
 * down to firstTile, each end tile shown twice, as the cannon's charge rises and falls.
 */
public class CustomAnimatedSprite extends AnimatedSprite {

	private long[] frameDurations;
	private int firstTile;
	private int lastTile;
	private int loopCount;
	private boolean pingPong;
	private IAnimationListener animationListener;
	private boolean animationRunning;
	private float frameTime;
	private int frame;
	private int loop;

	public CustomAnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion, GameActivity.gameActivity.getVertexBufferObjectManager());
	}

	public void animate(long[] pFrameDurations, int pFirstTile, int pLastTile, int pLoopCount, IAnimationListener pAnimationListener, boolean pPingPong) {
		frameDurations = pFrameDurations;
		firstTile = pFirstTile;
		lastTile = pLastTile;
		loopCount = pLoopCount;
		animationListener = pAnimationListener;
		pingPong = pPingPong;
		frameTime = 0;
		frame = 0;
		loop = 0;
		animationRunning = true;
		setCurrentTileIndex(firstTile);
	}

	@Override
	public boolean isAnimationRunning() {
		return animationRunning;
	}

	@Override
	public void stopAnimation(int pTileIndex) {
		animationRunning = false;
		setCurrentTileIndex(pTileIndex);
	}

	/**
	 * Frames of one loop: firstTile..lastTile, then with pingPong lastTile down to firstTile.
	 */
	private int framesPerLoop() {
		int tiles = lastTile - firstTile + 1;
		return pingPong ? 2 * tiles : tiles;
	}

	private int tileOfFrame(int pFrame) {
		int tiles = lastTile - firstTile + 1;
		return firstTile + (pFrame < tiles ? pFrame : 2 * tiles - 1 - pFrame);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!animationRunning) {
			return;
		}
		frameTime += pSecondsElapsed * 1000;
		long duration = frameDurations[tileOfFrame(frame) - firstTile];
		while (animationRunning && frameTime >= duration) {
			frameTime -= duration;
			frame++;
			if (frame >= framesPerLoop()) {
				frame = 0;
				loop++;
				if (loop >= loopCount) {
					animationRunning = false;
					if (animationListener != null)
						animationListener.onAnimationEnd(this);
					return;
				}
			}
			setCurrentTileIndex(tileOfFrame(frame));
			duration = frameDurations[tileOfFrame(frame) - firstTile];
		}
	}

	public static interface IAnimationListener {
		public void onAnimationEnd(CustomAnimatedSprite pAnimatedSprite);
	}
}
