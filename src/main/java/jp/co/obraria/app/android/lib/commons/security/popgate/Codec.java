/*
 * Turns text into a string of only letters, digits, '-' and '_', which can go into a URL path or
 * query without further escaping.
 */
package jp.co.obraria.app.android.lib.commons.security.popgate;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Codec {

	/** URL-safe Base64 of the UTF-8 bytes, without padding or line breaks. */
	public static String encode(String text) {
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
				Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
	}
}
