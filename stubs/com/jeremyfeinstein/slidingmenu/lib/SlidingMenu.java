/*
 * Stand-in for the SlidingMenu library's view (the library is not served on Maven Central),
 * written from its callers in this tree: MainActivity and the helper
 * com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper. It holds the menu behind and
 * the content above; showing the menu moves the content aside, leaving behindOffset pixels of it
 * on screen. No drag gestures and no animation.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class SlidingMenu extends ViewGroup {

	private View mContent;
	private View mMenu;
	private boolean mMenuShowing;
	private boolean mSlidingEnabled = true;
	private int mBehindOffset;
	private int mShadowWidth;
	private Drawable mShadowDrawable;

	public SlidingMenu(Context context) {
		super(context);
	}

	/** The view above, the whole width of this view. */
	public void setContent(View v) {
		if (mContent != null)
			removeView(mContent);
		mContent = v;
		addView(v);
		placeContent();
	}

	/** The view behind, as wide as this view less the behind offset. */
	public void setMenu(View v) {
		if (mMenu != null)
			removeView(mMenu);
		mMenu = v;
		addView(v, 0);
		placeContent();
	}

	public void setSlidingEnabled(boolean b) {
		mSlidingEnabled = b;
	}

	/** 1 = full screen, 2 = none. Does nothing: there are no drag gestures here. */
	public void setTouchModeAbove(int i) {
	}

	/** Pixels of the content that stay on screen while the menu shows. */
	public void setBehindOffsetRes(int resId) {
		mBehindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setShadowWidthRes(int resId) {
		mShadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		mShadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	/** Does nothing: the scale applies while dragging, and there is no dragging here. */
	public void setBehindScrollScale(float f) {
	}

	/** Does nothing: the fade applies while dragging, and there is no dragging here. */
	public void setFadeDegree(float f) {
	}

	public boolean isMenuShowing() {
		return mMenuShowing;
	}

	/** Does nothing while sliding is disabled. */
	public void showMenu() {
		if (!mSlidingEnabled)
			return;
		mMenuShowing = true;
		placeContent();
	}

	public void showContent() {
		mMenuShowing = false;
		placeContent();
	}

	public void toggle() {
		if (mMenuShowing)
			showContent();
		else
			showMenu();
	}

	private void placeContent() {
		if (mContent != null)
			mContent.setTranslationX(mMenuShowing ? getWidth() - mBehindOffset : 0);
		if (mMenu != null)
			mMenu.setVisibility(mMenuShowing ? View.VISIBLE : View.INVISIBLE);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		mMenu.measure(MeasureSpec.makeMeasureSpec(width - mBehindOffset, MeasureSpec.EXACTLY), heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		mContent.layout(0, 0, r - l, b - t);
		mMenu.layout(0, 0, mMenu.getMeasuredWidth(), b - t);
		// The width is known only now, so a menu shown before the first layout moves here.
		placeContent();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The shadow falls on the menu, along the left edge of the moved content.
		if (mMenuShowing && mShadowDrawable != null) {
			int left = (int) mContent.getTranslationX();
			mShadowDrawable.setBounds(left - mShadowWidth, 0, left, getHeight());
			mShadowDrawable.draw(canvas);
		}
	}
}
