/*
 * Shows the app's terms-of-use dialog on message 1 and broadcasts message 9 once the terms are
 * agreed. If the terms were agreed before, message 9 goes out at once; otherwise it goes out from
 * the dialog's agree button. Declining or cancelling only records a tracker event, so message 9 is
 * never sent on those paths. PartyHandler starts its tracking on message 9, so that tracking waits
 * on agreement.
 */
package jp.co.obraria.appli.android.o2s.tw;

import android.content.Context;

import java.util.Map;

import jp.co.obraria.android.agreement.AgreementDialog;
import jp.co.obraria.android.lib.social.Consts;
import jp.co.obraria.android.lib.social.MessageHandler;
import jp.co.obraria.android.lib.social.MessageSender;
import jp.co.obraria.app.android.lib.commons.tracker.TrackerWrapper;

public class AgreementDialogHandler implements MessageHandler {

	/**
	 * カテゴリ CY許諾画面
	 */
	public static final String GA_AGREEMENTDIALOG_CATEGORY = "CY許諾画面"; 

	/**
	 * アクション 同意
	 */
	public static final String GA_AGREEMENTDIALOG_AGREE_LABEL = "同意";

	/**
	 * アクション 同意しない
	 */
	public static final String GA_AGREEMENTDIALOG_DECLINE_LABEL = "同意しない";

	/**
	 * アクション キャンセル
	 */
	public static final String GA_AGREEMENTDIALOG_CANCEL_LABEL = "キャンセル";

	/**
	 * Kept so the inner dialog can broadcast message 9 after the user agrees.
	 */
	private MessageSender mMessageSender;

	public AgreementDialogHandler(MessageSender ms) {
		// Registering in the constructor means creating the handler is enough to subscribe it, and
		// the caller need not keep a reference.
		ms.registerHandler(this);
		mMessageSender = ms;
	}

	@Override
	public void handleMessage(Context c, int MessageId,
			Map<String, String> itemMap) {
		switch (MessageId) {

		case 1:

			// A new dialog is built for each message 1, and its isAgreed result decides between
			// broadcasting now and asking the user.
			CustomAgreementDialog dialog = new CustomAgreementDialog(c,
					20140821, "http://agreement.example/OA2/001/", true, "使用條款", "同意", "不同意");
            if(dialog.isAgreed()){
                // On launches after agreement, handlers waiting for message 9 still run, just
                // without the dialog.
                mMessageSender.notifyHandlers(c, 9, null);
            } else {
                dialog.show();
            }

			break;
		}
	}


	/**
	 * Non-static inner class, so its callbacks reach the outer handler's mMessageSender.
	 */
	class CustomAgreementDialog extends AgreementDialog {

		/**
		 * Kept so onAgree can pass the same context to notifyHandlers.
		 */
		private Context mContext;

		public CustomAgreementDialog(Context context, int eulaVersion,
				String eulaUrl, boolean box) {
			super(context, eulaVersion, eulaUrl, box);
			mContext = context;
		}

		public CustomAgreementDialog(Context context, int eulaVersion,
				String eulaUrl, boolean box, String title, String agree,
				String decline) {
			super(context, eulaVersion, eulaUrl, box, title, agree, decline);
			mContext = context;
		}

		@Override
		public void onAgree() {
			super.onAgree();

			TrackerWrapper.sendEvent(GA_AGREEMENTDIALOG_CATEGORY,
					Consts.GA_BUTTON_ACTION, GA_AGREEMENTDIALOG_AGREE_LABEL, 1L);

			// Same message 9 as the already-agreed path, so both paths end in the same handlers.
			mMessageSender.notifyHandlers(mContext,
					9, null);

		}

		@Override
		public void onDecline() {
			super.onDecline();

			TrackerWrapper
					.sendEvent(GA_AGREEMENTDIALOG_CATEGORY,
							Consts.GA_BUTTON_ACTION,
							GA_AGREEMENTDIALOG_DECLINE_LABEL, 1L);

		}

		@Override
		public void onCancel() {
			super.onCancel();
			TrackerWrapper.sendEvent(GA_AGREEMENTDIALOG_CATEGORY,
					Consts.GA_BUTTON_ACTION,
					GA_AGREEMENTDIALOG_CANCEL_LABEL, 1L);
		}
	}

}
