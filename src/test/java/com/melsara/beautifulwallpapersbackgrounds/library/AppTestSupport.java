/*
 * Base for app tests run under Robolectric with native graphics. Before each test it starts a stub
 * server, points the app's five server settings at it, and resets InterstitialManager's call count
 * and unavailable keys; after each test it tears down the shared ImageLoader and stops the server.
 * The static helpers start MainActivity, tap a grid thumbnail to open the preview it asks for, and
 * pump the main looper until a condition holds.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.arkenstone.InterstitialManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import wallpaperserver.WallpaperServer;

/**
 * Starts the stub wallpaper server, points the hidden server settings at it (AppUtils.decrypt
 * hands back what it can't decrypt) and starts the app as its launcher does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestSupport {
	protected WallpaperServer server;

	@Before
	public void startServer() throws Exception {
		// Asks for port 0, and the settings below are built from whatever baseUrl reports.
		server = WallpaperServer.start(0);
		pointSettingsAt(server);
		// InterstitialManager's counters are static, so they are reset here to keep one test's
		// counts out of the next.
		InterstitialManager.callCount = 0;
		InterstitialManager.unavailableKeys.clear();
	}

	@After
	public void stopServer() {
		// The ImageLoader singleton is torn down with the server, so the next test's app sets it
		// up afresh.
		ImageLoader.getInstance().destroy();
		server.stop();
	}

	public static void pointSettingsAt(WallpaperServer server) {
		String base = server.baseUrl();
		// Each setting is the server base plus a path ending in the separator the app appends to,
		// so loadPage builds base + wallpapers?categoria=0&orden=0&pagina=0&cantidad=6 for the
		// first page of category 0.
		AppUtils.encryptedSetting1 = base + "wallpapers?";
		AppUtils.encryptedSetting2 = base + "preview/";
		AppUtils.encryptedSetting3 = base + "thumb/";
		AppUtils.encryptedSetting4 = base + "download?";
		AppUtils.encryptedSetting5 = base + "like?";
	}

	public static ActivityController<MainActivity> startMainActivity() {
		// setup takes the activity through create, start, postCreate and resume and makes it
		// visible.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Taps the first thumbnail of the grid and starts the preview that it asks for. */
	public static ActivityController<PreviewWallpaperActivity> openPreview(MainActivity main) throws Exception {
		return openPreview(main, AppResources.IdRes.iv_thumbnail_1);
	}

	/** Taps the given thumbnail of the grid's first row and starts the preview that it asks for. */
	public static ActivityController<PreviewWallpaperActivity> openPreview(MainActivity main, int thumbnail) throws Exception {
		// More than one child means at least one row of thumbnails is laid out besides the footer.
		waitFor(() -> main.contentFragment.listView != null && main.contentFragment.listView.getChildCount() > 1);
		main.contentFragment.listView.getChildAt(0).findViewById(thumbnail).performClick();
		// The click only records the intent in the shadow, so the preview is built from that
		// intent here.
		return Robolectric.buildActivity(PreviewWallpaperActivity.class, shadowOf(main).getNextStartedActivity()).setup();
	}

	/** Runs the main looper until the condition holds, while background work goes on. */
	public static void waitFor(Condition condition) throws Exception {
		// Gives up after 15 seconds.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs every queued main-thread task, such as a finished AsyncTask's onPostExecute,
			// before each check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.holds())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			try {
				// Short sleeps let background threads make progress between checks.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Like a Callable that returns boolean, so the lambdas passed to waitFor may throw checked
	 * exceptions.
	 */
	public interface Condition {
		boolean holds() throws Exception;
	}
}
