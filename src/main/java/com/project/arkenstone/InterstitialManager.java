package com.project.arkenstone;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class InterstitialManager {

	/**
	 * With 3, countInterstitial returns false on calls 1 and 2 and shows on call 3.
	 * showInterstitialOfType then resets callCount to 0.
	 */
	public static int showThreshold = 3;
	public static int callCount = 0;
	/**
	 * Holds keys 0 to 3, matching the cases in showInterstitialOfType. Keys are added on failure,
	 * never removed here, and never duplicated.
	 */
	public static ArrayList<Integer> unavailableKeys = new ArrayList<Integer>();
	public static boolean enabled = true;

	/**
	 * Método principal para mostrar un interstitial de inmediato
	 * 
	 * @param mActivity
	 *            actual activity
	 * @param useTarget
	 *            true para mostrar el tipo indicado en target, false para
	 *            elegir uno al azar entre los disponibles
	 * @param target
	 *            constante que indica que tipo de interstitial se quiere que se
	 *            muestre
	 */
	public static void showInterstitial(Activity mActivity, Boolean useTarget,
			int target) {
		if (ArkenstoneUtils.canShowAds(mActivity)) {

			// useTarget true shows target even when target is in unavailableKeys.
			if (useTarget) {
				showInterstitialOfType(mActivity, target);
			} else if ((unavailableKeys.size() - 1) < 3) {
				// The else-if runs only while fewer than 4 keys are unavailable, so at least one
				// of 0 to 3 is still free.
				Integer randomInterstitial = null;
				Boolean found = false;
				// Draws until it hits a free key. For example, with {1, 3} unavailable it repeats
				// until it draws 0 or 2.
				while (!found && (unavailableKeys.size() - 1) < 3) {
					// Math.random() is in [0, 1), so the cast yields 0, 1, 2 or 3 with equal
					// chance.
					randomInterstitial = (int) (Math.random() * 4);
					found = !unavailableKeys.contains(randomInterstitial);
				}
				if (randomInterstitial != null) {
					showInterstitialOfType(mActivity, randomInterstitial);
				}
			}
		}
	}

	/**
	 * Muestra un interstitial con un delay de como medio segundo.
	 * 
	 * @param mActivity
	 *            el actual activity
	 * @param useTarget
	 *            true para mostrar el tipo indicado, false para uno al azar
	 * @param interstitialConstant
	 *            constante que indica que tipo de interstitial es el que se
	 *            quiere usar
	 */
	public static void showInterstitialDelayed(final Activity mActivity,
			final Boolean useTarget, final int interstitialConstant) {
		new Thread() {
			public void run() {
				try {
					// Five 100 ms sleeps, about 500 ms in total. An interrupt cuts the wait short,
					// but finally still shows.
					for (int i = 0; i < 500; i += 100) {
						sleep(100);
					}
				} catch (InterruptedException e) {
					// se muestra igual en el finally
				} finally {
					showInterstitial(mActivity, useTarget,
							interstitialConstant);
				}
			}
		}.start();
	}

	/**
	 * Método que se debe utilizar cuando se quiera utilizar un intersitial y
	 * queremos que se muestre con baja frecuencia. La frecuencia la dicta el
	 * threshold y éste se puede cambiar desde la función setShowThreshold
	 * 
	 * @param mActivity
	 *            el actual activity
	 * @param useTarget
	 *            true para mostrar el tipo indicado, false para uno al azar
	 * @param target
	 *            el tipo de interstitial que se quiere mostrar.
	 */
	public static Boolean countInterstitial(Activity mActivity,
			Boolean useTarget, int target) {
		callCount++;
		Boolean showingInterstitial = false;
		// Returns true once the threshold is reached even if nothing is shown. If ads are
		// disabled, callCount is never reset, so every later call also returns true.
		if (callCount >= showThreshold) {
			showInterstitial(mActivity, useTarget, target);
			showingInterstitial = true;
		}

		return showingInterstitial;
	}

	/**
	 * Cuenta el intersitial para un evento, genera un delay de como medio
	 * segundo antes de contarlo.
	 * 
	 * @param mActivity
	 *            el actual activity
	 * @param useTarget
	 *            true para mostrar el tipo indicado, false para uno al azar
	 * @param target
	 *            el tipo de interstitial que se quiere mostrar
	 */
	public static void countInterstitialDelayed(final Activity mActivity,
			final Boolean useTarget, final int target) {
		new Thread() {
			public void run() {
				try {
					for (int i = 0; i < 500; i += 100) {
						sleep(100);
					}
				} catch (InterruptedException e) {
					// se cuenta igual en el finally
				} finally {
					countInterstitial(mActivity, useTarget, target);
				}
			}
		}.start();
	}

	/**
	 * Muestra un interstitial de un tipo en particular
	 * 
	 * @param mActivity
	 *            el actual activity
	 * @param interstitialConstant
	 *            constante que muestra el tipo de interstitial que se quiere
	 *            mostrar
	 */
	public static void showInterstitialOfType(Activity mActivity,
			final int interstitialConstant) {
		if (enabled && ArkenstoneUtils.isAdsEnabled()) {
			// Reset only when ads are enabled. It is reset even for an undefined constant, which
			// launches nothing.
			callCount = 0;
			switch (interstitialConstant) {
			case 0:
				startLeadboltWall(mActivity);
				break;
			case 1:
				startRevMob(mActivity);
				break;
			case 2:
				startChartBoost(mActivity);
				break;
			case 3:
				startAdMob(mActivity);
				break;
			default:
				ArkenstoneUtils.log("El intersitial con constante: " + interstitialConstant
						+ " no está definido");
			}
		}
	}

	/**
	 * Ejecuta el Leadbolt wall
	 * 
	 * @param mActivity
	 */
	public static void startLeadboltWall(Activity mActivity) {
		ArkenstoneUtils.log("Ejecutando Intersitial de Leadboalt");
		Intent appWallIntent = new Intent(mActivity, AdViewLBWall.class);
		mActivity.startActivity(appWallIntent);
	}

	/**
	 * Ejecuta intersitial de Revmob
	 * 
	 * @param mActivity
	 */
	public static void startRevMob(Activity mActivity) {
		ArkenstoneUtils.log("Ejecutando Intersitial de Revmob");
		Intent revMobIntent = new Intent(mActivity, RevMobIntersitial.class);
		mActivity.startActivity(revMobIntent);
	}

	/**
	 * Ejecuta intersitial de Chartboost
	 * 
	 * @param mActivity
	 */
	public static void startChartBoost(Activity mActivity) {
		ArkenstoneUtils.log("Ejecutando Intersitial de Chartboost");
		Intent chartboostIntent = new Intent(mActivity,
				ChartBoostIntersitial.class);
		mActivity.startActivity(chartboostIntent);
	}

	/**
	 * Ejecuta intersitial de AdMob
	 * 
	 * @param mActivity
	 */
	public static void startAdMob(Activity mActivity) {
		ArkenstoneUtils.log("Ejecutando Intersitial de Admob");
		Intent intent = new Intent(mActivity, AdMobIntersitial.class);
		mActivity.startActivity(intent);
	}

	/**
	 * Cuando se quiere agregar una key que estaba siendo usada y dio error se
	 * pone en este metodo
	 * 
	 * @param key
	 *            clave que apunte al tipo de intersitial
	 */
	public static void addUnavailableKey(int key) {
		ArkenstoneUtils.log("Agregando el intersitial clave: " + key
				+ ", a la lista de Intersitial sin poder mostrar");

		// Se le añaden a las keys no disponibles
		if (!unavailableKeys.contains(key)) {
			// Skipping duplicates keeps size() equal to the number of distinct failed types, which
			// the size checks in showInterstitial rely on.
			unavailableKeys.add(key);
		}
	}
}
