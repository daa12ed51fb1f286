/*
 * On message 1, schedules a daily local alarm and installs a settings callback. When the user
 * changes the preference, the callback turns that alarm on or off and saves all alarms.
 */
package jp.co.obraria.appli.android.o2s.tw;

import android.content.Context;

import java.util.Map;

import jp.co.obraria.android.lib.gcm.GCMUtilities;
import jp.co.obraria.android.lib.gcm.PrefsActivity;
import jp.co.obraria.android.lib.social.MessageHandler;
import jp.co.obraria.android.lib.social.MessageSender;
import jp.co.obraria.app.android.lib.commons.log.DLog;
import jp.co.obraria.app.android.lib.schedulednotification.AlarmStore;
import jp.co.obraria.app.android.lib.schedulednotification.Utils;

public class CustomizedHandler implements MessageHandler {
	
	// ログ用タグ
	private String TAG = CustomizedHandler.class.getSimpleName();

	public CustomizedHandler(MessageSender ms) {
		ms.registerHandler(this);
	}

	@Override
	public void handleMessage(Context c, int MessageId,
			Map<String, String> itemMap) {

		switch (MessageId) {
		
		case 1:

			// ローカル通知をセットする
			AlarmStore.getInstance(c).createEverydayAlarm("物語券全回復アラートlafdsjsdak", "5張故事劵都已恢復", 5, 0);

			GCMUtilities.setCustomizedSettingsRunnable(new PrefsActivity.CustomizedSettingsHandler() {
				@Override
				public void handleSettingsChange(boolean b) {
					DLog.d(TAG, "#handleSettingsChange b = " + (b ? "true" : "false"));
					// b is passed as the alarm's new state. The save after the update persists the
					// change.
					AlarmStore.getInstance(c).updateAlarm(Utils.md5("物語券全回復アラートlafdsjsdak"), b);
					AlarmStore.getInstance(c).saveAlarms();
				}
			});
			break;
		}

	}
}
