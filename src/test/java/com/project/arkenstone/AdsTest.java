/*
 * Exercises InterstitialManager's ad rotation against stub ad SDKs whose static noFill switches
 * make them fail to load. Interstitials start as activities from ArkenstoneCore.context; the test
 * takes each recorded intent with next() and runs it with run(), then idles the main looper so the
 * stubs' posted callbacks fire. The static settings the tests change (the package lists, showLog
 * and the noFill flags) are captured when the test instance is created and restored after each
 * test. InterstitialManager.callCount counts activity starts and resumes; the tests set it near
 * its threshold to force an ad, and start() waits for threads left over from earlier tests before
 * resetting it.
 */
package com.project.arkenstone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.chartboost.sdk.Chartboost;
import com.google.ads.InterstitialAd;
import com.revmob.RevMob;
import com.melsara.beautifulwallpapersbackgrounds.library.*;

import java.util.*;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class AdsTest extends AppTestSupport {
	/**
	 * These are read when the test instance is created, before the test changes them, so restore()
	 * can put back the original values.
	 */
	private static final String[] PACKAGES = AppUtils.packageNames;
	private final String pkg = ArkenstoneUtils.packageName;
	private final Boolean showLog = ArkenstoneUtils.showLog;
	private ActivityController<MainActivity> main;

	@After
	public void restore() {
		AppUtils.packageNames = PACKAGES;
		ArkenstoneUtils.packageName = pkg;
		ArkenstoneUtils.showLog = showLog;
		InterstitialAd.noFill = Chartboost.noFill = RevMob.noFill = false;
	}

	// Starts the app once earlier tests' delayed counts are over, then lets the AdMob cache step,
	// the grid and this start's delayed count finish.
	private MainActivity start() throws Exception {
		// Waits until no thread of a class nested in InterstitialManager is alive, so a delayed
		// count from an earlier test cannot change callCount after it is reset here.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getEnclosingClass() == InterstitialManager.class));
		InterstitialManager.callCount = 0;
		main = startMainActivity();
		MainActivity m = main.get();
		// Starting the app counts one call; the wait also covers the grid having laid out its
		// items.
		waitFor(() -> InterstitialManager.callCount == 1 && m.contentFragment.listView.getChildCount() > 1);
		return m;
	}

	private static Intent next() {
		// Ads are started from ArkenstoneCore.context, which must be an Activity for this cast to
		// work.
		return shadowOf((Activity) ArkenstoneCore.context).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	private static Activity run(Intent i) throws Exception {
		// Builds the recorded activity class by name through setup(), then idles the looper so
		// callbacks posted by the stubs run before the checks.
		Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backShowsTheAdMobInterstitialAndExits() throws Exception {
		MainActivity m = start();
		ArkenstoneUtils.showLog = true;
		back(m);
		assertTrue(m.isFinishing());
		Activity ad = run(next());
		assertTrue(ad instanceof AdMobIntersitial);
		assertTrue(ad.isFinishing());
		// The dismiss message is logged under "Arkenstone" only because showLog was turned on
		// above.
		assertTrue(ShadowLog.getLogsForTag("Arkenstone").stream().anyMatch(l -> l.msg.equals("AdMob Intersitial onDismissScreen")));
	}

	@Test
	public void resumesCountAndAFailedNetworkHandsOverToAnother() throws Exception {
		MainActivity m = start();
		ActivityController<PreviewWallpaperActivity> p = openPreview(m);
		// Opening the preview counts a second call but starts no ad yet.
		assertEquals(2, InterstitialManager.callCount);
		assertNull(next());
		// From 11, one more counted resume reaches the threshold: an ad starts and the count goes
		// back to 0.
		InterstitialManager.callCount = 11;
		p.pause().resume();
		assertEquals(0, InterstitialManager.callCount);
		assertTrue(run(next()).isFinishing());

		InterstitialAd.noFill = Chartboost.noFill = RevMob.noFill = true;
		InterstitialManager.addUnavailableKey(0);
		// Key 0 is marked unavailable and every SDK is set to fail, so each failure hands over to
		// another network until all three have run.
		InterstitialManager.showInterstitialOfType(m, 3);
		Set<String> ran = new HashSet<>();
		// Each run can start the next network's activity, so the loop drains intents until none is
		// left.
		for (Intent i; (i = next()) != null;) {
			Activity a = run(i);
			assertTrue(a.isFinishing());
			ran.add(a.getClass().getSimpleName());
		}
		assertEquals(new HashSet<>(Arrays.asList("AdMobIntersitial", "RevMobIntersitial", "ChartBoostIntersitial")), ran);
		// The key added by hand plus one for each failed network makes four.
		assertEquals(4, InterstitialManager.unavailableKeys.size());

		InterstitialAd.noFill = Chartboost.noFill = RevMob.noFill = false;
		for (int k = 0; k < 3; k++) {
			InterstitialManager.showInterstitialOfType(m, k);
			Activity a = run(next());
			if (k == 0) {
				// Type 0 opens a WebView on the configured app-wall URL and finishes only on back;
				// the other types finish by themselves.
				assertEquals(a.getString(R.string.leadbolt_appwall_url), shadowOf((WebView) a.findViewById(R.id.adWebView)).getLastLoadedUrl());
				back(a);
			}
			assertTrue(a.isFinishing());
		}
	}

	@Test
	public void startAndStopOpenAndCloseTheAnalyticsSession() throws Exception {
		start();
		assertEquals("session start MainActivity", lastFlurry());
		// Pausing and stopping MainActivity ends the analytics session opened on start.
		main.pause().stop();
		assertEquals("session end MainActivity", lastFlurry());
	}

	private static String lastFlurry() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Flurry");
		// Assumes at least one "Flurry" entry; with none, get(-1) throws.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void adsSkipUnavailableNetworksAndNeedAnAllowedPackageAndANetwork() throws Exception {
		MainActivity m = start();
		InterstitialManager.addUnavailableKey(1);
		// Adding the same key twice keeps one entry.
		InterstitialManager.addUnavailableKey(1);
		assertEquals(1, InterstitialManager.unavailableKeys.size());
		InterstitialManager.addUnavailableKey(0);
		InterstitialManager.addUnavailableKey(2);
		// With keys 0, 1 and 2 unavailable, eight tries all pick AdMob, so the choice skips the
		// unavailable ones every time.
		for (int i = 0; i < 8; i++) {
			InterstitialManager.showInterstitial(m, false, 0);
			assertEquals(AdMobIntersitial.class.getName(), next().getComponent().getClassName());
		}
		InterstitialManager.addUnavailableKey(3);
		InterstitialManager.showInterstitial(m, false, 0);
		// With key 3 unavailable as well, no ad activity is started.
		assertNull(next());

		InterstitialManager.callCount = 10;
		assertFalse(InterstitialManager.countInterstitial(m, true, 3));
		ArkenstoneUtils.packageName = "other.package";
		// From 10, two counted calls reach 12. The second returns true, but with a foreign
		// ArkenstoneUtils.packageName no ad starts and the count is not reset.
		assertTrue(InterstitialManager.countInterstitial(m, true, 3));
		assertEquals(12, InterstitialManager.callCount);
		assertNull(next());
		ArkenstoneUtils.packageName = m.getPackageName();

		AppUtils.packageNames = new String[] {"other.package"};
		// If the app's package is not in AppUtils.packageNames, back still finishes the activity
		// but shows no ad.
		back(m);
		assertTrue(m.isFinishing());
		assertNull(next());

		shadowOf((ConnectivityManager) m.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// A disconnected active network blocks the ad even when one is requested for type 3.
		InterstitialManager.showInterstitial(m, true, 3);
		assertNull(next());
	}
}
