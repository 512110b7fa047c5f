// Stand-in for AndEngine's TexturePacker extension: a region of a pack, with its id and source name.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegion extends TextureRegion {
	private final int mID;

	public TexturePackTextureRegion(final ITexture pTexture, final int pWidth, final int pHeight, final int pID, final String pSource) {
		super(pTexture, pWidth, pHeight, pSource);
		this.mID = pID;
	}

	public int getID() {
		return this.mID;
	}
}
