/*
 * Cannon position, through the inherited PointF x and y, plus its cannon and fire-smoke texture
 * regions.
 */
package com.hs.android.games.dfe.gamescene.data;

import android.graphics.PointF;

import org.andengine.opengl.texture.region.ITextureRegion;

public class CannonData extends PointF {
	public ITextureRegion cannonTrextureRegion;
	public ITextureRegion fireSmokeTextureRegion;
}
