/*
 * Static settings and checks used before ads are shown: log writes verbose lines only when showLog
 * is on, isAdsEnabled needs packageName among adUnitIds, and canShowAds needs an active connected
 * network.
 */
package com.project.arkenstone;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Ajustes y utilidades compartidas por el sdk. ArkenstoneCore llena adUnitIds, showLog y
 * packageName al crearse.
 */
public class ArkenstoneUtils {

	/**
	 * Empty by default, so isAdsEnabled returns false until the list is filled.
	 */
	public static String[] adUnitIds = new String[] {};
	public static Boolean showLog = false;
	public static String packageName;

	public static void log(String message) {
		if (showLog)
			Log.v("Arkenstone", message);
	}

	/**
	 * Los ads se muestran solo si el package de la app está entre los adUnitIds recibidos.
	 */
	public static Boolean isAdsEnabled() {
		for (String adUnitId : adUnitIds) {
			// Returns at the first match, so duplicate entries make no difference.
			if (adUnitId.equals(packageName))
				return true;
		}
		return false;
	}

	/**
	 * Solo hay ads con una red conectada.
	 */
	public static Boolean canShowAds(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts the same as not connected.
		return info != null && info.isConnected();
	}
}
