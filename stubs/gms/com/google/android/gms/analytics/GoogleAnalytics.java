package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics (Google Play services is not served here): its trackers send nothing.
 */
public class GoogleAnalytics {

	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics();
	}

	public Tracker newTracker(int configResId) {
		return new Tracker();
	}
}
