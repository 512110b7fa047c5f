// Stand-in for AndEngine (GLES2 branch): a font read from a TrueType asset; it measures text with
// the font's own metrics. Draws nothing.
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final java.awt.Font mFont;
	private final FontRenderContext mFontRenderContext;
	private final float mLineHeight;

	public Font(final FontManager pFontManager, final ITexture pTexture, final java.awt.Font pFont, final boolean pAntiAlias, final int pColor) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mFont = pFont;
		this.mFontRenderContext = new FontRenderContext(null, pAntiAlias, true);
		this.mLineHeight = pFont.getLineMetrics("Ay", this.mFontRenderContext).getHeight();
	}

	public ITexture getTexture() { return this.mTexture; }
	public float getLineHeight() { return this.mLineHeight; }

	public float measureText(final String pText) {
		return pText.isEmpty() ? 0 : (float) this.mFont.getStringBounds(pText, this.mFontRenderContext).getWidth();
	}

	public void load() {
		this.mFontManager.loadFont(this);
	}

	public void unload() {
		this.mFontManager.unloadFont(this);
	}
}
