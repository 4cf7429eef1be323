/*
 * Hosts the main screen: a sliding-menu activity with a wallpaper grid as content and a category
 * list as menu. onCreate builds the static ad session, sets up the image loader and chooses
 * between a sliding or fixed menu based on the layout. The content fragment is saved under
 * "mContent" and restored on recreation, and switchContent swaps it and then closes the menu.
 * Every back press goes through exitApp, which may show an interstitial before finishing. Flurry
 * sessions open in onStart and close in onStop.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.project.arkenstone.ArkenstoneCore;

public class MainActivity extends SlidingFragmentActivity	{

	/**
	 * Static so other activities can reach it: PreviewFullScreenActivity reads it in onResume. It
	 * is null until this onCreate has run in the process.
	 */
	public static ArkenstoneCore appSession;
	public WallpaperGridFragment contentFragment;
	public CategoryListFragment menuFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState)	{
    	super.onCreate(savedInstanceState);

    	setTitle(AppResources.StringRes.app_name);
    	setContentView(AppResources.LayoutRes.responsive_content_frame);

    	AppUtils.packageName = getPackageName();
    	// A new session is built on every onCreate, including recreation, and replaces the
    	// previous one.
    	appSession = new ArkenstoneCore(this, AppUtils.packageNames, AppUtils.debugMode);
    	appSession.setShowThreshold(12);
    	
    	AppUtils.getCacheDirectory(this);
	    initImageLoader(this);
    	
        // If the inflated layout lacks menu_frame, the menu goes into a separate behind view that
        // slides over. If the layout already holds menu_frame, a blank view fills the behind slot
        // and sliding is turned off.
        if (findViewById(AppResources.IdRes.menu_frame) == null) {
            setBehindContentView(AppResources.LayoutRes.menu_frame);
            getSlidingMenu().setSlidingEnabled(true);
            // full-screen touch mode
            getSlidingMenu().setTouchModeAbove(1);
            // show home as up
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            // add a dummy view
            View v = new View(this);
            setBehindContentView(v);
            getSlidingMenu().setSlidingEnabled(false);
            // touch mode none
            getSlidingMenu().setTouchModeAbove(2);
        }

        // set the Above View Fragment
        if (savedInstanceState != null)
            contentFragment = (WallpaperGridFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
        // Stays null on a fresh start, or when the bundle held no saved fragment. In either case
        // the default grid newInstance(0, 0) is created and placed in content_frame.
        if (contentFragment == null)	{
        	contentFragment = WallpaperGridFragment.newInstance(0, 0);
            getSupportFragmentManager().beginTransaction().replace(AppResources.IdRes.content_frame, contentFragment).commit();
        }
         
        // On restore the fragment manager brings the menu back itself into menu_frame.
        if (savedInstanceState == null)	{
        	menuFragment = new CategoryListFragment();
        	getSupportFragmentManager().beginTransaction().replace(AppResources.IdRes.menu_frame, menuFragment).commit();
        } else
        	menuFragment = (CategoryListFragment) getSupportFragmentManager().findFragmentById(AppResources.IdRes.menu_frame);

        // customize the SlidingMenu
        SlidingMenu sm = getSlidingMenu();
        sm.setBehindOffsetRes(AppResources.DimenRes.slidingmenu_offset);
        sm.setShadowWidthRes(AppResources.DimenRes.shadow_width);
        sm.setShadowDrawable(AppResources.DrawableRes.shadow);
        sm.setBehindScrollScale(0.25f);
        sm.setFadeDegree(0.25f);
        // Keeps the action bar out of the sliding content, so it stays in place while the content
        // slides.
        setSlidingActionBarEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	this.getSupportMenuInflater().inflate(AppResources.MenuRes.menu, menu);
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result = true;
    	// Home toggles the menu. The favorites item asks the menu fragment to show favorites, and
    	// does nothing if that fragment is null. Any other item is passed to the superclass.
    	if (item.getItemId() == android.R.id.home)	{
    		toggle();
    	} else if (item.getItemId() == AppResources.IdRes.option_favoritos) {
    		AppUtils.logDebug("Option en ActionBar de Favoritos clickeada");
    		if (menuFragment != null)
    			menuFragment.showFavorites();
    	} else	{
    		result = super.onOptionsItemSelected(item);
    	}
    	return result;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// Saved under the same key that onCreate reads back, so the current grid survives
    	// recreation.
    	getSupportFragmentManager().putFragment(outState, "mContent", contentFragment);
    }
    
    /**
     * Da el cambio de fragmento al mostrar una categoriía o los favoritos.
     */
    public void switchContent(Fragment fragment) {	
    	// The cast requires a WallpaperGridFragment; any other Fragment throws ClassCastException
    	// before the transaction starts.
    	contentFragment = (WallpaperGridFragment) fragment;
    	getSupportFragmentManager().beginTransaction().replace(AppResources.IdRes.content_frame, fragment).commit();
    	showContentDelayed();
    }
    
    public void showContentDelayed()	{
    	// The Handler binds to the calling thread's Looper, and showContent() runs 50 ms after the
    	// commit.
    	new Handler().postDelayed(new Runnable()	{
    		@Override
    		public void run()	{
    			getSlidingMenu().showContent();
    		}
    	}, 50);
    }
    
    /**
     * Inicializa lalibrería para cargar iamgenes y las ayuas respectivas en las
     * imágenes que se están mostrando.
     * 
     * Hacerlo una sola vez en toda la aplicación.
     */
    public static void initImageLoader(Context context)	{
		// Three loader threads work in LIFO order, so the most recently requested images load
		// first. Disk cache files are named by MD5, and only one size of each image is kept in
		// memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration
				.Builder(context)
				.threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
				.build();
		
		ImageLoader.getInstance().init(config);
    }
    
    @Override
    public void onResume()	{
    	super.onResume();
		// Each resume caches an interstitial and counts a view, using the same 3 that exitApp
		// passes to showInterstitial.
		appSession.cacheInterstitialOnUiThread(3);
		appSession.countInterstitialDelayed(true, 3);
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
    
    @Override
    public void onBackPressed()	{
    	// Back never pops fragments; it always leaves through exitApp.
    	exitApp();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)	{
    	// Before Eclair (API 5), onBackPressed does not exist, so the back key is handled here.
    	// Only the first, non-repeated press counts. The event still goes on to the superclass.
    	if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)	{
    		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
    			exitApp();
    	}
    	return super.onKeyDown(keyCode, event);
    }

    public void exitApp() {
    	// Both branches finish the activity. An interstitial is shown first only when the package
    	// is allowed and the session exists.
    	if (AppUtils.isPackageAllowed())	{
            if (appSession != null)
            	appSession.showInterstitial(true, 3);

            this.finish();
    	} else	{
    		finish();
    	}
	}
}
