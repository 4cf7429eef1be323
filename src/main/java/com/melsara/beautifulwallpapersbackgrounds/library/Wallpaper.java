/*
 * A plain data holder for one wallpaper, copied field by field into a Parcel by writeToParcel and
 * back out by the private Parcel constructor, which CREATOR calls.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One wallpaper as the server lists it. Serializable for the favorites database, Parcelable for
 * the intent extra that opens the preview.
 */
public class Wallpaper implements Serializable, Parcelable {
	/**
	 * Kept fixed so stored serialized copies match this class while its fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	public String id;
	public String filename;
	public String previewFilename;
	public String thumbnailPath;
	public String likes;
	public String downloads;
	/**
	 * wall_ancho and wall_alto come from the server's JSON as ints, unlike the other fields, which
	 * are strings.
	 */
	public int wall_ancho;
	public int wall_alto;

	public Wallpaper() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; the two must change
	 * together or values land in the wrong fields.
	 */
	private Wallpaper(Parcel in) {
		id = in.readString();
		filename = in.readString();
		previewFilename = in.readString();
		thumbnailPath = in.readString();
		likes = in.readString();
		downloads = in.readString();
		wall_ancho = in.readInt();
		wall_alto = in.readInt();
	}

	@Override
	public int describeContents() {
		// No file descriptors among the fields, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(filename);
		out.writeString(previewFilename);
		out.writeString(thumbnailPath);
		out.writeString(likes);
		out.writeString(downloads);
		out.writeInt(wall_ancho);
		out.writeInt(wall_alto);
	}

	/**
	 * The Parcelable machinery finds this public static field by name to rebuild instances and
	 * arrays.
	 */
	public static final Parcelable.Creator<Wallpaper> CREATOR = new Parcelable.Creator<Wallpaper>() {
		public Wallpaper createFromParcel(Parcel in) {
			return new Wallpaper(in);
		}

		public Wallpaper[] newArray(int size) {
			return new Wallpaper[size];
		}
	};
}
