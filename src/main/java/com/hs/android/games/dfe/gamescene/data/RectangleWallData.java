/*
 * Rectangle wall: WallData with an integer width and height added.
 */
package com.hs.android.games.dfe.gamescene.data;

public class RectangleWallData extends WallData {
	public int width;
	public int height;
}
