/*
 * A smoke sprite whose alpha drops by 0.1 on every update, regardless of elapsed time, and which
 * hides itself once alpha is no longer positive.
 */
package com.hs.android.games.dfe.gamescene;

import com.hs.android.games.dfe.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class FireSmokeSprite extends Sprite {

	public FireSmokeSprite(float pX, float pY,
			ITextureRegion fireSmokeTextureRegion) {
		super(pX, pY, fireSmokeTextureRegion,
				GameActivity.gameActivity.getVertexBufferObjectManager());
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		float alpha = this.getAlpha();
		// Example: starting at alpha 1.0, about ten updates bring it to zero, and the next update
		// hides it.
		if (alpha > 0)
			this.setAlpha(alpha - 0.1f);
		else
			this.setVisible(false);

		super.onManagedUpdate(pSecondsElapsed);
	}
}
