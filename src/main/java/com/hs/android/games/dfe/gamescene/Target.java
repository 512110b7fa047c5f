/*
 * Holds one sprite placed so its centre sits on a given point, with accessors to read, replace or
 * move it.
 */
package com.hs.android.games.dfe.gamescene;

import android.graphics.PointF;

import com.hs.android.games.dfe.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Target {

	private Sprite targetSprite;

	public Target(PointF pfSource, ITextureRegion iTextureRegion) {

		// Shifts the caller's PointF itself to the top-left corner: a 40 by 40 region at (100,
		// 100) gives a sprite at (80, 80).
		pfSource.x -= iTextureRegion.getWidth() / 2.0f;
		pfSource.y -= iTextureRegion.getHeight() / 2.0f;

		targetSprite = new Sprite(pfSource.x, pfSource.y, iTextureRegion,
				GameActivity.gameActivity.getVertexBufferObjectManager());

	}

	/**
	 * @return the targetSprite
	 */
	public Sprite getTargetSprite() {
		return targetSprite;
	}

	/**
	 * @param targetSprite
	 *            the targetSprite to set
	 */
	public void setTargetSprite(Sprite targetSprite) {
		this.targetSprite = targetSprite;
	}

	public void setPosition(float pX, float pY) {
		this.getTargetSprite().setPosition(pX, pY);
	}

}
