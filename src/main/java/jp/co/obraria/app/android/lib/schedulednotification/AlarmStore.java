/*
 * Keeps one store per application context. It holds the alarms in an insertion-ordered map keyed
 * by id, and each alarm is a JSON object with on, text, hour and minute. The constructor loads
 * every entry of the preferences file. Create and update change the map and reschedule at once,
 * but nothing reaches the preferences until saveAlarms runs, so a restart without a save loses
 * those changes.
 */
package jp.co.obraria.app.android.lib.schedulednotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Local alarms that post a notification. An alarm's id is Utils.md5 of its name. The alarms are
 * saved in preferences and loaded again, so an alarm switched off stays off when it is created
 * again.
 */
public class AlarmStore {

	private static final String PREF_FILE_NAME = "scheduled_notification";

	private static AlarmStore sInstance;

	private final Context mContext;

	private final Map<String, JSONObject> mAlarms = new LinkedHashMap<String, JSONObject>();

	public static synchronized AlarmStore getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		// A different application context replaces the store and reloads it from the preferences,
		// which drops any unsaved changes.
		if (sInstance == null || sInstance.mContext != appContext) {
			sInstance = new AlarmStore(appContext);
		}
		return sInstance;
	}

	private AlarmStore(Context context) {
		mContext = context;
		for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
			try {
				// Every value in the file must be a JSON string. Any other value type fails the
				// cast, and malformed JSON stops construction with an IllegalStateException.
				mAlarms.put(entry.getKey(), new JSONObject((String) entry.getValue()));
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** An alarm every day at hour:minute. One saved under the same name keeps its on/off state. */
	public void createEverydayAlarm(String name, String text, int hour, int minute) {
		// Hashing puts the same name on the same entry every time, so repeated creates, for
		// example on each start, update one alarm instead of adding another.
		String id = Utils.md5(name);
		JSONObject alarm = mAlarms.get(id);
		try {
			if (alarm == null) {
				alarm = new JSONObject().put("on", true);
				mAlarms.put(id, alarm);
			}
			// Text and time are overwritten on every call; only on is kept from an existing entry.
			alarm.put("text", text).put("hour", hour).put("minute", minute);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		schedule(id, alarm);
	}

	public void updateAlarm(String id, boolean on) {
		JSONObject alarm = mAlarms.get(id);
		// Unknown ids are ignored, so the id must be one that createEverydayAlarm produced or the
		// constructor loaded.
		if (alarm == null) {
			return;
		}
		try {
			alarm.put("on", on);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		schedule(id, alarm);
	}

	public void saveAlarms() {
		// The file is cleared first so that it ends up holding exactly the entries in the map.
		SharedPreferences.Editor editor = prefs().edit().clear();
		for (Map.Entry<String, JSONObject> entry : mAlarms.entrySet()) {
			editor.putString(entry.getKey(), entry.getValue().toString());
		}
		editor.apply();
	}

	// Sets the alarm at its next time when it is on, cancels it when off
	private void schedule(String id, JSONObject alarm) {
		AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(mContext, AlarmReceiver.class)
				.putExtra(AlarmReceiver.EXTRA_TEXT, alarm.optString("text"));
		// The request code and target are the same for the same id. FLAG_UPDATE_CURRENT therefore
		// refreshes the text, and cancel finds the alarm that was set earlier.
		PendingIntent operation = PendingIntent.getBroadcast(mContext, id.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		if (!alarm.optBoolean("on")) {
			alarmManager.cancel(operation);
			return;
		}
		Calendar now = Calendar.getInstance();
		Calendar next = (Calendar) now.clone();
		next.set(Calendar.HOUR_OF_DAY, alarm.optInt("hour"));
		next.set(Calendar.MINUTE, alarm.optInt("minute"));
		next.set(Calendar.SECOND, 0);
		next.set(Calendar.MILLISECOND, 0);
		// For example, at 06:00 with hour 5 and minute 0, today's 05:00 has passed, so the first
		// run is tomorrow at 05:00. At exactly 05:00:00.000 the alarm also moves to the next day,
		// because after is strict.
		if (!next.after(now)) {
			next.add(Calendar.DAY_OF_MONTH, 1);
		}
		// Repeats every day from the first run; setting it again with the same pending intent
		// replaces the earlier schedule.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, operation);
	}

	private SharedPreferences prefs() {
		return mContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
	}
}
