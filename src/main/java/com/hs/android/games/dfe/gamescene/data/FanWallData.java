/*
 * Wall data for a fan wall: four side strings, integer size and a sound name.
 */
package com.hs.android.games.dfe.gamescene.data;

public class FanWallData extends WallData {
	public String left;
	public String right;

	public String top;
	public String bottom;

	public int width;
	public int height;

	public String soundToPlay;
}
