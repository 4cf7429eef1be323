/*
 * Loads one bitmap at a requested size on an AsyncTask while a cancelable progress dialog is
 * shown. It passes any non-null result to onBitmapLoaded, which does nothing here and is
 * overridden by callers in anonymous subclasses. Cancelling the dialog, by back key or otherwise,
 * cancels the task and asks the loader to drop its request. The context must be an Activity for
 * the dialog to appear.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.WindowManager;

public class ImageDownloader {
	private Context context;
	/**
	 * Passed unchanged to WallpaperImageLoader.loadBitmap together with the URL.
	 */
	public int width, height;
	public WallpaperImageLoader bitmapLoader = null;
	private String url;
	public ImageDownloader(Context context, String url, int newWidth, int newHeight) {
		this.bitmapLoader = new WallpaperImageLoader(context);
		this.url = url;
		this.context = context;
		this.width = newWidth;
		this.height = newHeight;
	}
	public void downloadWithProgress(String progressBarMessage) {
		// Each call starts a new task, and the task's constructor builds and shows the dialog on
		// the calling thread before execute runs.
		new DownloadProgressTask(progressBarMessage).execute();
	}
	public void onBitmapLoaded(Bitmap bitmap) {
	}	
	@SuppressWarnings("deprecation")
	private class DownloadProgressTask extends AsyncTask<Void, Void, Bitmap> {
		private ProgressDialog progressDialog;
		public DownloadProgressTask(String progressBarMessage) {
			this.progressDialog = new ProgressDialog(context);
			this.progressDialog.setMessage(progressBarMessage);
			this.progressDialog.setCancelable(true);
			// FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it.
			this.progressDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
					WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
			this.progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					// Acting only on a non-canceled key release means one back press cancels the
					// dialog once.
					if(keyCode == KeyEvent.KEYCODE_BACK &&
							event.getAction() == KeyEvent.ACTION_UP &&
							!event.isCanceled()) {
						dialog.cancel();
						return true;
					}
					return false;
				}
			});
			this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					// Once the task is cancelled, AsyncTask does not call onPostExecute, so no
					// bitmap is delivered.
					DownloadProgressTask.this.cancel(true);
		    		if(ImageDownloader.this.bitmapLoader != null) {
		    			ImageDownloader.this.bitmapLoader.cancelRequest();
		    		}
				}
			});
			try {
				// With a non-Activity context the cast throws, the catch below absorbs it, and the
				// download runs without a visible dialog.
				if(!((Activity)context).isFinishing()) this.progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		protected Bitmap doInBackground(Void... params) {
			return loadBitmap();
		}
		protected Bitmap loadBitmap() {
			return ImageDownloader.this.bitmapLoader.loadBitmap(url, width, height);
		}
		@Override
		protected void onPostExecute(Bitmap result) {
			dismissAndDeliver(result);
		}
		protected void dismissAndDeliver(Bitmap result) {
			try {
				if(progressDialog != null && progressDialog.isShowing())
					progressDialog.dismiss();
			} catch(Exception e) {
				e.printStackTrace();
			}
			// A null result, meaning a failed load, only dismisses the dialog.
			if(result != null)	ImageDownloader.this.onBitmapLoaded(result);
		}
	}
}
