/*
 * Stand-in for the ad service's library: it only lets the app's calls run. It fetches and shows
 * no ads and opens no connection.
 */
package com.bth.studio;

import android.app.Activity;
import android.view.View;

public class BroadcastProcess {
	public static void init(Activity activity) {
	}

	public static void showBanner(Activity activity, View container, String adUnitId, String placementId) {
	}
}
