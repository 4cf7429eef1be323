// Stand-in for the Flurry analytics SDK (com.a.a.e as the code names it), which can't be had
// here: it logs each activity's session start and end under the tag "Flurry".
package com.a.a;

import android.content.Context;
import android.util.Log;

public class e {
	/** Starts the session of this context. */
	public static void a(Context context, String apiKey) {
		Log.i("Flurry", "session start " + context.getClass().getSimpleName());
	}

	/** Ends the session of this context. */
	public static void a(Context context) {
		Log.i("Flurry", "session end " + context.getClass().getSimpleName());
	}
}
