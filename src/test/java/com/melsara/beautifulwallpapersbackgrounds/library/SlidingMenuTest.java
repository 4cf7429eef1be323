/*
 * Drives MainActivity's sliding category menu through Robolectric, using the start helpers and
 * waitFor from AppTestSupport. The private helpers press the home item, send a back key press, tap
 * a visible menu row, advance the main looper clock and read fragments or row colours. A menu tap
 * does not act at once: the menu closes and the content fragment changes only after the looper is
 * advanced, which is why each tap is followed by later(60). The tests also check that the menu
 * state, selected category and title survive recreation, and that the large-screen layout keeps
 * the menu fixed beside the content.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class SlidingMenuTest extends AppTestSupport {

	@Test
	public void pickingACategoryShowsItsGridAndPickingItAgainOnlyClosesTheMenu() throws Exception {
		MainActivity a = startMainActivity().get();
		WallpaperGridFragment first = a.contentFragment;
		ListView list = a.menuFragment.getListView();
		home(a);
		assertTrue(a.getSlidingMenu().isMenuShowing());
		// Row 3 is category id 2 ("Animals"); in these rows the id is the row position minus one,
		// as row 2 gives id 1 ("Abstract") below.
		tap(list, 3);
		// Right after the tap the menu is still open; the close and the fragment swap wait for the
		// looper.
		assertTrue(a.getSlidingMenu().isMenuShowing());
		later(60);
		assertFalse(a.getSlidingMenu().isMenuShowing());
		WallpaperGridFragment grid = a.contentFragment;
		assertNotSame(first, grid);
		// The activity's contentFragment field and the fragment in content_frame must be the same
		// instance.
		assertSame(grid, content(a));
		assertEquals(2, grid.categoryId);
		assertEquals("Animals", a.getTitle().toString());
		assertEquals(2, a.menuFragment.adapter.selectedId);
		// The selected row is painted rojo_logo and the other rows dark_blue_background.
		assertEquals(a.getResources().getColor(AppResources.ColorRes.rojo_logo), rowColor(list, 3));
		assertEquals(a.getResources().getColor(AppResources.ColorRes.dark_blue_background), rowColor(list, 0));
		waitFor(() -> grid.adapter.getCount() > 0);
		// The category's first wallpaper comes from the test server's data, so its id identifies
		// the category that was loaded.
		assertEquals("2", grid.adapter.getItem(0).firstWallpaper.id);

		home(a);
		// Tapping the category that is already shown only closes the menu; the same grid fragment
		// instance stays, so nothing is reloaded.
		tap(list, 3);
		later(60);
		assertFalse(a.getSlidingMenu().isMenuShowing());
		assertSame(grid, a.contentFragment);
		assertSame(grid, content(a));
	}

	@Test
	public void homeTogglesBackClosesAndARecreateKeepsMenuAndCategory() throws Exception {
		ActivityController<MainActivity> c = startMainActivity();
		MainActivity a = c.get();
		home(a);
		assertTrue(a.getSlidingMenu().isMenuShowing());
		home(a);
		assertFalse(a.getSlidingMenu().isMenuShowing());
		home(a);
		tap(a.menuFragment.getListView(), 2);
		later(60);
		// The menu is opened again before recreating, so the restored activity must come back with
		// the menu showing.
		home(a);
		a = c.recreate().get();
		assertTrue(a.getSlidingMenu().isMenuShowing());
		// The menu fragment is looked up through the fragment manager to check that the restored
		// instance kept selectedId 1.
		CategoryListFragment menu = (CategoryListFragment) a.getSupportFragmentManager().findFragmentById(AppResources.IdRes.menu_frame);
		assertEquals(1, menu.adapter.selectedId);
		assertEquals(1, a.contentFragment.categoryId);
		assertSame(a.contentFragment, content(a));
		assertEquals("Abstract", a.getTitle().toString());
		// Back with the menu open closes the menu instead of finishing the activity.
		back(a);
		assertFalse(a.getSlidingMenu().isMenuShowing());
		assertFalse(a.isFinishing());
		// The favourites option switches the content to category 999, titled "Favoritos".
		shadowOf(a).clickMenuItem(AppResources.IdRes.option_favoritos);
		later(60);
		assertEquals("Favoritos", a.getTitle().toString());
		assertEquals(999, a.contentFragment.categoryId);
		assertSame(a.contentFragment, content(a));
		// A closed menu also stays closed across a recreate.
		assertFalse(c.recreate().get().getSlidingMenu().isMenuShowing());
	}

	@Test
	@Config(qualifiers = "large")
	public void onALargeScreenTheMenuStandsBesideTheContent() throws Exception {
		MainActivity a = startMainActivity().get();
		View menu = a.findViewById(AppResources.IdRes.menu_frame);
		View content = a.findViewById(AppResources.IdRes.content_frame);
		assertTrue(a.menuFragment.getListView().isShown());
		assertTrue(menu.getWidth() > 0);
		assertEquals(menu.getRight(), content.getLeft());
		home(a);
		assertFalse(a.getSlidingMenu().isMenuShowing());
		assertTrue(menu.isShown());
		assertEquals(0f, content.getTranslationX(), 0f);
	}

	private static void home(MainActivity a) {
		shadowOf(a).clickMenuItem(android.R.id.home);
	}

	private static void back(MainActivity a) {
		// Both the down and the up event are sent because Activity's default back handling starts
		// on key down and calls onBackPressed on the matching key up.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private static void tap(ListView list, int position) {
		// getChildAt uses the index among visible children, so this works only while the list is
		// scrolled to the top and the row is on screen.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
	}

	private static void later(long ms) {
		// Advances the paused main looper's clock, running every task posted with a delay that
		// falls within ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static Object content(MainActivity a) {
		return a.getSupportFragmentManager().findFragmentById(AppResources.IdRes.content_frame);
	}

	private static int rowColor(ListView list, int position) {
		// Assumes the row background is a ColorDrawable; any other drawable makes the cast fail.
		return ((ColorDrawable) list.getChildAt(position).getBackground()).getColor();
	}
}
