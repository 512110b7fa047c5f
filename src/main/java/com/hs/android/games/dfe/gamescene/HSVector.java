/*
 * A mutable pair of public float coordinates with no behaviour.
 */
package com.hs.android.games.dfe.gamescene;

public class HSVector {

	public float x;
	public float y;

}
