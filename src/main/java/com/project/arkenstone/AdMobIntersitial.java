package com.project.arkenstone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

/**
 * All state is static so the static entry points and the listener can reach the current ad. Each
 * onCreate overwrites activityContext, so it always refers to the most recently created instance.
 */
public class AdMobIntersitial extends Activity {

	private static InterstitialAd interstitial;
	private static ProgressDialog progressDialog;
	private static Boolean cacheRequested = false;
	private static Boolean cached = false;
	private static Boolean resumed = false;
	private static Context activityContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leadbolt_app_wall);
		
		// Set here as well as in onResume because showInterstitial runs before onResume. show() is
		// skipped while resumed is false.
		resumed = true;
		activityContext = this;
		// A prefetch still loading is replaced by this load, which is to be shown.
		cacheRequested = false;
		
		showInterstitial();
		showLoadingDialog();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		resumed = true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	public static void loadInterstitial(){
		// The ad is bound to ArkenstoneCore.context, which must be an Activity, rather than to
		// this activity.
		String intersitialID = ArkenstoneCore.context.getString(R.string.admob_intersitial_id);
		// Create the interstitial
		interstitial = new InterstitialAd((Activity) ArkenstoneCore.context,
				intersitialID);

		// Create ad request
		AdRequest adRequest = new AdRequest();

		// Begin loading your interstitial
		interstitial.loadAd(adRequest);

		// Set the Ad Listener
		interstitial.setAdListener(new AdMobListener());
	}

	public static void showInterstitial() {
		// With nothing cached the ad is loaded now, and onReceiveAd shows it because
		// cacheRequested is false.
		if (!cached) {
			loadInterstitial();
		} else {
			ArkenstoneUtils.log("Ya había un intersitial de AdMob cacheado, se va a mostrar");
			if (interstitial.isReady()) {
				if(resumed){
					interstitial.show();
				}
				
				// Finishes whether or not show() ran. activityContext is null until the first
				// onCreate; the resulting exception is caught here.
				try{
					((Activity)activityContext).finish();
				} catch(Exception e){
					e.printStackTrace();
				}
			} else {
				ArkenstoneUtils.log("El intersitial de AdMob no estaba listo, se va a cargar");
				loadInterstitial();
			}
		}
	}
	
	public static void cacheInterstitial(){
		ArkenstoneUtils.log("Se va a cachear un intersitial de AdMob");
		// cacheRequested marks this load as a prefetch, so onReceiveAd stores the ad instead of
		// showing it.
		if (!cached) {
			cacheRequested = true;
			showInterstitial();
		}else{
			ArkenstoneUtils.log("Ya hay un intersitial de AdMob cacheado");
		}
	}

	/**
	 * Muestra el progress dialog
	 */
	private void showLoadingDialog() {
		progressDialog = new ProgressDialog(this, R.style.MyArkenstoneDialog);
		Window w = progressDialog.getWindow();
		// Not focusable and not touch-modal, so input outside the dialog reaches the windows
		// behind it.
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
	 * Oculta el progressDialog
	 */
	private static void dismissLoadingDialog() {
		// Ocultar el progressDialog
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Escucha los eventos del intersitial. (Received de ad, para cachear o no)
	 * 
	 */
	public static class AdMobListener implements AdListener {

		@Override
		public void onReceiveAd(Ad ad) {
			// Only the ad held in interstitial is shown. An ad from a load that has since been
			// replaced is ignored.
			ArkenstoneUtils.log("AdMob Intersitial Recibido. mCachear = "
					+ String.valueOf(cacheRequested));

			// Ver si el intersitial recibido es el que se acaba de
			// cargar
			if (!cacheRequested) {
				// Mostrar
				if (ad == interstitial) {
					if(resumed){
						interstitial.show();
					}
					dismissLoadingDialog();
					
					try{
						((Activity)activityContext).finish();
					} catch(Exception e){
						e.printStackTrace();
					}
					
				}
			} else {
				// Se acaba de terminar de cachear
				cacheRequested = false;
				cached = true;
			}
		}

		@Override
		public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
			ArkenstoneUtils.log("AdMob Intersitial no recibió ningún ad: " + errorCode);

			if (!cacheRequested) {
				// Key 3 is this network in showInterstitialOfType. Once it is marked unavailable,
				// the random pick (useTarget false) goes to another type.
				InterstitialManager.addUnavailableKey(3);
				InterstitialManager.showInterstitial((Activity)ArkenstoneCore.context, false, 0);

				try{
					((Activity)activityContext).finish();
				} catch(Exception e){
					e.printStackTrace();
				}
			} else {
				// Se acaba de terminar de cachear
				cacheRequested = false;
			}
		}

		@Override
		public void onPresentScreen(Ad ad) {
			ArkenstoneUtils.log("AdMob Intersitial onPresentScreen");
			// A shown ad counts as used, so the next showInterstitial loads a fresh one.
			cached = false;
		}

		@Override
		public void onDismissScreen(Ad ad) {
			ArkenstoneUtils.log("AdMob Intersitial onDismissScreen");
		}

		@Override
		public void onLeaveApplication(Ad ad) {
			ArkenstoneUtils.log("AdMob Intersitial onLeaveApplication");
		}
	}
}
