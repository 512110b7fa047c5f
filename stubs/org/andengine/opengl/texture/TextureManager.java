// Stand-in for AndEngine (GLES2 branch): keeps the set of loaded textures.
package org.andengine.opengl.texture;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<ITexture> mTexturesLoaded = Collections.synchronizedSet(new HashSet<ITexture>());

	public boolean loadTexture(final ITexture pTexture) { return this.mTexturesLoaded.add(pTexture); }
	public boolean unloadTexture(final ITexture pTexture) { return this.mTexturesLoaded.remove(pTexture); }
	public boolean isTextureLoaded(final ITexture pTexture) { return this.mTexturesLoaded.contains(pTexture); }
}
