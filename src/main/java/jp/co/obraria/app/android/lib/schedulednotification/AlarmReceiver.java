/*
 * Builds the notification from the app's label and the text extra that AlarmStore placed on the
 * intent, under a single channel named after the app.
 */
package jp.co.obraria.app.android.lib.schedulednotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Posts the notification of an AlarmStore alarm when it goes off.
 */
public class AlarmReceiver extends BroadcastReceiver {

	static final String EXTRA_TEXT = "text";

	private static final String CHANNEL_ID = "scheduled_notification";

	@Override
	public void onReceive(Context context, Intent intent) {
		CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
		String text = intent.getStringExtra(EXTRA_TEXT);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The channel is created on every alarm; recreating an existing channel id does not add a
		// second channel.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
				NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle(appName)
				.setContentText(text)
				.setAutoCancel(true)
				.build();
		// The notification id comes from the text. Two alarms with the same text therefore replace
		// each other's notification, and a repeat of one alarm replaces its own earlier one.
		manager.notify(text.hashCode(), notification);
	}
}
