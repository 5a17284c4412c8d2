/*
 * Callback that receives the reminder state after the server accepts a change.
 */
package com.elrara.apps.carcare.personal.personalcenter;

interface RemindChangeListener {
    void onRemindChanged(boolean newState);
}
