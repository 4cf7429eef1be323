/*
 * Shows a RevMob fullscreen ad from a throwaway activity. onCreate starts RevMob with the app id
 * from resources, creates and shows the fullscreen ad with a listener, then shows a loading
 * dialog. Dismiss, click and load failure each finish the activity. On a failure, key 1 is also
 * marked unavailable, and InterstitialManager picks a random other network.
 */
package com.project.arkenstone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;

public class RevMobIntersitial extends Activity {

	RevMob revMob;
	String appId;
	private ProgressDialog progressDialog;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leadbolt_app_wall);

		appId = getString(R.string.revmob_app_id);
		revMob = RevMob.start(RevMobIntersitial.this, appId);
		// Keeps this activity for the anonymous listener, which launches the fallback interstitial
		// from it.
		final Activity ctx = RevMobIntersitial.this;

		RevMobAdsListener eventListener = new RevMobAdsListener() {

			@Override
			public void onRevMobAdReceived() {
				ArkenstoneUtils.log("RevMob ad recibido. onAdReceived");
			}

			@Override
			public void onRevMobAdNotReceived(String errorMessage) {
				// An error occurred
				ArkenstoneUtils.log("RevMob no recibió ningún ad: " + errorMessage);
				// Key 1 is this network in showInterstitialOfType; once marked, the random pick
				// (useTarget false, with target 0 ignored) skips it.
				InterstitialManager.addUnavailableKey(1);
				InterstitialManager.showInterstitial(ctx,
						false, 0);

				finish();
			}

			@Override
			public void onRevMobAdDisplayed() {
				ArkenstoneUtils.log("RevMob ad mostrado. onAdDisplayed");
			}

			@Override
			public void onRevMobAdDismiss() {
				// Interstitial was dismissed
				ArkenstoneUtils.log("RevMob onAdDismiss");
				finish();
			}

			@Override
			public void onRevMobAdClicked() {
				ArkenstoneUtils.log("RevMob onAdClicked");

				finish();
			}
		};

		revMob.createFullscreen(this, eventListener).show();

		progressDialog = new ProgressDialog(this, R.style.MyArkenstoneDialog);
		// If the dialog window cannot be shown, the failure is only logged, and the ad flow goes
		// on.
		try {
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
