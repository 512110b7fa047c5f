/*
 * Triangle wall; its own initialAngle hides WallData.initialAngle, so which field is used depends
 * on the reference's static type.
 */
package com.hs.android.games.dfe.gamescene.data;

public class TriangleWallData extends WallData {
	public int initialAngle;
	public int sideLength;
}
