/*
 * A plain Sprite at the given position and texture region, built with the activity's vertex buffer
 * object manager; the cannon argument is not used.
 */
package com.hs.android.games.dfe.gamescene;

import com.hs.android.games.dfe.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class SystemCannonSprite extends Sprite{

	public SystemCannonSprite(float pX, float pY,
			ITextureRegion tiledTextureRegion, Cannon cannon) {
		super(pX, pY, tiledTextureRegion,
				GameActivity.gameActivity.getVertexBufferObjectManager());
		
	}
	
}
