/*
 * Exercises WallpaperGridFragment against the stub server: paging to the end, the cache answering
 * once the server is down, favorites empty and then filled across activity restarts, and a failed
 * page that caches nothing and can be retried. The helpers always look at MainActivity's current
 * content fragment, switching categories through the menu list and reaching favorites through the
 * options item.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.io.File;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import wallpaperserver.WallpaperServer;

public class GridTest extends AppTestSupport {

	/**
	 * Waits until the shown fragment has this category and row count, since fragment swaps and
	 * page loads finish asynchronously.
	 */
	private static WallpaperGridFragment grid(MainActivity a, int category, int rows) throws Exception {
		waitFor(() -> a.contentFragment.categoryId == category && a.contentFragment.adapter != null
				&& a.contentFragment.adapter.getCount() == rows);
		return a.contentFragment;
	}

	private static void pick(MainActivity a, int position) {
		// Position is a row of the menu list; in these tests 0 leads to category 0 and 2 to
		// category 1.
		a.menuFragment.getListView().performItemClick(null, position, 0);
	}

	private static WallpaperGridFragment favorites(MainActivity a) throws Exception {
		shadowOf(a).clickMenuItem(AppResources.IdRes.option_favoritos);
		// 999 is the favorites category, and entries being set means onActivityCreated has run.
		waitFor(() -> a.contentFragment.categoryId == 999 && a.contentFragment.entries != null);
		assertEquals("Favoritos", a.getTitle().toString());
		return a.contentFragment;
	}

	@Test
	public void loadMorePagesToTheEndThenTheCacheServesTheFirstPage() throws Exception {
		MainActivity a = startMainActivity().get();
		WallpaperGridFragment g = grid(a, 0, 3);
		// Page 0 gives 3 rows; each tap adds 3 more until a short last page adds 1, for 10 rows in
		// all.
		for (int rows : new int[] { 6, 9, 10 }) {
			assertTrue(g.loadMoreButton.isEnabled());
			g.loadMoreButton.performClick();
			assertFalse(g.loadMoreButton.isEnabled());
			waitFor(() -> g.adapter.getCount() == rows);
		}
		assertEquals(a.getString(AppResources.StringRes.no_hay_mas_disponible), g.loadMoreButton.getText().toString());
		assertFalse(g.loadMoreButton.isEnabled());
		// Row 9 has a second wallpaper with id 1, so the last page held two wallpapers and the
		// category holds 20.
		assertEquals("1", g.entries.get(9).secondWallpaper.id);

		// With the server down, page 0 of category 0 can only come from the cache file written
		// earlier.
		server.stop();
		favorites(a);
		pick(a, 0);
		WallpaperGridFragment again = grid(a, 0, 3);
		// Category 0's first page starts at id 20.
		assertEquals("20", again.entries.get(0).firstWallpaper.id);
		// A full page, even from the cache, leaves the button enabled.
		assertTrue(again.loadMoreButton.isEnabled());
	}

	@Test
	public void favoritesShowTheMessageThenALikedWallpaperAcrossStarts() throws Exception {
		ActivityController<MainActivity> c = startMainActivity();
		MainActivity a = c.get();
		grid(a, 0, 3);
		WallpaperGridFragment f = favorites(a);
		assertEquals(View.VISIBLE, f.noFavoritesText.getVisibility());
		assertEquals(a.getString(AppResources.StringRes.no_hay_favoritos), f.noFavoritesText.getText().toString());
		assertEquals(View.GONE, f.listView.getVisibility());
		// No favorites means no adapter was created.
		assertNull(f.adapter);

		pick(a, 0);
		WallpaperGridFragment g = grid(a, 0, 3);
		ActivityController<PreviewWallpaperActivity> p = openPreview(a);
		p.get().findViewById(AppResources.IdRes.tv_like).performClick();
		// Liking on the preview raises #20's count on the server from 13 to 14 and saves it as a
		// favorite.
		waitFor(() -> server.likes("20") == 14);
		p.get().onBackPressed();
		p.pause().stop().destroy();

		f = favorites(a);
		assertTrue(f.adapter.viewingFavorites);
		assertEquals(1, f.entries.size());
		assertEquals("20", f.entries.get(0).firstWallpaper.id);
		// One favorite makes a single row whose second slot is empty.
		assertNull(f.entries.get(0).secondWallpaper);

		// A fresh activity reads the same database, so the favorite survives the restart.
		c.pause().stop().destroy();
		MainActivity b = startMainActivity().get();
		grid(b, 0, 3);
		f = favorites(b);
		assertEquals(View.GONE, f.noFavoritesText.getVisibility());
		assertEquals(1, f.adapter.getCount());
		assertEquals("20", f.entries.get(0).firstWallpaper.id);
	}

	@Test
	public void aFailedPageCachesNothingAndCanBeAskedAgainAndAShortPageEnds() throws Exception {
		MainActivity a = startMainActivity().get();
		grid(a, 0, 3);
		// The exact URL the fragment will ask for, so the test can check that no cache file is
		// named after it.
		String failed = server.baseUrl() + "wallpapers?categoria=1&orden=0&pagina=0&cantidad=6";
		server.stop();
		pick(a, 2);
		// An enabled button with no rows means the failed first page has come back.
		waitFor(() -> a.contentFragment.categoryId == 1 && a.contentFragment.loadMoreButton != null
				&& a.contentFragment.loadMoreButton.isEnabled());
		WallpaperGridFragment g = a.contentFragment;
		assertEquals(0, g.adapter.getCount());
		// page stays -1, so the retry asks for page 0.
		assertEquals(-1, g.page);
		assertFalse(new File(AppUtils.getCacheDirectory(a), AppUtils.md5(failed)).exists());

		// The new server may get a new port, so the settings are pointed at it again before the
		// retry.
		server = WallpaperServer.start(0);
		pointSettingsAt(server);
		g.loadMoreButton.performClick();
		waitFor(() -> g.adapter.getCount() == 3);
		// Category 1's first page starts at id 17 and fills 3 rows.
		assertEquals("17", g.entries.get(0).firstWallpaper.id);
		assertTrue(g.loadMoreButton.isEnabled());
		g.loadMoreButton.performClick();
		// Its second page is short and adds a single row, which ends the list.
		waitFor(() -> g.adapter.getCount() == 4);
		assertEquals(a.getString(AppResources.StringRes.no_hay_mas_disponible), g.loadMoreButton.getText().toString());
		assertFalse(g.loadMoreButton.isEnabled());
	}
}
