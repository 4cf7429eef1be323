// Stand-in for the RevMob SDK (com.revmob), which can't be had here. a(Activity, appId) starts
// the session; a(Activity, listener) makes a full-screen ad whose b() shows it. An ad is always
// delivered unless a test sets noFill: received, displayed and dismissed at once, posted to the main looper.
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
	/** Set only by tests: ads fail to load. */
	public static boolean noFill = false;

	public static a_2 a(Activity activity, String appId) {
		return new a_2();
	}

	public a_3 a(Activity activity, b_2 listener) {
		return new a_3(listener);
	}

	/** The full-screen ad. */
	public static class a_3 {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final b_2 listener;

		a_3(b_2 listener) {
			this.listener = listener;
		}

		/** Shows the ad. */
		public void b() {
			handler.post(new Runnable() {
				public void run() {
					if (noFill) {
						listener.a("No fill");
						return;
					}
					listener.a();
					listener.b();
					listener.c();
				}
			});
		}
	}
}
