/*
 * Settings for a system cannon on top of CannonData: target and cannonball textures, fire angle,
 * power, interval and initial delay, bounce limit, tank type and the entity layer to add to.
 */
package com.hs.android.games.dfe.gamescene.data;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITextureRegion;

public class SystemCannonData extends CannonData {

	public String sharpShooter;
	public ITextureRegion targetTextureRegion;

	public ITextureRegion cannonBallTextureRegion;
	public String tankType;

	public IEntity layerToAddEntity;

	public int fireAngle;
	public int firePower;
	public float fireInterval;

	public float initialDelay;

	public int maxBounceCount;
	/**
	 * A boolean here, unlike the String soundToPlay in FanWallData.
	 */
	public boolean soundToPlay;
}
