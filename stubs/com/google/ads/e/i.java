// Stand-in for the AdMob legacy SDK (com.google.ads): the chrome client of an ad's web view, only
// so that the first commit's com.google.ads.e.b_2 compiles.
package com.google.ads.e;

import android.webkit.WebChromeClient;

import com.google.ads.ap;

public class i {
	public static class a_2 extends WebChromeClient {
		public a_2(ap owner) {
		}
	}
}
