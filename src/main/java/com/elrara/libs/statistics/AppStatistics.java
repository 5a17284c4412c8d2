/*
 * Limits each of the two activity reports to at most one per calendar day and skips them when
 * offline. The last post time comes from StatisticPrefs and is saved only by the callbacks on
 * success, so a failed report is retried on the next call.
 */
package com.elrara.libs.statistics;

import android.content.Context;

import com.vanchu.libs.common.util.NetUtil;

//app online info statistics
public class AppStatistics {
	
	/**
	 * 第一次进入应用 上报 每天上报一次
	 */
	public void reportOpenApp(Context context, String appId, String deviceType) {
		if(!NetUtil.isNetworkAvailable(context)){
			return;
		}
		long shouldPostTime = StatisticPrefs.getOpenAppPostTime(context);
		long currentTime = System.currentTimeMillis();
		// A stored 0 means the report was never posted, so the first report always goes out.
		// Otherwise a daysBetween of 0 means the same calendar day.
		if (shouldPostTime != 0) {
			int daysBetween = DateUtils.daysBetween(shouldPostTime,
					currentTime);
			if (daysBetween < 1) {
				return;
			}
		}
		ActiveReporter.reportOpenApp(context, StatisticPrefs.isFirstEnterApp(context) ? "1" : "0", appId, deviceType, new OpenAppCallback(this, context));
	}
	
	/**
	 * 没有打开应用 上报 每天上报一次
	 */
	public void reportNotOpenApp(Context context, String appId, String deviceType) {
		if(!NetUtil.isNetworkAvailable(context)){
			return;
		}
		Long shouldPostTime = StatisticPrefs.getNotOpenAppPostTime(context);
		Long curTime = System.currentTimeMillis();
		if (shouldPostTime != 0) {
			int daysBetween = DateUtils.daysBetween(shouldPostTime,
					curTime);
			if (daysBetween < 1) {
				return;
			}
		}
		ActiveReporter.reportNotOpenApp(context, appId, deviceType, new NotOpenAppCallback(this, context, curTime));
	}
}
