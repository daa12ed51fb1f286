/*
 * Main activity that receives the full-screen ad callbacks TapjoyHandler requests. It shows the ad
 * once loaded and logs on failure.
 */
package jp.co.obraria.appli.android.o2s.tw;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyFullScreenAdNotifier;

import jp.co.obraria.android.lib.social.MainActivity;
import jp.co.obraria.app.android.lib.commons.log.DLog;

public class Two2sActivity extends MainActivity implements TapjoyFullScreenAdNotifier{

	@Override
	public void getFullScreenAdResponse() {
		// Shown only after the ad has loaded.
		TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();
	}

	@Override
	public void getFullScreenAdResponseFailed(int error) {
		DLog.d("TAPJOY", "failed to load direct video");
	}

}
