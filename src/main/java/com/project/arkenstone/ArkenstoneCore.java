package com.project.arkenstone;

import android.app.Activity;
import android.content.Context;

/**
 * ArkenstoneCore es la clase principal con que se utiliza el sdk. Con esta
 * clase se pueden inicializar los intersitial y configurarlos
 * 
 */
public class ArkenstoneCore {

	/**
	 * Shared by the whole SDK and null until the constructor runs. Every caller casts it to
	 * Activity, so it must be one.
	 */
	public static Context context;

	/**
	 * Constructor. Pide el context, los ids de los adUnits y si se quiere que
	 * se muestre el log del sdk en la consola.
	 * 
	 * @param ctx
	 *            contexto en que se está instanciado esta clase
	 * @param adUnitIds
	 *            ids de los adUnits requeridos
	 * @param showLog
	 *            true para mostrar log por consola
	 */
	public ArkenstoneCore(Context ctx, String[] adUnitIds, Boolean showLog) {
		// Logged before showLog is assigned, so this line follows the previous setting.
		ArkenstoneUtils.log("Creando instancia de Arkenstone");

		context = ctx;
		ArkenstoneUtils.adUnitIds = adUnitIds;
		ArkenstoneUtils.showLog = showLog;
		ArkenstoneUtils.packageName = context.getPackageName();
	}

	/**
	 * Método principal para mostrar un intersitial de inmediato
	 * 
	 * @param useTarget
	 *            true para mostrar el tipo indicado en target, false para
	 *            elegir uno al azar
	 */
	public void showInterstitial(Boolean useTarget, int target) {
		// When useTarget is false, target is ignored and a random type is chosen.
		InterstitialManager.showInterstitial((Activity) context,
				useTarget, target);
	}

	/**
	 * Muestra un intersitial con un delay de como medio segundo.
	 * 
	 * @param useTarget
	 *            true para mostrar el tipo indicado en target, false para
	 *            elegir uno al azar
	 */
	public void showInterstitialDelayed(Boolean useTarget, int target) {
		InterstitialManager.showInterstitialDelayed((Activity) context,
				useTarget, target);
	}

	/**
	 * Método que se debe utilizar cuando se quiera utilizar un intersitial y
	 * queremos que se muestre con baja frecuencia. La frecuencia la dicta el
	 * threshold y éste se puede cambiar desde la función setShowThreshold
	 * 
	 * @param useTarget
	 *            true para mostrar el tipo indicado en target, false para
	 *            elegir uno al azar
	 */
	public Boolean countInterstitial(Boolean useTarget, int target) {
		return InterstitialManager.countInterstitial((Activity) context,
				useTarget, target);
	}

	/**
	 * Cuenta el intersitial para un evento, genera un delay de como medio
	 * segundo antes de contarlo.
	 * 
	 * @param useTarget
	 *            true para mostrar el tipo indicado en target, false para
	 *            elegir uno al azar
	 */
	public void countInterstitialDelayed(Boolean useTarget, int target) {
		InterstitialManager.countInterstitialDelayed((Activity) context,
				useTarget, target);
	}

	/**
	 * Método para cambiar el valor del umbral en el cual se estará
	 * mostrando un interstitial (cuando se utiliza countInterstitial)
	 * 
	 * @param newShowThreshold
	 *            nuevo valor para el umbral
	 */
	public void setShowThreshold(int newShowThreshold) {

		// Compared with >= against callCount. Values of 1 or less show on every countInterstitial
		// call.
		InterstitialManager.showThreshold = newShowThreshold;
	}

	/**
	 * Método para asegurarse que el cacheado de los interstitials se haga en el
	 * ui thread.
	 * 
	 * @param interstitialConstant
	 *            constante que define que tipo de intersitial es el que se
	 *            quiere cachear
	 */
	public void cacheInterstitialOnUiThread(final int interstitialConstant) {
		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// Only constant 3 can be cached. Every other constant does nothing. runOnUiThread
				// makes the ad get created on the UI thread.
				switch (interstitialConstant) {
				case 3:
					AdMobIntersitial.cacheInterstitial();
					break;
				default:
					break;
				}
			}
		});
	}
}
