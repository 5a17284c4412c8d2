/*
 * Click handler for the popup's background view: it builds a Properties entry from the popup's
 * position when one is set, then dismisses the popup.
 */
package com.elrara.libs.share.popup;

import android.text.TextUtils;
import android.view.View;

import java.util.Properties;

class SharePopupClickListener implements View.OnClickListener {

	final SharePopup popup;

	SharePopupClickListener(SharePopup popup) {

		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(popup.position)) {
			Properties prop = new Properties();
			prop.put("position", popup.position);
		}
		popup.dismiss();
	}

}
