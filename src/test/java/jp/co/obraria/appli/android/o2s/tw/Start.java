/*
 * Drives the app by hand rather than checking it: it starts the launcher activity and prints the
 * web view's first url and any dialog. Then it gives each link from the links property to the web
 * view client, printing the loaded url, any started intent and any new dialog after each one.
 * Nothing is asserted; the standard output is the result. sShown persists between printDialog
 * calls so a dialog is reported once.
 */
package jp.co.obraria.appli.android.o2s.tw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does (App, then the launcher activity) and hands the web view the
 * page links given in the system property "links":
 * mvn -q -B test -Dtest=Start -Dlinks="message://4?type=app message://11"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@BeforeClass
	public static void showLog() {
		// Sends every android.util.Log call, the stubbed SDKs' lines included, to standard out
		// alongside the test's own lines.
		ShadowLog.stream = System.out;
	}

	@Test
	public void start() {
		Two2sActivity activity = Robolectric.buildActivity(Two2sActivity.class).setup().get();
		WebView webView = (WebView) activity.findViewById(jp.co.obraria.android.lib.social.R.id.lib_social_webview);
		System.out.println("web view loaded: " + shadowOf(webView).getLastLoadedUrl());
		printDialog();

		// An unset property splits to one empty string, which is skipped, so no link is given;
		// trimming first stops a leading space from adding an empty token, so " a  b" gives "a"
		// and "b".
		for (String link : System.getProperty("links", "").trim().split("\\s+")) {
			if (link.isEmpty()) {
				continue;
			}
			System.out.println("page link: " + link);
			// Unlike Screen.link, the main looper is not idled after the link.
			shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link);
			System.out.println("web view loaded: " + shadowOf(webView).getLastLoadedUrl());
			// Taking the next started activity removes it from the shadow's queue, so each intent
			// is printed once; only one is taken per link, and any others come out after later
			// links.
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null) {
				System.out.println("started: " + started);
			}
			printDialog();
		}
	}

	/**
	 * The last dialog printed, kept between calls so a dialog still showing after a later link is
	 * not printed again.
	 */
	private static Dialog sShown;

	private static void printDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed latest dialog, or the one already printed, prints nothing.
		if (dialog != null && dialog.isShowing() && dialog != sShown) {
			sShown = dialog;
			System.out.println("dialog showing: " + shadowOf(dialog).getTitle());
		}
	}
}
