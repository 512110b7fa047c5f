/*
 * Wall data for a circular wall, adding only an integer radius.
 */
package com.hs.android.games.dfe.gamescene.data;

public class CircleWallData extends WallData {
	public int radius;
}
