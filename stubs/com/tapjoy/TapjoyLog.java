// Stand-in for the Tapjoy SDK (an ad service, not rebuilt): only what this app calls.
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {

	public static void enableLogging(boolean enable) {
		// Only logs; turns no SDK logging on or off.
		Log.i("TapjoyLog", "enableLogging " + enable);
	}
}
