/*
 * Wraps an animated sprite for a person figure and places it from a centre point. When following a
 * cannon, the sprite keeps its x but recomputes its y every frame, so it holds the vertical offset
 * from the cannon that it had when created. Animation starts at once at 150 ms per frame.
 */
package com.hs.android.games.dfe.gamescene;

import android.graphics.PointF;

import com.hs.android.games.dfe.GameActivity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class AnimatedPerson {
	
	private AnimatedSprite animatedPersonSprite;
	public AnimatedSprite getAnimatedPersonSprite() {
		return animatedPersonSprite;
	}

	public void setAnimatedPersonSprite(AnimatedSprite animatedPersonSprite) {
		this.animatedPersonSprite = animatedPersonSprite;
	}

	public AnimatedPerson(final PointF point, ITiledTextureRegion personTextureRegion, boolean followCannon, final CannonSprite cannonSprite) {
		// the given point is moved in place from centre to top-left
		point.x -= personTextureRegion.getWidth() / (personTextureRegion.getTileCount() * 2);
		point.y -= personTextureRegion.getHeight() / 2;

		// Without a cannon to follow, the sprite is a plain AnimatedSprite that stays where it is
		// placed.
		if (followCannon && cannonSprite != null) {
			animatedPersonSprite = new AnimatedSprite(point.x, point.y, personTextureRegion, 
					 GameActivity.gameActivity.getVertexBufferObjectManager()) {
				@Override 
				protected void onManagedUpdate(float pSecondsElapsed) {
					float currentPosX = getX();
					// The offset cannonInitialY - point.y is fixed at construction: for a cannon
					// initially at y 200, point.y 150 and the cannon now at 260, the person is
					// drawn at 210.
					float currentPosY = cannonSprite.getY() - (cannonSprite.cannonInitialY - point.y);
					setPosition(currentPosX, currentPosY);
					super.onManagedUpdate(pSecondsElapsed);
				}
			};	
		}
		else {
			animatedPersonSprite = new AnimatedSprite(point.x, point.y, personTextureRegion, 
					 GameActivity.gameActivity.getVertexBufferObjectManager());
		}
		animatedPersonSprite.animate(150);
	}
}
