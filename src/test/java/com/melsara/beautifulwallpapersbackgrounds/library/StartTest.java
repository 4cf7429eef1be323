/*
 * Checks the first screen after start: once category 0's grid has rows, the title, the menu order
 * and the first page must match the test data.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;

import org.junit.Test;

public class StartTest extends AppTestSupport {

	@Test
	public void startShowsCategoryZeroTheMenuAndTheFirstPage() throws Exception {
		final MainActivity activity = startMainActivity().get();
		waitFor(new Condition() {
			public boolean holds() {
				// The adapter is tested for null because it may not be set yet when the first
				// checks run.
				return activity.contentFragment.adapter != null && activity.contentFragment.adapter.getCount() > 0;
			}
		});
		assertEquals("Todas", activity.getTitle().toString());
		ListAdapter menu = activity.menuFragment.getListAdapter();
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < menu.getCount(); i++)
			names.append(((Category) menu.getItem(i)).name).append('|');
		// The menu keeps the order in which the categories come, each name ending in '|'.
		assertEquals("Todas|Temporada actual|Abstract|Animals|Beach|Black and White|Blurred|Cities|Girls|Girly|Landscapes|Underwater|Universe|Vehicles|", names.toString());
		WallpaperEntry first = activity.contentFragment.adapter.getItem(0);
		assertEquals("20", first.firstWallpaper.id);
		assertEquals("13", first.firstWallpaper.likes);
		assertEquals("24", first.firstWallpaper.downloads);
		assertEquals(3, activity.contentFragment.adapter.getCount());
	}
}
