/*
 * Holds the Chartboost, AdMob and Analytics keys and the store link that the main activity reads.
 * The fields are mutable statics, so a runtime assignment changes what later calls use.
 */
package com.solderio.games.studio.classes;

public class Constants 
{
	
	public static String chart_Boost_Key = "YOUR_CHARTBOOST_APP_ID";
	public static String chart_Boost_Signature = "YOUR_CHARTBOOST_APP_SIGNATURE";
	public static String app_Link = "https://play.google.com/store/apps/details?id=com.lansalix.arm.surgery.doctor";
	public static String revMob_Key = "";
	
	public static String MY_INTERSTITIAL_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	public static String adMob_Key = "YOUR_ADMOB_BANNER_UNIT_ID";
	
	public static String analytics_Key = "YOUR_ANALYTICS_TRACKING_ID";
    
	public static String faceBook_Key = "";
	
}
