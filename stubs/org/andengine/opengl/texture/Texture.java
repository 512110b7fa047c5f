// Stand-in for AndEngine (GLES2 branch): a texture of a given size that its manager loads and
// unloads.
package org.andengine.opengl.texture;

public class Texture implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;

	public Texture(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	public int getWidth() { return this.mWidth; }
	public int getHeight() { return this.mHeight; }
	public TextureOptions getTextureOptions() { return this.mTextureOptions; }
	public boolean isLoadedToHardware() { return this.mTextureManager.isTextureLoaded(this); }
	public void load() { this.mTextureManager.loadTexture(this); }
	public void unload() { this.mTextureManager.unloadTexture(this); }
}
