// Stand-in for the Mobile Ads SDK's banner sizes.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Holds no width or height, unlike the SDK's sizes.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
