// Stand-in for the analytics tracker (a tracking service, not rebuilt): only what this app calls.
// It writes each event, with its values, to android.util.Log.
package jp.co.obraria.app.android.lib.commons.tracker;

import android.util.Log;

public class TrackerWrapper {

	public static void sendEvent(String category, String action, String label, long value) {
		Log.i("TrackerWrapper", "sendEvent " + category + ", " + action + ", " + label + ", " + value);
	}
}
