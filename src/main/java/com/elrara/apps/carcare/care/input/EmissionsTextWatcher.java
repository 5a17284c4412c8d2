/*
 * Passes each finished edit of the emissions field to the panel's listener, with the value from
 * panel.getEmissions() and the input view. Nothing is sent while no listener is set.
 */
package com.elrara.apps.carcare.care.input;

import android.text.Editable;
import android.text.TextWatcher;

class EmissionsTextWatcher implements TextWatcher {
    final CareInputPanel panel;

    EmissionsTextWatcher(CareInputPanel owner) {
        this.panel = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener is read on every edit, so setting or clearing it later takes effect from
        // the next change.
        if (panel.listener != null) {
            panel.listener.onEmissionsChanged(panel.getEmissions(), panel.emissionsInput);
        }
    }
}
