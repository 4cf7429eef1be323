/*
 * Draws each Category in the menu list as one text row and highlights the row whose id equals
 * selectedId. setSelectedId changes that id and asks the list to redraw, which moves the
 * highlight. Recycled rows keep a ViewHolder in their tag, so inflation and font setup happen only
 * once per view.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CategoryAdapter extends ArrayAdapter<Category> {
	public ArrayList<Category> categories;
	private Activity activity;
	public int selectedId;

	public CategoryAdapter(Activity activity, int textViewResourceId,
			ArrayList<Category> categories, int selectedId) {
		super(activity, textViewResourceId, categories);
		this.categories = categories;
		this.activity = activity;
		this.selectedId = selectedId;
	}

	public static class ViewHolder {
		TextView label;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated, given the font and tagged with its holder. A recycled row gets
		// its holder back from the tag.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(AppResources.LayoutRes.listitem_menu_category, null);
			holder = new ViewHolder();
			holder.label = (TextView) convertView.findViewById(android.R.id.text1);
			AppUtils.applyFontToTextView(holder.label, activity); // Aplicando fuente para la categoria
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Category category = categories.get(position);
		if (category != null) {
			// Both branches set a background because a recycled row may still carry the highlight
			// from a different category.
			if (category.id == selectedId)
				holder.label.setBackgroundResource(AppResources.ColorRes.rojo_logo);
			else
				holder.label.setBackgroundResource(AppResources.ColorRes.dark_blue_background);
			holder.label.setText(category.name);
		}
		return convertView;
	}
	/**
	 * Calling notifyDataSetChanged makes every visible row run getView again and repaint its
	 * background against the new id.
	 */
	public void setSelectedId(int selectedId) {
		this.selectedId = selectedId;
		notifyDataSetChanged();
	}
}
