/*
 * Holds one cannon ball in transport, the number of the well it goes to, and a velocity stored
 * under the name original.
 */
package com.hs.android.games.dfe.gamescene.data;

import com.hs.android.games.dfe.gamescene.CannonBall;
import com.hs.android.games.dfe.gamescene.HSVector;

public class TransporterTempData {
	/**
	 * Null until set.
	 */
	public CannonBall cannonBallInTransport;
	/**
	 * Starts at 0 until set.
	 */
	public int toWellNum;
	/**
	 * Starts as a new HSVector, so the getter is non-null by default; the setter replaces this
	 * reference rather than copying into it.
	 */
	public HSVector cannonOriginalVelocity = new HSVector();

	public HSVector getCannonOriginalVelocity() {
		return cannonOriginalVelocity;
	}

	public void setCannonOriginalVelocity(HSVector cannonOriginalVelocity) {
		this.cannonOriginalVelocity = cannonOriginalVelocity;
	}

	public int getToWellNum() {
		return toWellNum;
	}

	public void setToWellNum(int toWellNum) {
		this.toWellNum = toWellNum;
	}

	public CannonBall getCannonBallInTransport() {
		return cannonBallInTransport;
	}

	public void setCannonBallInTransport(CannonBall cannonBallInTransport) {
		this.cannonBallInTransport = cannonBallInTransport;
	}

}
