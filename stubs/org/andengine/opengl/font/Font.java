// Stand-in for AndEngine (GLES2 branch): a font read from a TrueType asset; it measures text with
// the font's own metrics. Draws nothing, so loading and unloading do nothing.
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;

public class Font {
	private final java.awt.Font mFont;
	private final FontRenderContext mFontRenderContext;
	private final float mLineHeight;

	public Font(final java.awt.Font pFont, final boolean pAntiAlias) {
		this.mFont = pFont;
		this.mFontRenderContext = new FontRenderContext(null, pAntiAlias, true);
		this.mLineHeight = pFont.getLineMetrics("Ay", this.mFontRenderContext).getHeight();
	}

	public float getLineHeight() { return this.mLineHeight; }

	public float measureText(final String pText) {
		return pText.isEmpty() ? 0 : (float) this.mFont.getStringBounds(pText, this.mFontRenderContext).getWidth();
	}

	public void load() { }
	public void unload() { }
}
