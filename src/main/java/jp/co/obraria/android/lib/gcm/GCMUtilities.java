/*
 * A static slot shared by the app and PrefsActivity. The app sets the handler, and PrefsActivity
 * reads it on each switch change; it is null until something sets it.
 */
package jp.co.obraria.android.lib.gcm;

/**
 * Holds the app's handler for changes of the push settings on PrefsActivity.
 */
public class GCMUtilities {

	private static PrefsActivity.CustomizedSettingsHandler sCustomizedSettingsHandler;

	public static void setCustomizedSettingsRunnable(PrefsActivity.CustomizedSettingsHandler handler) {
		sCustomizedSettingsHandler = handler;
	}

	static PrefsActivity.CustomizedSettingsHandler getCustomizedSettingsRunnable() {
		return sCustomizedSettingsHandler;
	}
}
