/*
 * Shows a Chartboost interstitial from a throwaway activity. onCreate starts the shared Chartboost
 * session with the app id and signature from resources, asks it to show an interstitial, and puts
 * up a loading dialog. The delegate drives the rest: a shown ad dismisses the dialog, a close
 * finishes the activity, and a load failure marks key 2 unavailable in InterstitialManager, then
 * asks it for a random other network before finishing. The lifecycle methods forward start, stop,
 * destroy and back presses to the Chartboost instance. A click sets a flag so that coming back to
 * this activity closes it.
 */
package com.project.arkenstone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

public class ChartBoostIntersitial extends Activity {

	private Chartboost chartboost;
	private ProgressDialog progressDialog;
	/**
	 * Set by didClickInterstitial; onResume reads it to close the activity when the user returns
	 * from the clicked ad.
	 */
	private Boolean clicked = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leadbolt_app_wall);

		// Shared instance; onCreate binds it to this activity and the delegate, so the lifecycle
		// forwards below pass this same activity.
		chartboost = Chartboost.sharedChartboost();
		String appId = ChartBoostIntersitial.this
				.getString(R.string.chartboost_app_id);
		String appSignature = ChartBoostIntersitial.this
				.getString(R.string.chartboost_app_signature);

		chartboost.onCreate(ChartBoostIntersitial.this, appId, appSignature,
				delegate);
		chartboost.startSession();
		// Requested right after the session starts; whether the ad shows, closes or fails arrives
		// later through the delegate callbacks.
		chartboost.showInterstitial();

		// Shown after the request; didShowInterstitial or didFailToLoadInterstitial dismisses it.
		showLoadingDialog();
	}

	/**
	 * Maneja lo que se debe de hacer con los clicks sobre el ad, cuando ya no
	 * haya ads disponibles, cuando se haya cacheado una imagen, etc.
	 */
	private ChartboostDelegate delegate = new ChartboostDelegate() {

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i("Chartboost", "SHOULD DISPLAY INTERSTITIAL '" + location
					+ "'?");
			// Both checks return true, so ads are displayed and requested for every location
			// without filtering.
			return true;
		}

		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i("Chartboost", "SHOULD REQUEST INSTERSTITIAL '" + location
					+ "'?");
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.i("Chartboost", "INTERSTITIAL '" + location + "' CACHED");
		}

		@Override
		public void didFailToLoadInterstitial(String location) {
			Log.i("Chartboost", "INTERSTITIAL '" + location + "' REQUEST FAILED");
			
			dismissLoadingDialog();
			ArkenstoneUtils.log("ChartBoost no recibió ningún ad.");
			// Key 2 is this network in InterstitialManager.showInterstitialOfType. Once it is
			// marked, the random pick (useTarget false, with target 0 ignored) skips it.
			InterstitialManager.addUnavailableKey(2);
			InterstitialManager.showInterstitial(ChartBoostIntersitial.this, false, 0);
			
			// This activity is the launching context for the fallback, so it is finished only
			// after the fallback activity has been started.
			finish();
		}

		@Override
		public void didDismissInterstitial(String location) {
			// Caches the same location again after a dismissal, so a later request at that
			// location can be served from the cache.
			chartboost.cacheInterstitial(location);
			Log.i("Chartboost", "INTERSTITIAL '" + location + "' DISMISSED");
		}

		@Override
		public void didCloseInterstitial(String location) {
			Log.i("Chartboost", "INSTERSTITIAL '" + location + "' CLOSED");
			ArkenstoneUtils.log("Chartboost: Se cerró el ad intersitial. Cerrando la Activity de Chartboost");
			// Closing the ad also ends this host activity, returning the user to the screen that
			// launched it.
			finish();
		}

		@Override
		public void didClickInterstitial(String location) {
			Log.i("Chartboost", "DID CLICK INTERSTITIAL '" + location + "'");
			ArkenstoneUtils.log("Chartboost: Se hizo click sobre el ad Intersitial de Chartboost.");
			clicked = true;
		}

		@Override
		public void didShowInterstitial(String location) {
			Log.i("Chartboost", "INTERSTITIAL '" + location + "' SHOWN");
			ArkenstoneUtils.log("Chartboost: mostró su ad Intersitial. Ocultando Progress dialog.");
			dismissLoadingDialog();
		}

		// More-apps callbacks only log or allow; this class never asks Chartboost for more apps
		// itself.
		@Override
		public boolean shouldDisplayLoadingViewForMoreApps() {
			return true;
		}

		@Override
		public boolean shouldRequestMoreApps() {
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps() {
			Log.i("Chartboost", "SHOULD DISPLAY MORE APPS?");
			return true;
		}

		@Override
		public void didFailToLoadMoreApps() {
			Log.i("Chartboost", "MORE APPS REQUEST FAILED");
		}

		@Override
		public void didCacheMoreApps() {
			Log.i("Chartboost", "MORE APPS CACHED");
		}

		@Override
		public void didDismissMoreApps() {
			Log.i("Chartboost", "MORE APPS DISMISSED");
		}

		@Override
		public void didCloseMoreApps() {
			Log.i("Chartboost", "MORE APPS CLOSED");
		}

		@Override
		public void didClickMoreApps() {
			Log.i("Chartboost", "MORE APPS CLICKED");
		}

		@Override
		public void didShowMoreApps() {
			Log.i("Chartboost", "MORE APPS SHOWED");
		}

		@Override
		public boolean shouldRequestInterstitialsInFirstSession() {
			return true;
		}

	};

	/**
	 * Método para mostrar un progessDialog mientras se carga el ad.
	 */
	private void showLoadingDialog() {
		progressDialog = new ProgressDialog(this, R.style.MyArkenstoneDialog);
		Window w = progressDialog.getWindow();
		w.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		w.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		progressDialog.setMessage("Loading...");
		try {
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Método para ocultar el progressDialog
	 */
	private void dismissLoadingDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			try{
				progressDialog.dismiss();
			} catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Forwards the lifecycle to the Chartboost instance bound in onCreate; onStop and
		// onDestroy below do the same.
		chartboost.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ArkenstoneUtils.log("Chartboost: Ejecutando onResume");
		// Set only after a click, so the first resume after onCreate leaves the activity open.
		if (clicked) {
			ArkenstoneUtils.log("Chartboost: Se hizo click en el Ad Intersitial y se está regresando del click. Se va a cerrar la Activity de Chartboost");
			finish();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		chartboost.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		chartboost.onDestroy(this);
	}

	@Override
	public void onBackPressed() {
		// If Chartboost consumes the back press, the activity still finishes; otherwise the
		// default back handling runs first, and finish follows.
		if (chartboost.onBackPressed()) {
			finish();
		} else {
			super.onBackPressed();
			finish();
		}
	}
}
