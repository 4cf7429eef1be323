// Stand-in for the Flurry analytics SDK's FlurryAgent, with the session calls that take the API
// key as the app makes them (the Flurry versions that Maven Central serves have no such call): it
// logs each activity's session start and end under the tag "Flurry".
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	/** Starts the session of this context. */
	public static void onStartSession(Context context, String apiKey) {
		// Only logs; Flurry's SDK starts a session for the API key and reports it to Flurry.
		Log.i("Flurry", "session start " + context.getClass().getSimpleName());
	}

	/** Ends the session of this context. */
	public static void onEndSession(Context context) {
		Log.i("Flurry", "session end " + context.getClass().getSimpleName());
	}
}
