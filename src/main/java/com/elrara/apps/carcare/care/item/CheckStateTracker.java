/*
 * Keeps the header checkbox opposite to the condition that any item is checked. Tracking the last
 * reported state means the header is changed only on a transition, not on every report.
 */
package com.elrara.apps.carcare.care.item;

class CheckStateTracker implements CheckStateListener {

    final CareItemSelector selector;
    boolean lastChecked;

    CheckStateTracker(CareItemSelector selector) {
        this.selector = selector;
        // Starts false, so the first report of true unchecks the header, while an initial report
        // of false changes nothing.
        this.lastChecked = false;
    }

    @Override
    public void onAnyCheckedChanged(boolean anyChecked) {
        if (lastChecked != anyChecked) {
            selector.header.setChecked(!anyChecked);
            lastChecked = anyChecked;
        }
    }
}
