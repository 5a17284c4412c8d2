/*
 * Callback for the open-app report. On success it clears the first-enter flag, so later reports
 * send isFirst "0", and stores the success time as the last post time. Errors are only logged, so
 * the report is retried on the next call.
 */
package com.elrara.libs.statistics;

import android.content.Context;

import com.elrara.libs.http.Callback;
import com.vanchu.libs.common.util.Logger;

import org.json.JSONObject;

class OpenAppCallback implements Callback {
	private Context context;
	final AppStatistics owner;
	
	public OpenAppCallback(AppStatistics owner, Context context){
		this.owner = owner;
		this.context = context;
	}
	@Override
	public void onSuccess(Object result) {
		Logger.debug("StatisticLogic", "post deviceId open app success");
		StatisticPrefs.setFirstEnterApp(context, false);
		StatisticPrefs.setOpenAppPostTime(context, System.currentTimeMillis());
	}

	@Override
	public void onError(int ret, String msg) {
		Logger.error("StatisticLogic", "post deviceId open app fail ret = " + ret);
	}

	@Override
	public Object parse(JSONObject jData) {
		return null;
	}
}
