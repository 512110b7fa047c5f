// Stand-in for AndEngine (GLES2 branch): the packed ABGR colours the fonts take.
package org.andengine.util.color;

public class Color {
	public static final int BLACK_ABGR_PACKED_INT = 0xFF000000;
	public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;
	public static final int GREEN_ABGR_PACKED_INT = 0xFF00FF00;
}
