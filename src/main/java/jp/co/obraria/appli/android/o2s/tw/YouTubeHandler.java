/*
 * Registers itself with the sender when constructed, so constructing one is all the setup it
 * needs. Every other message id falls through the switch with no effect.
 */
package jp.co.obraria.appli.android.o2s.tw;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

import jp.co.obraria.android.lib.social.MessageHandler;
import jp.co.obraria.android.lib.social.MessageSender;

/**
 * On message 5, opens the YouTube video named by the "id" item.
 */
public class YouTubeHandler implements MessageHandler {

	public YouTubeHandler(MessageSender ms) {
		ms.registerHandler(this);
	}

	@Override
	public void handleMessage(Context c, int MessageId, Map<String, String> itemMap) {

		switch (MessageId) {

		case 5:
			if (itemMap.containsKey("id")) {
				c.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://www.youtube.com/watch?v=" + itemMap.get("id"))));
			}
			break;
		}
	}
}
