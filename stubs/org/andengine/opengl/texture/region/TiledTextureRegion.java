// Stand-in for AndEngine (GLES2 branch): a series of regions (tiles); sizes are the current tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final ITextureRegion[] mTextureRegions;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final ITexture pTexture, final ITextureRegion... pTextureRegions) {
		this.mTexture = pTexture;
		this.mTextureRegions = pTextureRegions;
	}

	private ITextureRegion current() { return this.mTextureRegions[this.mCurrentTileIndex]; }

	public int getTileCount() { return this.mTextureRegions.length; }
	public int getCurrentTileIndex() { return this.mCurrentTileIndex; }
	public void setCurrentTileIndex(final int pCurrentTileIndex) { this.mCurrentTileIndex = pCurrentTileIndex; }
	public ITextureRegion getTextureRegion(final int pTileIndex) { return this.mTextureRegions[pTileIndex]; }
	public ITexture getTexture() { return this.mTexture; }
	public float getTextureX() { return this.current().getTextureX(); }
	public float getTextureY() { return this.current().getTextureY(); }
	public float getWidth() { return this.current().getWidth(); }
	public float getHeight() { return this.current().getHeight(); }
	public String getSource() { return this.current().getSource(); }
}
