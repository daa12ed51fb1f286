/*
 * Tests the app's message handlers by sending message links to a started screen and searching the
 * log. It covers party tracking for messages 0, 3 and 9, Tapjoy for 4, the offer wall for 11 and
 * YouTube for 5. Setup stores an agreed Tapjoy terms version so that message 4 goes straight to
 * Tapjoy, and it clears the log after start so that counts see only the test's own messages.
 */
package jp.co.obraria.appli.android.o2s.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tapjoy.TapjoyConnect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import jp.co.obraria.app.android.lib.cybirdid.ObrariaCommonUserId;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {

	private Two2sActivity mActivity;

	@Before
	public void startWithTapjoyTermsAgreed() throws Exception {
		Field instance = TapjoyConnect.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Version 1 in tapjoy_agreement under tapjoy_eula_version is expected to count as agreed.
		RuntimeEnvironment.getApplication().getSharedPreferences("tapjoy_agreement", 0).edit()
				.putInt("tapjoy_eula_version", 1).commit();
		mActivity = Screen.start();
		ShadowLog.clear();
	}

	private static int count(String text) {
		// Counts occurrences of text: split with -1 gives one more piece than there are matches.
		return Screen.log().split(text, -1).length - 1;
	}

	@Test
	public void partyTutorialPaymentsAndStart() {
		Screen.link(mActivity, "message://0");
		assertTrue(Screen.log().contains("Track: event 3001"));
		// Prices are parsed loosely: 59.99JPY gives 59.99, and 1.234,56EUR reads the comma as the
		// decimal point and gives 1234.56. A missing or non-numeric price gives 0.0, and a missing
		// currency_code logs as empty.
		Screen.link(mActivity, "message://3?price=59.99JPY&sku=gem_100&currency_code=JPY");
		assertTrue(Screen.log().contains("Track: payment gem_100, 59.99, JPY, 1"));
		Screen.link(mActivity, "message://3?sku=gem_1");
		assertTrue(Screen.log().contains("Track: payment gem_1, 0.0, , 1"));
		Screen.link(mActivity, "message://3?price=1.234,56EUR&sku=gem_2&currency_code=EUR");
		assertTrue(Screen.log().contains("Track: payment gem_2, 1234.56, EUR, 1"));
		Screen.link(mActivity, "message://3?price=free&sku=gem_3");
		assertTrue(Screen.log().contains("Track: payment gem_3, 0.0, , 1"));
		Screen.link(mActivity, "message://9");
		assertTrue(Screen.log().contains("Track: start appId=3000 appKey=party-app-key"));
	}

	@Test
	public void tapjoyConnectsOnceAndShowsAds() throws Exception {
		Screen.link(mActivity, "message://4?type=app");
		String userId = ObrariaCommonUserId.get(mActivity);
		assertTrue(Screen.log().contains("TapjoyConnect: requestTapjoyConnect appId=tapjoy-app-id secretKey=tapjoy-secret-key"));
		// The Tapjoy user id is the common id from ObrariaCommonUserId.
		assertTrue(Screen.log().contains("TapjoyConnect: setUserID " + userId));
		assertTrue(Screen.log().contains("TapjoyConnect: showOffersWithCurrencyID tapjoy-offer-currency-id"));
		assertTrue(Screen.log().contains("TrackerWrapper: sendEvent Tapjoy, ポイント貯める, show offer wall, 1"));

		Screen.link(mActivity, "message://4?type=video");
		// Still one connect: the second message reuses the connection.
		assertEquals(1, count("requestTapjoyConnect"));
		assertTrue(Screen.log().contains("TapjoyConnect: getFullScreenAdWithCurrencyID tapjoy-video-currency-id"));
		assertTrue(Screen.log().contains("TapjoyConnect: showFullScreenAd"));

		// Running setup again clears TapjoyConnect and the log, so connects are counted from zero
		// again.
		startWithTapjoyTermsAgreed();
		// With no type, the handler connects but shows neither offers nor an ad.
		Screen.link(mActivity, "message://4");
		assertEquals(1, count("requestTapjoyConnect"));
		assertFalse(Screen.log().contains("showOffers"));
		assertFalse(Screen.log().contains("getFullScreenAd"));
	}

	@Test
	public void appDriverSetsUpOnceAndOpensWallWithEncodedUserId() {
		Screen.link(mActivity, "message://11");
		Screen.link(mActivity, "message://11");
		String userId = ObrariaCommonUserId.get(mActivity);
		// The URL-safe encoder without padding yields the same form as Codec.encode.
		String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(userId.getBytes(StandardCharsets.UTF_8));
		// Setup runs once across the two messages while the wall opens on each one; the trailing
		// newline in the match fixes where the encoded id ends.
		assertEquals(1, count("ADAService: setup appId=1000 secretKey=appdriver-secret-key"));
		assertEquals(2, count("ADAService: openOfferWall mediaId=2000 userId=" + encoded + "\n"));
		// The application context returns the same id, because the id is stored per install and
		// not per context.
		assertEquals(userId, ObrariaCommonUserId.get(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void youTubeOpensTheVideoOnlyWithAnId() {
		Screen.link(mActivity, "message://5?id=abc123");
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.youtube.com/watch?v=abc123", intent.getDataString());
		// Without an id item, no activity starts.
		Screen.link(mActivity, "message://5");
		assertNull(shadowOf(mActivity).getNextStartedActivity());
	}
}
