// Stand-in for the RevMob SDK: no network; fullscreens report a received ad and count how often they are shown.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.fullscreen.Fullscreen;

public class RevMob {
	public int fullscreensShown;

	private RevMob() {
	}

	public static RevMob start(Activity activity, String appId) {
		return new RevMob();
	}

	public Fullscreen createFullscreen(Activity activity) {
		return new Fullscreen(this);
	}

	/** Called by Fullscreen.show(). */
	public void fullscreenShown() {
		fullscreensShown++;
	}
}
