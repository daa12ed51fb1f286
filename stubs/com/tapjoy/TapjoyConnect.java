// Stand-in for the Tapjoy SDK (an ad service, not rebuilt): only what this app calls. It writes
// each request to android.util.Log and answers through the notifier it was given; no ad is fetched.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class TapjoyConnect {

	private static final String TAG = "TapjoyConnect";

	private static TapjoyConnect sInstance;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey,
			Hashtable<String, Object> flags, TapjoyConnectNotifier notifier) {
		Log.i(TAG, "requestTapjoyConnect appId=" + appId + " secretKey=" + secretKey + " flags=" + flags);
		sInstance = new TapjoyConnect();
		// Always reports success here and never calls connectFail, while the real SDK contacts its
		// server and can fail.
		notifier.connectSuccess();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return sInstance;
	}

	public void setUserID(String userId) {
		Log.i(TAG, "setUserID " + userId);
	}

	public void showOffersWithCurrencyID(String currencyId, boolean enableCurrencySelector) {
		Log.i(TAG, "showOffersWithCurrencyID " + currencyId + " " + enableCurrencySelector);
	}

	public void getFullScreenAdWithCurrencyID(String currencyId, TapjoyFullScreenAdNotifier notifier) {
		Log.i(TAG, "getFullScreenAdWithCurrencyID " + currencyId);
		// Never calls getFullScreenAdResponseFailed, whatever the currency id.
		notifier.getFullScreenAdResponse();
	}

	public void showFullScreenAd() {
		Log.i(TAG, "showFullScreenAd");
	}
}
