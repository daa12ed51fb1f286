/*
 * Holds the library's process-wide settings in static fields and, as the Android Application,
 * turns them into full links and global menu models at startup. Host code sets the host name, path
 * suffixes, and sound and layout flags through the static setters before onCreate runs. onCreate
 * then picks the URL prefix from the package and the debug flag, and joins prefix, host and suffix
 * into each link field. It also builds one GlobalMenuModel per GLOBALMENU_NUMBER value. Other
 * library classes read the resulting links, request keys, result codes and analytics labels
 * directly. Suffix setters called after onCreate change only the suffix fields, not the joined
 * links; setGlobalMenuLinkAndPlaySound is the exception, because it writes into the models that
 * were already built.
 */
package jp.co.obraria.android.lib.social;

import android.app.Application;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import jp.co.obraria.android.lib.social.globalmenu.GlobalMenuModel;
import jp.co.obraria.app.android.lib.commons.log.DLog;

/**
 * onCreate runs only when this class, or a subclass of it, is the process's Application; otherwise
 * every link keeps the value computed when the class was loaded.
 */
public class Consts extends Application {

    public static String TAG_IAB = "iab";
    public static String TAG = "SocialLib";

    /**
     * Changed only through setDebugMode, and read through isDebugable by the URL prefix and the
     * user-agent suffix.
     */
    private static boolean DEBUG = false;
    
    /** URLのプレフィックス（デバッグ時はテスト用ホスト） */
    private static String URL_PREFIX = "https://" + (isDebugable() ? "t." : "");
    /**
     * Host part placed between URL_PREFIX and each path suffix. Assign it before onCreate: the
     * link fields below are first built at class load with whatever value it holds then, and are
     * rebuilt only in onCreate.
     */
    public static String URL_FQDN = null;
	public static boolean WITHOUT_USING_GL_PURCHASE = false;

    /** wrapperで指定できるパスのパラメータ */
    // 初期起動
    private static String SUFFIX_INIT_LINK = "/sp/index.php";
    // ゲーム画面
    private static String SUFFIX_GLOBALMENU_00_LINK = "/sp/index.php";
    // マイページ
    private static String SUFFIX_GLOBALMENU_01_LINK = "/sp/mypage/mypageTop.php";
    // アバター
    private static String SUFFIX_GLOBALMENU_02_LINK = "/sp/shop/avatarShop.php";
    // アイテム
    private static String SUFFIX_GLOBALMENU_03_LINK = "/sp/shop/itemShop.php";
    // ヘルプ
    private static String SUFFIX_GLOBALMENU_04_LINK = "/sp/other/helpFaq.php";
    // wrapperで指定できるパイラインのパラメータ
    private static String SUFFIX_BILLING_API = "/sp/shop/pointBuyEndApi.php";
    /**
     * API suffixes are always joined to prefix and host in onCreate, without the javascript: check
     * that the menu links get.
     */
    private static String SUFFIX_CANCEL_API = "/sp/shop/pointBuyCancelApi.php";
    private static String SUFFIX_LOG_API = "/sp/applog_output.php";

    /** wrapperで指定できるプッシュリンクのパラメータ */
    // プッシュリンク
    static String PUSH_LINK = "";
    // 引き継ぎ画面
    private static String SUFFIX_RECOVERY_LINK = "";
    // FB解除画面
    private static String SUFFIX_FACEBOOK_LINK = "";
    
    /** 初期起動 */
    static String INIT_LINK = URL_PREFIX + URL_FQDN + getInitLink();
    // ゲーム画面
    static String GLOBALMENU_00_LINK = URL_PREFIX + URL_FQDN + getGlobalMenu00Link();
    // マイページ
    static String GLOBALMENU_01_LINK = URL_PREFIX + URL_FQDN + getGlobalMenu01Link();
    // アバター
    static String GLOBALMENU_02_LINK = URL_PREFIX + URL_FQDN + getGlobalMenu02Link();
    // アイテム
    static String GLOBALMENU_03_LINK = URL_PREFIX + URL_FQDN + getGlobalMenu03Link();
    // ヘルプ
    static String GLOBALMENU_04_LINK = URL_PREFIX + URL_FQDN + getGlobalMenu04Link();
    // パイラインのパラメータ
    static String BILLING_API = URL_PREFIX + URL_FQDN + getBillingApi();
    /**
     * These initial values are computed when the class is initialized, before any setter can run,
     * and onCreate overwrites every one of them.
     */
    static String LOG_API = URL_PREFIX + URL_FQDN + getLogApi();
    static String CANCEL_API = URL_PREFIX + URL_FQDN + getCancelApi();
    // 引き継ぎ画面
    static String RECOVERY_LINK = URL_PREFIX + URL_FQDN + getRecoveryLink();
    // FB解除画面
    static String FACEBOOK_LINK = URL_PREFIX + URL_FQDN + getFacebookLink();

    static final String BILLING_REQUEST_RESULT = "result";
    static final String BILLING_REQUEST_RECEIPT = "receipt";
    static final String BILLING_REQUEST_PRICE = "price";
    static final String BILLING_REQUEST_BIDID = "bid";
    static final String BILLING_REQUEST_USERID = "oid";
    static final String BILLING_REQUEST_RESULT_URL = "url";
    static final String BILLING_REQUEST_FUNC = "point";
    static final String BILLING_REQUEST_ITEM = "inapp";
    
    /**
     * Template with five %s slots, filled in the order bid, receipt, result, purchaseData,
     * signature; String.format throws MissingFormatArgumentException if fewer arguments are
     * passed.
     */
    static final String RESULT_PARAMS = "bid=%s&receipt=%s&result=%s&purchaseData=%s&signature=%s";
    /**
     * Evaluated once, when the class is initialized, so it takes the debug flag as it stands at
     * that moment.
     */
    static final String UA_SUFFIX = isDebugable() ? " -cydebug-" : " -cyapp-";
    
    /**
     * Result codes are kept as strings, matching the result slot of RESULT_PARAMS: 0 for success,
     * 500 for cancel, 501 for a failed purchase and 502 for a failed restore.
     */
    static final String RESULT_CODE_SUCCESS = "0";
    static final String RESULT_CODE_CANCELL = "500";
    static final String RESULT_CODE_PURCHASE_FAILED = "501";
    static final String RESULT_CODE_RESTORE_FAILED = "502";
    public static final String SOUNDSETTING_FILE_NAME = "sound_setting";
    
    public static final String KEY_SOUND_SETTING = "sound_setting_kay";
    
    static final String CY_IDENTIFY = "X-CY-IDENTIFY";
    
    /**
     * Filled by onCreate with one model per GLOBALMENU_NUMBER, in enum order; it is null until
     * then, so setGlobalMenuLinkAndPlaySound and setGlobalMenuLImageSize must run after onCreate.
     */
    public static GlobalMenuModel[] mGLOBALMenuModelArray;
    
    /**
     * HTTPヘッダ用Key値<br/>
     * 支払い方式を指定する
     */
    public static final String HTTP_HEADER_KEY_BILLING_PLATFORM = "BillingPlatform";

    /** Google Play以外の決済キャリア */
    public static final String BILLING_PLATFORM_MYCARD = "MyCard";
    
    /**
     * Replaced with a new MessageSender on every onCreate and null before the first one.
     */
    protected static MessageSender mMessageSender = null;
    
    /** 内部メソッドのみでVariable代入を行っています **/
    @Override
    public void onCreate() {

        // Only logs the missing host; the links below are still built from whatever URL_FQDN
        // holds.
        if (URL_FQDN == null) {
            DLog.e("SocialLibraryError", "Consts.URL_FQDN is null");
        }
        if (getClass().getPackage().getName().equals("jp.co.obraria.appli.android.ooku")
         || getClass().getPackage().getName().equals("jp.co.obraria.appli.android.trs")) {
            URL_PREFIX = "https://" + (isDebugable() ? "t.n." : "");
        } else {
            URL_PREFIX = "https://" + (isDebugable() ? "t." : "");
        }

        // INIT_LINK is always joined to prefix and host, with no javascript: check, unlike the
        // menu links that follow.
        INIT_LINK = URL_PREFIX + URL_FQDN + getInitLink();
        // A menu suffix that starts with javascript: is stored unchanged; any other suffix, such
        // as the default /sp/index.php, becomes URL_PREFIX plus URL_FQDN plus that path.
        if (getGlobalMenu00Link().startsWith("javascript:")) {
            GLOBALMENU_00_LINK = getGlobalMenu00Link();
        } else {
            GLOBALMENU_00_LINK = URL_PREFIX + URL_FQDN + getGlobalMenu00Link();
        }
        
        if (getGlobalMenu01Link().startsWith("javascript:")) {
            GLOBALMENU_01_LINK = getGlobalMenu01Link();
        } else {
            GLOBALMENU_01_LINK = URL_PREFIX + URL_FQDN + getGlobalMenu01Link();
        }
        
        if (getGlobalMenu02Link().startsWith("javascript:")) {
            GLOBALMENU_02_LINK = getGlobalMenu02Link();
        } else {
            GLOBALMENU_02_LINK = URL_PREFIX + URL_FQDN + getGlobalMenu02Link();
        }
        
        if (getGlobalMenu03Link().startsWith("javascript:")) {
            GLOBALMENU_03_LINK = getGlobalMenu03Link();
        } else {
            GLOBALMENU_03_LINK = URL_PREFIX + URL_FQDN + getGlobalMenu03Link();
        }
        
        if (getGlobalMenu04Link().startsWith("javascript:")) {
            GLOBALMENU_04_LINK = getGlobalMenu04Link();
        } else {
            GLOBALMENU_04_LINK = URL_PREFIX + URL_FQDN + getGlobalMenu04Link();
        }
        BILLING_API = URL_PREFIX + URL_FQDN + getBillingApi();
        LOG_API = URL_PREFIX + URL_FQDN + getLogApi();
        CANCEL_API = URL_PREFIX + URL_FQDN + getCancelApi();
        // PUSH_LINK drops its earlier value and becomes prefix plus host plus a single slash.
        PUSH_LINK = URL_PREFIX + URL_FQDN +  "/";
        RECOVERY_LINK = URL_PREFIX + URL_FQDN + getRecoveryLink();
        FACEBOOK_LINK = URL_PREFIX + URL_FQDN + getFacebookLink();

        // Declared outside the loop, so a value that reached the default branch would reuse the
        // label from the previous iteration; with the five current values every case assigns it.
        String gmLinkLabel = null;
        mMessageSender = new MessageSender();
        
        GLOBALMENU_NUMBER[] gmNumberArray = GLOBALMENU_NUMBER.values();
        mGLOBALMenuModelArray = new GlobalMenuModel[gmNumberArray.length];
        // Index i drives three parallel tables: the enum value, RESOURCE_ID_ARRAY[i] and
        // RESOURCE_IMAGE_ARRAY[i]. Adding an enum value without extending both arrays throws
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < gmNumberArray.length; i++) {
            mGLOBALMenuModelArray[i] = new GlobalMenuModel();
            switch (gmNumberArray[i]) {
            case GLOBALMENU_00:
                gmLinkLabel = GA_GLOBALMENU_00_LINK_LABEL;
                break;
            case GLOBALMENU_01:
                gmLinkLabel = GA_GLOBALMENU_01_LINK_LABEL;
                break;
            case GLOBALMENU_02:
                gmLinkLabel = GA_GLOBALMENU_02_LINK_LABEL;
                break;
            case GLOBALMENU_03:
                gmLinkLabel = GA_GLOBALMENU_03_LINK_LABEL;
                break;
            case GLOBALMENU_04:
                gmLinkLabel = GA_GLOBALMENU_04_LINK_LABEL;
                break;
            default:
                break;
            }
            mGLOBALMenuModelArray[i].setManagementId(gmNumberArray[i]);
            mGLOBALMenuModelArray[i].setResourceId(RESOURCE_ID_ARRAY[i]);
            mGLOBALMenuModelArray[i].setImageId(RESOURCE_IMAGE_ARRAY[i]);
            mGLOBALMenuModelArray[i].setGlobalMenuLinkLabel(gmLinkLabel);
        }
        
        // The superclass call comes after all static state has been rebuilt.
        super.onCreate();
    }

	public static boolean isDebugable() {
        return DEBUG;
    }

    /**
     * Switches DLog output together with the flag. Call it before onCreate, because onCreate is
     * where URL_PREFIX is rebuilt from this flag.
     */
    public static void setDebugMode(boolean flg) {
        DLog.setDebuggable(flg);
        DEBUG = flg;
    }

    /**
     * WebViewのCache On 
     * デフォルトではOFFになってます。
     * ONにする場合は呼んでください。SetContentViewよりも前に呼んでください
     */
    static boolean DOSE_USE_WEBVIEW_CACHE = false;
    /**
     * One-way switch: nothing in this class sets the cache flag back to false.
     */
    public static void setWebViewCacheOn() {
        DOSE_USE_WEBVIEW_CACHE = true;
    }

    /**
     * WebViewの上にグローバルメニューを重ねるか 
     * デフォルトではOFFになってます。
     * ONにする場合は呼んでください。SetContentViewよりも前に呼んでください
     */
    private static boolean WEBVIEW_OVERLAP_GLOBALMENU = false;
    public static boolean isWebViewOverlapGlobalMenu() {
        return WEBVIEW_OVERLAP_GLOBALMENU;
    }
    public static void setWebViewOverlapGlobalMenu(boolean flg) {
        WEBVIEW_OVERLAP_GLOBALMENU = flg;
    }
    public static boolean canHelpButtonBeOff = false;

    /**
     * ツールバーの表示を制御するか
     */
    private static boolean CONTROL_TOOLBAR_DISPLAY = true;
    
    /**
     * 各Link設定
     */
    public static void setInitLink(String link) {
        // Suffix setters store only the path. The full link is built in onCreate, so they must be
        // called before it for the change to reach the link fields.
        SUFFIX_INIT_LINK = link;
    }

    public static String getInitLink() {
        return SUFFIX_INIT_LINK;
    }

    public static void setGlobalMenu00Link(String link) {
        SUFFIX_GLOBALMENU_00_LINK = link;
    }

    public static String getGlobalMenu00Link() {
        return SUFFIX_GLOBALMENU_00_LINK;
    }

    public static void setGlobalMenu01Link(String link) {
        SUFFIX_GLOBALMENU_01_LINK = link;
    }

    public static String getGlobalMenu01Link() {
        return SUFFIX_GLOBALMENU_01_LINK;
    }

    public static void setGlobalMenu02Link(String link) {
        SUFFIX_GLOBALMENU_02_LINK = link;
    }

    public static String getGlobalMenu02Link() {
        return SUFFIX_GLOBALMENU_02_LINK;
    }

    public static void setGlobalMenu03Link(String link) {
        SUFFIX_GLOBALMENU_03_LINK = link;
    }

    public static String getGlobalMenu03Link() {
        return SUFFIX_GLOBALMENU_03_LINK;
    }

    public static void setGlobalMenu04Link(String link) {
        SUFFIX_GLOBALMENU_04_LINK = link;
    }

    public static String getGlobalMenu04Link() {
        return SUFFIX_GLOBALMENU_04_LINK;
    }

    public static String getBillingApi() {
        return SUFFIX_BILLING_API;
    }

    public static String getCancelApi() {
        return SUFFIX_CANCEL_API;
    }

    public static void setBillingApi(String link) {
        SUFFIX_BILLING_API = link;
    }

    public static void setCancelApi(String link) {
        SUFFIX_CANCEL_API = link;
    }

    public static String getLogApi() {
        return SUFFIX_LOG_API;
    }

    public static void setLogApi(String link) {
        SUFFIX_LOG_API = link;
    }
    
    public static void setRecoveryLink(String link) {
        SUFFIX_RECOVERY_LINK = link;
    }
    
    public static String getRecoveryLink() {
        return SUFFIX_RECOVERY_LINK;
    }
    
    public static void setFacebookLink(String link) {
        SUFFIX_FACEBOOK_LINK = link;
    }
    
    public static String getFacebookLink() {
        return SUFFIX_FACEBOOK_LINK;
    }

    /**
     * ゲーム種類によって、ゲーム画面に戻る時プレイ済みの音を再生するかの設定
     */
    private static boolean PLAYED_MENU_SOUND = false;

    public static void setPlayedMenuSoundMode(boolean flg) {
        PLAYED_MENU_SOUND = flg;
    }

    public static boolean isPlayedMenuSound() {
        return PLAYED_MENU_SOUND;
    }

    /**
     * gameStart時流す背景音のファイル名を定義
     */
    private static String GAME_START_SOUND_FILENAME = "";

    public static void setGameStartSoundFileName(String fileName) {
        GAME_START_SOUND_FILENAME = fileName;
    }

    public static String getGameStartSoundFileName() {
        return GAME_START_SOUND_FILENAME;
    }
    
    /**
     * メニュー時に流すSoundのファイル名を定義
     */
    private static String MENU_SOUND_FILENAME = "";

    public static void setMenuSoundFileName(String fileName) {
        MENU_SOUND_FILENAME = fileName;
    }

    public static String getMenuSoundFileName() {
        return MENU_SOUND_FILENAME;
    }

    /**
     * WebViewに透過にするかどうか
     */
    private static boolean WEBVIEW_PERMEATION = false;

    public static void setWebViewPermeation(boolean permeationFlg) {
        WEBVIEW_PERMEATION = permeationFlg;
    }

    public static boolean getWebViewPermeation() {
        return WEBVIEW_PERMEATION;
    }

    public static void setControlToolBarDisplayMode(boolean flg) {
    	CONTROL_TOOLBAR_DISPLAY = flg;
    }


    public static boolean isControlToolBarDisplay() {
        return CONTROL_TOOLBAR_DISPLAY;
    }
    
    /**
     * Soundを流すかどうかの設定
     */
    private static boolean PLAY_SOUND = false;

    /**
     * Sound and BGM exclude each other here. Passing true also turns BGM off, while passing false
     * changes only this flag. The nested setPlaySoundCryptMode(false) does not call back, because
     * that method acts only on true, so there is no endless recursion.
     */
    public static void setPlaySoundMode(boolean flg) {
        PLAY_SOUND = flg;
        
        // SoundをPlayする場合。
        if (PLAY_SOUND) {
            // BGMを流さない。
            setPlaySoundCryptMode(false);
        }
    }

    public static boolean isPlaySound() {
        return PLAY_SOUND;
    }
    
    /**
     * BGMを流すかどうかの設定 
     */
    private static boolean PLAY_SOUND_CRYPT = false;
    
    /**
     * Turning BGM on clears both PLAY_SOUND and PLAYED_MENU_SOUND. For example,
     * setPlaySoundMode(true) followed by setPlaySoundCryptMode(true) leaves only PLAY_SOUND_CRYPT
     * true. Passing false touches nothing else.
     */
    public static void setPlaySoundCryptMode(boolean flg) {
        PLAY_SOUND_CRYPT = flg;
        
        // BGMを流す場合。
        if (PLAY_SOUND_CRYPT) {
            // Soundを流さない。
            setPlaySoundMode(false);
            // メニュー時に流すSoundもとめる。
            setPlayedMenuSoundMode(false);
        }
    }

    public static boolean isPlaySoundCrypt() {
        return PLAY_SOUND_CRYPT;
    }
    
    /**
     * グローバルメニューアニメーション機能使うかどうかの設定
     */
    private static boolean GLOBALMENU_ANIMATION = false;

    public static void useGlobalMenuAnimation(boolean animation) {
        GLOBALMENU_ANIMATION = animation;
    }

    public static boolean isUsedGlobalMenuAnimation() {
        return GLOBALMENU_ANIMATION;
    }

    /**
     * グローバルメニューに設定されたアイコン高さ
     */
    private static float GLOBALMENU_ICON_HEIGHT = 0;

    /**
     * Written by setGlobalMenuLImageSize and 0 until that runs; the width below follows the same
     * rule.
     */
    public static void setGlobalMenuIconHeight(float height) {
        GLOBALMENU_ICON_HEIGHT = height;
    }

    public static float getGlobalMenuIconHeight() {
        return GLOBALMENU_ICON_HEIGHT;
    }

    /**
     * グローバルメニューに設定されたアイコン幅
     */
    private static float GLOBALMENU_ICON_WIDTH = 0;

    public static void setGlobalMenuIconWidth(float width) {
        GLOBALMENU_ICON_WIDTH = width;
    }

    public static float getGlobalMenuIconWidth() {
        return GLOBALMENU_ICON_WIDTH;
    }

    /**
     * Updates every model whose management id equals gmNumber, replacing its link and sound flag.
     * A link that starts with javascript:, or equals GLOBALMENU_RELOAD_WEBVIEW, is stored as
     * given. Anything else is treated as a path and joined to URL_PREFIX and URL_FQDN as they
     * stand at call time. A null gmLink throws NullPointerException at startsWith.
     */
    public void setGlobalMenuLinkAndPlaySound (GLOBALMENU_NUMBER gmNumber, String gmLink, boolean isPlaySound) {
        String gmString = null;
        // An empty array skips the loop, but the array itself must already exist, so this method
        // needs onCreate to have run.
        if (mGLOBALMenuModelArray.length >= 1) {
            for (GlobalMenuModel gmModel : mGLOBALMenuModelArray) {
                if (gmModel.getManagementId() == gmNumber) {
                    if (gmLink.startsWith("javascript:") || gmLink.equals(GLOBALMENU_RELOAD_WEBVIEW)) {
                        gmString = gmLink;
                    } else {
                        gmString = URL_PREFIX + URL_FQDN + gmLink;
                    }
                    gmModel.setGlobalMenuLink(gmString);
                    gmModel.setPlaySoundMode(isPlaySound);
                }
            }
        }
    }

    /**
     * Reads icon sizes without decoding pixels. The width is the sum over all icons, while the
     * height comes from the last icon decoded. For example, five icons each 64 wide and 48 tall
     * give a width of 320 and a height of 48.
     */
    public void setGlobalMenuLImageSize() {
        float imageWidth = 0;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource returns null and fills only outWidth and
        // outHeight in this shared options object, which each iteration overwrites.
        options.inJustDecodeBounds = true;
        for (int i = 0; i < mGLOBALMenuModelArray.length; i++) {
            BitmapFactory.decodeResource(this.getResources(), mGLOBALMenuModelArray[i].getImageId(), options);
            imageWidth += options.outWidth;
        }
        setGlobalMenuIconHeight(options.outHeight);
        setGlobalMenuIconWidth(imageWidth);
    }
    
	/**
	 * Order is significant: each ordinal indexes RESOURCE_ID_ARRAY and RESOURCE_IMAGE_ARRAY and
	 * selects the label switch case in onCreate.
	 */
	public static enum GLOBALMENU_NUMBER {
        GLOBALMENU_00,
        GLOBALMENU_01,
        GLOBALMENU_02,
        GLOBALMENU_03,
        GLOBALMENU_04
    }

	public static final String GA_WEBVIEW_LINK = "Web内リンク";
    static String GA_MAIN_ACTIVITY_BUTTON_CATEGORY = "メニューバー";
    public static String GA_BUTTON_ACTION = "ボタンを押す";
    /**
     * onCreate copies these five labels into the menu models, one per GLOBALMENU_NUMBER value.
     */
    static String GA_GLOBALMENU_00_LINK_LABEL = "TOPリンク";
    static String GA_GLOBALMENU_01_LINK_LABEL = "マイページリンク";
    static String GA_GLOBALMENU_02_LINK_LABEL = "アバターリンク";
    static String GA_GLOBALMENU_03_LINK_LABEL = "アイテムリンク";
    static String GA_GLOBALMENU_04_LINK_LABEL = "ヘルプリンク";
    
    static String GA_SPLASH_ACTIVITY_BUTTON_CATEGORY = "起動画面";
    static String GA_START_BUTTON_LABEL = "スタートボタン";
    static String GA_START_LAUNCHER_LABEL = "ランチャーを起動";
    
    static String GA_WEBVIEW_BUTTON_CATEGORY = "ウェブビューのリンク";
    static String GA_POINT_LABEL = "ポイントリンク";
    static String GA_MAIL_LABEL = "メールリンク";
    static String GA_BROWSER_LABEL = "ブラウザリンク";
    static String GA_COPY_LABEL = "コピーリンク";
    static String GA_PUSH_LABEL = "プッシュリンク";
    
    static String GA_NORMAL_URL_CATEGORY = "ゲーム画面";
    static String GA_NORMAL_URL_ACTION = "ゲームを続ける";
    static String GA_NORMAL_URL_LABEL = "";

    // inapp_transaction_dispatch
    static String GA_TRANSACTION_AFFILIATION = "In-App Store";
    static String GA_TRANSACTION_PRODUCT_NAME = "";
    static String GA_TRANSACTION_CATEGORY = "課金";
    static String GA_TRANSACTION_ACTION = "課金完了";
    static String GA_TRANSACTION_ACTION_ONPURCHASEFINISHED = "onIabPurchaseFinished()";
    static String GA_TRANSACTION_ACTION_ONCONSUMEFINISHED = "onConsumeFinished()";
    static String GA_TRANSACTION_ACTION_SENDBILLINGAPI = "sendBillingLog()";

    static String GA_DEBUG_CATEGORY = "debug130612";
    static String GA_DEBUG_ACTION = "unexpected situation";
    
    // Google Play 課金細分化
    static String SP_FILE_NAME = "for_in_app";
    /**
     * Keys used with the preferences file named by SP_FILE_NAME to record the purchase step
     * reached and its timestamps.
     */
    static String INAPP_STEP_INDEX = "inapp_step_index";
    static String INAPP_START_TIMESTAMP = "inapp_current_timestamp";
    static String INAPP_PURCHASE_LAUNCHED_TIMESTAMP = "inapp_puchase_launched_timestamp";
    static String INAPP_STEP1 = "1";                // 商品ID
    static String INAPP_STEP2 = "2";                // 課金前チェック
    static String INAPP_STEP3 = "3";                // 請求問合せ
    static String INAPP_STEP4 = "4";                // 未処理アイテム問合せ
    static String INAPP_STEP5 = "5";                // 「購入」
    static String INAPP_STEP6 = "6";                // 購入レスポンス
    static String INAPP_STEP7 = "7";                // トランザクションサーバー処理
    static String INAPP_STEP8 = "8";                // 未処理Purchase消費
    /**
     * -1 lies outside the step range 1 to 8 defined above.
     */
    static String INAPP_SET_STEP_BY_SHPRE = "-1";   // SPに保存された最新のステップIndex異常
    static Long INAPP_MIN_CLICK_INTERVAL = 3000L;            // ダブルクリック判断のタイマー最小値、この値より小さい場合は連続クリック判断
    static String INAPP_MULTI_PURCHASE_FLOW = "Can't start async operation (launchPurchaseFlow) because another async operation(launchPurchaseFlow) is in progress.";
    
    static String LINE_PACKAGE_NAME = "jp.naver.line.android";

	/**
	 * Left null here; the host code assigns them.
	 */
	public static String base64EncodedPublicKey = null;
	public static HashMap<String, Integer> itemIdPrice = null;
	public static List<Pattern> urlPatternToSendList = new ArrayList<Pattern>();

	/**
	 * Stored by reference, so a caller that later changes the passed map also changes what
	 * getExtraHeaders returns.
	 */
	private static Map<String, String> EXTRA_HEADERS = null;
    
    private static boolean IS_LICENSEOUT_APP_FOR_DG = false;

    private static String APP_VERSION_INFO = "";

	public static void setExtraHeaders(Map<String, String> extraHeaders) {
		EXTRA_HEADERS = extraHeaders;
	}

	public static Map<String, String> getExtraHeaders() {
		return EXTRA_HEADERS;
	}

	public static void setAppVersionInfo(String appVersionInfo) { APP_VERSION_INFO = appVersionInfo; }
    public static String getAppVersionInfo () { return APP_VERSION_INFO; }

    public static void setIsLicenseoutAppForDG (boolean isLicenseoutApp) { IS_LICENSEOUT_APP_FOR_DG = isLicenseoutApp; }
    public static boolean isLicenseoutAppForDG () { return IS_LICENSEOUT_APP_FOR_DG; }

    /**
     * Five entries, one per GLOBALMENU_NUMBER in the same order; RESOURCE_IMAGE_ARRAY follows the
     * same rule.
     */
    public static int[] RESOURCE_ID_ARRAY = {
        R.id.lib_social_00, R.id.lib_social_01, R.id.lib_social_02, R.id.lib_social_03, R.id.lib_social_04
    };
    public static int[] RESOURCE_IMAGE_ARRAY = {
        R.drawable.lib_social_btn_00_on, R.drawable.lib_social_btn_01_on, R.drawable.lib_social_btn_02_on, R.drawable.lib_social_btn_03_on, R.drawable.lib_social_btn_04_on
    };
    
    /**
     * Marker value rather than a path: setGlobalMenuLinkAndPlaySound stores it unchanged instead
     * of joining it to prefix and host.
     */
    public static String GLOBALMENU_RELOAD_WEBVIEW = "Reload_Webview";
}
