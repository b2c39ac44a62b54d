package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Stand-in for Google Analytics' tracker (Google Play services is not served here): hits go nowhere.
 */
public class Tracker {

	public void setScreenName(String screenName) {
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
	}

	/**
	 * Drops the hit. The Google Analytics tracker sends it.
	 */
	public void send(Map<String, String> hit) {
	}
}
