// Stand-in for AndEngine (GLES2 branch): a rectangle of a texture; its size and where it came from
// are kept, not where it lies on the texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private final float mWidth;
	private final float mHeight;
	private final String mSource;

	public TextureRegion(final ITexture pTexture, final float pWidth, final float pHeight, final String pSource) {
		this.mTexture = pTexture;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mSource = pSource;
	}

	public ITexture getTexture() { return this.mTexture; }
	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
	public String getSource() { return this.mSource; }
}
