// Stand-in for the Chartboost SDK: it logs each call, and an ad it shows stays open until a back press.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static boolean adShowing;

	private static void log(String message) {
		Log.i("Chartboost", message);
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		log("startWithAppId " + appId + " " + appSignature);
	}

	public static void onCreate(Activity activity) {
		log("onCreate");
		adShowing = false;
	}

	public static void onStart(Activity activity) {
		log("onStart");
	}

	public static void onStop(Activity activity) {
		log("onStop");
	}

	public static void onDestroy(Activity activity) {
		log("onDestroy");
	}

	public static void showInterstitial(String location) {
		log("showInterstitial " + location);
		// Marks an ad open at once, with nothing fetched or drawn; the SDK shows only an ad it has
		// loaded.
		adShowing = true;
	}

	public static void showMoreApps(String location) {
		log("showMoreApps " + location);
		adShowing = true;
	}

	public static boolean onBackPressed() {
		if (!adShowing)
			return false;
		log("close");
		adShowing = false;
		return true;
	}
}
