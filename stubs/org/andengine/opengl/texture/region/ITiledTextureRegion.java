// Stand-in for AndEngine (GLES2 branch): a series of regions (tiles); sizes are the first tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();
}
