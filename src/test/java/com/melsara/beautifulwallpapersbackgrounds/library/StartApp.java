/*
 * Starts the wallpaper server on a free port, points the app's settings at it and starts
 * MainActivity. It then waits until the grid has rows and at least six thumbnails have faded in
 * before printing the title, the menu and the grid rows, and drawing the decor view into the PNG.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import wallpaperserver.WallpaperServer;

/**
 * The start example, not a test (its name keeps it out of the test run): does the host's part,
 * starts the app against the stub wallpaper server, prints what is on screen and saves a
 * screenshot of the window to target/start-screenshot.png. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Port 0 lets the operating system choose a free port.
		WallpaperServer server = WallpaperServer.start(0);
		AppTestSupport.pointSettingsAt(server);
		final MainActivity activity = AppTestSupport.startMainActivity().get();
		AppTestSupport.waitFor(new AppTestSupport.Condition() {
			public boolean holds() {
				// Waiting for the images as well as the rows means the screenshot shows loaded
				// thumbnails, not empty cells.
				return activity.contentFragment.adapter.getCount() > 0
						&& WallpaperListAdapter.ImageFadeListener.loadedUrls.size() >= 6;
			}
		});
		System.out.println("Title: " + activity.getTitle());
		ListAdapter menu = activity.menuFragment.getListAdapter();
		for (int i = 0; i < menu.getCount(); i++)
			System.out.println("Menu: " + ((Category) menu.getItem(i)).name);
		WallpaperListAdapter grid = activity.contentFragment.adapter;
		for (int i = 0; i < grid.getCount(); i++) {
			WallpaperEntry row = grid.getItem(i);
			System.out.println("Row " + i + ": " + describe(row.firstWallpaper) + "  " + describe(row.secondWallpaper));
		}

		View window = activity.getWindow().getDecorView();
		// The decor view has been laid out by now, so its size is non-zero; Bitmap.createBitmap
		// throws for a zero width or height.
		Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screenshot));
		File file = new File("target/start-screenshot.png");
		FileOutputStream out = new FileOutputStream(file);
		screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: " + file.getAbsolutePath());
		server.stop();
	}

	private static String describe(Wallpaper wallpaper) {
		// A row's second wallpaper can be null and then prints as an empty string.
		if (wallpaper == null)
			return "";
		return "#" + wallpaper.id + " likes " + wallpaper.likes + " downloads " + wallpaper.downloads;
	}
}
