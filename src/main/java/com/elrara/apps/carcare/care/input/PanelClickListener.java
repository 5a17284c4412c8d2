/*
 * Dispatches clicks from the panel's rows to its listener. It always calls onInputAreaClick first,
 * which hides the keyboard, then the method matching the clicked row's id.
 */
package com.elrara.apps.carcare.care.input;

import android.view.View;

import com.elrara.apps.carcare.R;

class PanelClickListener implements View.OnClickListener {
    final CareInputPanel panel;

    PanelClickListener(CareInputPanel owner) {
        this.panel = owner;
    }

    @Override
    public void onClick(View view) {

        panel.listener.onInputAreaClick(view);

        switch (view.getId()) {
            case R.id.row_brand:
                panel.listener.onBrandClick(view);
                break;

            case R.id.row_production_time:
                panel.listener.onProduceTimeClick(view);
                break;

            case R.id.row_purchase_time:
                panel.listener.onBuyTimeClick(view);
                break;

            case R.id.row_care_items:
                panel.listener.onCareItemsClick(view);
                break;

            // Any other id, such as a confirm button still bound here, gets only onInputAreaClick.
            default:
                break;
        }
    }
}
