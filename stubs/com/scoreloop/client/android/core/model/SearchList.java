// Stand-in for the Scoreloop SDK: which kept scores a score list is drawn from.
package com.scoreloop.client.android.core.model;

public enum SearchList {
	/** Every kept score. */
	GLOBAL,
	/** Scores submitted today, in the device's time zone. */
	TODAY
}
