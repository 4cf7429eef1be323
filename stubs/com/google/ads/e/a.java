// Stand-in for the AdMob legacy SDK (com.google.ads): the expanded ad that an ad's web view asks
// about. This stand-in never expands an ad, so a.e.a() answers null and the platform decides
// scrolling.
package com.google.ads.e;

public class a {
	public static class e {
		public static e a() {
			return null;
		}

		/** Whether the expanded ad locks scrolling. */
		public boolean b() {
			return false;
		}
	}
}
