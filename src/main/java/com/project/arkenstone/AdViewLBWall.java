/*
 * Shows an ad wall page, loaded from a URL in resources, in a WebView inside its own activity,
 * with a loading dialog that does not block touches until the first page finishes. Links that
 * start with "http" stay in the WebView. Any other scheme is handed to the system as an
 * ACTION_VIEW intent, and the activity closes. A load error before any page has finished hides the
 * view and closes the activity; the pageLoaded flag, set by onPageFinished, decides which case
 * applies.
 */
package com.project.arkenstone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class AdViewLBWall extends Activity {

	/**
	 * Created lazily on the first showLoadingDialog call and reused on later calls, so showing it
	 * again does not stack a second dialog.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Once this wall has finished a page, later errors no longer close it.
	 */
	private boolean pageLoaded = false;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leadbolt_app_wall);

		WebView webView;
		webView = (WebView) findViewById(R.id.adWebView);
		// react to links in the ad
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true tells the WebView that this method handled the URL; only URLs
				// starting with "http" set it to false, so the WebView loads them itself.
				boolean returnValue = true;

				Log.d("AdViewLBWall", "URL: " + url);

				if (url.startsWith("http")) {
					returnValue = false;
				} else {
					// Start activity with the appropriate intent.
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(url));
						startActivity(intent);
						AdViewLBWall.this.finish();
					} catch (Exception e) {
						// If no app handles the intent, startActivity throws; the user gets a
						// toast and the wall still closes.
						e.printStackTrace();
						Toast.makeText(AdViewLBWall.this,
								"Not supported on your device.",
								Toast.LENGTH_LONG).show();
						AdViewLBWall.this.finish();
					}

				}
				return returnValue;

			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

				Log.i("AdViewLBWall", "WebView failed to load. Error code:"
						+ errorCode);

				// Only errors before the first finished page close the wall; after that they are
				// just logged.
				if (pageLoaded == false) {
					view.setVisibility(View.INVISIBLE);
					dismissLoadingDialog();
					super.onReceivedError(view, errorCode, description,
							failingUrl);
					AdViewLBWall.this.finish();
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.d("AdViewLBWall", "WebView onPageFinished");
				dismissLoadingDialog();
				// Set after the dialog is dismissed, so once any page has finished, a later
				// onReceivedError leaves the activity open.
				pageLoaded = true;
			}

		});

		String appWallUrl = getString(R.string.leadbolt_appwall_url);

		// Initialize the webview and set required parameters so that the
		// background is transparent and no white border shows up.
		webView.getSettings().setLoadsImagesAutomatically(true);
		// The SuppressLint on onCreate silences the lint warning that this call triggers.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setInitialScale(100);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getSettings().setLoadWithOverviewMode(true);
		// Wide viewport together with overview mode fits the page's width to the screen on first
		// load.
		webView.getSettings().setUseWideViewPort(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		// Load the "app wall" in the webview
		webView.loadUrl(appWallUrl);

		showLoadingDialog();

	}

	/**
	 * Muestra el progress dialog
	 */
	private void showLoadingDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this, R.style.MyArkenstoneDialog);
			Window w = progressDialog.getWindow();
			// With not focusable and not touch modal set on its window, the dialog lets touches
			// pass to the WebView beneath it.
			w.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			w.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
					WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
			progressDialog.setMessage("Loading...");
		}
		try {
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Oculta el progressDialog
	 */
	private void dismissLoadingDialog() {
		// Ocultar el progressDialog
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The dialog is not shown again on resume, so after a pause the wall stays without it.
		dismissLoadingDialog();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}
}
