package com.elrara.apps.carcare.dialog;

/**
 * Confirm and cancel callbacks that ButtonClickListener fires before dismissing the dialog.
 */
public interface ConfirmDialogListener {

	public void onConfirm();
	
	public void onCancel();
}
