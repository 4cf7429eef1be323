/*
 * Shows one wallpaper's preview with its like and download counts and offers full-screen viewing,
 * liking, saving to storage and setting it as wallpaper through a crop screen. The wallpaper
 * arrives as a Parcelable extra. Request URLs are built by decrypting AppUtils settings and
 * appending the wallpaper's id and filename. The preview goes through the shared Universal Image
 * Loader with memory and disk caching, and setAsWallpaper reuses that disk copy. A like is
 * recorded in the FavoritesDatabase (open from onCreate to onDestroy), in MyApp's favorites, and
 * on the server through LikeUpdateTask.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melsara.beautifulwallpapersbackgrounds.library.crop.CropImage;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class PreviewWallpaperActivity extends SherlockActivity {
	public Wallpaper wallpaper;
	Context context;
	private ProgressDialog progressDialog;
	private Bitmap loadedBitmap;
	FavoritesDatabase favoritos;
	MyApp app;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions options;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview_wallpaper);
		AppUtils.applyFontToActivity(this);
		setTitle(R.string.preview);
		context = this;
		favoritos = new FavoritesDatabase(context);	
		favoritos.open();
		Intent intent = getIntent();
		// Later code dereferences wallpaper directly, so any launching intent must include this
		// extra.
		wallpaper = intent.getParcelableExtra("wallpaper");		
		boolean viendoFavoritos = intent.getBooleanExtra("viendo_favorito", false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		TextView tvVerFullScreen = (TextView)findViewById(R.id.tv_ver_fullscreen);
		tvVerFullScreen.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				openFullScreen();
			}
		});
		TextView tvLike = (TextView)findViewById(R.id.tv_like);
		TextView tvDownload = (TextView)findViewById(R.id.tv_download);		
		TextView tvSetWallpaper = (TextView)findViewById(R.id.tv_set_wallpaper);
		// updateLikeIcon draws the white heart for a wallpaper that is not a favorite.
		boolean noEsFavorito = !favoritos.isFavorite(Integer.valueOf(wallpaper.id));
		updateLikeIcon(noEsFavorito);
		// The button shows the download image through an ImageSpan laid over a single placeholder
		// character.
		ImageSpan is = new ImageSpan(context, R.drawable.download);
		SpannableString spannableString = new SpannableString("A");
		spannableString.setSpan(is, 0, 1, 0);
		tvDownload.setText(spannableString);
		tvLike.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				toggleLike();
			}
		});		
		tvDownload.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				downloadWallpaper();
			}
		});		
		tvSetWallpaper.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				setAsWallpaper();
			}
		});
		// Must come before displayImage below, because the shared loader has to be configured
		// before use.
		MainActivity.initImageLoader(this);
		options = new DisplayImageOptions.Builder().
				cacheInMemory(true).cacheOnDisc(true).build();
		String mainUrl = AppUtils.decrypt(AppUtils.encryptedSetting2).trim();
		// The dialog stays up until imageLoadingListener reports completion or failure.
		showProgress();
		ImageView ivPreview = (ImageView)findViewById(R.id.iv_preview);		
	    imageLoader.displayImage(mainUrl + wallpaper.previewFilename, ivPreview, options, imageLoadingListener);
		TextView tvLikes = (TextView) findViewById(R.id.tv_likes);
		app = ((MyApp)getApplication());
		// Coming from favorites, the stored count already includes this like, because toggleLike
		// increments it before serializing. Otherwise a MyApp favorite shows one more than the
		// passed count, so "41" displays 42.
		if(viendoFavoritos)	tvLikes.setText(wallpaper.likes);
		else if(app.isFavorite(wallpaper.id)) {			
			tvLikes.setText(String.valueOf(Integer.valueOf(wallpaper.likes) + 1));
		} else {
			tvLikes.setText(wallpaper.likes);			
		}
		TextView tvDownloads = (TextView) findViewById(R.id.tv_downloads);
		tvDownloads.setText(wallpaper.downloads);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Results are only logged; the returned data is not read.
	    if (resultCode == RESULT_OK) {
            AppUtils.logDebug("onActivityResult RESULT_OK");
        } else if (resultCode == RESULT_CANCELED) {
        	AppUtils.logDebug("onActivityResult RESULT_CANCELED");
        } else if (resultCode == RESULT_CANCELED) {
        	AppUtils.logDebug("onActivityResult RESULT_NULL_BITMAP");
        }
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // The up button closes the screen, and every selection is reported as handled.
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            finish();
	    }
	    return true;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on each resume, including returns from the full-screen and crop screens.
		MainActivity.appSession.cacheInterstitialOnUiThread(3);
		MainActivity.appSession.countInterstitial(true, 3);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Paired with onEndSession in onStop so each visible period is one analytics session.
		FlurryAgent.onStartSession(this, getString(R.string.flurry_id));
	}
	
	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the database opened in onCreate.
		favoritos.close();
	}
	
	public void openFullScreen() {
		String httpsUrl = AppUtils.decrypt(AppUtils.encryptedSetting4).trim();
		final String url = httpsUrl + "id=" + wallpaper.id + "&filename=" + wallpaper.filename;
		int w = wallpaper.wall_ancho;
		int h = wallpaper.wall_alto;
		final int newWidth, newHeight;
		// The longer side is capped at 2000 while keeping the ratio, with integer division:
		// 3000x1500 becomes 2000x1000 and 1200x3000 becomes 800x2000. Smaller images pass 0x0.
		if(w > 2000 || h > 2000) {
			if(w > h) {
				newWidth = 2000;
				newHeight = (2000*h)/w;
			} else {
				newHeight = 2000;
				newWidth  = (2000*w)/h;
			}
		} else {
			newWidth  = 0;
			newHeight = 0;
		}
		new ImageDownloader(context, url, newWidth, newHeight)
		{
			@Override
			public void onBitmapLoaded(Bitmap bitmap) {
				if(bitmap != null) {
					// The full-screen screen receives the loader's cached file as a URI, not the
					// bitmap, so the bitmap is recycled once the intent is sent.
					File imgFile = this.bitmapLoader.getCachedFile(url);
					if(imgFile != null && imgFile.exists()){
						Uri imageUri = Uri.fromFile(imgFile);
					    Intent intent = new Intent(PreviewWallpaperActivity.this, PreviewFullScreenActivity.class);
					    Bundle bundle = new Bundle();
					    intent.setData(imageUri);
					    intent.putExtras(bundle);
					    startActivity(intent);
					}
					bitmap.recycle();
				}
			}
		}.downloadWithProgress(getString(R.string.descargando_imagen_hd));
	}
	public void setAsWallpaper() {
		WallpaperManager wm = WallpaperManager.getInstance(context);
		String mainUrl = AppUtils.decrypt(AppUtils.encryptedSetting2).trim();
	    // Looks up the preview in the disk cache under the same URL onCreate displayed; if the
	    // file is not there, nothing happens.
	    File imgFile = imageLoader.getDiscCache().get(mainUrl + wallpaper.previewFilename);
		if(imgFile.exists()) {
			Uri imageUri = Uri.fromFile(imgFile);
		    Intent intent = new Intent(this, CropImage.class);
		    Bundle bundle = new Bundle();
		    // Output size and aspect are both set from WallpaperManager's desired minimum, so the
		    // crop frame matches the output shape.
		    int desiredWidth = wm.getDesiredMinimumWidth();
		    int desiredHeight = wm.getDesiredMinimumHeight();
        	bundle.putInt("outputX", desiredWidth);
            bundle.putInt("outputY", desiredHeight);
            bundle.putInt("aspectX", desiredWidth);
            bundle.putInt("aspectY", desiredHeight);
            bundle.putBoolean("scale", true);
		    // The cast selects the Parcelable overload of putExtra, matching getParcelableExtra on
		    // the receiving side.
		    intent.putExtra("wallpaper", (Parcelable)wallpaper);
		    intent.setData(imageUri);
		    intent.putExtras(bundle);
		    startActivity(intent);
		}
	}
	public void toggleLike() {
		// The local database decides the current state, and each branch updates the database,
		// server, icon, MyApp and counter together.
		if(favoritos.isFavorite(Integer.valueOf(wallpaper.id))) {
            try {
            	favoritos.removeFavorite(Integer.valueOf(wallpaper.id));
            	// 0 signals removal and 1 signals adding, sent as the like_o_unlike query value.
            	new LikeUpdateTask(0).execute();            	
            	updateLikeIcon(true);
            	app.removeFavorite(wallpaper.id);
            	TextView tvLikes = (TextView) findViewById(R.id.tv_likes);
            	// The new count comes from the displayed text and is written back to
            	// wallpaper.likes, so "42" becomes 41.
            	int nLikes =  Integer.valueOf(tvLikes.getText().toString()) - 1;
            	wallpaper.likes = String.valueOf(nLikes);
        		tvLikes.setText(wallpaper.likes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
            	// Incrementing before addFavorite makes the serialized copy store the count
            	// including this like.
            	wallpaper.likes = String.valueOf(Integer.valueOf(wallpaper.likes) + 1);
            	favoritos.addFavorite(Integer.valueOf(wallpaper.id), AppUtils.serialize(wallpaper));         
            	new LikeUpdateTask(1).execute();
            	updateLikeIcon(false);
            	app.addFavorite(wallpaper.id);
            	TextView tvLikes = (TextView) findViewById(R.id.tv_likes);
        		tvLikes.setText(wallpaper.likes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}
	/**
	 * Redraws the like button as one placeholder character covered by the matching heart image.
	 */
	public void updateLikeIcon(boolean noEsFavorito) {
		int heartResourceId = noEsFavorito ? R.drawable.heart_white : R.drawable.heart;
		TextView tvLike = (TextView)findViewById(R.id.tv_like);
		ImageSpan is = new ImageSpan(context, heartResourceId);
		SpannableString spannableString = new SpannableString("A");
		spannableString.setSpan(is, 0, 1, 0);
		tvLike.setText(spannableString);
	}
	public void downloadWallpaper() {
		String httpsUrl = AppUtils.decrypt(AppUtils.encryptedSetting4).trim();
		// Uses the same URL and 2000-pixel cap as openFullScreen.
		final String url = httpsUrl + "id=" + wallpaper.id + "&filename=" + wallpaper.filename;
		int w = wallpaper.wall_ancho;
		int h = wallpaper.wall_alto;
		final int newWidth, newHeight;
		if(w > 2000 || h > 2000) {
			if(w > h) {
				newWidth = 2000;
				newHeight = (2000*h)/w;
			} else {
				newHeight = 2000;
				newWidth  = (2000*w)/h;
			}
		} else {
			newWidth  = 0;
			newHeight = 0;
		}
		new ImageDownloader(context, url, newWidth, newHeight)
		{
			@Override
			public void onBitmapLoaded(Bitmap bitmap) {
				if(bitmap != null) {
					File imgFile = this.bitmapLoader.getCachedFile(url);					
					if(imgFile != null && imgFile.exists()){
						try {
							String nombreArchivo = wallpaper.filename;
							// The file is saved under the app storage directory with the
							// wallpaper's own filename. Because PNG is lossless, the quality value
							// 80 is ignored.
							File wallpaperFile = new File(AppUtils.getAppStorageDirectory(PreviewWallpaperActivity.this.context), nombreArchivo);
							FileOutputStream out = null;
							try {
								out = new FileOutputStream(wallpaperFile);
								bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
								// The media scanner broadcast makes the new file appear to gallery
								// apps.
								Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		                	    i.setData(Uri.fromFile(wallpaperFile));
		                	    PreviewWallpaperActivity.this.context.sendBroadcast(i);
		                	    Style style = new Style.Builder().setBackgroundColorValue(PreviewWallpaperActivity.this.getResources().getColor(R.color.azul_turquesa_titulo)).build();
		    					Crouton.makeText((Activity) PreviewWallpaperActivity.this.context, getString(R.string.wallpaper_guardado), style).show();
							} catch (Exception e) {
								e.printStackTrace();
								// Removes any partly written file after a failure.
								wallpaperFile.delete();
							} finally {
							   try{
							       // If opening the stream failed, out is null, and the empty
							       // catch absorbs the exception from close.
							       out.close();
							   } catch(Exception ex){}
							}
						} catch(Exception ex) {
							ex.printStackTrace();
						}
					}
					bitmap.recycle();
				}
			}
		}.downloadWithProgress(getString(R.string.descargando_imagen_hd));
	}
	public void showProgress() {
		// Each call replaces the stored dialog, so hideProgress dismisses only the most recent
		// one.
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(context.getString(R.string.loading));
		progressDialog.setCancelable(true);
		try {
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void hideProgress() {
		try{
			if(progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	@SuppressWarnings("deprecation")
	private class LikeUpdateTask extends AsyncTask<Void, Void, Void> {
	    int likeAction;
	    public LikeUpdateTask(int like_o_unlike) {
	    	super();
	    	likeAction = like_o_unlike;
	    }
	    @SuppressLint("ServiceCast")
		@Override
	    protected Void doInBackground(Void... params) {
	    	// Sends a GET with id, filename and action; the response is ignored and errors are
	    	// only printed, so local like state is never rolled back.
	    	String httpsUrl = AppUtils.decrypt(AppUtils.encryptedSetting5).trim();
	    	String url = httpsUrl + "id=" + wallpaper.id + "&filename=" + wallpaper.filename + "&like_o_unlike=" + likeAction;
		    try { 
		    	URL realUrl = new URL(url); 
		    	HttpGet request = new HttpGet(realUrl.toURI());
		    	HttpClient client = new DefaultHttpClient();       
		        client.execute(request);
		        client.getConnectionManager().shutdown();
		    } catch (Exception e) { 
		    	e.printStackTrace();
		    }
	        return null;
	    }    
	    @Override
	    protected void onPostExecute(Void result) {
	    	onLikeSent(result);
	    }
	    /**
	     * Empty hook that runs on the UI thread once the request is done.
	     */
	    protected void onLikeSent(Void result) {}
	}
	
	/**
	 * Remembers the URIs it has displayed, so the fade-in plays only the first time each image
	 * loads through this listener.
	 */
	public class ImageLoadListener extends com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener {
		public final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if(loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// A successful load dismisses the loading dialog and makes the preview container
				// visible.
				hideProgress();
				LinearLayout contenedorPreview = (LinearLayout) findViewById(R.id.contenedor_preview);
				contenedorPreview.setVisibility(View.VISIBLE);
				loadedBitmap = loadedImage;
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if(firstDisplay) {
					com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}
		}
		@Override
		public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
			// A failed load only dismisses the dialog.
			hideProgress();
		}
	}
	
	/**
	 * Field initializers run before onCreate, so the listener already exists when displayImage is
	 * called.
	 */
	public com.nostra13.universalimageloader.core.assist.ImageLoadingListener imageLoadingListener = new ImageLoadListener();
}
