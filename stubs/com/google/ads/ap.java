// Stand-in for the AdMob legacy SDK (com.google.ads): the owner of an ad's web view, only so that
// the first commit's com.google.ads.e.b_2 compiles.
package com.google.ads;

import android.content.Context;

public class ap {
	public final Context context;

	public ap(Context context) {
		this.context = context;
	}
}
