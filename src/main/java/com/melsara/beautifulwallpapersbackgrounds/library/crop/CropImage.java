/*
 * Shows a decoded image under a movable crop box and hands the chosen region to WallpaperApplier.
 * onCreate decodes the file named by the intent's URI, reads the aspect extras and wires the mode
 * tabs and the cancel and set buttons; setMode records the mode and has CropView centre a new box
 * of the matching shape. CropView keeps the box in image pixels, moves it by touch drags scaled
 * through the image matrix and clamped to the image, and draws it by mapping it back into view
 * coordinates. setWallpaper reads the box, releases the image from the view and passes the
 * rectangle and mode on before finishing.
 */
package com.melsara.beautifulwallpapersbackgrounds.library.crop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsara.beautifulwallpapersbackgrounds.library.AppResources;
import com.melsara.beautifulwallpapersbackgrounds.library.WallpaperApplier;

/**
 * Lets the user pick the part of the image to set as wallpaper. Modes are WallpaperApplier's
 * scaleMode: 0 standard (box of aspectX:aspectY), 1 fixed (box of the screen's shape), 2 entire
 * (the whole image, scrollable or not).
 */
public class CropImage extends Activity {

	/**
	 * Held here until setWallpaper passes it to WallpaperApplier.
	 */
	private Bitmap bitmap;
	private CropView cropView;
	private TextView tvStandard;
	private TextView tvFixed;
	private TextView tvEntire;
	private TextView tvAdvertenciaScroll;
	private CheckBox cbScrollable;
	/**
	 * Filled in onCreate; its pixel size is the fallback aspect and the box shape in mode 1.
	 */
	private DisplayMetrics metrics = new DisplayMetrics();
	private int aspectX;
	private int aspectY;
	private int scaleMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.cropimage);

		// The preview screen hands over the cached preview's file URI.
		bitmap = BitmapFactory.decodeFile(getIntent().getData().getPath());
		if (bitmap == null) {
			// Without an image there is nothing to crop, so the activity ends before any view is
			// touched and the caller gets the default cancelled result.
			finish();
			return;
		}
		// The view then measures the image in the bitmap's own pixels, which the box is kept in.
		bitmap.setDensity(Bitmap.DENSITY_NONE);

		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Bundle extras = getIntent().getExtras();
		// Missing extras read as 0, which the check below replaces.
		aspectX = extras.getInt("aspectX");
		aspectY = extras.getInt("aspectY");
		// The desired wallpaper size can be 0 or less; the screen's size stands in for it then.
		if (aspectX <= 0 || aspectY <= 0) {
			aspectX = metrics.widthPixels;
			aspectY = metrics.heightPixels;
		}

		cropView = (CropView) findViewById(AppResources.IdRes.image);
		cropView.setImageBitmap(bitmap);
		tvStandard = (TextView) findViewById(AppResources.IdRes.tv_standard);
		tvFixed = (TextView) findViewById(AppResources.IdRes.tv_fixed);
		tvEntire = (TextView) findViewById(AppResources.IdRes.tv_entire);
		tvAdvertenciaScroll = (TextView) findViewById(AppResources.IdRes.tv_advertencia_scroll);
		cbScrollable = (CheckBox) findViewById(AppResources.IdRes.cb_scrollable);

		tvStandard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setMode(0);
			}
		});
		tvFixed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setMode(1);
			}
		});
		tvEntire.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setMode(2);
			}
		});
		findViewById(AppResources.IdRes.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		findViewById(AppResources.IdRes.tv_set_wallpaper).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setWallpaper();
			}
		});
		// Starts in mode 0; this must come after setImageBitmap, because setBox reads the
		// drawable's size.
		setMode(0);
	}

	private void setMode(int mode) {
		scaleMode = mode;
		// The chosen tab takes the highlight colour and the other two the normal one.
		int selected = getResources().getColor(AppResources.ColorRes.rojo_logo);
		int normal = getResources().getColor(AppResources.ColorRes.dark_blue_background);
		tvStandard.setBackgroundColor(mode == 0 ? selected : normal);
		tvFixed.setBackgroundColor(mode == 1 ? selected : normal);
		tvEntire.setBackgroundColor(mode == 2 ? selected : normal);
		// The scroll warning and checkbox are shown only in mode 2, while setWallpaper passes the
		// checkbox state in every mode.
		int visibility = mode == 2 ? View.VISIBLE : View.GONE;
		tvAdvertenciaScroll.setVisibility(visibility);
		cbScrollable.setVisibility(visibility);
		if (mode == 0) {
			// Example: with aspect 1080:2340 on a 1000x800 image the box becomes 369x800, centred
			// at left 315.
			cropView.setBox(aspectX, aspectY);
		} else if (mode == 1) {
			cropView.setBox(metrics.widthPixels, metrics.heightPixels);
		} else {
			// The bitmap's own shape makes the box cover the whole image.
			cropView.setBox(bitmap.getWidth(), bitmap.getHeight());
		}
	}

	private void setWallpaper() {
		// A copy, so the box values passed on can't change afterwards.
		Rect box = cropView.getCropRect();
		// WallpaperApplier recycles the bitmap in the background, so the view lets go of it first.
		cropView.setImageDrawable(null);
		// Left, top, width and height are in the bitmap's pixels, because the box is kept that way
		// and the bitmap carries no density scaling.
		new WallpaperApplier(this, bitmap, box.left, box.top, box.width(), box.height(), scaleMode, cbScrollable.isChecked());
		// The result is OK as soon as the work is handed over, without waiting for
		// WallpaperApplier to finish.
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * The image, fitted to the view, with the crop box over it. The box is kept in image pixels
	 * and mapped to the view through the image matrix.
	 */
	public static class CropView extends ImageView {

		/**
		 * Always within 0..imageWidth and 0..imageHeight, because setBox fits it inside the image
		 * and drags clamp it.
		 */
		private Rect crop = new Rect();
		/**
		 * Taken from the drawable in setBox and used by the drag clamp.
		 */
		private int imageWidth;
		private int imageHeight;
		private Paint paint = new Paint();
		/**
		 * Touch point and box origin at ACTION_DOWN; each move is measured from these, so rounding
		 * doesn't add up across moves.
		 */
		private float downX;
		private float downY;
		private int downLeft;
		private int downTop;

		public CropView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		/**
		 * The box in image pixels.
		 */
		public Rect getCropRect() {
			// A new Rect each call, so callers can't move the box.
			return new Rect(crop);
		}

		/**
		 * Centres the largest box of shape ratioW:ratioH that fits inside the image.
		 */
		void setBox(int ratioW, int ratioH) {
			imageWidth = getDrawable().getIntrinsicWidth();
			imageHeight = getDrawable().getIntrinsicHeight();
			int w = imageWidth;
			// Width first: a 1000x800 image with ratio 1080:2340 gives h = 2166, which is too
			// tall, so h = 800 and w = 800*1080/2340 = 369; the long casts keep the products from
			// overflowing int.
			int h = (int) ((long) imageWidth * ratioH / ratioW);
			if (h > imageHeight) {
				h = imageHeight;
				w = (int) ((long) imageHeight * ratioW / ratioH);
			}
			int left = (imageWidth - w) / 2;
			int top = (imageHeight - h) / 2;
			crop.set(left, top, left + w, top + h);
			// Redraws the shade and outline at the new box.
			invalidate();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Only down and move are handled, and every event is claimed so that moves keep
			// arriving after the down.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				downLeft = crop.left;
				downTop = crop.top;
				break;
			case MotionEvent.ACTION_MOVE:
				float[] values = new float[9];
				getImageMatrix().getValues(values);
				// Only the X scale is read and used for both axes, which matches a uniform scale
				// such as ImageView's default fit-centre.
				float scale = values[Matrix.MSCALE_X];
				// Example: a 300 px drag at scale 0.5 moves the box 600 image pixels before
				// clamping.
				int left = downLeft + Math.round((event.getX() - downX) / scale);
				int top = downTop + Math.round((event.getY() - downY) / scale);
				// Clamped so the box stays entirely inside the image; a box as wide as the image
				// always gets left 0.
				left = Math.max(0, Math.min(left, imageWidth - crop.width()));
				top = Math.max(0, Math.min(top, imageHeight - crop.height()));
				crop.offsetTo(left, top);
				invalidate();
				break;
			}
			return true;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			RectF box = new RectF(crop);
			// The image matrix maps image pixels into the content area, and the padding is added
			// because the matrix leaves it out.
			getImageMatrix().mapRect(box);
			box.offset(getPaddingLeft(), getPaddingTop());
			// Darkens everything outside the box, then outlines it.
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0x99000000);
			// Four bands, above, below, and left and right between the box's top and bottom, so no
			// area is darkened twice.
			canvas.drawRect(0, 0, getWidth(), box.top, paint);
			canvas.drawRect(0, box.bottom, getWidth(), getHeight(), paint);
			canvas.drawRect(0, box.top, box.left, box.bottom, paint);
			canvas.drawRect(box.right, box.top, getWidth(), box.bottom, paint);
			paint.setStyle(Paint.Style.STROKE);
			// Two density-independent pixels wide on any screen.
			paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
			paint.setColor(Color.WHITE);
			canvas.drawRect(box, paint);
		}
	}
}
