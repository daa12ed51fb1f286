/*
 * Builds a one-switch screen in code, with no layout file, and keeps its state in the gcm_settings
 * preferences. Each toggle first saves the new value and then passes it to whatever handler
 * GCMUtilities holds at that moment, so the handler runs after the saved state already matches.
 */
package jp.co.obraria.android.lib.gcm;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * Push settings: one on/off switch, kept in preferences. A change is handed to the handler set
 * through GCMUtilities.setCustomizedSettingsRunnable.
 */
public class PrefsActivity extends Activity {

	public interface CustomizedSettingsHandler {
		void handleSettingsChange(boolean b);
	}

	private static final String PREF_FILE_NAME = "gcm_settings";
	private static final String KEY_PUSH_ON = "push_on";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);

		Switch pushSwitch = new Switch(this);
		pushSwitch.setText("推播通知");
		// With nothing saved yet, push counts as on.
		pushSwitch.setChecked(prefs.getBoolean(KEY_PUSH_ON, true));
		pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// apply makes the new value visible to later reads at once, even though the disk
				// write happens in the background.
				prefs.edit().putBoolean(KEY_PUSH_ON, isChecked).apply();
				CustomizedSettingsHandler handler = GCMUtilities.getCustomizedSettingsRunnable();
				// With no handler registered, the change is only saved.
				if (handler != null) {
					handler.handleSettingsChange(isChecked);
				}
			}
		});
		setContentView(pushSwitch);
	}
}
