// Stand-in for AndEngine (GLES2 branch): a text's wrapping. Nothing is drawn, so the alignment is
// not kept.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	AutoWrap mAutoWrap = AutoWrap.NONE;
	float mAutoWrapWidth = 0;

	public TextOptions() {
	}

	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
