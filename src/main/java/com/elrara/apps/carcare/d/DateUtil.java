/*
 * Date helpers working in epoch milliseconds with Calendar and the device's default time zone.
 */
package com.elrara.apps.carcare.d;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {
    public static long parseDate(String date) {
        long time;
        // Parses "yyyy-MM-dd" to midnight at the start of that day in milliseconds; an unparseable
        // string yields 0.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            time = format.parse(date).getTime();
        } catch (ParseException e) {
            time = 0;
            e.printStackTrace();
        }
        return time;
    }

    public static int getYear(long time) {
        Calendar calendar = getCalendar(time);
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(long time) {
        Calendar calendar = getCalendar(time);
        // Calendar months are 0-based, so 1 is added to give 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    private static Calendar getCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    public static String formatYearMonth(long time) {
        Calendar calendar = getCalendar(time);
        // Joins the year and the 1-based month with the Chinese characters for year and month.
        return calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH)+1) + "月";
    }

    /**
     * Counts month boundaries and ignores days. From any day in November to any day in February of
     * the next year gives 1*12 + 2 - 11 = 3. The result is negative when time2 is earlier.
     */
    public static int monthsBetween(long time1, long time2) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(time1);
        int y1 = calendar.get(Calendar.YEAR);
        int m1 = calendar.get(Calendar.MONTH) + 1;

        calendar.setTimeInMillis(time2);
        int y2 = calendar.get(Calendar.YEAR);
        int m2 = calendar.get(Calendar.MONTH) + 1;

        return (y2 - y1) * 12 + m2 - m1;
    }
}
