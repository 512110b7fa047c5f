// Stand-in for AndEngine (GLES2 branch): a texture. Nothing is drawn, so there is nothing to load to
// hardware: loading and unloading do nothing.
package org.andengine.opengl.texture;

public class Texture implements ITexture {
	public void load() { }
	public void unload() { }
}
