/*
 * Feeds a list view whose rows each show one or two wallpaper thumbnails with their likes and
 * downloads counts. getView reuses row views through WallpaperViewHolder and hides each thumbnail
 * behind its progress bar. It then asks the shared image loader to fetch the image from a
 * decrypted URL prefix plus the wallpaper's thumbnail path. When loading completes,
 * ImageFadeListener swaps the progress bar for the image and fades it in the first time that URL
 * loads in the process. Tapping a thumbnail opens the preview screen for that wallpaper.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class WallpaperListAdapter extends ArrayAdapter<WallpaperEntry> {

	public static class WallpaperViewHolder{
		LinearLayout thumbContainer1;
		ImageView thumbnail1;
		ProgressBar progressBar1;
		TextView likesText1;
		TextView downloadsText1;
		
		LinearLayout thumbContainer2;
		ImageView thumbnail2;
		ProgressBar progressBar2;
		TextView likesText2;
		TextView downloadsText2;
	}
	
	private Activity activity;
	public ArrayList<WallpaperEntry> wallpapers;
	private String imageUrlPrefix;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions displayOptions;
	
	public ImageLoadingListener imageLoadingListener = new ImageFadeListener();
	
	public static class ImageFadeListener extends SimpleImageLoadingListener{
		/**
		 * Static and synchronized, so one list spans every adapter and the loader's callback
		 * threads. It grows by one entry for each distinct URL that finishes loading.
		 */
		public static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());
		
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage){
			if(loadedImage != null){
				ImageView imageView = (ImageView)view;
				try{
					// getView stores the row's progress bar as the image view's tag. If that tag
					// is missing or is not a ProgressBar, the code below searches the parent for
					// progress_bar_1, then progress_bar_2.
					ProgressBar progressBar = (ProgressBar)imageView.getTag();
					progressBar.setVisibility(View.GONE);
					imageView.setVisibility(View.VISIBLE);
				}catch(Exception ex){
					ex.printStackTrace();
					View vg = (View)imageView.getParent();
					
					try{
						vg.findViewById(AppResources.IdRes.progress_bar_1).setVisibility(View.GONE);
						imageView.setVisibility(View.VISIBLE);
					}catch(Exception ex2){
						ex2.printStackTrace();
						
						vg.findViewById(AppResources.IdRes.progress_bar_2).setVisibility(View.GONE);
						imageView.setVisibility(View.VISIBLE);
					}
				}
				
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if(firstDisplay){
					FadeInBitmapDisplayer.animate(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}	
		}
	}
	
	int thumbnailHeight = 0;
	int rectangularHeight = 0;
	int squareHeight = 0;
	MyApp app;
	boolean viewingFavorites = false;
	
	/**
	 * Adds only to the backing list and bypasses ArrayAdapter.add, so observers are not notified;
	 * callers must call notifyDataSetChanged to show new rows.
	 */
	@Override
	public void add(WallpaperEntry wallpaper){
		addWallpaper(wallpaper);
	}
	
	public void addWallpaper(WallpaperEntry wallpaper){
		wallpapers.add(wallpaper);
	}
	
	public WallpaperListAdapter(Activity activity, int resourceId, ArrayList<WallpaperEntry> list, boolean viewingFavorites) {
			super(activity, resourceId, list);
			// The same list instance is passed to super and kept here, so getView and the base
			// class's count read one list.
			this.wallpapers = list;
			this.activity = activity;
			this.viewingFavorites = viewingFavorites;
			
			displayOptions = new DisplayImageOptions.Builder().
					cacheInMemory(true).
					cacheOnDisc(true).
					build();
			
			// If decryption fails, this prefix is the encrypted text itself, since decrypt returns
			// its input.
			this.imageUrlPrefix = AppUtils.decrypt(AppUtils.encryptedSetting3).trim();
			
			thumbnailHeight = activity.getResources().getDimensionPixelSize(AppResources.DimenRes.wallpaper_thumbnail_height);
			// Scaled from a 297 reference: a 150 px thumbnail height gives 150 * 700 / 297 = 353
			// and 150 * 347 / 297 = 175.
			rectangularHeight = (thumbnailHeight * 700) / 297;
			squareHeight = (thumbnailHeight * 347) / 297;
			
			// The cast requires the application class to be MyApp.
			app = (MyApp)activity.getApplication();
	}
	
	/**
	 * Wallpaper must implement Parcelable or the cast throws; the flag tells the preview whether
	 * it was opened from the favorites view.
	 */
	private void openPreview(Wallpaper wallpaper){
		Intent intent = new Intent(activity, PreviewWallpaperActivity.class);
		intent.putExtra("wallpaper", (Parcelable)wallpaper);
		intent.putExtra("viendo_favorito", viewingFavorites);
		activity.startActivity(intent);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WallpaperViewHolder holder;
		// A recycled row keeps its holder in its tag, so the view lookups run only when a row is
		// first inflated.
		if(convertView == null) {
			LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(AppResources.LayoutRes.wallpapers_list_item_cuadrado, null);
			
			holder = new WallpaperViewHolder();
			holder.thumbContainer1 = (LinearLayout)convertView.findViewById(AppResources.IdRes.contenedor_thumbnail_1);
			holder.thumbnail1 = (ImageView)convertView.findViewById(AppResources.IdRes.iv_thumbnail_1);
			holder.progressBar1 = (ProgressBar)convertView.findViewById(AppResources.IdRes.progress_bar_1);
			holder.likesText1 = (TextView)convertView.findViewById(AppResources.IdRes.tv_likes_1);
			holder.downloadsText1 = (TextView)convertView.findViewById(AppResources.IdRes.tv_downloads_1);
			
			holder.thumbContainer2 = (LinearLayout)convertView.findViewById(AppResources.IdRes.contenedor_thumbnail_2);
			holder.thumbnail2 = (ImageView)convertView.findViewById(AppResources.IdRes.iv_thumbnail_2);
			holder.progressBar2 = (ProgressBar)convertView.findViewById(AppResources.IdRes.progress_bar_2);
			holder.likesText2 = (TextView)convertView.findViewById(AppResources.IdRes.tv_likes_2);
			holder.downloadsText2 = (TextView)convertView.findViewById(AppResources.IdRes.tv_downloads_2);
			
			convertView.setTag(holder);
			
		}else{
			holder = (WallpaperViewHolder)convertView.getTag();
		}
		
		final WallpaperEntry entry = wallpapers.get(position);
		if(entry != null) {
			// Resets state left by a recycled row: both images go behind their progress bars, and
			// the second slot stays hidden until a second wallpaper is known.
			holder.thumbnail1.setVisibility(View.GONE);
			holder.thumbnail2.setVisibility(View.GONE);
			
			holder.progressBar1.setVisibility(View.VISIBLE);
			holder.progressBar2.setVisibility(View.VISIBLE);
			
			holder.thumbContainer2.setVisibility(View.GONE);
			
			holder.thumbnail1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openPreview(entry.firstWallpaper);
				}
			});
			
			// Set on every row; on rows without a second wallpaper the thumbnail sits in a hidden
			// container and cannot be tapped.
			holder.thumbnail2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openPreview(entry.secondWallpaper);
				}
			});
			
			
			String likes1;
			// Outside the favorites view, a favorited wallpaper shows one more like than its
			// stored count, so "41" becomes "42"; a non-numeric count makes Integer.valueOf throw.
			if((viewingFavorites != true) && app.isFavorite(entry.firstWallpaper.id)){
				int likes = Integer.valueOf(entry.firstWallpaper.likes) + 1;
				likes1 = String.valueOf(likes);
			}else{
				likes1 = entry.firstWallpaper.likes;
			}
			
			String likes2;
			// In this style only the first thumbnail is loaded, and the second container stays
			// hidden.
			if(entry.thumbnailStyle == WallpaperEntry.ThumbnailStyle.ThumbRectangular){
				//El thumbnail es rectangular y ocupa el tamaño de una columna completa, no hay segundo thumbnail. 
				this.imageLoader.displayImage(this.imageUrlPrefix + entry.firstWallpaper.thumbnailPath, holder.thumbnail1, this.displayOptions, imageLoadingListener);
				// The tag is set after displayImage is requested; the listener reads it to find
				// which progress bar to hide.
				holder.thumbnail1.setTag(holder.progressBar1);
				
				holder.likesText1.setText(likes1);
				holder.downloadsText1.setText(entry.firstWallpaper.downloads);
			}else{
				
				this.imageLoader.displayImage(this.imageUrlPrefix + entry.firstWallpaper.thumbnailPath, holder.thumbnail1, this.displayOptions, imageLoadingListener);
				holder.thumbnail1.setTag(holder.progressBar1);
				
				holder.likesText1.setText(likes1);
				holder.downloadsText1.setText(entry.firstWallpaper.downloads);
				
				// A square row without a second wallpaper keeps its second slot hidden.
				if(entry.secondWallpaper != null){				
					if((viewingFavorites != true) && app.isFavorite(entry.secondWallpaper.id)){
						int likes = Integer.valueOf(entry.secondWallpaper.likes) + 1;
						likes2 = String.valueOf(likes);
					}else{
						likes2 = entry.secondWallpaper.likes;
					}
					
					holder.thumbContainer2.setVisibility(View.VISIBLE);
					this.imageLoader.displayImage(this.imageUrlPrefix + entry.secondWallpaper.thumbnailPath, holder.thumbnail2, this.displayOptions, imageLoadingListener);
					holder.thumbnail2.setTag(holder.progressBar2);
					
					holder.likesText2.setText(likes2);
					holder.downloadsText2.setText(entry.secondWallpaper.downloads);
				}
			}
		}
		
		return convertView;
	}

}
