/*
 * Twist settings: time, angle, float ease rate and a boolean reverse flag.
 */
package com.hs.android.games.dfe.gamescene.data;

public class Twistdata {
	public float twistTime;
	public float twistAngle;
	public float easeInOutRate;
	public boolean reverseAction;
}
