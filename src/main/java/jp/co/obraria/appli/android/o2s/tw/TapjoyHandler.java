/*
 * Handles message 4, which asks for a Tapjoy ad of a given type. runTapjoy connects to Tapjoy only
 * when no connection instance exists yet. It then sets the user id and opens the offer wall for
 * "app" or requests a full-screen video for "video". The video result comes back through the
 * activity as a TapjoyFullScreenAdNotifier, so the activity must implement it.
 */
package jp.co.obraria.appli.android.o2s.tw;

import android.app.Activity;
import android.content.Context;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyFullScreenAdNotifier;
import com.tapjoy.TapjoyLog;

import java.util.Hashtable;
import java.util.Map;

import jp.co.obraria.android.lib.social.Consts;
import jp.co.obraria.android.lib.social.MessageHandler;
import jp.co.obraria.android.lib.social.MessageSender;
import jp.co.obraria.app.android.lib.commons.tracker.TrackerWrapper;
import jp.co.obraria.app.android.lib.cybirdid.ObrariaCommonUserId;

/**
 * On message 4, once Tapjoy's terms are agreed, connects to Tapjoy and shows the ad named by the
 * "type" item.
 */
public class TapjoyHandler implements MessageHandler {

	public TapjoyHandler(MessageSender ms) {
		ms.registerHandler(this);
	}

	@Override
	public void handleMessage(Context c, int MessageId, Map<String, String> itemMap) {

        switch (MessageId) {

        case 4:
        	// With no "type" key the type is "", which still shows the dialog but later shows no
        	// ad.
        	String type = "";
        	if (itemMap.containsKey("type")) {
        		type = itemMap.get("type");
        	}
            // デバッグ用ログの出力
            if (Consts.isDebugable()) {
            	// Logging is only switched on here, never off.
            	TapjoyLog.enableLogging(true);
            }

            // Tapjoy初期化 (Tapjoyの利用規約に同意済みの場合のみ)
            TapjoyAgreementDialog dialog = new TapjoyAgreementDialog(c, 1, "http://agreement.example/tapjoy/",
                    "tapjoy_eula_version", "tapjoy_agreement", "agreement_dialog", type, "Tapjoy使用條款");
            if (dialog.isAgreed()) {
                // The context must be an Activity, or this cast throws.
                runTapjoy((Activity)c, type);
            } else {
                dialog.show();
            }

            break;

        }
	}

	public static void runTapjoy(Activity activity, String type) {

        // The connection is made once per process, and later calls reuse it along with its user
        // id.
        if (TapjoyConnect.getTapjoyConnectInstance() == null) {
        	Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
            connectFlags.put("disable_persistent_ids", "true");
            // Flag values are passed as strings, including the debug state.
            connectFlags.put("enable_logging", String.valueOf(Consts.isDebugable()));

            String appId = activity.getResources().getString(R.string.TAPJOY_APPID);
            String appKey = activity.getResources().getString(R.string.TAPJOY_APP_SECRET_KEY);
			TapjoyConnect.requestTapjoyConnect(
					activity.getApplicationContext(),
					appId,
					appKey,
					connectFlags,
					new TapjoyConnectNotifier() {
						// Success and failure are not acted on.
						@Override
						public void connectSuccess() {
						}

						// A failed connection gets no retry here.
						@Override
						public void connectFail() {
						}
					});

            // UserIDの設定
            TapjoyConnect.getTapjoyConnectInstance().setUserID(ObrariaCommonUserId.get(activity));

        }

        // 広告表示
        if (type.equals("app")) {
            // A type other than "app" or "video" shows nothing and sends no event.
            String offerWallId = activity.getResources().getString(R.string.TAPJOY_OFFER_CURRENCY_ID);
            TapjoyConnect.getTapjoyConnectInstance().showOffersWithCurrencyID(offerWallId, false);
            TrackerWrapper.sendEvent("Tapjoy", "ポイント貯める", "show offer wall", 1L);
        } else if (type.equals("video")) {
            String directPlayId = activity.getResources().getString(R.string.TAPJOY_VIDEO_CURRENCY_ID);
            // The activity is cast to the notifier. Two2sActivity implements it, but any other
            // activity throws ClassCastException here.
            TapjoyConnect.getTapjoyConnectInstance().getFullScreenAdWithCurrencyID(directPlayId, (TapjoyFullScreenAdNotifier)activity);
            TrackerWrapper.sendEvent("Tapjoy", "ポイント貯める", "show direct-play video", 1L);
        }
	}

}
