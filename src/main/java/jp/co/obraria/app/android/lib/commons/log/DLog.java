/*
 * A static switch that starts off, so nothing is logged until setDebuggable(true) is called; the
 * setting then applies to every later call in the process.
 */
package jp.co.obraria.app.android.lib.commons.log;

import android.util.Log;

/**
 * Writes to android.util.Log only while debuggable.
 */
public class DLog {

	private static boolean sDebuggable = false;

	public static void setDebuggable(boolean debuggable) {
		sDebuggable = debuggable;
	}

	public static void d(String tag, String msg) {
		if (sDebuggable) {
			Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (sDebuggable) {
			Log.e(tag, msg);
		}
	}
}
