/*
 * Stores the reporting state in the private "carcalc_statistic_data" file: a first-enter flag and
 * the last post time for each of the two reports. Writes use commit, so they reach disk before the
 * setter returns.
 */
package com.elrara.libs.statistics;

import android.content.Context;
import android.content.SharedPreferences;

public class StatisticPrefs {
	
	public static void setFirstEnterApp(Context context, boolean isFirst){
		SharedPreferences.Editor editor = context.getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE).edit();
		editor.putBoolean("is_first_enter_app", isFirst);
		editor.commit();
	}
	
	public static boolean isFirstEnterApp(Context context){
		// Defaults to true, so the app counts as a first entry until OpenAppCallback sets it to
		// false.
		return context.getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE).getBoolean("is_first_enter_app", true);
	}
	
	public static void setOpenAppPostTime(Context context, long postTime){
		SharedPreferences.Editor editor = context.getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE).edit();
		editor.putLong("post_time_open_app", postTime);
		editor.commit();
	}
	
	public static long getOpenAppPostTime(Context context){
		// Returns 0 when nothing was saved, which AppStatistics reads as not yet posted.
		return context.getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE).getLong("post_time_open_app", 0);
	}
	
	public static void setNotOpenAppPostTime(Context context, Long postTime){
		SharedPreferences.Editor editor = context.getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE).edit();
		editor.putLong("post_time_not_open_app", postTime);
		editor.commit();
	}
	
	public static Long getNotOpenAppPostTime(Context context){
		return context.getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE).getLong("post_time_not_open_app", 0);
	}
}
