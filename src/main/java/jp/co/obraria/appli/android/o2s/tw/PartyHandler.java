package jp.co.obraria.appli.android.o2s.tw;

import android.content.Context;

import it.partytrack.sdk.Track;

import java.util.Map;

import jp.co.obraria.android.lib.social.Consts;
import jp.co.obraria.android.lib.social.MessageHandler;
import jp.co.obraria.android.lib.social.MessageSender;
import jp.co.obraria.app.android.lib.commons.log.DLog;

/**
 * Party tracking: message 0 sends the tutorial event, 3 records a payment, 9 starts tracking after
 * agreement.
 */
public class PartyHandler implements MessageHandler {
	
	public PartyHandler(MessageSender ms) {
		ms.registerHandler(this);
	}

	@Override
	public void handleMessage(Context c, int MessageId, Map<String, String> itemMap) {

        switch (MessageId) {

        case 0:
        	Track.event(c.getResources().getInteger(R.integer.PARTY_TUTORIAL_OVER_EVENT_ID));

            break;

        case 3:
        	String itemPrice = "0";
        	 //price: 59.99JPY, 00040JPY, $8.99
        	if (itemMap.containsKey("price")) {
        		itemPrice =  itemMap.get("price");
        		// Keeps digits, commas and dots. "59.99JPY" becomes "59.99", "$8.99" becomes "8.99",
        		// and "00040JPY" becomes "00040", which parses as 40.0. A comma or dot with three
        		// digits after it groups thousands and is dropped; a comma left separates decimals:
        		// "59,99" becomes "59.99" and "1.234,56" becomes "1234.56".
        		itemPrice = itemPrice.replaceAll("[^0-9,.]", "").replaceAll("[,.](?=[0-9]{3}([,.]|$))", "").replace(',', '.');
        	}

        	String sku = "";
        	if (itemMap.containsKey("sku")) {
        		sku = itemMap.get("sku");
        	}

        	String currencyCode = "";
        	if (itemMap.containsKey("currency_code")) {
        		currencyCode = itemMap.get("currency_code");
        	}

        	DLog.e("Party_Transaction", "itemPrice = " + itemPrice);
        	DLog.e("Party_Transaction", "sku = " + sku);
        	DLog.e("Party_Transaction", "currencyCode = " + currencyCode);

        	// A missing "price" key keeps "0", and so does a price that leaves no number to read.
        	float price = 0;
        	try {
        		price = Float.valueOf(itemPrice);
        	} catch (NumberFormatException e) {
        		// price stays 0
        	}
        	Track.payment(sku, price, currencyCode, 1);

        	break;

        case 9:
        	Track.setDebugMode(Consts.isDebugable());
	        int partyId = c.getResources().getInteger(R.integer.PARTY_APPID);
	        String partyKey = c.getResources().getString(R.string.PARTY_APPKEY);
	        Track.start(c.getApplicationContext(), partyId, partyKey);

        	break;
        }

	}

}
