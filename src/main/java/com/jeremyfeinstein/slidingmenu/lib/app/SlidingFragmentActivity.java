/*
 * Makes a Sherlock fragment activity host a SlidingMenu by forwarding its lifecycle, view-setting
 * and key calls to a SlidingActivityHelper. Every setContentView overload ends in the two-argument
 * one, which both lays the view out as usual and records it as the above view, and every
 * setBehindContentView overload ends in the helper's setter. The helper's onPostCreate runs after
 * super's, once the content is in place, and findViewById falls back to the helper so views in the
 * behind view can be found.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Every override delegates to mHelper, which is only assigned in onCreate, so none of them may run
 * before onCreate.
 */
public class SlidingFragmentActivity extends SherlockFragmentActivity {
	
	private SlidingActivityHelper mHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A subclass must call super.onCreate before setContentView or setBehindContentView,
		// because those use mHelper, which is created just below.
		super.onCreate(savedInstanceState);
		mHelper = new SlidingActivityHelper(this);
		mHelper.onCreate(savedInstanceState);
	}
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// super runs first, then the helper rearranges the views that were set during onCreate.
		super.onPostCreate(savedInstanceState);
		mHelper.onPostCreate(savedInstanceState);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#findViewById(int)
	 */
	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		if (v != null)
			return v;
		// A view missing from the activity's own hierarchy is looked up through mHelper instead of
		// returning null.
		return mHelper.findViewById(id);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The menu flag goes into the same Bundle that super fills and that later reaches onCreate
		// and onPostCreate.
		mHelper.onSaveInstanceState(outState);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#setContentView(int)
	 */
	@Override
	public void setContentView(int id) {
		// Inflated with no parent and routed through the View overload, so the helper's
		// registerAboveContentView sees every content view.
		setContentView(getLayoutInflater().inflate(id, null));
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#setContentView(android.view.View)
	 */
	@Override
	public void setContentView(View v) {
		// With no params given, the view fills its parent in both directions.
		setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#setContentView(android.view.View, android.view.ViewGroup.LayoutParams)
	 */
	@Override
	public void setContentView(View v, ViewGroup.LayoutParams params) {
		// super runs first so the view gets a parent in android.R.id.content, from which the
		// helper's onPostCreate later takes it when the action bar doesn't slide.
		super.setContentView(v, params);
		mHelper.registerAboveContentView(v, params);
	}
	
	public void setBehindContentView(int id) {
		// Inflated with a null parent, so the root's XML layout params are dropped and the
		// full-size defaults of the View overload apply.
		setBehindContentView(getLayoutInflater().inflate(id, null));
	}
	
	public void setBehindContentView(View v) {
		setBehindContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}
	
	public void setBehindContentView(View v, ViewGroup.LayoutParams params) {
		mHelper.setBehindContentView(v, params);
	}

	public SlidingMenu getSlidingMenu(){
		return mHelper.getSlidingMenu();
	}

	public void toggle() {
		mHelper.toggle();
	}

	/**
	 * Only takes effect when called before onPostCreate, where the helper reads the flag.
	 */
	public void setSlidingActionBarEnabled(boolean b) {
		mHelper.setSlidingActionBarEnabled(b);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// mHelper gets the key-up first, and super runs only when mHelper returns false.
		return mHelper.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
	}

	

}
