/*
 * Forwards a row tap to the adapter's item click callback along with this row's entity and
 * position, and does nothing when no callback is set.
 */
package com.elrara.apps.carcare.care.item;

import android.view.View;

class RowClickListener implements View.OnClickListener {

    final CheckItemAdapter adapter;
    final CarCareCheckItemEntity entity;
    final int position;

    RowClickListener(CheckItemAdapter adapter, CarCareCheckItemEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, entity, position);
        }
    }
}
