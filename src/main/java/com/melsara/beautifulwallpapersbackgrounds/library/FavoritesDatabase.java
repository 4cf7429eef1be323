/*
 * Keeps favourite wallpapers in a local SQLite table, "favoritos", with one row per wallpaper id
 * and the Wallpaper object stored as text. Callers must call open() first, because it creates the
 * helper and the writable database that every other method uses, and call close() when done.
 * getFavorites turns each stored string back into a Wallpaper through AppUtils.deserialize. The
 * string must therefore be in the format that method reads, and it is produced by whoever calls
 * addFavorite.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class FavoritesDatabase {
	private final Context context;
	private DatabaseHelper helper;
	private SQLiteDatabase database;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		/**
		 * id_wallpaper is UNIQUE, so adding the same wallpaper twice makes insertOrThrow fail and
		 * addFavorite return false.
		 */
		String createTableSql = "CREATE TABLE favoritos (id INTEGER PRIMARY KEY, id_wallpaper INTEGER UNIQUE, wallpaper_object TEXT)";

		public DatabaseHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(createTableSql);
			AppUtils.logDebug("Se creó la tabla de favoritos");
		}

		/**
		 * No migration takes place here; open() always asks for version 1.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * Llama codigo dentro del constructor para idenificar que la clase llama a
	 * la base de datos
	 */
	public FavoritesDatabase(Context c) {
		Log.v("TEST", "Construyendo instancia de DBManager");
		context = c;
	}

	/**
	 * Abre la base de datos y también la crea si no existe
	 * 
	 * @return Referencia a esta clase
	 * @throws SQLException
	 */
	public FavoritesDatabase open() throws SQLException {
		helper = new DatabaseHelper(context, "wallpapersAndBackgroundsDB", null,
				1);
		// getWritableDatabase runs onCreate the first time the file is created, so the table
		// exists before any query.
		database = helper.getWritableDatabase();
		return this;
	}

	/**
	 * Cierra la base de datos abierta con open()
	 */
	public void close() {
		// Closing the helper also closes the database it handed out. helper is null until open()
		// has run.
		helper.close();
	}

	/**
	 * Agrega una nueva wallpaper
	 * 
	 * @param id_wallpaper
	 *            id del wallpaper
	 * @param wallpaper_object
	 *            Objeto Wallpaper en forma de cadena de texto
	 */
	public boolean addFavorite(int id_wallpaper, String wallpaper_object) {
		boolean result = false;
		ContentValues vals = new ContentValues();
		vals.put("id_wallpaper", id_wallpaper);
		vals.put("wallpaper_object", wallpaper_object);
		try {
			// insertOrThrow turns a constraint violation, such as a duplicate id_wallpaper, into
			// an exception that is caught below and reported as false.
			database.insertOrThrow("favoritos", null, vals);
			AppUtils.logDebug("Se guardó el nuevo wallpaper favoriteada");
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.logDebug("No se pudo guardar el registro de wallpaper favoriteada");
		}
		return result;
	}

	/**
	 * Remueve un registro de favorito
	 * 
	 * @param id_wallpaper
	 *            Wallpaper que será borrado de la base de datos
	 * @return true: Si fue posible el borrado, falso si no
	 */
	public boolean removeFavorite(int id_wallpaper) {
		boolean result = false;
		try {
			// The number of deleted rows is ignored, so this returns true even when no row
			// matched. Only an exception gives false.
			database.delete("favoritos", "id_wallpaper=" + id_wallpaper, null);
			AppUtils.logDebug("Se eliminó el wallpaper favoriteada");
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.logDebug("No se pudo eliminar el wallpaper favoriteada");
		}
		return result;
	}

	/**
	 * Determina si un cierto wallpaper esta en la base de datos o no
	 * 
	 * @param id_wallpaper
	 *            Identificador del wallpaper
	 * @return true: si encontro el registro, false: si no lo encontro o hubo un
	 *         error
	 */
	public boolean isFavorite(int id_wallpaper) {
		boolean result = false;
		try {
			// The id is bound as a query argument. Any count above zero means the wallpaper is a
			// favourite, and any error is reported as false.
			String[] whereArgs = { String.valueOf(id_wallpaper) };
			Cursor cursor = database.rawQuery(
					"SELECT count(*) FROM favoritos WHERE id_wallpaper = ?",
					whereArgs);
			if (cursor.moveToFirst() && cursor.getInt(0) > 0)
				result = true;
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Obtiene todos los wallpapers guardadas como favoritos
	 * 
	 * @return Una lista con todos los wallpapers favoritos
	 */
	public ArrayList<Wallpaper> getFavorites() {
		ArrayList<Wallpaper> favorites = new ArrayList<Wallpaper>();
		String[] columns = new String[] { "wallpaper_object" };
		String[] args = new String[] {};
		Cursor c = null;
		try {
			// An empty selection with no arguments matches every row in the table.
			c = database.query("favoritos", columns, "", args, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (c.moveToFirst()) {
			do {
				// A row that fails to deserialize or to cast to Wallpaper is skipped, so the
				// returned list can be shorter than the table.
				try {
					favorites.add((Wallpaper) AppUtils.deserialize(c
							.getString(0)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} while (c.moveToNext());
			Log.v("TEST", "Se obtuvieron los datos de los wallpapers en favoritos");
		} else {
			Log.v("TEST", "No se pudo obtener los datos de los wallpapers en favoritos");
		}
		c.close();
		return favorites;
	}
}
