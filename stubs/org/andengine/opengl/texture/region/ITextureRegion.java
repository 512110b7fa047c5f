// Stand-in for AndEngine (GLES2 branch): a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	public ITexture getTexture();
	public float getWidth();
	public float getHeight();

	// The image or pack entry the region was made from.
	public String getSource();
}
