// Stand-in for the Chartboost SDK's delegate: every question answers yes and every report does nothing unless overridden.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
	public boolean shouldDisplayLoadingViewForMoreApps() {
		return true;
	}

	public boolean shouldRequestInterstitial(String location) {
		return true;
	}

	public boolean shouldDisplayInterstitial(String location) {
		return true;
	}

	public void didCacheInterstitial(String location) {
	}

	public void didFailToLoadInterstitial(String location) {
	}

	public void didDismissInterstitial(String location) {
	}

	public void didCloseInterstitial(String location) {
	}

	public void didClickInterstitial(String location) {
	}

	public void didShowInterstitial(String location) {
	}

	public boolean shouldDisplayMoreApps() {
		return true;
	}

	public void didFailToLoadMoreApps() {
	}

	public void didDismissMoreApps() {
	}

	public void didCloseMoreApps() {
	}

	public void didClickMoreApps() {
	}

	public boolean shouldRequestMoreApps() {
		return true;
	}

	public void didCacheMoreApps() {
	}

	public void didShowMoreApps() {
	}

	public boolean shouldRequestInterstitialsInFirstSession() {
		return true;
	}
}
