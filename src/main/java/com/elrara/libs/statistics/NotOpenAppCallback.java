/*
 * Callback for the not-opened report. On success it saves the time captured when the request was
 * made as the last post time, so AppStatistics skips further reports that calendar day. An error
 * is only logged, which leaves the old time in place so the next call retries.
 */
package com.elrara.libs.statistics;

import android.content.Context;

import com.elrara.libs.http.Callback;
import com.vanchu.libs.common.util.Logger;

import org.json.JSONObject;

class NotOpenAppCallback implements Callback {
	private Context context;
	private long postTime;
	final AppStatistics owner;

	public NotOpenAppCallback(AppStatistics owner, Context context, long postTime){
		this.owner = owner;
		this.context = context;
		this.postTime = postTime;
	}
	@Override
	public void onSuccess(Object result) {
		Logger.debug("StatisticLogic", "post deviceId not open app success");
		StatisticPrefs.setNotOpenAppPostTime(context, postTime);
	}

	@Override
	public void onError(int ret, String msg) {
		Logger.error("StatisticLogic", "post deviceId not open app fail ret = " + ret);
	}

	@Override
	public Object parse(JSONObject jData) {
		return null;
	}
}
