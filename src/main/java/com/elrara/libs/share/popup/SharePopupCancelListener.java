/*
 * Cancel-button handler that closes the popup it was built for.
 */
package com.elrara.libs.share.popup;

import android.view.View;

class SharePopupCancelListener implements View.OnClickListener {

	final SharePopup popup;

	SharePopupCancelListener(SharePopup popup) {

		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}

}
