/*
 * Tests the two terms dialogs: the app terms at start-up, which gate party tracking, and the
 * Tapjoy terms, which gate the Tapjoy connection. After agree, decline and cancel, each test
 * checks which tracker events and service calls appear in the log. It also checks whether a later
 * start or message shows the dialog again.
 */
package jp.co.obraria.appli.android.o2s.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import com.tapjoy.TapjoyConnect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

	/**
	 * The log line expected once party tracking starts; counting it tells one start apart from
	 * two.
	 */
	private static final String PARTY_START = "Track: start appId=3000 appKey=party-app-key";

	@Before
	public void forgetTapjoyConnection() throws Exception {
		Field instance = TapjoyConnect.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Idling the main looper runs anything the click posted before the test checks the
		// results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void termsShownUntilAgreedThenPartyStarts() {
		Screen.start();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("使用條款", shadowOf(dialog).getTitle());
		assertEquals("同意", ((Button) dialog.findViewById(R.id.agreement_agree)).getText().toString());
		assertEquals("不同意", ((Button) dialog.findViewById(R.id.agreement_decline)).getText().toString());
		CheckBox box = (CheckBox) dialog.findViewById(R.id.agreement_check);
		assertEquals(View.VISIBLE, box.getVisibility());
		WebView terms = (WebView) dialog.findViewById(R.id.agreement_webview);
		assertEquals("http://agreement.example/OA2/001/", shadowOf(terms).getLastLoadedUrl());

		// Agree with the box unticked does nothing, because AgreementDialog.handleAgree returns
		// early.
		click(dialog, R.id.agreement_agree);
		assertTrue(dialog.isShowing());
		box.setChecked(true);
		click(dialog, R.id.agreement_agree);
		assertFalse(dialog.isShowing());
		assertTrue(Screen.log().contains("TrackerWrapper: sendEvent CY許諾画面, ボタンを押す, 同意, 1"));
		assertTrue(Screen.log().contains(PARTY_START));

		// next start: no dialog, tracking starts at once
		int starts = Screen.log().split(PARTY_START, -1).length;
		Screen.start();
		// The agreed version is stored, so the next start creates no new dialog.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertEquals(starts + 1, Screen.log().split(PARTY_START, -1).length);
	}

	@Test
	public void declineAndCancelLeaveTermsOpen() {
		Screen.start();
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog, R.id.agreement_decline);
		assertFalse(dialog.isShowing());
		assertTrue(Screen.log().contains("TrackerWrapper: sendEvent CY許諾画面, ボタンを押す, 同意しない, 1"));
		assertFalse(Screen.log().contains(PARTY_START));

		// Decline stores nothing, so the next start builds a fresh dialog.
		Screen.start();
		Dialog again = ShadowDialog.getLatestDialog();
		assertNotSame(dialog, again);
		assertTrue(again.isShowing());
		// cancel, unlike dismiss, fires the cancel listener and therefore the cancel event.
		again.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Screen.log().contains("TrackerWrapper: sendEvent CY許諾画面, ボタンを押す, キャンセル, 1"));
	}

	@Test
	public void olderAgreedVersionIsNotAgreement() {
		// The preferences file agreement and the key eula_version are what AgreementDialog passes
		// to the base. isAgreed compares 20140820 with the app's version, which this test expects
		// to be higher.
		RuntimeEnvironment.getApplication().getSharedPreferences("agreement", 0).edit()
				.putInt("eula_version", 20140820).commit();
		Screen.start();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(Screen.log().contains(PARTY_START));
	}

	@Test
	public void tapjoyTermsBeforeTapjoy() {
		Two2sActivity activity = Screen.start();
		// Message 4 with type app is expected to ask for the Tapjoy terms first and not to connect
		// yet.
		Screen.link(activity, "message://4?type=app");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Tapjoy使用條款", shadowOf(dialog).getTitle());
		assertFalse(Screen.log().contains("requestTapjoyConnect"));

		click(dialog, R.id.agreement_agree);
		assertTrue(Screen.log().contains("TapjoyConnect: requestTapjoyConnect"));
		assertTrue(Screen.log().contains("TapjoyConnect: showOffersWithCurrencyID tapjoy-offer-currency-id"));

		// Once the terms are agreed, no new dialog appears and showOffers now occurs twice, so
		// split gives 3.
		Screen.link(activity, "message://4?type=app");
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertEquals(3, Screen.log().split("showOffersWithCurrencyID", -1).length);
	}

	@Test
	public void tapjoyTermsDeclinedOrCancelledRunNothing() {
		Two2sActivity activity = Screen.start();
		Screen.link(activity, "message://4?type=app");
		click(ShadowDialog.getLatestDialog(), R.id.agreement_decline);
		assertTrue(Screen.log().contains("TrackerWrapper: sendEvent Tapjoy, agreement, decline, 1"));

		Screen.link(activity, "message://4?type=app");
		Dialog again = ShadowDialog.getLatestDialog();
		assertTrue(again.isShowing());
		again.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(again.isShowing());
		// A length of 2 means the decline event was logged once; cancelling closes the dialog
		// without logging another decline.
		assertEquals(2, Screen.log().split("agreement, decline", -1).length);
		// Neither path connects to Tapjoy.
		assertFalse(Screen.log().contains("requestTapjoyConnect"));
	}
}
