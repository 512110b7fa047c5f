// Stand-in for AndEngine (GLES2 branch): a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private final float mTextureX;
	private final float mTextureY;
	private final float mWidth;
	private final float mHeight;
	private final String mSource;

	public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final String pSource) {
		this.mTexture = pTexture;
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mSource = pSource;
	}

	public ITexture getTexture() { return this.mTexture; }
	public float getTextureX() { return this.mTextureX; }
	public float getTextureY() { return this.mTextureY; }
	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
	public String getSource() { return this.mSource; }

	@Override
	public String toString() {
		return this.mSource;
	}
}
