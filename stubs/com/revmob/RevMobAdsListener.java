// Stand-in for the RevMob SDK (com.revmob), which can't be had here: the full-screen ad's
// callbacks that RevMobIntersitial implements.
package com.revmob;

public interface RevMobAdsListener {
	void onRevMobAdReceived();

	/** No ad: the error message. */
	void onRevMobAdNotReceived(String message);

	void onRevMobAdDisplayed();

	void onRevMobAdDismiss();

	void onRevMobAdClicked();
}
