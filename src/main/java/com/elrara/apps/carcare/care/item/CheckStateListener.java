/*
 * Receives whether at least one care item is currently checked.
 */
package com.elrara.apps.carcare.care.item;

public interface CheckStateListener {
    void onAnyCheckedChanged(boolean anyChecked);
}
