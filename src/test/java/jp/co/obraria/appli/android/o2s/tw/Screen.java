/*
 * Helpers for Robolectric tests: build the launcher activity through its lifecycle, find its web
 * view by the social library's id, and pass it a link as if the page had followed it. After the
 * link, the main looper is run, and the log shows what the app did.
 */
package jp.co.obraria.appli.android.o2s.tw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Test helper: starts the launcher activity and hands its web view page links. */
public class Screen {

	public static Two2sActivity start() {
		// setup() takes the activity through create, start, resume and visible, so it is on screen
		// before it is returned.
		return Robolectric.buildActivity(Two2sActivity.class).setup().get();
	}

	public static WebView webView(Two2sActivity activity) {
		// The id lives in the social library's R class because the view comes from that library's
		// layout; the cast passes through null if no such view is found.
		return (WebView) activity.findViewById(jp.co.obraria.android.lib.social.R.id.lib_social_webview);
	}

	public static void link(Two2sActivity activity, String url) {
		WebView webView = webView(activity);
		// Calls the client's link hook directly instead of loading the url, so the app's link
		// handling runs with no network; whether it took the link is dropped.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
		// Runs whatever the handling posted to the main looper, so its effects are done before the
		// caller looks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The log so far, a line "tag: message" each. */
	public static String log() {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			sb.append(item.tag).append(": ").append(item.msg).append('\n');
		}
		return sb.toString();
	}
}
