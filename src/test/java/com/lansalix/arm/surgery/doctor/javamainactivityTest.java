/*
 * Checks the game's launcher activity by starting it under Robolectric before each test and
 * reading what it did through the window flags, the view tree, started intents, toasts and the
 * lines each SDK class logs under its own tag. Every test gets a fresh activity from launch, and
 * setup alone writes three Chartboost lines, which is why later tests read that log from index 3.
 * The banner views are reached through static fields of the activity, not through the instance.
 */
package com.lansalix.arm.surgery.doctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.solderio.games.studio.classes.Constants;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class javamainactivityTest {
	private ActivityController<javamainactivity> controller;
	private javamainactivity activity;

	@Before
	public void launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the manifest opens some other activity, since every test below drives
		// this class.
		assertEquals(javamainactivity.class.getName(), intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(javamainactivity.class, intent).setup();
		activity = controller.get();
	}

	/**
	 * Keeps only the message text, in the order it was written under that tag.
	 */
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void launchJoinsViewsAndServices() {
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The engine's GL view comes first, then the bottom and then the top banner layer,
		// matching the order of the banners array below.
		assertEquals(3, content.getChildCount());
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		View[] banners = {javamainactivity.adViewBottom, javamainactivity.adViewTop};
		int[] gravities = {Gravity.BOTTOM, Gravity.TOP};
		for (int i = 0; i < 2; i++) {
			RelativeLayout layer = (RelativeLayout) content.getChildAt(i + 1);
			// Masking drops the horizontal bits so only TOP or BOTTOM is compared.
			assertEquals(gravities[i], layer.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
			assertEquals(banners[i], layer.getChildAt(0));
			int[] rules = ((RelativeLayout.LayoutParams) banners[i].getLayoutParams()).getRules();
			assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		}
		assertEquals(Arrays.asList("loadAd " + Constants.MY_INTERSTITIAL_UNIT_ID), logs("InterstitialAd"));
		assertEquals(Arrays.asList("startWithAppId " + Constants.chart_Boost_Key + " " + Constants.chart_Boost_Signature,
				"onCreate", "onStart"), logs("Chartboost"));
		assertEquals(Arrays.asList("activateApp YOUR_FACEBOOK_APP_ID"), logs("AppEventsLogger"));
	}

	@Test
	public void interstitialShowsAndIsLoadedAgainWhenClosed() {
		// show closes the ad at once and the close callback loads a new one, so after the launch
		// load each call adds show then load: load, show, load, show, load.
		javamainactivity.LoadAdmobInterstatial("");
		javamainactivity.LoadAdmobInterstatial("");
		String load = "loadAd " + Constants.MY_INTERSTITIAL_UNIT_ID, show = "show " + Constants.MY_INTERSTITIAL_UNIT_ID;
		assertEquals(Arrays.asList(load, show, load, show, load), logs("InterstitialAd"));
	}

	@Test
	public void bannersLoadVisibleAndRemoveGone() {
		// Removing first leaves both hidden, so each load below can be seen to show only its own
		// banner.
		javamainactivity.RemoveBannerTop("");
		javamainactivity.RemoveBannerBottom("");
		assertEquals(View.GONE, javamainactivity.adViewTop.getVisibility());
		assertEquals(View.GONE, javamainactivity.adViewBottom.getVisibility());
		javamainactivity.LoadBannerTop("");
		assertEquals(View.VISIBLE, javamainactivity.adViewTop.getVisibility());
		assertEquals(View.GONE, javamainactivity.adViewBottom.getVisibility());
		javamainactivity.LoadBanner("");
		assertEquals(View.VISIBLE, javamainactivity.adViewBottom.getVisibility());
		// Exactly two requests, both with one unit id, so launch itself loaded no banner.
		assertEquals(Arrays.asList("loadAd " + Constants.adMob_Key, "loadAd " + Constants.adMob_Key), logs("AdView"));
	}

	@Test
	public void chartboostAdsShowAtTheirLocationsAndCloseOnBack() {
		// "1" opens the Home Screen interstitial and "" the Game Over one; each back press while
		// an ad is open only closes it.
		javamainactivity.LoadChartBoostAd("1");
		activity.onBackPressed();
		javamainactivity.LoadChartBoostAd("");
		activity.onBackPressed();
		javamainactivity.LoadMoreApps("");
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		// Index 3 skips the startWithAppId, onCreate and onStart lines from setup.
		assertEquals(Arrays.asList("showInterstitial Home Screen", "close", "showInterstitial Game Over", "close",
				"showMoreApps Startup", "close"), logs("Chartboost").subList(3, 9));
		// With no ad open, the back press reaches the activity and it finishes.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void analyticsHitsCarryTheirFieldsAndTheScreenName() {
		// The screen name set by sendScreen stays on the same tracker, so the first event carries
		// null and the last one carries Menu.
		javamainactivity.sendEvent("Game", "Start", "Level1");
		javamainactivity.sendScreen("Menu");
		javamainactivity.sendEvent("Game", "End", "Level2");
		String key = Constants.analytics_Key;
		assertEquals(Arrays.asList(key + " screen=null {type=event, category=Game, action=Start, label=Level1}",
				key + " screen=Menu {type=screenview}",
				key + " screen=Menu {type=event, category=Game, action=End, label=Level2}"), logs("Tracker"));
	}

	@Test
	public void openUrlViewsTheAppLink() {
		// The argument plays no part: the view intent's data is Constants.app_Link.
		javamainactivity.openUrl("ignored");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(Constants.app_Link), intent.getData());
	}

	@Test
	public void takePictureToastsTheSavedPath() {
		javamainactivity.takePicture("");
		// The expected text stops after "at ", so the saved path in it is empty here.
		assertEquals("Image Saved at ", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void emailImageOffersAnEmailChooserEvenWithoutAbc() throws Exception {
		activity.emailImage(new JSONObject("{\"abc\":\"x\"}"));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Choose an Email client :", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("Mermaid Newborn", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("application/image", email.getType());
		assertArrayEquals(new String[0], email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(Uri.parse("file:///"), email.getParcelableExtra(Intent.EXTRA_STREAM));
		// An object without abc still starts the chooser instead of throwing.
		activity.emailImage(new JSONObject());
		assertNotNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void lifecycleHandsOnAndDetachesBanners() {
		// Tearing down inside the test lets it check what pause, stop and destroy log.
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("activateApp YOUR_FACEBOOK_APP_ID", "deactivateApp YOUR_OTHER_FACEBOOK_APP_ID"),
				logs("AppEventsLogger"));
		// Chartboost hears of stop and destroy, and nothing is logged for pause.
		assertEquals(Arrays.asList("onStop", "onDestroy"), logs("Chartboost").subList(3, 5));
		// Destroy takes both banners out of their layers, while the static fields still hold the
		// views.
		assertNull(javamainactivity.adViewTop.getParent());
		assertNull(javamainactivity.adViewBottom.getParent());
	}
}
