/*
 * Asks for confirmation before deleting a record on long press, handing the pressed position to
 * the confirm listener.
 */
package com.elrara.apps.carcare.mycar;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.carcare.dialog.ConfirmDialog;

class MyCarItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyCarActivity owner;

    MyCarItemLongClickListener(MyCarActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        new ConfirmDialog((Activity)view.getContext(), "删除此条保养记录？", new CarCareDeleteConfirmListener(this, position)).show();
        // Returning true consumes the long press, so the list does not also fire a normal item
        // click.
        return true;
    }
}
