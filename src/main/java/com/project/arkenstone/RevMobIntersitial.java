package com.project.arkenstone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

public class RevMobIntersitial extends Activity {

	com.revmob.a_2 revMob;
	String appId;
	private ProgressDialog progressDialog;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leadbolt_app_wall);

		appId = getString(R.string.revmob_app_id);
		revMob = com.revmob.a_2.a(RevMobIntersitial.this, appId);
		// Captured because inside the anonymous listener this refers to the listener.
		final Activity ctx = RevMobIntersitial.this;

		com.revmob.b_2 eventListener = new com.revmob.b_2() {

			@Override
			public void a() {
				ArkenstoneUtils.log("RevMob ad recibido. onAdReceived");
			}

			@Override
			public void a(String errorMessage) {
				// An error occurred
				ArkenstoneUtils.log("RevMob no recibió ningún ad: " + errorMessage);
				// Key 1 is this network in showInterstitialOfType. Once it is marked unavailable,
				// a random other type is tried.
				InterstitialManager.addUnavailableKey(1);
				InterstitialManager.showInterstitial(ctx,
						false, 0);

				finish();
			}

			@Override
			public void b() {
				ArkenstoneUtils.log("RevMob ad mostrado. onAdDisplayed");
			}

			@Override
			public void c() {
				// Interstitial was dismissed
				ArkenstoneUtils.log("RevMob onAdDismiss");
				// The activity finishes on dismiss, on click and on failure.
				finish();
			}

			@Override
			public void d() {
				ArkenstoneUtils.log("RevMob onAdClicked");

				finish();
			}
		};

		revMob.a(this, eventListener).b();

		progressDialog = new ProgressDialog(this, R.style.MyArkenstoneDialog);
		try {
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
