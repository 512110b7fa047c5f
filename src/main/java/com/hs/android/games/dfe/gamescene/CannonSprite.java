/*
 * Cannon sprite that remembers where it was created and, each frame, lets its Cannon advance the
 * recoil before normal sprite updating.
 */
package com.hs.android.games.dfe.gamescene;

import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class CannonSprite extends CustomAnimatedSprite {
	
	public float cannonInitialY;
	public float cannonInitialX;
	protected Cannon mICannon;

	public CannonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, Cannon iCannon) {
		super(pX, pY, pTiledTextureRegion);
		// AnimatedPerson reads cannonInitialY to keep a following figure at a fixed offset.
		cannonInitialX=pX;
		cannonInitialY=pY;
		mICannon = iCannon;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		//called every frame.
		mICannon.updatePositionOnManage();
		super.onManagedUpdate(pSecondsElapsed);
	}
}
