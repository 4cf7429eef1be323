/*
 * One list row: the shape of its thumbnails and the one or two wallpapers shown; the adapter
 * treats a null secondWallpaper as a row with a single thumbnail.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

public class WallpaperEntry {
	
	enum ThumbnailStyle{
		ThumbRectangular,
		ThumbCuadrados
	}
	
	public ThumbnailStyle thumbnailStyle;
	public Wallpaper firstWallpaper;
	public Wallpaper secondWallpaper;
	
	public WallpaperEntry(ThumbnailStyle thumbnailStyle, Wallpaper firstWallpaper, Wallpaper secondWallpaper){
		this.thumbnailStyle = thumbnailStyle;
		this.firstWallpaper = firstWallpaper;
		this.secondWallpaper = secondWallpaper;
	}
}
