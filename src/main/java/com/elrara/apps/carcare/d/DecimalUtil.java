package com.elrara.apps.carcare.d;

import java.text.DecimalFormat;

public class DecimalUtil {
    public static String format2(float emissions) {
        emissions = emissions <= 0 ? 0 : emissions;
        DecimalFormat format = new DecimalFormat("#0.00");
        return format.format(emissions);
    }
}
