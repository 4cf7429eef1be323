/*
 * Wraps an activity's views in a SlidingMenu: onCreate builds the menu, setBehindContentView hands
 * it the behind view, registerAboveContentView records the content view, and onPostCreate moves
 * the chosen above view into the menu and restores its open state. Calls must come in that order,
 * because every method except the constructor, registerAboveContentView and
 * setSlidingActionBarEnabled uses mSlidingMenu, and only onCreate assigns it. The open state
 * travels through the Bundle under the key menuShowing, which onSaveInstanceState writes and
 * onPostCreate reads.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Does the sliding-menu work for SlidingFragmentActivity: creates the SlidingMenu, puts the
 * content view and the behind view into it, and keeps whether the menu was open across a restart.
 */
public class SlidingActivityHelper {

	private Activity mActivity;
	private SlidingMenu mSlidingMenu;
	/**
	 * Set by registerAboveContentView and only read in onPostCreate when mSlidingActionBar is
	 * false.
	 */
	private View mViewAbove;
	/**
	 * Defaults to true, so the decor's first child slides unless this is turned off before
	 * onPostCreate.
	 */
	private boolean mSlidingActionBar = true;

	public SlidingActivityHelper(Activity activity) {
		mActivity = activity;
	}

	/** onCreate: creates the SlidingMenu. */
	public void onCreate(Bundle savedInstanceState) {
		mSlidingMenu = new SlidingMenu(mActivity);
	}

	/**
	 * onPostCreate: puts the SlidingMenu on screen with the content view above, and opens the menu
	 * again if it was open.
	 */
	public void onPostCreate(Bundle savedInstanceState) {
		// The SlidingMenu takes the place of the decor's child, which holds the action bar too so
		// that both slide, or else of the content view inside android.R.id.content.
		View above = mSlidingActionBar ? ((ViewGroup) mActivity.getWindow().getDecorView()).getChildAt(0) : mViewAbove;
		// The view must leave its old parent before the SlidingMenu can take it as a child, so it
		// is removed first.
		ViewGroup parent = (ViewGroup) above.getParent();
		parent.removeView(above);
		// The SlidingMenu fills the slot the removed view held, at full size in both directions.
		parent.addView(mSlidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		mSlidingMenu.setContent(above);
		// With no saved state, as on a first start, the content is shown.
		if (savedInstanceState != null && savedInstanceState.getBoolean("menuShowing"))
			mSlidingMenu.showMenu();
		else
			mSlidingMenu.showContent();
	}

	/**
	 * Looks a view up in the SlidingMenu. The behind view is in it from setBehindContentView on,
	 * before the SlidingMenu is on screen.
	 */
	public View findViewById(int id) {
		return mSlidingMenu.findViewById(id);
	}

	/** onSaveInstanceState: whether the menu is open. */
	public void onSaveInstanceState(Bundle outState) {
		// Uses the same key onPostCreate reads, so the two must change together.
		outState.putBoolean("menuShowing", mSlidingMenu.isMenuShowing());
	}

	/** The activity's content view, which goes above the menu in onPostCreate. */
	public void registerAboveContentView(View v, ViewGroup.LayoutParams params) {
		mViewAbove = v;
	}

	/** The behind view, which is the menu. */
	public void setBehindContentView(View v, ViewGroup.LayoutParams params) {
		mSlidingMenu.setMenu(v);
	}

	public SlidingMenu getSlidingMenu() {
		return mSlidingMenu;
	}

	public void toggle() {
		mSlidingMenu.toggle();
	}

	/** Whether the action bar slides with the content. Read in onPostCreate. */
	public void setSlidingActionBarEnabled(boolean b) {
		mSlidingActionBar = b;
	}

	/** Back closes an open menu and is handled here. */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Any other key, or Back with the menu closed, returns false so the caller's own handling
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && mSlidingMenu.isMenuShowing()) {
			mSlidingMenu.showContent();
			return true;
		}
		return false;
	}
}
