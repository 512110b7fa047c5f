// Stand-in for AndEngine (GLES2 branch): a texture, which here only has a size and a loaded flag.
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();
	public int getHeight();
	public TextureOptions getTextureOptions();
	public boolean isLoadedToHardware();
	public void load();
	public void unload();
}
