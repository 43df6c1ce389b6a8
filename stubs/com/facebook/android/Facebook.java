// Stand-in for the Facebook SDK's session object: the activity only makes it.
package com.facebook.android;

public class Facebook {
	/**
	 * Drops the id; the SDK's object keeps it.
	 */
	public Facebook(String appId) {
	}
}
