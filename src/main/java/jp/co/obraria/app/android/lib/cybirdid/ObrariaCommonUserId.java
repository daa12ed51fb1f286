/*
 * Returns the same id on every call within an install. The first call makes and stores the id, and
 * later calls read it back.
 */
package jp.co.obraria.app.android.lib.cybirdid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The user id shared by the ad and tracking services: a random UUID made once and kept.
 */
public class ObrariaCommonUserId {

	private static final String PREF_FILE_NAME = "obraria_common_user_id";
	private static final String KEY_USER_ID = "user_id";

	public static synchronized String get(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		String userId = prefs.getString(KEY_USER_ID, null);
		if (userId == null) {
			userId = UUID.randomUUID().toString();
			// commit writes before returning, and the method is synchronized, so two simultaneous
			// first calls cannot create two different ids.
			prefs.edit().putString(KEY_USER_ID, userId).commit();
		}
		return userId;
	}
}
