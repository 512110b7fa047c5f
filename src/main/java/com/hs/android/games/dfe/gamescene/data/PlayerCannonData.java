/*
 * Player cannon: CannonData plus integer target coordinates and a tiled power-cannon texture
 * region.
 */
package com.hs.android.games.dfe.gamescene.data;

import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class PlayerCannonData extends CannonData {
	public int targetX;
	public int targetY;
	public ITiledTextureRegion powerCannonTextureRegion;
}
