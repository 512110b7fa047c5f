// Stand-in for AndEngine (GLES2 branch): a series of regions (tiles); sizes are the first tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final ITextureRegion[] mTextureRegions;

	public TiledTextureRegion(final ITexture pTexture, final ITextureRegion... pTextureRegions) {
		this.mTexture = pTexture;
		this.mTextureRegions = pTextureRegions;
	}

	public int getTileCount() { return this.mTextureRegions.length; }
	public ITexture getTexture() { return this.mTexture; }
	/**
	 * Sizes always come from tile 0, while AndEngine's class reads the current tile.
	 */
	public float getWidth() { return this.mTextureRegions[0].getWidth(); }
	public float getHeight() { return this.mTextureRegions[0].getHeight(); }
	public String getSource() { return this.mTextureRegions[0].getSource(); }
}
