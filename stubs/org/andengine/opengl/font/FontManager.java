// Stand-in for AndEngine (GLES2 branch): the owner of the loaded fonts. Nothing is drawn, so
// nothing is loaded.
package org.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) { }
	public void loadFonts(final Font... pFonts) { }
	public void unloadFonts(final Font... pFonts) { }
}
