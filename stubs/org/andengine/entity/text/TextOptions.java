// Stand-in for AndEngine (GLES2 branch): a text's alignment and wrapping.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	AutoWrap mAutoWrap = AutoWrap.NONE;
	float mAutoWrapWidth = 0;
	HorizontalAlign mHorizontalAlign = HorizontalAlign.LEFT;

	public TextOptions() {
	}

	public TextOptions(final HorizontalAlign pHorizontalAlign) {
		this.mHorizontalAlign = pHorizontalAlign;
	}
}
