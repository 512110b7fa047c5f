package com.hs.android.games.dfe;

/**
 * A width and a height.
 */
public class Size {
	public float width;
	public float height;

	public Size(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
