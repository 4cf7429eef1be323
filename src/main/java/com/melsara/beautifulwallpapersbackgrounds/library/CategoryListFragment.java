/*
 * Builds the category menu from resource arrays: regular categories sorted with
 * Category.CategoryComparator, then two special categories placed in front, all shown through
 * CategoryAdapter. Clicking a different category creates a WallpaperGridFragment. The selected id,
 * activity title and adapter highlight are then updated before MainActivity.switchContent receives
 * the fragment. Clicking the current category only calls showContentDelayed. The selected id is
 * saved under "mCategoriaActual" and read back when the fragment is recreated.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lista con categorías para navegar más cómodamente dentro de la aplicación
 */
public class CategoryListFragment extends ListFragment {
	public ArrayList<Category> categories;
	public CategoryAdapter adapter;
	public int selectedCategoryId = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(AppResources.LayoutRes.list, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The saved id is restored only while the field is still -1 and a bundle exists. In every
		// other case the field becomes 0, so a value set before this point is overwritten with 0.
		if (selectedCategoryId == -1 && savedInstanceState != null)
			selectedCategoryId = savedInstanceState
					.getInt("mCategoriaActual");
		else
			selectedCategoryId = 0;
		String[] categoryNames = getResources().getStringArray(
				AppResources.ArrayRes.categorias);
		String[] categoryIds = getResources().getStringArray(
				AppResources.ArrayRes.categorias_ids);
		categories = new ArrayList<Category>();
		// Names and ids are paired by position. categoryIds must hold at least as many entries as
		// categoryNames, and a non-numeric id throws NumberFormatException.
		for (int i = 0; i < categoryNames.length; i++)
			categories.add(new Category(Integer.valueOf(categoryIds[i]),
					categoryNames[i]));
		Collections.sort(categories, new Category.CategoryComparator());
		//Agregando las categorías especiales
		String[] specialNames = getResources().getStringArray(
				AppResources.ArrayRes.categorias_especiales);
		String[] specialIds = getResources().getStringArray(
				AppResources.ArrayRes.categorias_especiales_ids);
		// Entry 1 is inserted at position 0 first and entry 0 after it. The result is special 0,
		// then special 1, then the sorted categories. Only the first two special entries are used.
		categories.add(0, new Category(Integer.valueOf(specialIds[1]),
				specialNames[1]));
		categories.add(0, new Category(Integer.valueOf(specialIds[0]),
				specialNames[0]));
		adapter = new CategoryAdapter(getActivity(),
				AppResources.LayoutRes.listitem_menu_category, categories, selectedCategoryId);
		setListAdapter(adapter);
		// The title is set only when the selected id is found in the list; a negative index means
		// it is not present.
		int index = AppUtils.indexOfById(categories, selectedCategoryId);
		if (index >= 0)
			getActivity().setTitle(categories.get(index).name);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("mCategoriaActual", selectedCategoryId);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		MainActivity actualActivity = (MainActivity) getActivity();
		int categoryId = categories.get(position).id;
		// adapter.selectedId is compared because setCurrentCategory keeps it equal to
		// selectedCategoryId.
		if (categoryId != adapter.selectedId) {
			WallpaperGridFragment wallpapers = WallpaperGridFragment
					.newInstance(categoryId, 0);
			if (wallpapers != null)
				showWallpapers(wallpapers, position);
		} else
			actualActivity.showContentDelayed();
	}

	/**
	 * An index of -1 stands for favorites, so a Category is built from FAVORITES_ID and the
	 * favoritos string instead of reading the list. Nothing happens if the fragment is detached or
	 * the activity is not a MainActivity.
	 */
	private void showWallpapers(Fragment fragment, int index) {
		if (getActivity() != null && getActivity() instanceof MainActivity) {
			if (index >= 0) {
				AppUtils.logDebug("Se hizo click sobre la categoría "
						+ categories.get(index).name);
				setCurrentCategory(categories.get(index));
			} else {
				AppUtils.logDebug("Se va a cargar los wallpapers en Favoritos");
				setCurrentCategory(new Category(WallpaperGridFragment.FAVORITES_ID, getActivity().getString(
						AppResources.StringRes.favoritos)));
			}
			((MainActivity) getActivity()).switchContent(fragment);
		}
	}

	/**
	 * Passes -1 as the index so that showWallpapers labels the selection as favorites.
	 */
	public void showFavorites() {
		WallpaperGridFragment favorites = WallpaperGridFragment.newInstance(
				WallpaperGridFragment.FAVORITES_ID, 999);
		if (favorites != null) {
			showWallpapers(favorites, -1);
		}
	}

	/**
	 * Keeps three things in step: the field saved on rotation, the activity title and the adapter
	 * highlight. The adapter must already exist, so this is only valid after onActivityCreated.
	 */
	public void setCurrentCategory(Category category) {
		AppUtils.logDebug("Estableciendo categoría actual a " + category.id);
		selectedCategoryId = category.id;
		getActivity().setTitle(category.name);
		adapter.setSelectedId(category.id);
	}
}
