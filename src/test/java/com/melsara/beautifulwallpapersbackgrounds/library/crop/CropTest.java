/*
 * Follows the crop flow end to end: from the main grid to the preview, then "set as wallpaper" to
 * the CropImage intent, which the test builds itself, adjusts and applies. A custom
 * WallpaperManager shadow reports the desired W x H size and keeps a copy of the bitmap it is
 * given, so the result can be read back pixel by pixel. Expected colours come from the same
 * preview file read from the image loader's disc cache: the corner pixel and the centre pixel
 * differ, so the test can tell which part of the image ended up where. The static flag and the
 * captured bitmap are reset after each test.
 */
package com.melsara.beautifulwallpapersbackgrounds.library.crop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.melsara.beautifulwallpapersbackgrounds.library.AppResources;
import com.melsara.beautifulwallpapersbackgrounds.library.AppTestSupport;
import com.melsara.beautifulwallpapersbackgrounds.library.MainActivity;
import com.melsara.beautifulwallpapersbackgrounds.library.PreviewWallpaperActivity;
import com.melsara.beautifulwallpapersbackgrounds.library.WallpaperApplier;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.FileInputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Config(shadows = CropTest.ShadowWm.class)
public class CropTest extends AppTestSupport {
	/**
	 * The desired wallpaper size, 960x1200, so the standard crop box has a 4:5 shape.
	 */
	static final int W = 960, H = 1200;

	// The stock shadow fails on SDK 35 (NoClassDefFoundError WallpaperDescription).
	@Implements(WallpaperManager.class)
	public static class ShadowWm {
		/**
		 * The last bitmap given to setBitmap, copied so the test keeps its own pixels whatever the
		 * caller does with b afterwards.
		 */
		static Bitmap set;

		@Implementation
		protected int getDesiredMinimumWidth() {
			return W;
		}

		@Implementation
		protected int getDesiredMinimumHeight() {
			return H;
		}

		@Implementation
		protected int setBitmap(Bitmap b, Rect hint, boolean backup, int which) {
			set = b.copy(Bitmap.Config.ARGB_8888, false);
			// A non-zero wallpaper id, which the caller can treat as success.
			return 1;
		}
	}

	Bitmap preview;
	Intent cropIntent;

	@After
	public void reset() {
		// A test that fails while a wallpaper is still being applied would otherwise leave the
		// flag true, and the next test's waitFor would never end.
		WallpaperApplier.isSettingWallpaper = false;
		ShadowWm.set = null;
	}

	// From the app's start: thumbnail, preview loaded, "set as wallpaper" -> CropImage's intent.
	private void openCrop() throws Exception {
		ShadowWm.set = null;
		final MainActivity main = startMainActivity().get();
		waitFor(() -> main.contentFragment.listView.getChildCount() > 1);
		while (shadowOf(main).getNextStartedActivity() != null);
		final PreviewWallpaperActivity p = openPreview(main).get();
		final ImageView iv = (ImageView) p.findViewById(AppResources.IdRes.iv_preview);
		waitFor(() -> iv.getDrawable() != null);
		while (shadowOf(p).getNextStartedActivity() != null);
		p.findViewById(AppResources.IdRes.tv_set_wallpaper).performClick();
		// Robolectric only records the started intent; CropImage is built from it later in crop().
		cropIntent = shadowOf(p).getNextStartedActivity();
		assertEquals(CropImage.class.getName(), cropIntent.getComponent().getClassName());
		// The preview is read from the disc cache under its URL, so the expected colours come from
		// the same pixels the crop screen shows.
		FileInputStream in = new FileInputStream(ImageLoader.getInstance().getDiscCache()
				.get(server.baseUrl() + "preview/" + p.wallpaper.previewFilename));
		preview = BitmapFactory.decodeStream(in);
		in.close();
	}

	private CropImage crop() {
		return Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
	}

	private Bitmap setWallpaper(CropImage c) throws Exception {
		c.findViewById(AppResources.IdRes.tv_set_wallpaper).performClick();
		// The activity finishes with RESULT_OK at once; the wallpaper is applied afterwards, which
		// is why the test waits for the flag to clear.
		assertTrue(c.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
		waitFor(() -> !WallpaperApplier.isSettingWallpaper);
		// Whatever the box, the applied bitmap is always scaled to the desired W x H.
		assertEquals(W, ShadowWm.set.getWidth());
		assertEquals(H, ShadowWm.set.getHeight());
		return ShadowWm.set;
	}

	private static CropImage.CropView box(CropImage c) {
		return (CropImage.CropView) c.findViewById(AppResources.IdRes.image);
	}

	@Test
	public void standardBoxDraggedDownBecomesTheWallpaper() throws Exception {
		openCrop();
		int outer = preview.getPixel(0, 0), inner = preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2);
		CropImage c = crop();
		CropImage.CropView v = box(c);
		Rect r = v.getCropRect();
		// Centred, as large as fits, of the desired shape (W:H).
		assertEquals(preview.getWidth(), r.width());
		// The box height follows the W:H shape: a 600-wide preview would get a 750-high box.
		assertEquals(r.width() * H / W, r.height());
		assertEquals((preview.getHeight() - r.height()) / 2, r.top);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// A drag far past the image moves the box down only until its bottom meets the image's
		// bottom edge.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 5000, 0));
		r = v.getCropRect();
		assertEquals(preview.getHeight(), r.bottom);
		Bitmap wp = setWallpaper(c);
		// Scaled to fill W x H: top of the box cuts the centre rectangle, bottom is outside it.
		assertEquals(inner, wp.getPixel(W / 2, H / 10));
		// The bottom tenth and the left edge fall outside the centre rectangle, so they carry the
		// corner colour.
		assertEquals(outer, wp.getPixel(W / 2, H * 9 / 10));
		assertEquals(outer, wp.getPixel(W / 20, H / 10));
	}

	@Test
	public void entireScrollableFitsTheHeightAndCancelSetsNothing() throws Exception {
		openCrop();
		int outer = preview.getPixel(0, 0), inner = preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2);
		CropImage c = crop();
		View cb = c.findViewById(AppResources.IdRes.cb_scrollable);
		// The scrollable checkbox stays hidden until the whole image is chosen.
		assertEquals(View.GONE, cb.getVisibility());
		c.findViewById(AppResources.IdRes.tv_entire).performClick();
		assertEquals(View.VISIBLE, cb.getVisibility());
		// "Entire" makes the crop rectangle the whole preview.
		assertEquals(new Rect(0, 0, preview.getWidth(), preview.getHeight()), box(c).getCropRect());
		cb.performClick();
		Bitmap wp = setWallpaper(c);
		// Whole image scaled to height H, centred on black.
		int left = W / 2 - preview.getWidth() * H / preview.getHeight() / 2;
		assertEquals(Color.BLACK, wp.getPixel(left - 2, H / 2));
		assertEquals(outer, wp.getPixel(left + 2, H / 2));
		assertEquals(outer, wp.getPixel(W / 2, 2));
		assertEquals(inner, wp.getPixel(W / 2, H / 2));

		// Cleared so that a null afterwards shows cancel applied nothing.
		ShadowWm.set = null;
		c = crop();
		c.findViewById(AppResources.IdRes.tv_cancel).performClick();
		assertTrue(c.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
		// Waits until any apply that was started would have finished before checking that nothing
		// was set.
		waitFor(() -> !WallpaperApplier.isSettingWallpaper);
		assertNull(ShadowWm.set);
	}
}
