/*
 * Counts whole calendar days between two millisecond timestamps in the default time zone.
 */
package com.elrara.libs.statistics;

import java.util.Calendar;

public class DateUtils {
	
	public static int daysBetween(long time1, long time2) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time1);
		resetTimeOfDay(cal);
		
		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(time2);
		resetTimeOfDay(cal2);
		
		// Both times are moved to midnight first, so 23:00 one day and 01:00 the next give 86400 /
		// 86400 = 1. Dividing by 1000 drops the leftover milliseconds.
		long betweenDays = (cal2.getTimeInMillis()/1000- cal.getTimeInMillis()/ 1000)/(3600 * 24);
		return (int) betweenDays;
	}

	private static void resetTimeOfDay(Calendar day) {
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
	}
}
