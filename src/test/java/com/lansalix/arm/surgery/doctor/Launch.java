/*
 * Starts the app's launcher activity under Robolectric and runs on it the semicolon-separated
 * calls in the calls system property, finding each public method by name through reflection. After
 * every call it prints any new toast, each activity the call started and whether the activity is
 * finishing. At the end it pauses, stops and destroys the activity.
 */
package com.lansalix.arm.surgery.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.lang.reflect.Method;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start, as the README gives it: runs the calls in -Dcalls on the activity the launcher starts. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() throws Exception {
		// Routes android.util.Log output, including the lines the SDK classes write, into the
		// printed transcript.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		Activity activity = controller.get();
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] nameAndArgs = call.trim().split(" ", 2);
			System.out.println("> " + call.trim());
			Method method = Arrays.stream(activity.getClass().getMethods())
					.filter(m -> m.getName().equals(nameAndArgs[0])).findFirst().get();
			Class<?>[] types = method.getParameterTypes();
			String rest = nameAndArgs.length > 1 ? nameAndArgs[1] : "";
			// With several parameters the text is cut at commas into at most that many strings, so
			// for three parameters "a,b,c,d" gives "a", "b" and "c,d"; with none the array stays
			// empty.
			Object[] args = types.length > 1 ? rest.split(",", types.length) : new Object[types.length];
			// A single parameter takes the whole text, commas included, parsed as JSON when it is
			// a JSONObject.
			if (types.length == 1)
				args[0] = types[0] == JSONObject.class ? new JSONObject(rest) : rest;
			// Counting first means only a toast raised by this call gets printed.
			int toasts = ShadowToast.shownToastCount();
			method.invoke(activity, args);
			if (ShadowToast.shownToastCount() > toasts)
				System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			// Each getNextStartedActivity call removes the intent it returns, so this loop empties
			// the queue and the next call prints only its own intents.
			for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
				System.out.println("Intent: " + describe(started));
			if (activity.isFinishing())
				System.out.println("Activity finishing");
		}
		controller.pause().stop().destroy();
	}

	/**
	 * Intents print with their data and extras, Bundles as { key=value ... } with each value
	 * described in turn, and arrays element by element.
	 */
	private static String describe(Object value) {
		if (value instanceof Intent)
			return value + " " + ((Intent) value).getDataString() + " " + describe(((Intent) value).getExtras());
		if (!(value instanceof Bundle))
			return value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value);
		StringBuilder text = new StringBuilder("{");
		for (String key : ((Bundle) value).keySet())
			text.append(' ').append(key).append('=').append(describe(((Bundle) value).get(key)));
		return text.append(" }").toString();
	}
}
