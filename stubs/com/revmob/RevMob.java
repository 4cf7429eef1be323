// Stand-in for the RevMob SDK (com.revmob), which can't be had here. start(Activity, appId)
// starts the session; createFullscreen(Activity, listener) makes a full-screen ad that show()
// shows. An ad is always delivered unless a test sets noFill.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.fullscreen.RevMobFullscreen;

public class RevMob {
	/** Set only by tests: ads fail to load. */
	public static boolean noFill = false;

	/**
	 * Both arguments are ignored here, while RevMob's SDK opens a session for this app id.
	 */
	public static RevMob start(Activity activity, String appId) {
		return new RevMob();
	}

	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		return new RevMobFullscreen(listener);
	}
}
