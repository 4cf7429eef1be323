/*
 * Drives PreviewWallpaperActivity from a tapped grid thumbnail and checks what it shows and does:
 * title, image and counts placed inside the window for a portrait and a landscape wallpaper,
 * liking and unliking against the server, the favorites database and the app's favorite set,
 * downloading a PNG that is announced to the media scanner, and the full-screen view. Helpers read
 * texts, search a view tree for a shown string, compare the like icon's bitmap with a drawable
 * resource, and render the window to check placement.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PreviewTest extends AppTestSupport {

	@After
	public void clearCroutons() {
		// Croutons still queued after a test are cancelled so they can't show up in the next one.
		Crouton.cancelAllCroutons();
	}

	private PreviewWallpaperActivity openPreview() throws Exception {
		return openPreview(AppResources.IdRes.iv_thumbnail_1);
	}

	private PreviewWallpaperActivity openPreview(int thumbnail) throws Exception {
		PreviewWallpaperActivity p = openPreview(startMainActivity().get(), thumbnail).get();
		// Waits for the preview container to turn visible before the test looks inside it.
		waitFor(() -> p.findViewById(AppResources.IdRes.contenedor_preview).getVisibility() == View.VISIBLE);
		return p;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Depth-first over the tree, true at the first TextView whose text equals s.
	 */
	private static boolean showsText(View v, String s) {
		if (v instanceof TextView && s.equals(((TextView) v).getText().toString()))
			return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (showsText(((ViewGroup) v).getChildAt(i), s))
					return true;
		return false;
	}

	private static boolean likeIconIs(Activity a, int drawable) {
		Spanned s = (Spanned) ((TextView) a.findViewById(AppResources.IdRes.tv_like)).getText();
		// The like label's first character carries an ImageSpan, whose bitmap is compared for size
		// and pixels with the decoded resource.
		Bitmap shown = ((BitmapDrawable) s.getSpans(0, 1, ImageSpan.class)[0].getDrawable()).getBitmap();
		return shown.sameAs(BitmapFactory.decodeResource(a.getResources(), drawable));
	}

	/** The preview image, both counts and the download button are drawn inside the window. */
	private static void assertAllOnScreen(Activity a) {
		// Lets pending layout and drawing run for 100 ms before the window is rendered.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View window = a.getWindow().getDecorView();
		// Renders the decor view into a bitmap the size of the window so that colours can be
		// sampled.
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		int[] at = new int[2];
		for (int id : new int[] { AppResources.IdRes.iv_preview, AppResources.IdRes.tv_likes,
				AppResources.IdRes.tv_downloads, AppResources.IdRes.tv_download }) {
			View v = a.findViewById(id);
			v.getLocationInWindow(at);
			// Each view must be shown, have some height and lie vertically inside the window.
			assertTrue(v.isShown() && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= window.getHeight());
			// the download icon stands apart from the teal bar it sits on
			if (id == AppResources.IdRes.tv_download)
				assertNotEquals(a.getResources().getColor(AppResources.ColorRes.azul_turquesa_titulo),
						shot.getPixel(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2));
		}
	}

	/** Taps the heart: the shown count and the server's count of #20 become likes. */
	private void tapLike(Activity p, int likes) throws Exception {
		p.findViewById(AppResources.IdRes.tv_like).performClick();
		// The on-screen count changes at once, before the server call has finished.
		assertEquals(String.valueOf(likes), text(p, AppResources.IdRes.tv_likes));
		waitFor(() -> server.likes("20") == likes);
	}

	@Test
	public void tappingAThumbnailOpensThePreview() throws Exception {
		PreviewWallpaperActivity p = openPreview();
		// #20 is the first thumbnail of the first row, and #19, a landscape wallpaper, is the
		// second.
		assertEquals("20", p.wallpaper.id);
		assertEquals("Preview", p.getTitle().toString());
		assertNotNull(((ImageView) p.findViewById(AppResources.IdRes.iv_preview)).getDrawable());
		// The server's starting counts for #20.
		assertEquals("13", text(p, AppResources.IdRes.tv_likes));
		assertEquals("24", text(p, AppResources.IdRes.tv_downloads));
		assertAllOnScreen(p);
		// A second MainActivity and preview, this time for the landscape wallpaper.
		PreviewWallpaperActivity landscape = openPreview(AppResources.IdRes.iv_thumbnail_2);
		assertEquals("19", landscape.wallpaper.id);
		assertAllOnScreen(landscape);
	}

	@Test
	public void likeAndUnlike() throws Exception {
		PreviewWallpaperActivity p = openPreview();
		MyApp app = (MyApp) RuntimeEnvironment.getApplication();
		FavoritesDatabase db = new FavoritesDatabase(p).open();
		assertTrue(likeIconIs(p, AppResources.DrawableRes.heart_white));
		// Likes go 13 to 14 on like, back to 13 on unlike, then to 14 again.
		tapLike(p, 14);
		assertTrue(db.isFavorite(20));
		assertTrue(app.isFavorite("20"));
		assertTrue(likeIconIs(p, AppResources.DrawableRes.heart));
		tapLike(p, 13);
		assertFalse(db.isFavorite(20));
		assertFalse(app.isFavorite("20"));
		assertTrue(likeIconIs(p, AppResources.DrawableRes.heart_white));
		tapLike(p, 14);
		// The favorite stored on the last like carries the count 14.
		assertEquals("14", db.getFavorites().get(0).likes);
	}

	@Test
	public void downloadSavesThePngScansItAndSaysSo() throws Exception {
		PreviewWallpaperActivity p = openPreview();
		File file = new File(AppUtils.getAppStorageDirectory(p), p.wallpaper.filename);
		p.findViewById(AppResources.IdRes.tv_download).performClick();
		String saved = p.getString(AppResources.StringRes.wallpaper_guardado);
		waitFor(() -> showsText(p.getWindow().getDecorView(), saved));
		// One download raises the server's count from 24 to 25.
		assertEquals(25, server.downloads("20"));
		byte[] head = new byte[8];
		try (FileInputStream in = new FileInputStream(file)) {
			in.read(head);
		}
		// A PNG starts with byte 0x89 followed by the letters PNG, and ISO-8859-1 maps each byte
		// to one char.
		assertEquals("\u0089PNG", new String(head, 0, 4, "ISO-8859-1"));
		// 1080x2340 is capped to 923x2000; inSampleSize only halves while both halves stay above that
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), o);
		assertEquals("1080x2340", o.outWidth + "x" + o.outHeight);
		// The saved file must be announced with a media scanner broadcast whose data is its file
		// URI.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
		assertEquals(Uri.fromFile(file), scan.getData());
	}

	@Test
	public void fullScreenShowsTheDownloadedImage() throws Exception {
		PreviewWallpaperActivity p = openPreview();
		p.findViewById(AppResources.IdRes.tv_ver_fullscreen).performClick();
		// Polls until an activity start has been recorded.
		waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
		Activity f = Robolectric.buildActivity(PreviewFullScreenActivity.class,
				shadowOf(p).getNextStartedActivity()).setup().get();
		assertFalse(f.isFinishing());
		// 1080 is the full width of the downloaded image.
		assertEquals(1080, ((ImageView) f.findViewById(AppResources.IdRes.image)).getDrawable().getIntrinsicWidth());
		String hint = f.getString(AppResources.StringRes.intrucciones_full_screen);
		waitFor(() -> showsText(f.getWindow().getDecorView(), hint));
		// An intent with no data makes the full-screen activity finish at once.
		Activity empty = Robolectric.buildActivity(PreviewFullScreenActivity.class,
				new Intent(p, PreviewFullScreenActivity.class)).setup().get();
		assertTrue(empty.isFinishing());
	}
}
