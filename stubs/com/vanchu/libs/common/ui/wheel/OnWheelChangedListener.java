// Stand-in for the maker's library (com.vanchu.libs.common.ui.wheel.OnWheelChangedListener): told when the current item changes.
package com.vanchu.libs.common.ui.wheel;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
