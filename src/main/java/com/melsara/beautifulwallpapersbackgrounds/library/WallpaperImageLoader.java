/*
 * Loads images by URL and keeps a file copy in the app's cache directory, named by the URL's
 * hashCode, so a URL is downloaded again only if its file is missing or unreadable. loadBitmap
 * does this work synchronously. Requests put into the TaskQueue are popped by QueueWorker on
 * loaderThread, loaded with loadBitmap and stored in the in-memory map. Each result goes to
 * UiUpdater on the UI thread only if the ImageView's tag still matches the URL. The request field
 * holds the most recent HttpGet so that cancelRequest can abort it.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Stack;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Se encarga de hacer la repartición de cargar imagenes a traves de uno o mas
 * hilos, también utiliza el cache para no bajar una imagen más de una vez
 */
public class WallpaperImageLoader {
	// Cache para guardar las imagenes bajadas
	private HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	/**
	 * Shared by loadBitmap and cancelRequest and overwritten by each download, so only the latest
	 * request can be aborted.
	 */
	private HttpGet request;
	private Thread loaderThread;
	private TaskQueue taskQueue;
	private File cacheDir;

	public WallpaperImageLoader(Context context) {
		taskQueue = new TaskQueue();
		loaderThread = new Thread(new QueueWorker());
		// Se establece la prioridad del hilo justo por debajo del normal
		loaderThread.setPriority(4);

		cacheDir = AppUtils.getCacheDirectory(context);
	}
	public File getCachedFile(String url) {
		// Uses the same naming as loadBitmap. Returns the file saved for this URL, or null when
		// none exists.
		String filename = String.valueOf(url.hashCode());
		File file = new File(cacheDir, filename);
		if (!file.exists())
			file = null;
		return file;
	}
	public Bitmap loadBitmap(String url, int width, int height) {
		String filename = String.valueOf(url.hashCode());
		File file = new File(cacheDir, filename);
		Bitmap bm = null;
		try {
			// Verificando si no esta en al cache
			bm = BitmapFactory.decodeFile(file.getPath());
			if (bm == null) {
				request = new HttpGet(new URL(url).toURI());
				HttpClient client = new DefaultHttpClient();
				HttpResponse httpResponse = client.execute(request);
				BufferedHttpEntity bufferedEntity = new BufferedHttpEntity(
						httpResponse.getEntity());
				InputStream in = bufferedEntity.getContent();
				// Sampling is used only when both limits are positive; a width or height of 0
				// decodes at full size.
				if (width > 0 && height > 0)
					// Existe un tamaño máximo
					bm = decodeSampledStream(in, width, height);
				else
					bm = BitmapFactory.decodeStream(in);
				saveBitmap(bm, file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			bm = null;
		}
		return bm;
	}
	public void cancelRequest() {
		try {
			// Aborting an HttpGet that is still running makes execute in loadBitmap throw, so that
			// call returns null. Before the first download request is null, and the resulting
			// exception is only printed.
			request.abort();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static Bitmap decodeSampledStream(InputStream is, int reqWidth,
			int reqHeight) {
		Bitmap bm = null;
		// Obteniendo las dimensiones sin cargar el bitmap
		// Se hace la verificación si el InputStream es instancia de
		//	BufferedInputStream para poder realizar el descargado directo en
		//	memoria usando métodos reset y mark
		if(! (is instanceof BufferedInputStream)) {
			is = new BufferedInputStream(is, 1024*1024);
		}
		// The bounds pass consumes the stream and reset rewinds it to this mark. If that pass read
		// more than 1 MB, the mark is lost, reset throws, and null is returned.
		is.mark(1024*1024); // Marcar con un máximo de 1 MB
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true; // No descargar el bitmap directamente
		BitmapFactory.decodeStream(is, null, options);
		// Calcular el factor de escalado
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		// Descargar el bitmap usando el factor denotado
		options.inJustDecodeBounds = false;
		try {
			is.reset();
			bm = BitmapFactory.decodeStream(is, null, options);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return bm;
	}

	/**
	 * Finds the largest power of two that keeps both decoded sides at or above the requested size.
	 * For example, a 2000x1500 image requested at 500x500 gives halves of 1000x750. The factor
	 * becomes 2 because 1000>500 and 750>500, then stops because 750/2 is not above 500. The image
	 * is decoded at 1000x750.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Altura y ancho de la imagen original
		final int height = options.outHeight;
		final int width = options.outWidth;
		int sampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			// Calculando el factor
			while ((halfHeight / sampleSize) > reqHeight
					&& (halfWidth / sampleSize) > reqWidth) {
				sampleSize *= 2;
			}
		}
		return sampleSize;
	}

	/* Guarda el bitmap en el caché */
	private void saveBitmap(Bitmap bitmap, File dest) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(dest);
			// PNG is lossless, so the quality value of 80 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null)
					fos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * One queued load: the URL, the size limits passed to loadBitmap, and the views to update when
	 * the image arrives.
	 */
	private class LoadRequest {
		public int width;
		public int height;
		public String url;
		public ImageView imageView;
		public ProgressBar progressBar;
	}
	/**
	 * Waits on the stack's monitor while it is empty, so code that adds a request has to call
	 * notify on taskQueue.tasks to wake it. The size is checked again after waking because the
	 * stack may still be empty.
	 */
	private class QueueWorker implements Runnable {
		public void run() {
			try {
				while(true) {
					if(taskQueue.tasks.size() == 0) {
						synchronized(taskQueue.tasks) {
							taskQueue.tasks.wait();
						}
					}
					if(taskQueue.tasks.size() != 0) {
						LoadRequest request;
						synchronized(taskQueue.tasks) {
							request = taskQueue.tasks.pop();
						}
						Bitmap bitmap = loadBitmap(request.url, request.width, request.height);
						if(bitmap != null) {
							cache.put(request.url, bitmap);
							Object tag = request.imageView.getTag();
							// The ImageView may have been reused for another URL while this one
							// downloaded, so the bitmap is shown only if the tag still equals this
							// URL. The tag must be a String, or the cast throws.
							if(tag != null && ((String)tag).equals(request.url)) {
								UiUpdater uiUpdater = new UiUpdater(bitmap, request.imageView, request.progressBar);
								((Activity)request.imageView.getContext()).runOnUiThread(uiUpdater);
							}
						}
					}
					// Thread.interrupted clears the flag and ends the loop. An interrupt during
					// wait throws InterruptedException, which also ends the worker.
					if(Thread.interrupted())
						break;
				}
			} catch (InterruptedException ex) { }
		}
	}
	private class UiUpdater implements Runnable {
		Bitmap bitmap;
		ImageView imageView;
		ProgressBar progressBar;
		public UiUpdater(Bitmap bitmap, ImageView imageView, ProgressBar progressBar) {
			this.bitmap = bitmap;
			this.imageView = imageView;
			this.progressBar = progressBar;
		}
		public void run() {
			// A null bitmap leaves the progress bar showing. The worker only creates this class
			// with a non-null bitmap.
			if(bitmap != null) {
				imageView.setImageBitmap(bitmap);
				progressBar.setVisibility(View.GONE);
				imageView.setVisibility(View.VISIBLE);
			} else {
				imageView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}
	private class TaskQueue {
		/**
		 * A Stack is last-in first-out, so the most recently requested image is loaded first.
		 */
		private Stack<LoadRequest> tasks;
		public TaskQueue() {
			tasks = new Stack<LoadRequest>();
		}
	}
}
