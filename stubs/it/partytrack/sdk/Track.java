// Stand-in for the Party Track SDK (a tracking service, not rebuilt): only what this app calls.
// It writes each call, with its values, to android.util.Log.
package it.partytrack.sdk;

import android.content.Context;
import android.util.Log;

public class Track {

	private static final String TAG = "Track";

	public static void setDebugMode(boolean debug) {
		Log.i(TAG, "setDebugMode " + debug);
	}

	/**
	 * Starts no tracking session, unlike the real SDK; later event and payment calls only add log
	 * lines.
	 */
	public static void start(Context context, int appId, String appKey) {
		Log.i(TAG, "start appId=" + appId + " appKey=" + appKey);
	}

	public static void event(int eventId) {
		Log.i(TAG, "event " + eventId);
	}

	public static void payment(String itemName, float price, String currency, int quantity) {
		Log.i(TAG, "payment " + itemName + ", " + price + ", " + currency + ", " + quantity);
	}
}
