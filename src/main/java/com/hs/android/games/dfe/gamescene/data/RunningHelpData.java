/*
 * Help entry at a PointF position with blink, content and bounce count.
 */
package com.hs.android.games.dfe.gamescene.data;

import android.graphics.PointF;

public class RunningHelpData extends PointF {
	public String blink;
	public String content;
	public int bouncecount;
}
