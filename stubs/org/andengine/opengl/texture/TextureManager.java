// Stand-in for AndEngine (GLES2 branch): the owner of the loaded textures. Nothing is drawn, so
// nothing is loaded.
package org.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(final ITexture pTexture) { }
}
