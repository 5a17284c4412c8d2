/*
 * Handles the header checkbox. Checking it clears every item, and unchecking it while no item is
 * checked turns it straight back on, so only checking an item can turn the header off.
 */
package com.elrara.apps.carcare.care.item;

import android.widget.CompoundButton;

class HeaderCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CareItemSelector selector;

    HeaderCheckListener(CareItemSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selector.adapter.uncheckAll();
        } else {
            if (!selector.adapter.hasChecked()) {
                buttonView.setChecked(true);
            }
        }
    }
}
