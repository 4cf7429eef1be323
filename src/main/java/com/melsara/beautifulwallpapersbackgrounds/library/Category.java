/*
 * Holds a category's id and name; the nested comparator orders categories by name using
 * case-sensitive String.compareTo, which throws if a name is null.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import java.util.Comparator;

public class Category {
	public String name;
	public int id;	
	public Category(int id, String name) {
		this.id = id;
		this.name = name;
	}
	public static class CategoryComparator implements Comparator<Category> {
		public int compare(Category item1, Category item2) {
			return compareNames(item1, item2);
		}
		public int compareNames(Category item1, Category item2) {
			return item1.name.compareTo(item2.name);
		}
	}
}
