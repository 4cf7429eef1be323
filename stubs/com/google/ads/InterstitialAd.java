// Stand-in for the AdMob legacy SDK (com.google.ads): a full-screen ad. An ad is always
// delivered unless a test sets noFill: loadAd answers on the main looper, and show() presents the ad and closes
// it at once (onPresentScreen, then onDismissScreen).
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	/** Set only by tests: loads fail with NO_FILL. */
	public static boolean noFill = false;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean ready = false;

	/**
	 * Both arguments are ignored here, while the AdMob SDK requests its ads for this ad unit id.
	 */
	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		ready = false;
		handler.post(new Runnable() {
			public void run() {
				ready = !noFill;
				if (listener == null)
					return;
				if (noFill)
					listener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NO_FILL);
				else
					listener.onReceiveAd(InterstitialAd.this);
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (!ready)
			return;
		ready = false;
		handler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onPresentScreen(InterstitialAd.this);
					listener.onDismissScreen(InterstitialAd.this);
				}
			}
		});
	}
}
