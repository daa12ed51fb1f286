/*
 * Looks up its layout and views by name through Resources.getIdentifier. Any app can therefore
 * reuse it with its own resources, as long as its layout has views with the ids agreement_webview,
 * agreement_agree and agreement_decline. The two buttons and a dialog cancel each call an
 * overridable handle method. By default all three dismiss, and only handleAgree also writes the
 * version.
 */
package jp.co.obraria.app.android.lib.commons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

/**
 * Terms dialog: shows the terms page at eulaUrl with agree and decline buttons from the layout
 * named layoutName. Agreeing stores eulaVersion under prefKey in the preferences file
 * prefFileName; a stored older version is not agreement.
 */
public class BaseAgreementDialog extends Dialog {

	private final int mEulaVersion;

	private final String mPrefKey;

	private final SharedPreferences mPrefs;

	public BaseAgreementDialog(Context context, int eulaVersion, String eulaUrl, String prefKey,
			String prefFileName, String layoutName, String title) {
		super(context);
		mEulaVersion = eulaVersion;
		mPrefKey = prefKey;
		mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);

		setTitle(title);
		// The content view must be set before any findView call below, because those lookups
		// search this layout.
		setContentView(context.getResources().getIdentifier(layoutName, "layout", context.getPackageName()));
		((WebView) findView("agreement_webview")).loadUrl(eulaUrl);
		findView("agreement_agree").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleAgree();
			}
		});
		findView("agreement_decline").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleDecline();
			}
		});
		// Back or an outside touch ends in cancel, not decline, so each has its own hook.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				handleCancel();
			}
		});
	}

	/** A view of the layout, by its id name. */
	protected View findView(String idName) {
		Context c = getContext();
		// An unknown id name resolves to 0, and no view is found for it.
		return findViewById(c.getResources().getIdentifier(idName, "id", c.getPackageName()));
	}

	public boolean isAgreed() {
		// A missing key reads as 0, so any positive version counts as not agreed. For example,
		// with 3 stored, versions 3 and below are agreed and version 4 is not.
		return mPrefs.getInt(mPrefKey, 0) >= mEulaVersion;
	}

	protected void handleAgree() {
		// The version is written before dismiss, so isAgreed is already true in any dismiss
		// listener.
		mPrefs.edit().putInt(mPrefKey, mEulaVersion).apply();
		dismiss();
	}

	protected void handleDecline() {
		dismiss();
	}

	protected void handleCancel() {
		dismiss();
	}
}
