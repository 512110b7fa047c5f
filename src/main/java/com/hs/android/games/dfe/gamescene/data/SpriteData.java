/*
 * Sprite at a PointF position with image name, animate string and integer angle.
 */
package com.hs.android.games.dfe.gamescene.data;

import android.graphics.PointF;

public class SpriteData extends PointF {
	public String image;
	public String animate;
	public int angle;

}
