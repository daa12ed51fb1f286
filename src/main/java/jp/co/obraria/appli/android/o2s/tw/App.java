/*
 * Configures the shared Consts application base and then attaches this app's message handlers.
 * Settings made before super.onCreate: debug off, server host, landing page, tracking API paths,
 * URL patterns to send, WebView cache, version string and toolbar mode. Only after super.onCreate
 * are the six handlers created, each registering itself on mMessageSender, and then the global
 * menu is set. Changing the order means checking what the base onCreate reads.
 */
package jp.co.obraria.appli.android.o2s.tw;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.regex.Pattern;

import jp.co.obraria.android.lib.social.Consts;

public class App extends Consts {

	@Override
	public void onCreate() {

		// デバッグモードのOn/Off
		setDebugMode(false);

		// 接続URL
		URL_FQDN = "twgl.o2s.example";

		// 初期遷移先URL設定
		setInitLink("/contents/top");		// 初回起動時に行く画面のURL

		// 内製トラッキングのAPI設定
		setBillingApi("/contents/point/buy_end_api");
		// These paths start with a slash, unlike the patterns below.
		setLogApi("/contents/applog");
		setRecoveryLink("/contents/userinfo/take_over_reg");
		setCancelApi("/contents/point/buy_cancel_api");

		// Applied before super.onCreate like the other settings here.
		setIsLicenseoutAppForDG(true);

		// 送信するURLを設定
		urlPatternToSendList.add(Pattern.compile("^contents/top"));
		urlPatternToSendList.add(Pattern.compile("^contents/story"));
		urlPatternToSendList.add(Pattern.compile("^contents/mypage"));
		urlPatternToSendList.add(Pattern.compile("^contents/social/search_friend"));
		urlPatternToSendList.add(Pattern.compile("^contents/social/apply_friend"));
		urlPatternToSendList.add(Pattern.compile("^contents/social/greeting_log"));
		urlPatternToSendList.add(Pattern.compile("^contents/social"));
		urlPatternToSendList.add(Pattern.compile("^contents/minigame/index/2"));
		urlPatternToSendList.add(Pattern.compile("^contents/minigame/index/3"));
		urlPatternToSendList.add(Pattern.compile("^contents/minigame/index/4"));
		urlPatternToSendList.add(Pattern.compile("^contents/minigame/index/5"));
		urlPatternToSendList.add(Pattern.compile("^contents/minigame/select"));
		urlPatternToSendList.add(Pattern.compile("^contents/minigame"));
		urlPatternToSendList.add(Pattern.compile("^contents/receiptcheck"));
		// Fifteen patterns in all; adding a page means adding a pattern here.
		urlPatternToSendList.add(Pattern.compile("^contents/ranking"));

 		// WEBViewのキャッシュを有効にする
 		setWebViewCacheOn();

		// アプリのバージョン情報設定
		setAppVersionInfo(String.format(getResources().getString(
				R.string.version_info_format),
				getVersionName(this), getVersionCode(this)));

		// ツールバー表示時の停止ボタンの表示非表示 true:表示 false:非表示
		setControlToolBarDisplayMode(false);

		// スーパークラスのOnCreateを呼ぶCustomizedが出来る前に行う
		super.onCreate();

		// アプリごとに異なるMessageHandlerの追加
		new PartyHandler(mMessageSender);
		// Each handler registers itself in its constructor, which is why the instances are not
		// stored.
		new TapjoyHandler(mMessageSender);
		new CustomizedHandler(mMessageSender);
		new YouTubeHandler(mMessageSender);
		// The handlers subscribe in this order.
		new AgreementDialogHandler(mMessageSender);
		new AppDriverHandler(mMessageSender);

		// 新メニュー初期表示時のヘルプボタン非表示フラグ true:非表示 false:表示
		canHelpButtonBeOff = true;

		// グローバルメニューの画像サイズ設定
		setGlobalMenuLImageSize();

		// 新グローバルメニュー設定
		setGlobalMenuLinkAndPlaySound(GLOBALMENU_NUMBER.GLOBALMENU_00,"/contents/top", false);
		setGlobalMenuLinkAndPlaySound(GLOBALMENU_NUMBER.GLOBALMENU_01,"/contents/avatar/shop", false);
		setGlobalMenuLinkAndPlaySound(GLOBALMENU_NUMBER.GLOBALMENU_02,"/contents/mypage", false);
		setGlobalMenuLinkAndPlaySound(GLOBALMENU_NUMBER.GLOBALMENU_03,"/contents/shop", false);
		setGlobalMenuLinkAndPlaySound(GLOBALMENU_NUMBER.GLOBALMENU_04,"/contents/help/allhelp", false);

	}

	/**
	 * バージョン名の取得
	 */
	public static String getVersionName(Context context) {

		// The app looks up its own package, flags 0.
		PackageManager pm = context.getPackageManager();

		// Stays "" if the package lookup throws NameNotFoundException.
		String versionName = "";

		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	/**
	 * バージョンコードの取得
	 */
	public static String getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();

		// Stays 0 on a lookup failure, so the result is "0".
		int versionCode = 0;

		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Returned as a String like the version name, to fill the version format.
		return String.valueOf(versionCode);
	}
}
