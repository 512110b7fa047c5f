package com.hs.android.games.dfe.gamescene.data;

import android.graphics.PointF;

public class TextData extends PointF {
	/**
	 * Float size, unlike the int sizes used by the wall classes.
	 */
	public float width;
	public float height;
	public String content;
}
