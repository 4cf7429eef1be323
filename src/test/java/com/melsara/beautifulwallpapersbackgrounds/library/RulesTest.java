/*
 * Pins down the library's standalone rules one at a time under Robolectric with native graphics,
 * so real Bitmap pixels, PNG encoding and file timestamps are available. Each test calls a helper
 * directly with small boundary inputs instead of going through an activity. The tests share only
 * the application Context field; the one test that changes the static AppUtils.packageName puts it
 * back in a finally block, so later tests see the value they started with.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View.MeasureSpec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {
	/**
	 * Application context from Robolectric; it gives the cache directory and backs the favorites
	 * database.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void listCacheIsValidForOneHourUnderTheMd5Name() {
		String name = AppUtils.md5("a");
		assertEquals("0cc175b9c0f1b6a831c399e269772661", name);
		// A name with nothing cached reads as the sentinel "INVALIDO", not null, so callers
		// compare against that string.
		assertEquals("INVALIDO", AppUtils.readCachedFile(ctx, name));
		AppUtils.writeCachedFile(ctx, name, "[{\"id\":\"1\"}]");
		assertEquals("[{\"id\":\"1\"}]", AppUtils.readCachedFile(ctx, name));
		File f = new File(AppUtils.getCacheDirectory(ctx), name);
		// 3590000 ms is ten seconds short of one hour, so the entry still counts as fresh.
		f.setLastModified(System.currentTimeMillis() - 3590000);
		assertEquals("[{\"id\":\"1\"}]", AppUtils.readCachedFile(ctx, name));
		// 3600001 ms is one millisecond past an hour, so the entry is stale and reads as the
		// sentinel again; the freshness window is therefore 3600000 ms.
		f.setLastModified(System.currentTimeMillis() - 3600001);
		assertEquals("INVALIDO", AppUtils.readCachedFile(ctx, name));
	}

	@Test
	public void codecIsPaddedBase64AndRejectsBadLengths() {
		// Prefixes of length 0 to 4 cover empty input, two '=' pads (1 and 4 bytes), one pad (2
		// bytes) and no pad (3 bytes); the values above 0x7f are negative as Java bytes.
		byte[] all = {(byte) 0xfb, (byte) 0xff, 0, 0x7f};
		for (int n = 0; n <= 4; n++) {
			byte[] in = Arrays.copyOf(all, n);
			String enc = new String(ByteStringCodec.encode(in));
			// Output must match java.util.Base64's standard encoder exactly: the standard alphabet
			// with '=' padding.
			assertEquals(Base64.getEncoder().encodeToString(in), enc);
			assertArrayEquals(in, ByteStringCodec.decode(enc));
		}
		// Three characters is not a multiple of four, so input without padding is rejected rather
		// than decoded.
		assertThrows(IllegalArgumentException.class, () -> ByteStringCodec.decode("+/8"));
	}

	@Test
	public void favoritesKeepSerializedWallpapers() throws Exception {
		Wallpaper w = new Wallpaper();
		w.id = "42";
		w.filename = "f.jpg";
		w.previewFilename = "p.jpg";
		w.thumbnailPath = "t/42.jpg";
		w.likes = "7";
		w.downloads = "9";
		// The int size fields are set too, so the round trip checks that numeric fields survive
		// serialization as well as strings.
		w.wall_ancho = 1920;
		w.wall_alto = 1080;
		// open() returns the database itself, which allows the chained call.
		FavoritesDatabase db = new FavoritesDatabase(ctx).open();
		assertTrue(db.getFavorites().isEmpty());
		// The row is keyed by the numeric id and holds the serialized string; getFavorites
		// deserializes it back into Wallpaper objects.
		db.addFavorite(42, AppUtils.serialize(w));
		assertTrue(db.isFavorite(42));
		// Lookup is by exact id, so 4 does not match 42.
		assertFalse(db.isFavorite(4));
		ArrayList<Wallpaper> favs = db.getFavorites();
		assertEquals(1, favs.size());
		Wallpaper r = favs.get(0);
		// Both lists hold all eight fields, the ints boxed to Integer, so a single equals compares
		// every field.
		assertEquals(Arrays.asList("42", "f.jpg", "p.jpg", "t/42.jpg", "7", "9", 1920, 1080),
				Arrays.asList(r.id, r.filename, r.previewFilename, r.thumbnailPath, r.likes, r.downloads, r.wall_ancho, r.wall_alto));
		db.removeFavorite(42);
		assertFalse(db.isFavorite(42));
		assertTrue(db.getFavorites().isEmpty());
	}

	@Test
	public void onlyTheExactPackageIsAllowed() {
		String saved = AppUtils.packageName;
		try {
			AppUtils.packageName = null;
			// A null name gives false rather than an exception.
			assertFalse(AppUtils.isPackageAllowed());
			AppUtils.packageName = "com.melsara.beautifulwallpapersbackgrounds";
			assertTrue(AppUtils.isPackageAllowed());
			// A longer name, a prefix and the empty string are all refused, so the check is exact
			// equality, not a prefix match.
			for (String p : new String[] {"com.melsara.beautifulwallpapersbackgrounds.x", "com.melsara", ""}) {
				AppUtils.packageName = p;
				assertFalse(p, AppUtils.isPackageAllowed());
			}
		} finally {
			AppUtils.packageName = saved;
		}
	}

	@Test
	public void sampledDecodeHalvesWhileBothSidesStayAboveTheRequest() {
		// Each row is width, height, requested width, requested height, expected sample. The
		// sample doubles while both sides divided by the next sample stay strictly above the
		// request: 4000x3000 for 2000x1500 stays 1 because 2000 is not above 2000, while 8001x6001
		// goes to 2 and stops there because 8001/4 rounds down to 2000.
		int[][] cases = {{400, 300, 100, 100, 2}, {1000, 1000, 100, 100, 8}, {400, 100, 100, 100, 1},
				{4000, 3000, 2000, 1500, 1}, {8001, 6001, 2000, 1500, 2}, {50, 50, 100, 100, 1}};
		for (int[] c : cases) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.outWidth = c[0];
			o.outHeight = c[1];
			assertEquals(Arrays.toString(c), c[4], WallpaperImageLoader.calculateInSampleSize(o, c[2], c[3]));
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 80, png);
		// The real decode applies the same sample: a 400x300 PNG requested at 100x100 gets sample
		// 2 and comes back as 200x150.
		Bitmap bm = WallpaperImageLoader.decodeSampledStream(new ByteArrayInputStream(png.toByteArray()), 100, 100);
		assertEquals("200x150", bm.getWidth() + "x" + bm.getHeight());
	}

	@Test
	public void stretchyImageKeepsTheImageRatioOnTheFreeSide() {
		StretchyImageView v = new StretchyImageView(ctx);
		// A 2:1 image with 10 px of padding on every side, so padding adds 20 to each measured
		// side.
		v.setImageBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
		v.setPadding(10, 10, 10, 10);
		int exact = MeasureSpec.EXACTLY, free = MeasureSpec.UNSPECIFIED;
		// Each row is width size, width mode, height size, height mode, expected width, expected
		// height. Exact 420 wide leaves 400 for content, which gives 200 of height plus 20
		// padding, so 220. An exact height of 220 gives 400 of width plus 20, so 420, within the
		// AT_MOST 1000. When both are exact the specs win over the ratio.
		int[][] cases = {{420, exact, 0, free, 420, 220}, {1000, MeasureSpec.AT_MOST, 220, exact, 420, 220},
				{300, exact, 300, exact, 300, 300}};
		for (int[] c : cases) {
			v.measure(MeasureSpec.makeMeasureSpec(c[0], c[1]), MeasureSpec.makeMeasureSpec(c[2], c[3]));
			assertEquals(c[4] + "x" + c[5], v.getMeasuredWidth() + "x" + v.getMeasuredHeight());
		}
	}

	@Test
	public void drawCenteredPutsTheImageInTheMiddleOnBlack() {
		Bitmap img = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
		img.eraseColor(Color.RED);
		// The 10x10 bitmap passed in fixes only the output size. A 4x2 image is placed at
		// ((10-4)/2, (10-2)/2) = (3, 4), so red covers x 3 to 6 and y 4 to 5, and every other
		// pixel comes out black.
		Bitmap out = WallpaperApplier.drawCentered(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), img);
		assertEquals("10x10", out.getWidth() + "x" + out.getHeight());
		for (int y = 0; y < 10; y++)
			for (int x = 0; x < 10; x++)
				assertEquals(x + "," + y, x >= 3 && x <= 6 && y >= 4 && y <= 5 ? Color.RED : Color.BLACK, out.getPixel(x, y));
	}
}
