/*
 * Describes a lever by its position, angle and movement time, plus a list of rectangle wall data
 * tied to it.
 */
package com.hs.android.games.dfe.gamescene.data;

import android.graphics.PointF;

import java.util.ArrayList;

public class LeverData {
	/**
	 * Package-private, so classes in this package can bypass the accessors; starts null.
	 */
	PointF leverPosition;
	float leverAngle;
	float movementTime;

	/**
	 * Public as well as exposed by accessors, and null until set, so readers must check before
	 * iterating.
	 */
	public ArrayList<RectangleWallData> leverWallsData;

	public PointF getLeverPosition() {
		return leverPosition;
	}

	/**
	 * Keeps the PointF reference, not a copy; later changes to that point show here.
	 */
	public void setLeverPosition(PointF leverPosition) {
		this.leverPosition = leverPosition;
	}

	public float getLeverAngle() {
		return leverAngle;
	}

	public void setLeverAngle(float leverAngle) {
		this.leverAngle = leverAngle;
	}

	public float getMovementTime() {
		return movementTime;
	}

	public void setMovementTime(float movementTime) {
		this.movementTime = movementTime;
	}

	public ArrayList<RectangleWallData> getLeverWallsData() {
		return leverWallsData;
	}

	public void setLeverWallsData(ArrayList<RectangleWallData> leverWallsData) {
		this.leverWallsData = leverWallsData;
	}

}
