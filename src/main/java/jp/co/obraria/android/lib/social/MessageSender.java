/*
 * A plain list of handlers with no removal and no duplicate check, so a handler registered twice
 * is called twice for each message.
 */
package jp.co.obraria.android.lib.social;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Hands each message to every registered handler, in the order they were registered.
 */
public class MessageSender {

	private final List<MessageHandler> mHandlers = new ArrayList<MessageHandler>();

	public void registerHandler(MessageHandler handler) {
		mHandlers.add(handler);
	}

	public void notifyHandlers(Context c, int MessageId, Map<String, String> itemMap) {
		for (MessageHandler handler : mHandlers) {
			// The same map object goes to each handler in turn.
			handler.handleMessage(c, MessageId, itemMap);
		}
	}
}
