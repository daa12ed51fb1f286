/*
 * Follows the daily alarm set at start-up through firing, the push switch and a simulated restart,
 * and checks the md5 output format. The restart is simulated by clearing AlarmStore.sInstance
 * through reflection, so the next start builds a new store from the saved preferences.
 */
package jp.co.obraria.app.android.lib.schedulednotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.util.Calendar;

import jp.co.obraria.android.lib.gcm.PrefsActivity;
import jp.co.obraria.appli.android.o2s.tw.Screen;

@RunWith(RobolectricTestRunner.class)
public class AlarmStoreTest {

	@Test
	public void dailyAlarmFollowsThePushSwitchAndStaysOffAfterRestart() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
		Screen.start();
		// Start-up is expected to schedule exactly one alarm that repeats daily at 05:00.
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(5, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, at.get(Calendar.MINUTE));
		long now = Calendar.getInstance().getTimeInMillis();
		// The first run is strictly after now and at most one day ahead, which is what the
		// roll-forward in schedule guarantees.
		assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY);

		alarms.fireAlarm(alarm);
		// Idling the main looper delivers the broadcast to AlarmReceiver before the notifications
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		assertEquals("5張故事劵都已恢復", notification.extras.getString(Notification.EXTRA_TEXT));

		PrefsActivity prefs = Robolectric.buildActivity(PrefsActivity.class).setup().get();
		Switch push = (Switch) ((ViewGroup) prefs.findViewById(android.R.id.content)).getChildAt(0);
		// Turning push off is expected to cancel the alarm, so no alarm remains scheduled.
		push.performClick();
		assertEquals(0, alarms.getScheduledAlarms().size());

		// restart: a new store from the saved alarms keeps the alarm off
		Field instance = AlarmStore.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		Screen.start();
		// Still none: the off state came back from the preferences, so it was saved before the
		// restart.
		assertEquals(0, alarms.getScheduledAlarms().size());

		// Turning push back on schedules the alarm again.
		push.performClick();
		assertEquals(1, alarms.getScheduledAlarms().size());
	}

	@Test
	public void md5IsLowerCaseHex() {
		// The output is 32 lower-case hex digits.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.md5("abc"));
	}
}
