/*
 * Public movement settings for a wall; moveDelay defaults to 0 and reverseAction is kept as a
 * String.
 */
package com.hs.android.games.dfe.gamescene.data;

import com.hs.android.games.dfe.Constants;

public class MoveData {
	public float moveFactorX;
	public float moveFactorY;
	public float movementTime;
	public int easeInOutRate;
	public String reverseAction;
	public float moveDelay = 0.0f;
	public Constants.WallMovementType moveType;
}
