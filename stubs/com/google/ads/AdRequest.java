// Stand-in for AdMob's old com.google.ads SDK: an ad request that carries nothing and fetches nothing.
package com.google.ads;

public class AdRequest {
	public AdRequest() {
	}
}
