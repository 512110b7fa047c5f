/*
 * Sprite that carries an optional Wall or Lever and calls its update() each frame after the
 * sprite's own update, tying that object's logic to the scene's update loop.
 */
package com.hs.android.games.dfe.gamescene;

import com.hs.android.games.dfe.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class CustomSprite extends Sprite {

	private Wall wall;
	private Lever lever;

	/**
	 * Both constructors take the vertex buffer manager from the static GameActivity.gameActivity,
	 * so that activity must exist first.
	 */
	public CustomSprite(float pX, float pY, ITextureRegion pTextureRegion,Wall wall) {
		super(pX, pY, pTextureRegion, GameActivity.gameActivity.getVertexBufferObjectManager());
		this.wall =wall; 
		
	}
	
	public CustomSprite(float pX, float pY, TextureRegion pTextureRegion,Lever lever) {
		super(pX, pY, pTextureRegion, GameActivity.gameActivity.getVertexBufferObjectManager());
		this.lever =lever; 
		
	}
	
     @Override
     protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        if(wall !=null)
        wall.update();
        
        if(lever !=null)
        lever.update();
     }
}
