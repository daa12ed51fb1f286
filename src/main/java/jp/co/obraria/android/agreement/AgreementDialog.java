/*
 * Sets up the base terms dialog with this app's preference key and file, its layout name and its
 * button texts, and puts a gate between the buttons and the base behavior. A click reaches
 * handleAgree, handleDecline or handleCancel here. These forward to onAgree, onDecline or
 * onCancel, and those call the base handlers, which dismiss the dialog and, on agree, store the
 * version. A subclass that overrides an on-method must call super, or the dialog stays open and
 * agreement is never stored.
 */
package jp.co.obraria.android.agreement;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import jp.co.obraria.app.android.lib.commons.dialog.BaseAgreementDialog;

/**
 * The app's terms dialog. With box, a check box shows and agree works only while it is ticked.
 * Subclasses hear of the buttons through onAgree, onDecline and onCancel.
 */
public class AgreementDialog extends BaseAgreementDialog {

	private final boolean mBox;

	public AgreementDialog(Context context, int eulaVersion, String eulaUrl, boolean box) {
		this(context, eulaVersion, eulaUrl, box, "利用規約", "同意する", "同意しない");
	}

	public AgreementDialog(Context context, int eulaVersion, String eulaUrl, boolean box,
			String title, String agree, String decline) {
		super(context, eulaVersion, eulaUrl, "eula_version", "agreement", "agreement_dialog", title);
		mBox = box;
		((Button) findView("agreement_agree")).setText(agree);
		((Button) findView("agreement_decline")).setText(decline);
		findView("agreement_check").setVisibility(box ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void handleAgree() {
		// An unticked box swallows the click: the dialog stays open, onAgree is not called and no
		// version is written.
		if (mBox && !((CheckBox) findView("agreement_check")).isChecked()) {
			return;
		}
		onAgree();
	}

	@Override
	protected void handleDecline() {
		onDecline();
	}

	@Override
	protected void handleCancel() {
		onCancel();
	}

	/**
	 * Reached only after the box check has passed.
	 */
	public void onAgree() {
		super.handleAgree();
	}

	public void onDecline() {
		super.handleDecline();
	}

	public void onCancel() {
		super.handleCancel();
	}
}
