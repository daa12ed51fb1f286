/*
 * Opens the AppDriver offer wall on message 11. The SDK setup with the app id and secret from
 * resources runs only the first time per handler instance. Each open passes the media id and the
 * encoded common user id.
 */
package jp.co.obraria.appli.android.o2s.tw;

import android.content.Context;

import java.util.Map;

import jp.co.obraria.android.lib.social.MainActivity;
import jp.co.obraria.android.lib.social.MessageHandler;
import jp.co.obraria.android.lib.social.MessageSender;
import jp.co.obraria.app.android.lib.commons.security.popgate.Codec;
import jp.co.obraria.app.android.lib.cybirdid.ObrariaCommonUserId;

import net.adways.appdriver.sdk.ADAService;

public class AppDriverHandler implements MessageHandler {

	/**
	 * False until setup succeeds; held per instance and not saved.
	 */
	private boolean mAppDriverInitFinished;

	public AppDriverHandler(MessageSender ms) {
		ms.registerHandler(this);
		mAppDriverInitFinished = false;
	}

	@Override
	public void handleMessage(Context c, int MessageId,
			Map<String, String> itemMap) {

		switch (MessageId) {

		case 11:

            initAndShowOfferWall(c);

			break;

		}
	}

	private void initAndShowOfferWall(Context context){

		// The message must come with a MainActivity as context, or this cast throws
		// ClassCastException.
		MainActivity mainActivity = (MainActivity)context;

        // 初回のみsetup()をする
    	if(!mAppDriverInitFinished) {
            // Application ID
            String strAppId = mainActivity.getResources().getString(R.string.APPDRIVE_APP_ID);// 数字
            // Application secret key
            String strAppSecret = mainActivity.getResources().getString(R.string.APPDRIVE_APP_SECRET_KEY);
            // The app id resource must parse as an int. If parsing or setup throws, the flag stays
            // false, so the next message tries setup again.
            ADAService.setup(mainActivity, Integer.parseInt(strAppId), strAppSecret);
            mAppDriverInitFinished = true;
    	}

		// ID of offerwall service
        String strMediaId = mainActivity.getResources().getString(R.string.APPDRIVE_MEDIA_ID);
		// The media id is parsed the same way, on every open.
		ADAService.openOfferWall(mainActivity, Integer.parseInt(strMediaId), getEncodedUUID(context));
	}

	// ObrariaCommonUserIdをエンコード
	private String getEncodedUUID(Context context){
    	return Codec.encode(ObrariaCommonUserId.get(context.getApplicationContext()));
	}
}
