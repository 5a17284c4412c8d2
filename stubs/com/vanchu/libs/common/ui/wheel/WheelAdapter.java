// Stand-in for the maker's library (com.vanchu.libs.common.ui.wheel.WheelAdapter): the items of a wheel.
package com.vanchu.libs.common.ui.wheel;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
