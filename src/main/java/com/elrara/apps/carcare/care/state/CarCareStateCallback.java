/*
 * Listener that the creator notifies after every field change: all fields valid, or not.
 */
package com.elrara.apps.carcare.care.state;

public interface CarCareStateCallback {
    public void onValid();
    public void onInvalid();
}
