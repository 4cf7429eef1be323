/*
 * Shows one category as rows of two thumbnails fetched a page at a time, or the saved favorites
 * when the category is FAVORITES_ID. onCreate reads the category and order that newInstance stored
 * in the arguments, onCreateView finds the views, and onActivityCreated builds the adapter over
 * entries and asks for page 0. Each page goes through WallpapersTask, which uses a cached copy
 * keyed by the URL's md5 or fetches and caches it, parses the JSON off the main thread, and hands
 * the list to onPostExecute, which advances page, appends rows and decides whether the load more
 * button stays usable.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Grid of wallpapers of one category (two square thumbnails per row), paged with a "load more"
 * footer. Category 999 shows the favorites stored in FavoritesDatabase instead.
 */
public class WallpaperGridFragment extends Fragment {
	static final int FAVORITES_ID = 999;

	/**
	 * Both go into every page URL built by loadPage.
	 */
	public int categoryId;
	public int order;
	// Last page added to the list (0-based); -1 until the first page arrives.
	public int page = -1;
	public ListView listView;
	public TextView noFavoritesText;
	public Button loadMoreButton;
	/**
	 * Stays null when there are no favorites, since no adapter is made then.
	 */
	public WallpaperListAdapter adapter;
	/**
	 * The adapter is built over this list, so rows added through the adapter end up here.
	 */
	public ArrayList<WallpaperEntry> entries;

	public static WallpaperGridFragment newInstance(int categoryId, int order) {
		WallpaperGridFragment fragment = new WallpaperGridFragment();
		Bundle args = new Bundle();
		args.putInt("categoria", categoryId);
		args.putInt("orden", order);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the fragment was built by newInstance, which stores both values under these
		// keys.
		categoryId = getArguments().getInt("categoria");
		order = getArguments().getInt("orden");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(AppResources.LayoutRes.wallpapers_grid, container, false);
		listView = (ListView) root.findViewById(AppResources.IdRes.ListViewId);
		noFavoritesText = (TextView) root.findViewById(AppResources.IdRes.tv_no_hay_favoritos);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A fresh list on every call, so a recreated view starts its rows over.
		entries = new ArrayList<WallpaperEntry>();
		if (categoryId == FAVORITES_ID) {
			showFavorites();
		} else {
			// The footer must be added before setAdapter.
			View footer = getActivity().getLayoutInflater().inflate(AppResources.LayoutRes.footer_but_load_more, null);
			loadMoreButton = (Button) footer.findViewById(AppResources.IdRes.but_load_more);
			loadMoreButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Asks for the page after the last one added; after a failed first page, page
					// is still -1, so the tap asks for page 0 again.
					loadPage(page + 1);
				}
			});
			listView.addFooterView(footer);
			adapter = new WallpaperListAdapter(getActivity(),
					AppResources.LayoutRes.wallpapers_list_item_cuadrado, entries, false);
			listView.setAdapter(adapter);
			// The first page starts loading at once, and the button stays disabled until it
			// arrives.
			loadPage(0);
		}
	}

	private void showFavorites() {
		// All favorites are read at once and the database is closed before any view work.
		FavoritesDatabase database = new FavoritesDatabase(getActivity()).open();
		ArrayList<Wallpaper> favorites = database.getFavorites();
		database.close();
		// With no favorites, the list is hidden and the message shown; adapter stays null and
		// loadMoreButton is never created, since loadPage isn't reached in this mode.
		if (favorites.isEmpty()) {
			listView.setVisibility(View.GONE);
			noFavoritesText.setText(AppResources.StringRes.no_hay_favoritos);
			noFavoritesText.setVisibility(View.VISIBLE);
		} else {
			adapter = new WallpaperListAdapter(getActivity(),
					AppResources.LayoutRes.wallpapers_list_item_cuadrado, entries, true);
			listView.setAdapter(adapter);
			addWallpapers(favorites);
		}
	}

	/**
	 * Asks for one page of this category (from the cache file when it is less than an hour old).
	 * The button stays disabled while the page loads.
	 */
	public void loadPage(int pageToLoad) {
		// The base is trimmed of surrounding whitespace and followed by category, order,
		// zero-based page and page size; for category 1, order 0, page 0 and a page size of 6 this
		// ends in categoria=1&orden=0&pagina=0&cantidad=6.
		String url = AppUtils.decrypt(AppUtils.encryptedSetting1).trim() + "categoria=" + categoryId
				+ "&orden=" + order + "&pagina=" + pageToLoad + "&cantidad=" + AppUtils.maxWallpapers;
		// Disabled before the task starts, so a second tap can't ask for the same page while it
		// loads.
		loadMoreButton.setEnabled(false);
		// The task gets the application context for its cache file reads and writes.
		new WallpapersTask(getActivity().getApplicationContext(), url, pageToLoad).execute();
	}

	/**
	 * Pairs the wallpapers two by two into rows; an odd one out gets a row of its own.
	 */
	private void addWallpapers(ArrayList<Wallpaper> wallpapers) {
		// Example: 5 wallpapers give rows (0,1), (2,3) and (4,null), so the adapter count rises by
		// 3.
		for (int i = 0; i < wallpapers.size(); i += 2) {
			Wallpaper second = (i + 1 < wallpapers.size()) ? wallpapers.get(i + 1) : null;
			adapter.add(new WallpaperEntry(WallpaperEntry.ThumbnailStyle.ThumbCuadrados,
					wallpapers.get(i), second));
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * A missing key or text that isn't a JSON array throws, which the task treats as a failed
	 * page.
	 */
	private static ArrayList<Wallpaper> parseWallpapers(String text) throws Exception {
		ArrayList<Wallpaper> wallpapers = new ArrayList<Wallpaper>();
		JSONArray array = new JSONArray(text);
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Wallpaper wallpaper = new Wallpaper();
			wallpaper.id = item.getString("id");
			wallpaper.filename = item.getString("filename");
			wallpaper.previewFilename = item.getString("previewFilename");
			wallpaper.thumbnailPath = item.getString("thumbnailPath");
			wallpaper.likes = item.getString("likes");
			wallpaper.downloads = item.getString("downloads");
			wallpaper.wall_ancho = item.getInt("wall_ancho");
			wallpaper.wall_alto = item.getInt("wall_alto");
			wallpapers.add(wallpaper);
		}
		return wallpapers;
	}

	@SuppressWarnings("deprecation")
	private class WallpapersTask extends AsyncTask<Void, Void, ArrayList<Wallpaper>> {
		Context context;
		String url;
		int pageToLoad;

		public WallpapersTask(Context context, String url, int pageToLoad) {
			super();
			this.context = context;
			this.url = url;
			this.pageToLoad = pageToLoad;
		}

		@Override
		protected ArrayList<Wallpaper> doInBackground(Void... params) {
			ArrayList<Wallpaper> result = null;
			// The cache name is the md5 of the whole URL, so every category, order and page has
			// its own file.
			String cacheName = AppUtils.md5(url);
			String text = AppUtils.readCachedFile(context, cacheName);
			// Any text other than INVALIDO is used as the page; INVALIDO means the page has to
			// come from the server.
			boolean fromCache = !text.equals("INVALIDO");
			try {
				if (!fromCache) {
					HttpGet request = new HttpGet(url);
					HttpClient client = new DefaultHttpClient();
					HttpResponse response = client.execute(request);
					// Only the response body is read; text that isn't a JSON array of wallpapers
					// fails in parseWallpapers below.
					text = EntityUtils.toString(response.getEntity());
				}
				result = parseWallpapers(text);
				// Only an answer that parsed is kept, so a failed fetch caches nothing.
				if (!fromCache)
					AppUtils.writeCachedFile(context, cacheName, text);
			} catch (Exception e) {
				// A failure before parsing ends leaves result null, which onPostExecute treats as
				// a failed page.
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ArrayList<Wallpaper> result) {
			if (result == null) {
				// Failed: the same page can be asked for again.
				loadMoreButton.setEnabled(true);
				return;
			}
			// page moves only on success, so the next tap asks for pageToLoad + 1.
			page = pageToLoad;
			addWallpapers(result);
			// A page shorter than maxWallpapers is the last one: with 6 per page, a page of 2 adds
			// 1 row, swaps the label and leaves the button disabled, while a full page of 6
			// re-enables it.
			if (result.size() < AppUtils.maxWallpapers) {
				loadMoreButton.setText(AppResources.StringRes.no_hay_mas_disponible);
			} else {
				loadMoreButton.setEnabled(true);
			}
		}
	}
}
