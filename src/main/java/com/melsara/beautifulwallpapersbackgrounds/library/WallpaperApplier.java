/*
 * Crops a bitmap, fits it to the wallpaper size the system requests, and sets it as the device
 * wallpaper on a background thread. Constructing a WallpaperApplier starts the work at once. The
 * inner task's constructor shows a progress dialog and raises the static isSettingWallpaper flag.
 * applyWallpaper then does the bitmap work off the main thread, and onPostExecute dismisses the
 * dialog and clears the flag. drawCentered builds the final image: the scaled picture centered on
 * a black canvas of the requested size.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Applies given image as wallpaper based on supplied params
 * 
 */
public class WallpaperApplier {

	private Context context;
	/**
	 * True from the moment a task is created until its dialog is dismissed; it is shared by all
	 * instances, so it only says that some wallpaper is being set.
	 */
	public static boolean isSettingWallpaper = false;
	private Bitmap sourceBitmap;
	private int cropX;
	private int cropY;
	private int cropWidth;
	private int cropHeight;
	private int scaleMode;
	private boolean scaleToHeight;

	/**
	 * Must run on the main thread, since it creates and shows a dialog and starts an AsyncTask.
	 * The task may recycle the source bitmap, so callers should not draw it afterwards.
	 */
	public WallpaperApplier(Context context, Bitmap bitmapToUse, int x, int y, int w, int h, int scaleMode, boolean scaleToHeight) {
		this.context = context;
		this.sourceBitmap = bitmapToUse;
		this.cropX = x;
		this.cropY = y;
		this.cropWidth = w;
		this.cropHeight = h;
		this.scaleMode = scaleMode;
		this.scaleToHeight = scaleToHeight;
		new SetWallpaperTask().execute();
	}

	/**
	 * Returns a new bitmap the size of canvasBitmap: black, then canvasBitmap, then drawBitmap
	 * centered on top. Example: a 1440x1280 canvas and a 1440x720 image give offsets 0 and 280.
	 * Images larger than the canvas get negative offsets and are clipped evenly on both sides.
	 */
	public static Bitmap drawCentered(Bitmap canvasBitmap, Bitmap drawBitmap) {
		Bitmap bmOverlay = Bitmap.createBitmap(canvasBitmap.getWidth(), canvasBitmap.getHeight(), canvasBitmap.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawARGB(255, 0, 0, 0);
		canvas.drawBitmap(canvasBitmap, new Matrix(), null);
		int globalx = canvasBitmap.getWidth() / 2 - drawBitmap.getWidth() / 2;
		int globaly = canvasBitmap.getHeight() / 2 - drawBitmap.getHeight() / 2;
		canvas.drawBitmap(drawBitmap, globalx, globaly, null);
		return bmOverlay;
	}

	private class SetWallpaperTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog progDialog = null;

		@Override
		protected Void doInBackground(Void... params) {
			return applyWallpaper(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			dismissProgressDialog(result);
		}

		public SetWallpaperTask() {
			isSettingWallpaper = true;
			progDialog = new ProgressDialog(context);
			progDialog.setMessage(context.getString(AppResources.StringRes.poniendo_fondo));
			progDialog.setCancelable(true);
			// FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it.
			progDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
			try {
				progDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@SuppressLint("ServiceCast")
		protected Void applyWallpaper(Void... params) {
			WallpaperManager wpm = WallpaperManager.getInstance(context);
			try {
				DisplayMetrics metrics = new DisplayMetrics();
				// The context must be an Activity to read the screen size; otherwise the cast
				// throws, the outer catch logs it, and no wallpaper is set.
				Activity ownerActivity = (Activity) context;
				ownerActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int screenHeight = metrics.heightPixels;
				int screenWidth = metrics.widthPixels;

				Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, cropX, cropY, cropWidth, cropHeight);
				// createBitmap can return the source itself when the crop covers it unchanged;
				// recycling it then would destroy the bitmap about to be used.
				if (sourceBitmap != bitmap) {
					sourceBitmap.recycle();
				}
				if (bitmap != null) {
					try {
						int screenWidthForWallpaper = wpm.getDesiredMinimumWidth();
						int screenHeightForWallpaper = wpm.getDesiredMinimumHeight();
						// When the wallpaper manager reports no desired size, the cropped bitmap
						// is set as it is.
						if (screenWidthForWallpaper > 0 && screenHeightForWallpaper > 0) {
							Bitmap adjustedBitmap = Bitmap.createBitmap(screenWidthForWallpaper, screenHeightForWallpaper, Bitmap.Config.ARGB_8888);
							Bitmap finalBitmap;
							if (bitmap.getWidth() == adjustedBitmap.getWidth() && bitmap.getHeight() == adjustedBitmap.getHeight()) {
								finalBitmap = drawCentered(adjustedBitmap, bitmap);
								bitmap.recycle();
								adjustedBitmap.recycle();

							} else {
								int scaledWidth, scaledHeight;
								// scaleMode 2 fits either the wallpaper height or the screen
								// width, keeping the aspect ratio; other modes fit the image's
								// longer side to the matching side of the wallpaper.
								if (scaleMode == 2) {
									if (scaleToHeight) {
										scaledWidth = bitmap.getWidth() * screenHeightForWallpaper / bitmap.getHeight();
										scaledHeight = screenHeightForWallpaper;
									} else {
										scaledWidth = screenWidth;
										scaledHeight = bitmap.getHeight() * screenWidth / bitmap.getWidth();
									}
								} else {
									if (bitmap.getWidth() > bitmap.getHeight()) {
										// scale to width (maximum resolution)
										scaledWidth = adjustedBitmap.getWidth();
										// Multiplying before dividing keeps integer precision: a
										// 1000x500 image fitted to a 1440-wide target gives 500 *
										// 1440 / 1000 = 720.
										scaledHeight = bitmap.getHeight() * scaledWidth / bitmap.getWidth();
									} else {
										// scale to height (maximum resolution)
										scaledHeight = adjustedBitmap.getHeight();
										scaledWidth = bitmap.getWidth() * scaledHeight / bitmap.getHeight();
									}
								}
								Bitmap rescaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
								bitmap.recycle();

								finalBitmap = drawCentered(adjustedBitmap, rescaledBitmap);
								adjustedBitmap.recycle();

								rescaledBitmap.recycle();

							}
							wpm.setBitmap(finalBitmap);
							finalBitmap.recycle();

						} else
							try {
								wpm.setBitmap(bitmap);
								bitmap.recycle();
							} catch (Exception e) {
								e.printStackTrace();
							}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void dismissProgressDialog(Void result) {
			try {
				if (progDialog != null && progDialog.isShowing()) {
					progDialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Cleared outside the try, so the flag drops even if dismissing the dialog throws.
			isSettingWallpaper = false;
		}
	}

}
