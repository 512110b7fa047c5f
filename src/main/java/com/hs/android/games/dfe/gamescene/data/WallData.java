/*
 * Data shared by every wall class shown: PointF position, spiked and breakable flags, move, twist
 * and blink data that stay null until set, image name and texture region, and rotation and initial
 * angles.
 */
package com.hs.android.games.dfe.gamescene.data;

import android.graphics.PointF;

import com.hs.android.games.dfe.gamescene.BlinkData;

import org.andengine.opengl.texture.region.ITextureRegion;

public class WallData extends PointF {
	public boolean spiked;
	public boolean breakable;

	public MoveData moveData;

	public Twistdata twistData;
	public BlinkData blinkData;

	public String wallImageName;
	public ITextureRegion wallImageTextureRegion;

	// Rotation Angle for the wall
	public int rotationAngle;

	public int initialAngle;

}
