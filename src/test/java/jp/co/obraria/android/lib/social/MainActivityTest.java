/*
 * Robolectric tests of app start-up and the game screen, driven through the app's App, Screen and
 * Two2sActivity classes. They check the links, menus, version and handlers the app sets at launch
 * and the version fallbacks for a missing package. They also check how the screen routes page
 * links and menu presses, and the static debug and sound switches. Log-based assertions search the
 * text returned by Screen.log() for the lines that the tracker and other services write.
 */
package jp.co.obraria.android.lib.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.obraria.app.android.lib.commons.log.DLog;
import jp.co.obraria.appli.android.o2s.tw.App;
import jp.co.obraria.appli.android.o2s.tw.Screen;
import jp.co.obraria.appli.android.o2s.tw.Two2sActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The base of every link the app sets; each expected link is this base plus a path.
	 */
	private static final String HOST = "https://twgl.o2s.example";

	@Test
	public void appStartSetsLinksMenusVersionAndHandlers() throws Exception {
		App app = (App) RuntimeEnvironment.getApplication();
		assertEquals(HOST + "/contents/top", Consts.INIT_LINK);
		assertEquals(HOST + "/contents/point/buy_end_api", Consts.BILLING_API);
		assertEquals(HOST + "/contents/applog", Consts.LOG_API);
		assertEquals(HOST + "/contents/userinfo/take_over_reg", Consts.RECOVERY_LINK);
		String[] links = { "/contents/top", "/contents/avatar/shop", "/contents/mypage", "/contents/shop",
				"/contents/help/allhelp" };
		for (int i = 0; i < links.length; i++) {
			assertEquals(HOST + links[i], Consts.mGLOBALMenuModelArray[i].getGlobalMenuLink());
		}
		// five 64x48 images side by side
		assertEquals(48f, Consts.getGlobalMenuIconHeight(), 0f);
		assertEquals(320f, Consts.getGlobalMenuIconWidth(), 0f);

		assertEquals("1.0.0", App.getVersionName(app));
		assertEquals("1", App.getVersionCode(app));
		assertEquals("Ver.1.0.0 (1)", Consts.getAppVersionInfo());

		// mHandlers is private, so it is read through reflection; six is the number of handlers
		// the app is expected to register at start-up.
		Field handlers = MessageSender.class.getDeclaredField("mHandlers");
		handlers.setAccessible(true);
		assertEquals(6, ((List<?>) handlers.get(Consts.mMessageSender)).size());
	}

	@Test
	public void versionOfAMissingPackage() {
		// Only the package name differs, so the version lookups search for a package that is not
		// installed. The expected fallbacks are an empty name and code "0".
		Context other = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public String getPackageName() {
				return "no.such.package";
			}
		};
		assertEquals("", App.getVersionName(other));
		assertEquals("0", App.getVersionCode(other));
	}

	@Test
	public void mainScreenOpensTopMenusAndPageLinks() {
		final List<String> messages = new ArrayList<String>();
		// Registered before the screen starts so that start message 1 is caught. TreeMap sorts the
		// items, so the printed map always has the same order.
		Consts.mMessageSender.registerHandler(new MessageHandler() {
			@Override
			public void handleMessage(Context c, int MessageId, Map<String, String> itemMap) {
				messages.add(MessageId + " " + (itemMap == null ? null : new TreeMap<String, String>(itemMap)));
			}
		});
		Two2sActivity activity = Screen.start();
		WebView webView = Screen.webView(activity);
		assertEquals(HOST + "/contents/top", shadowOf(webView).getLastLoadedUrl());
		// Id 1 with an empty map is the message onCreate sends after loading the first page.
		assertEquals("[1 {}]", messages.toString());

		activity.findViewById(R.id.lib_social_02).performClick();
		assertEquals(HOST + "/contents/mypage", shadowOf(webView).getLastLoadedUrl());
		assertTrue(Screen.log().contains("TrackerWrapper: sendEvent メニューバー, ボタンを押す, アバターリンク, 1"));

		Screen.link(activity, "message://11");
		// %24 decodes to $, and every query key ends up in the map. Neither message link is
		// loaded, so the last loaded page is still mypage.
		Screen.link(activity, "message://3?price=%248.99&sku=gem_100");
		assertEquals("[1 {}, 11 {}, 3 {price=$8.99, sku=gem_100}]", messages.toString());
		assertEquals(HOST + "/contents/mypage", shadowOf(webView).getLastLoadedUrl());

		// A normal link is loaded through loadUrl in the same view.
		Screen.link(activity, HOST + "/contents/story");
		assertEquals(HOST + "/contents/story", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void menuReloadsAndRunsJavascriptLinks() {
		App app = (App) RuntimeEnvironment.getApplication();
		// Set before the screen starts, so the first button carries the reload constant and the
		// second carries a javascript: link.
		app.setGlobalMenuLinkAndPlaySound(Consts.GLOBALMENU_NUMBER.GLOBALMENU_00, Consts.GLOBALMENU_RELOAD_WEBVIEW, false);
		app.setGlobalMenuLinkAndPlaySound(Consts.GLOBALMENU_NUMBER.GLOBALMENU_01, "javascript:openShop()", false);
		Two2sActivity activity = Screen.start();
		WebView webView = Screen.webView(activity);

		activity.findViewById(R.id.lib_social_00).performClick();
		// The reload constant calls reload instead of being loaded as a URL.
		assertEquals(1, shadowOf(webView).getReloadInvocations());
		activity.findViewById(R.id.lib_social_01).performClick();
		assertEquals("javascript:openShop()", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void settingsSwitchLogAndSoundModes() {
		// setDebugMode is expected to switch DLog, so only the first of the two lines is logged.
		Consts.setDebugMode(true);
		DLog.d("T", "shown");
		Consts.setDebugMode(false);
		DLog.d("T", "hidden");
		assertTrue(Screen.log().contains("T: shown"));
		assertFalse(Screen.log().contains("T: hidden"));

		// After crypt mode is turned on, plain sound mode reads false, and turning sound on again
		// makes crypt read false; the test expects the two modes to exclude each other.
		Consts.setPlaySoundMode(true);
		Consts.setPlaySoundCryptMode(true);
		assertFalse(Consts.isPlaySound());
		Consts.setPlaySoundMode(true);
		assertFalse(Consts.isPlaySoundCrypt());
		// These modes are static, so sound is switched off again for whatever runs next.
		Consts.setPlaySoundMode(false);
	}
}
