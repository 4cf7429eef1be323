// Stand-in for the RevMob SDK (com.revmob): the full-screen ad. show() has it received, displayed
// and dismissed at once, or not received while RevMob.noFill is set, posted to the main looper.
package com.revmob.ads.fullscreen;

import android.os.Handler;
import android.os.Looper;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;

public class RevMobFullscreen {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final RevMobAdsListener listener;

	/**
	 * Nothing loads here until show(), while RevMob's SDK starts fetching the ad as soon as
	 * createFullscreen makes it.
	 */
	public RevMobFullscreen(RevMobAdsListener listener) {
		this.listener = listener;
	}

	public void show() {
		handler.post(new Runnable() {
			public void run() {
				if (RevMob.noFill) {
					listener.onRevMobAdNotReceived("No fill");
					return;
				}
				listener.onRevMobAdReceived();
				listener.onRevMobAdDisplayed();
				listener.onRevMobAdDismiss();
			}
		});
	}
}
