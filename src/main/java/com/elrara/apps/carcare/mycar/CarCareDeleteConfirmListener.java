/*
 * Deletes the long-pressed record once the user confirms, then shows the empty state if no records
 * remain and refreshes the list.
 */
package com.elrara.apps.carcare.mycar;

import com.elrara.apps.carcare.dialog.ConfirmDialogListener;

class CarCareDeleteConfirmListener implements ConfirmDialogListener {
    final int position;
    final MyCarItemLongClickListener parent;

    CarCareDeleteConfirmListener(MyCarItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The position was captured when the dialog opened, so it indexes the list as it stood at
        // that moment.
        parent.owner.stateManager.removeAt(position);
        if (parent.owner.stateManager.getEntities().isEmpty()) {
            parent.owner.emptyView.setHidden(false);
        }
        // Refreshing comes last so the list redraws after both the removal and any empty-state
        // change.
        parent.owner.adapter.notifyDataSetChanged();
    }
}
