package com.melsara.beautifulwallpapersbackgrounds.library;

import android.app.Application;

import java.util.ArrayList;

/**
 * Favorites live only in memory and start empty in each process.
 */
public class MyApp extends Application	{
	
    // Variables
	private ArrayList<String> favorites;

	@Override
	public void onCreate()	{
		super.onCreate();
		
		AppUtils.logDebug("Creando Application class");
		
		// inicializar el array de favoritos a usar
		initFavorites();
	}
	
    /**
     * Agrega un favorito para ser usado a lo largo del proyecto
     */
    public void addFavorite(String fileName) {
        // Duplicates are kept. removeFavorite drops only one copy, so isFavorite stays true while
        // another copy remains.
        favorites.add(fileName);
    }

    public void removeFavorite(String fileName) {
        favorites.remove(fileName);
    }

    public boolean isFavorite(String fileName) {
        return favorites.contains(fileName);
    }
    
    public void initFavorites()	{
    	// Calling this again discards every stored favorite.
    	favorites = new ArrayList<String>();
    }
}
