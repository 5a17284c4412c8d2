/*
 * Formats a float with two decimals, printing zero and negatives as "0.00".
 */
package com.elrara.apps.carcare.d;

import java.text.DecimalFormat;

public class DecimalUtil {
    public static String format2(float value) {
        value = value <= 0 ? 0 : value;
        // The 0 before the point keeps a leading zero, so 0.5 prints "0.50"; the separator follows
        // the default locale.
        DecimalFormat format = new DecimalFormat("#0.00");
        return format.format(value);
    }
}
