// Stand-in for the RevMob SDK's fullscreen ad: nothing is fetched or drawn.
package com.revmob.ads.fullscreen;

import android.os.Handler;
import android.os.Looper;

import com.revmob.RevMob;
import com.revmob.ads.RevMobAdsListener;

/**
 * Once a listener is set, onRevMobAdReceived() is posted to the main Looper, as the service would
 * report a ready ad. show() counts the ad as shown on its RevMob and then reports
 * onRevMobAdDismiss(), as a user closing it.
 */
public class Fullscreen {
	private final RevMob revmob;
	private RevMobAdsListener listener;

	public Fullscreen(RevMob revmob) {
		this.revmob = revmob;
	}

	public void setRevMobListener(final RevMobAdsListener listener) {
		this.listener = listener;
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onRevMobAdReceived();
			}
		});
	}

	public void show() {
		revmob.fullscreenShown();
		if (listener != null) {
			listener.onRevMobAdDismiss();
		}
	}
}
