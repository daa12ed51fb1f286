// Stand-in for the AppDriver SDK (an ad service, not rebuilt): only what this app calls.
// It writes each call, with its values, to android.util.Log; no offer wall is shown.
package net.adways.appdriver.sdk;

import android.app.Activity;
import android.util.Log;

public class ADAService {

	private static final String TAG = "ADAService";

	public static void setup(Activity activity, int appId, String secretKey) {
		Log.i(TAG, "setup appId=" + appId + " secretKey=" + secretKey);
	}

	public static void openOfferWall(Activity activity, int mediaId, String userId) {
		Log.i(TAG, "openOfferWall mediaId=" + mediaId + " userId=" + userId);
	}
}
