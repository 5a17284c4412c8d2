/*
 * Click handler shared by both ConfirmDialog buttons: it calls the owner's listener for the
 * positive or negative id, if one is set, then dismisses the dialog on every click.
 */
package com.elrara.apps.carcare.dialog;

import android.view.View;

import com.elrara.apps.carcare.R;

class ButtonClickListener implements View.OnClickListener {

	final ConfirmDialog owner;
	
	ButtonClickListener(ConfirmDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.confirm_positive_btn:
				if(owner.listener != null) {
					owner.listener.onConfirm();
				}
				break;
			case R.id.confirm_negative_btn:
				if(owner.listener != null) {
					owner.listener.onCancel();
				}
				break;
			default:
				break;
		}
		owner.dialog.dismiss();
	}

}
