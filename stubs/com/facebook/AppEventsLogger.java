// Stand-in for the Facebook SDK's app events: it logs each activation and deactivation.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	public static void activateApp(Context context, String applicationId) {
		Log.i("AppEventsLogger", "activateApp " + applicationId);
	}

	public static void deactivateApp(Context context, String applicationId) {
		Log.i("AppEventsLogger", "deactivateApp " + applicationId);
	}
}
