/*
 * Sets up the web view and the menu buttons from the static Consts tables, loads the start page
 * and then sends message 1 with an empty map, so handlers learn that the screen has started. Page
 * links go one of two ways: message links become a MessageSender.notifyHandlers call carrying the
 * id and the query items, and all other links load in the same view. Each menu button either
 * reloads the page or loads its link, and every press is reported to the tracker.
 */
package jp.co.obraria.android.lib.social;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import jp.co.obraria.android.lib.social.globalmenu.GlobalMenuModel;
import jp.co.obraria.app.android.lib.commons.tracker.TrackerWrapper;

/**
 * The game screen: a web view with the global menu below it. Page links of the form
 * message://ID?key=value&... are not loaded but handed to the registered MessageHandlers.
 */
public class MainActivity extends Activity {

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_social_main);

		mWebView = findViewById(R.id.lib_social_webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("message://")) {
					sendMessageLink(url);
				} else {
					view.loadUrl(url);
				}
				// Returning true stops the system from handling the link itself; ordinary links
				// were already loaded on the line above.
				return true;
			}
		});

		// グローバルメニュー
		for (final GlobalMenuModel gmModel : Consts.mGLOBALMenuModelArray) {
			View button = findViewById(gmModel.getResourceId());
			button.setBackgroundResource(gmModel.getImageId());
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The model is read at press time, so a link changed after start-up still
					// takes effect.
					openGlobalMenu(gmModel);
				}
			});
		}

		mWebView.loadUrl(Consts.INIT_LINK);
		Consts.mMessageSender.notifyHandlers(this, 1, new HashMap<String, String>());
	}

	private void openGlobalMenu(GlobalMenuModel gmModel) {
		String link = gmModel.getGlobalMenuLink();
		// The reload constant is matched by equality and never loaded as a URL.
		if (link.equals(Consts.GLOBALMENU_RELOAD_WEBVIEW)) {
			mWebView.reload();
		} else {
			// javascript: links run in the page
			mWebView.loadUrl(link);
		}
		TrackerWrapper.sendEvent(Consts.GA_MAIN_ACTIVITY_BUTTON_CATEGORY, Consts.GA_BUTTON_ACTION,
				gmModel.getGlobalMenuLinkLabel(), 1L);
	}

	// message://ID?key=value&... -> message ID with the query as the item map
	private void sendMessageLink(String url) {
		Uri uri = Uri.parse(url);
		Map<String, String> itemMap = new HashMap<String, String>();
		for (String key : uri.getQueryParameterNames()) {
			itemMap.put(key, uri.getQueryParameter(key));
		}
		Consts.mMessageSender.notifyHandlers(this, Integer.parseInt(uri.getHost()), itemMap);
	}
}
