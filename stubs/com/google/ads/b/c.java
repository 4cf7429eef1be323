// Stand-in for the AdMob legacy SDK (com.google.ads): the web view that shows an ad, only so that
// the first commit's com.google.ads.e.b_2 compiles.
package com.google.ads.b;

import android.webkit.WebView;

import com.google.ads.ap;
import com.google.ads.d_2;

public class c extends WebView {
	public c(ap owner, d_2 params) {
		super(owner.context);
	}
}
