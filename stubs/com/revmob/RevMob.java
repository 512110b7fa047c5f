// Stand-in for the RevMob SDK: no network; fullscreens report a received ad and count how often they are shown.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.fullscreen.Fullscreen;

public class RevMob {
	public final String appId;
	public int fullscreensCreated;
	public int fullscreensShown;

	private RevMob(String appId) {
		this.appId = appId;
	}

	public static RevMob start(Activity activity, String appId) {
		return new RevMob(appId);
	}

	public Fullscreen createFullscreen(Activity activity) {
		fullscreensCreated++;
		return new Fullscreen(this);
	}

	/** Called by Fullscreen.show(). */
	public void fullscreenShown() {
		fullscreensShown++;
	}
}
