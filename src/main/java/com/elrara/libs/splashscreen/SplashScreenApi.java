/*
 * Requests the current splash configuration over HTTP and turns the JSON reply into a
 * SplashScreenEntity. The request carries the app id, device type, device id, channel, version and
 * size bucket as parameters.
 */
package com.elrara.libs.splashscreen;

import android.content.Context;

import com.elrara.libs.config.ServerConfig;
import com.elrara.libs.http.Callback;
import com.elrara.libs.http.ApiRequest;
import com.elrara.libs.util.AppInfo;
import com.vanchu.libs.common.util.DeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪屏图片请求的API。公共库的闪屏逻辑模式为：先取得缓存的图片，之后进行线上的请求，更新本地缓存，接着再进行显示。所以，该类的使用并不会导致响应速度的延迟，也不会导致图片跳动一次之后进行更新。
 * 
 */
public class SplashScreenApi {

	/**
	 * Built once from ServerConfig.hostUrl when the class is loaded, so a later change to hostUrl
	 * does not affect it.
	 */
	private static final String splashUrl = ServerConfig.hostUrl + "/mobi/v1/config/splash.json";

	/**
	 * 请求的url格式如:/mobi/v1/config/splash.json?appId=13&deviceType=5
	 * &channel=baidu&version=1.2.3&size=high 获取Splash背景图。
	 * 
	 * @param context
	 *            上下文环境
	 * @param appId
	 *            应用的id
	 * @param deviceType
	 *            设备类型
	 * @param size
	 *            图片大小类型，如高 high
	 * @param callback
	 *            请求回调
	 */
	public static void requestSplash(Context context, String appId, String deviceType, String size, Callback<SplashScreenEntity> callback) {
		// The callback given here gets the parse and success or error calls from ApiRequest;
		// execute sends the request with the six parameters added in the next statement.
		ApiRequest request = ApiRequest.create(splashUrl, callback);
		request.addParam("appId", appId).addParam("deviceType", deviceType).addParam("deviceId", DeviceUtil.getDeviceId(context)).addParam("channel", AppInfo.getChannel(context))
				.addParam("version", AppInfo.getVersion(context)).addParam("size", size);
		request.execute();
	}

	public static SplashScreenEntity parseEntity(JSONObject json) throws JSONException {
		SplashScreenEntity splashScreenEntity;
		// A reply without "data" becomes an entity with empty strings and expiry 0, which, once
		// cached, counts as expired.
		if (!json.has("data")) {
			splashScreenEntity = new SplashScreenEntity("", "", "", 0);
		} else {
			// getJSONObject throws JSONException if "data" is present but is not an object, and
			// parse passes that exception on.
			JSONObject data = json.getJSONObject("data");
			// optString gives "" and optLong gives 0 for missing keys, so a partial object still
			// produces an entity; with no "img", nothing is shown.
			String btnDesc = data.optString("btnDesc");
			String btnLink = data.optString("btnLink");
			String imgUrl = data.optString("img");
			// endTimestamp is read as seconds; isExpired multiplies it by 1000 before comparing it
			// with the current time in milliseconds.
			long expirationTime = data.optLong("endTimestamp");
			splashScreenEntity = new SplashScreenEntity(btnDesc, btnLink, imgUrl, expirationTime);
		}

		return splashScreenEntity;
	}

}
