/*
 * A mutable holder filled through setters and read by MainActivity. MainActivity uses the resource
 * id to find the button, the image id as its background, the link when the button is pressed and
 * the label for the tracker event.
 */
package jp.co.obraria.android.lib.social.globalmenu;

import jp.co.obraria.android.lib.social.Consts.GLOBALMENU_NUMBER;

/**
 * One button of the global menu: its view, its image, the link it opens and its tracker label.
 */
public class GlobalMenuModel {

	/**
	 * Which of the GLOBALMENU_NUMBER slots this model fills.
	 */
	private GLOBALMENU_NUMBER mManagementId;
	private int mResourceId;
	private int mImageId;
	private String mGlobalMenuLink;
	private String mGlobalMenuLinkLabel;
	private boolean mPlaySound;

	public GLOBALMENU_NUMBER getManagementId() {
		return mManagementId;
	}

	public void setManagementId(GLOBALMENU_NUMBER managementId) {
		mManagementId = managementId;
	}

	public int getResourceId() {
		return mResourceId;
	}

	public void setResourceId(int resourceId) {
		mResourceId = resourceId;
	}

	public int getImageId() {
		return mImageId;
	}

	public void setImageId(int imageId) {
		mImageId = imageId;
	}

	public String getGlobalMenuLink() {
		return mGlobalMenuLink;
	}

	/**
	 * Read at click time rather than when the screen is built, so a change made later applies on
	 * the next press.
	 */
	public void setGlobalMenuLink(String link) {
		mGlobalMenuLink = link;
	}

	public String getGlobalMenuLinkLabel() {
		return mGlobalMenuLinkLabel;
	}

	public void setGlobalMenuLinkLabel(String label) {
		mGlobalMenuLinkLabel = label;
	}

	public void setPlaySoundMode(boolean playSound) {
		mPlaySound = playSound;
	}
}
