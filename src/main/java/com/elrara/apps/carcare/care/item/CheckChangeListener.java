/*
 * Reacts to a row checkbox toggle. It stores the state in the entity and, on a check with no care
 * time yet, opens the date picker through the adapter's item click callback. It then reports
 * whether any item is checked: simply true on a check, and a fresh scan via hasChecked on an
 * uncheck.
 */
package com.elrara.apps.carcare.care.item;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CheckItemAdapter adapter;
    final CarCareCheckItemEntity entity;
    final CareItemViewHolder holder;
    final int position;

    CheckChangeListener(CheckItemAdapter adapter, CarCareCheckItemEntity entity, CareItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        entity.setIsCheck(isChecked);
        if (isChecked) {
            this.requestCareTime();
            if (adapter.checkStateListener != null) {
                adapter.checkStateListener.onAnyCheckedChanged(true);
            }
        } else {
            if (adapter.checkStateListener != null) {
                adapter.checkStateListener.onAnyCheckedChanged(adapter.hasChecked());
            }
        }
    }

    private void requestCareTime() {
        // The picker opens only while the care time is unset (below zero) and a callback is
        // registered, so checking a dated item does not prompt again.
        if (entity.getCareTime() < 0 && adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(holder.getView(), entity, position);
        }
    }
}
