/*
 * Flips the holder's header checkbox on each row tap, which triggers its change listener.
 */
package com.elrara.apps.carcare.care.item;

import android.view.View;

class CheckRowClickListener implements View.OnClickListener {
    final CheckItemViewHolder holder;

    CheckRowClickListener(CheckItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }
}
