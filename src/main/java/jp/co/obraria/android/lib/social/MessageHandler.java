/*
 * Every registered handler is called for every message id, so each one must pick out the ids it
 * serves.
 */
package jp.co.obraria.android.lib.social;

import android.content.Context;

import java.util.Map;

/**
 * Receives the messages that the game's pages send as message://ID?key=value&... links.
 */
public interface MessageHandler {

	void handleMessage(Context c, int MessageId, Map<String, String> itemMap);
}
