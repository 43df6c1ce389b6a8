/*
 * Hosts the Cocos2d-x game view and wraps it with Chartboost ads, AdMob banners and interstitials,
 * Google Analytics and Facebook app events. onCreate must run first. It fills the static fields
 * (thisActivity, interstitial, both requests, the tracker) that every static helper reads, then
 * preloads an interstitial and builds the bottom and top banner overlays. The static helpers
 * mostly ignore their string argument. Each helper that touches an ad view posts that work to the
 * UI thread with runOnUiThread. The banners stay empty until LoadBanner or LoadBannerTop requests
 * an ad, and the Remove methods only hide them.
 */
package com.lansalix.arm.surgery.doctor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solderio.games.studio.classes.Constants;
import com.chartboost.sdk.Chartboost;
import com.facebook.AppEventsLogger;
import com.facebook.android.Facebook;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class javamainactivity extends Cocos2dxActivity {
	/**
	 * Assigned in onCreate to the same instance as thisActivity.
	 */
	public static Activity actInstance;

	private Facebook facebook;
	/**
	 * Shared by the cache and show helpers, and reloaded after every close by the listener set in
	 * onCreate.
	 */
	public static InterstitialAd interstitial;
	/**
	 * Host for every static helper; it is null until onCreate runs, so calling a helper earlier
	 * throws NullPointerException.
	 */
	public static Activity thisActivity;
	public static AdView adViewBottom;
	public static AdView adViewTop;

	public static AdRequest adRequest;
	public static AdRequest interstitialRequest;

	public static LinearLayout.LayoutParams adParams;

	public static GoogleAnalytics myGAAnalytics;
	public static Tracker myGATracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		actInstance = this;
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		facebook = new Facebook ("YOUR_FACEBOOK_APP_ID");

		Chartboost.startWithAppId(this, Constants.chart_Boost_Key,Constants. chart_Boost_Signature);
		Chartboost.onCreate(this);

		myGAAnalytics = GoogleAnalytics.getInstance(this);
		myGATracker = myGAAnalytics.newTracker(Constants.analytics_Key);


		// One request is shared by both banners; devices listed here receive test ads.
		adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("93CBE556E02D2D35C2C6871D803E89FE")
		.addTestDevice("284658F7F4A4BF5307A0A47CE992A414")
		.addTestDevice("BD9F9457BB776D5199B1277BF8282433")
		.addTestDevice("9F902D09A8E234B4C122A1B9FE3D5327")
		.addTestDevice("378D2391C081A93BE23CC5B2FECFB405")
		.build();

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(Constants.MY_INTERSTITIAL_UNIT_ID);

		interstitialRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("93CBE556E02D2D35C2C6871D803E89FE")
		.addTestDevice("284658F7F4A4BF5307A0A47CE992A414")
		.addTestDevice("BD9F9457BB776D5199B1277BF8282433")
		.addTestDevice("378D2391C081A93BE23CC5B2FECFB405")
		.addTestDevice("9F902D09A8E234B4C122A1B9FE3D5327")
		.build();

		interstitial.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded(){
			}

			@Override
			public void onAdClosed(){	
				// Loads the next interstitial as soon as one closes, so a later
				// LoadAdmobInterstatial finds it ready.
				CacheAdmobInterstatial("");
			}
		});

		AppEventsLogger.activateApp(this, "YOUR_FACEBOOK_APP_ID");

		// This must be set before the three calls below, because they build views on thisActivity.
		thisActivity = this;
		CacheAdmobInterstatial("");
		// Each call adds a full-screen overlay on top of the earlier content, so the top banner's
		// layer sits above the bottom one.
		CreateAdBottom();
		CreateAdTop();

	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Asks for RGB 5-6-5 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	/**
	 * Wraps the banner in a transparent full-screen RelativeLayout with top gravity and centres it
	 * horizontally. It touches views, so it must run on the UI thread, as it does from onCreate.
	 */
	public static void CreateAdTop()
	{
		adViewTop = new AdView(thisActivity);
		adViewTop.setAdUnitId(Constants.adMob_Key);
		adViewTop.setAdSize(AdSize.SMART_BANNER);

		RelativeLayout adLayout = new RelativeLayout(thisActivity);
		thisActivity.addContentView(adLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		adLayout.setVerticalGravity(Gravity.TOP);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adLayout.addView(adViewTop, adParams);
	}

	public static void CreateAdBottom() 
	{
		adViewBottom = new AdView(thisActivity);
		adViewBottom.setAdUnitId(Constants.adMob_Key);
		adViewBottom.setAdSize(AdSize.SMART_BANNER);

		RelativeLayout adLayout = new RelativeLayout(thisActivity);
		thisActivity.addContentView(adLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		adLayout.setVerticalGravity(Gravity.BOTTOM);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);	
		adLayout.addView(adViewBottom, adParams);
	}

	/**
	 * Ignores path; it posts loadAd to the UI thread because the ad object must be used from
	 * there.
	 */
	public static void CacheAdmobInterstatial(String path){
		Runnable runnable = new Runnable(){
			public void run() {
				interstitial.loadAd(interstitialRequest);
			}
		};
		thisActivity.runOnUiThread(runnable);
	}

	public static void LoadAdmobInterstatial(String path){
		Runnable runnable = new Runnable(){
			public void run() {
				// If no ad has finished loading, the call does nothing and the game carries on.
				if(interstitial.isLoaded()){
					interstitial.show();
				}
			}
		};
		thisActivity.runOnUiThread(runnable);
	}

	public static void LoadBannerTop(String path)
	{
		thisActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Makes the banner visible again after RemoveBannerTop and requests a fresh ad on
				// every call.
				adViewTop.setVisibility(View.VISIBLE);
				adViewTop.loadAd(adRequest);	
			}
		});
	}

	public static void LoadBanner(String path)
	{
		thisActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adViewBottom.setVisibility(View.VISIBLE);
				adViewBottom.loadAd(adRequest);	
			}
		});
	}

	public static void RemoveBannerBottom(String path)
	{
		// Hides with GONE rather than destroying, so LoadBanner can show the same view again; the
		// null check covers calls made before the banner exists.
		if(adViewBottom != null)
		{
			Runnable runnable = new Runnable(){
				public void run() {
					adViewBottom.setVisibility(View.GONE);
				}
			};
			thisActivity.runOnUiThread(runnable);
		}

	}

	public static void RemoveBannerTop(String path)
	{
		if(adViewTop != null)
		{
			Runnable runnable = new Runnable(){
				public void run() {
					adViewTop.setVisibility(View.GONE);
				}
			};
			thisActivity.runOnUiThread(runnable);
		}

	}

	public static void  LoadChartBoostAd(String path)
	{

		// "1" picks the "Home Screen" location and any other value picks "Game Over"; a null path
		// throws.
		if(path.equals("1"))
		{
			Chartboost.showInterstitial("Home Screen");
		}else
		{
			Chartboost.showInterstitial("Game Over");
		}
	}

	public static  void LoadMoreApps(String path)
	{
		Chartboost.showMoreApps("Startup");

	}

	public static void sendEvent(String category, String action, String label)
	{
		// Builds one event hit from the three strings and sends it through the tracker created in
		// onCreate.
		myGATracker.send(new HitBuilders.EventBuilder()
		.setCategory(category)
		.setAction(action)
		.setLabel(label)
		.build());
	}

	public static void sendScreen(String screen)
	{
		myGATracker.setScreenName(screen);
		myGATracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	public static void openUrl(String path)
	{
		// Ignores path and always opens the store link from Constants.
		Intent intentURLs = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.app_Link));
		thisActivity.startActivity(intentURLs);
	}

	public static void takePicture(String prms)
	{
		String img = "";
		if (img != null) 
		{
			Toast.makeText(thisActivity.getApplicationContext(),"Image Saved at " + img, 
					Toast.LENGTH_LONG).show();
		}
	}

	public void emailImage(JSONObject prms)
	{
		try {
			prms.getString("abc");
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		String PhotoCompletePath = "";

		String subject = "Mermaid Newborn";
		Intent email = new Intent(Intent.ACTION_SEND);
		email.putExtra(Intent.EXTRA_EMAIL, new String[0]); 
		email.putExtra(Intent.EXTRA_SUBJECT, subject);
		email.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" +PhotoCompletePath));

		email.setType("application/image");
		startActivity(Intent.createChooser(email, "Choose an Email client :"));

	}

	@Override
	protected void onStart() {
		super.onStart();
		Chartboost.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppEventsLogger.deactivateApp(this, "YOUR_OTHER_FACEBOOK_APP_ID");
	} 

	@Override
	protected void onStop() {
		super.onStop();
		Chartboost.onStop(this);
	}

	/**
	 * Banners are detached and destroyed, but the static fields still hold them after destroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Chartboost.onDestroy(this);

		if (adViewBottom != null)
		{
			// Detaches the banner from its overlay before destroy so the layout stops holding it.
			ViewGroup parent = (ViewGroup) adViewBottom.getParent();
			if (parent != null) 
				parent.removeView(adViewBottom);
			adViewBottom.destroy();
		}

		if (adViewTop != null)
		{
			ViewGroup parent = (ViewGroup) adViewTop.getParent();
			if (parent != null) 
				parent.removeView(adViewTop);
			adViewTop.destroy();
		}

	}

	@Override
	public void onBackPressed()
	{
		// Chartboost returns true when it handled Back itself, for example by closing an ad; only
		// otherwise does the default finish the activity.
		if (!Chartboost.onBackPressed())
			super.onBackPressed();
	}

}
