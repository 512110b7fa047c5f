/*
 * Plain holder pairing a blink count with a blink duration.
 */
package com.hs.android.games.dfe.gamescene;

public class BlinkData {
	public int blinks;
	public int blinkDuration;
}
