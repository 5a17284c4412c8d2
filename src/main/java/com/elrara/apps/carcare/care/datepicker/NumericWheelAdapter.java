/*
 * Gives a wheel consecutive integers from minValue to maxValue inclusive, shown as plain decimal
 * text or through an optional String.format pattern. The no-argument constructor covers 0..9.
 */
package com.elrara.apps.carcare.care.datepicker;

import com.vanchu.libs.common.ui.wheel.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter {
    
    private int minValue;
    private int maxValue;
    private String format;
    
    public NumericWheelAdapter() {
        this(0, 9);
    }

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }
    
    @Override
    public String getItem(int index) {
        // Indexes outside 0..count-1 return null. Example: with minValue 3, index 2 gives "5".
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }
    
    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
    
    /**
     * Width estimate: the digits of the larger magnitude, plus one for a minus sign when minValue
     * is negative, plus two. For -5..12 that is 2+1+2=5.
     */
    @Override
    public int getMaximumLength() {
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int len = Integer.toString(max).length();
        if (minValue < 0) {
            len++;
        }
        return len + 2;
    }
}
