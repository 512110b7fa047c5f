// Stand-in for AndEngine (GLES2 branch): keeps the set of loaded fonts.
package org.andengine.opengl.font;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FontManager {
	private final Set<Font> mFontsLoaded = Collections.synchronizedSet(new HashSet<Font>());

	public void loadFont(final Font pFont) { this.mFontsLoaded.add(pFont); }
	public void unloadFont(final Font pFont) { this.mFontsLoaded.remove(pFont); }

	public void loadFonts(final Font... pFonts) {
		for (final Font font : pFonts) {
			this.loadFont(font);
		}
	}

	public void unloadFonts(final Font... pFonts) {
		for (final Font font : pFonts) {
			this.unloadFont(font);
		}
	}
}
