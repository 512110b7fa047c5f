// Stand-in for AndEngine (GLES2 branch): a colour, and the packed ABGR colours the fonts take.
package org.andengine.util.color;

public class Color {
	public static final int BLACK_ABGR_PACKED_INT = 0xFF000000;
	public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;
	public static final int GREEN_ABGR_PACKED_INT = 0xFF00FF00;

	private final float mRed, mGreen, mBlue, mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mAlpha = pAlpha;
	}

	public float getRed() { return this.mRed; }
	public float getGreen() { return this.mGreen; }
	public float getBlue() { return this.mBlue; }
	public float getAlpha() { return this.mAlpha; }
}
