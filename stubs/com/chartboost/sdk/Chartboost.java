// Stand-in for the Chartboost SDK (com.chartboost.sdk), which can't be had here. An interstitial
// is delivered unless a test sets noFill: showInterstitial asks the delegate whether to display it, then shows it and
// closes it at once (didShowInterstitial, didCloseInterstitial), posted to the main looper.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Chartboost {
	private static final String DEFAULT_LOCATION = "Default";
	private static Chartboost instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ChartboostDelegate delegate;
	/** Set only by tests: interstitials fail to load. */
	public static boolean noFill = false;

	public static Chartboost sharedChartboost() {
		if (instance == null)
			instance = new Chartboost();
		return instance;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	/**
	 * Empty in this stub, unlike the Chartboost SDK, where startSession reports the app's session
	 * to Chartboost's servers.
	 */
	public void startSession() {
	}

	public void showInterstitial() {
		final ChartboostDelegate target = delegate;
		handler.post(new Runnable() {
			public void run() {
				if (noFill) {
					target.didFailToLoadInterstitial(DEFAULT_LOCATION);
				} else if (target.shouldDisplayInterstitial(DEFAULT_LOCATION)) {
					target.didShowInterstitial(DEFAULT_LOCATION);
					target.didCloseInterstitial(DEFAULT_LOCATION);
				}
			}
		});
	}

	public void cacheInterstitial(final String location) {
		final ChartboostDelegate target = delegate;
		handler.post(new Runnable() {
			public void run() {
				if (target.shouldRequestInterstitial(location))
					target.didCacheInterstitial(location);
			}
		});
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	/** True when an interstitial on screen took the back key; this stand-in closes them at once. */
	public boolean onBackPressed() {
		return false;
	}
}
