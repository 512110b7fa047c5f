/*
 * Holds a light node's point position with its type, image name and texture region.
 */
package com.hs.android.games.dfe.gamescene;

import android.graphics.PointF;

import org.andengine.opengl.texture.region.TextureRegion;

public class LightNodeData extends PointF {
	public String lightNodeType, lightNodeImageName;

	public TextureRegion lightNodeImageTextureRegion;

}
