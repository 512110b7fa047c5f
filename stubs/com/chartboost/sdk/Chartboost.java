// Stand-in for the Chartboost SDK: nothing is fetched or shown; it only runs the delegate's callbacks and counts.
package com.chartboost.sdk;

import android.app.Activity;

/**
 * Caching asks the delegate's should-request answer and, if yes, reports did-cache. Showing asks
 * the should-display answer and, if yes, counts the ad, reports did-show and then, as a user
 * closing it, did-close and did-dismiss. The public counters of shown ads let a test see what the
 * game asked.
 */
public class Chartboost {
	public static final String DEFAULT_LOCATION = "Default";

	private static Chartboost shared;

	public ChartboostDelegate delegate;
	public int interstitialsShown;
	public int moreAppsShown;

	private Chartboost() {
	}

	public static synchronized Chartboost sharedChartboost() {
		if (shared == null) {
			shared = new Chartboost();
		}
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature,
			ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	public void startSession() {
	}

	public void cacheInterstitial() {
		cacheInterstitial(DEFAULT_LOCATION);
	}

	public void cacheInterstitial(String location) {
		if (delegate != null && delegate.shouldRequestInterstitial(location)) {
			delegate.didCacheInterstitial(location);
		}
	}

	public void cacheMoreApps() {
		if (delegate != null && delegate.shouldRequestMoreApps()) {
			delegate.didCacheMoreApps();
		}
	}

	public void showInterstitial() {
		String location = DEFAULT_LOCATION;
		if (delegate == null || delegate.shouldDisplayInterstitial(location)) {
			interstitialsShown++;
			if (delegate != null) {
				delegate.didShowInterstitial(location);
				delegate.didCloseInterstitial(location);
				delegate.didDismissInterstitial(location);
			}
		}
	}

	public void showMoreApps() {
		if (delegate == null || delegate.shouldDisplayMoreApps()) {
			moreAppsShown++;
			if (delegate != null) {
				delegate.didShowMoreApps();
				delegate.didCloseMoreApps();
				delegate.didDismissMoreApps();
			}
		}
	}
}
