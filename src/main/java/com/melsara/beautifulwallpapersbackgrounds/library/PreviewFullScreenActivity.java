/*
 * Shows one image full-screen with pinch zoom. The bitmap comes from the "data" extra, or else is
 * decoded from the intent's data URI through the content resolver. A Crouton hint is shown and the
 * bitmap is recycled on destroy. onResume uses MainActivity.appSession, so MainActivity must have
 * been created earlier in the same process.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.IOException;
import java.io.InputStream;

public class PreviewFullScreenActivity extends Activity	{
	
	ImageViewTouch imageView;
	Bitmap bitmap;
	
	@Override
	public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(AppResources.LayoutRes.activity_preview_full_screen);
		
		imageView = (ImageViewTouch) findViewById(AppResources.IdRes.image);
		// FIT_IF_BIGGER scales down images larger than the view and leaves smaller ones at their
		// own size.
		imageView.setDisplayType(it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
		
		Intent intent = getIntent();
			
		Bundle extras = intent.getExtras();
		
		if (extras != null)	{
			AppUtils.logDebug("PreviewFullScreen Obteniendo extras");
			// An in-memory bitmap in the extras takes priority. Only when it is absent is the URI
			// decoded.
			bitmap = extras.getParcelable("data");
			
			if (bitmap == null)	{
				InputStream is = null;
				try	{
					Uri uri = intent.getData();
					is = this.getContentResolver().openInputStream(uri);
					bitmap = BitmapFactory.decodeStream(is);
				} catch (IOException e)	{
					// A failed open is rethrown unchecked, which ends onCreate with a crash
					// instead of a graceful finish.
					throw new RuntimeException(e);
				} finally	{
					if (is != null)	{
						try {
							is.close();
						} catch (IOException e) { }
						
					}
				}
				
				if (bitmap == null)	{
					AppUtils.logDebug("PreviewFullScreen. El bitmap es null. finalizando.");
					// finish() does not return from onCreate. The remaining steps still run, so
					// setImageBitmap gets null and the hint is still shown.
					this.finish();
				}
			}
		} else	{
			AppUtils.logDebug("PreviewFullScreen. No hay extras. finalizando.");
			this.finish();
		} 
		
		imageView.setImageBitmap(bitmap);
		
		Style showcase = new Style.Builder()
			.setBackgroundColorValue(getResources().getColor(AppResources.ColorRes.azul_turquesa_titulo))
			.build();
		Crouton.makeText(this, getString(AppResources.StringRes.intrucciones_full_screen), showcase).show();
	}
	
	@Override
	public void onDestroy()	{
		Crouton.cancelAllCroutons();
		// Recycling frees the pixel memory. The bitmap must not be drawn after this point.
		if (bitmap != null)	
			bitmap.recycle();
		
		super.onDestroy();
	}
	
	@Override
	public void onResume()	{
	    super.onResume();
		MainActivity.appSession.cacheInterstitialOnUiThread(3);
		// Unlike MainActivity, this counts the view at once rather than through the delayed
		// variant.
		MainActivity.appSession.countInterstitial(true, 3);
	}
	
	@Override
    public void onStart()	{
    	super.onStart();

    	FlurryAgent.onStartSession(this, getString(AppResources.StringRes.flurry_id));
    }
    
    @Override
    public void onStop()	{
    	super.onStop();
    	FlurryAgent.onEndSession(this);
    }
}
