/*
 * Bridges the HTTP layer to the splash loader: it parses the response into an entity, always
 * caches it, and notifies the listener only when the entity has an image and has not expired.
 */
package com.elrara.libs.splashscreen;

import android.text.TextUtils;

import com.elrara.libs.http.Callback;
import com.vanchu.libs.common.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应回调类，处理回调逻辑，并缓存数据。
 *
 */
class SplashResponseCallback implements Callback {
	final SplashScreenLoader loader;
	final SplashScreenListener listener;

	SplashResponseCallback(SplashScreenLoader loader, SplashScreenListener listener) {

		this.loader = loader;
		this.listener = listener;
	}

	@Override
	public void onSuccess(Object obj) {
		handleEntity((SplashScreenEntity) obj);
	}

	@Override
	public Object parse(JSONObject json) throws JSONException {
		return parseEntity(json);
	}

	public void handleEntity(SplashScreenEntity entity) {
		// Caching happens before the checks, so even an empty or expired response replaces the
		// stored data used on the next launch.
		loader.cacheEntity(entity);
		// An entity with no image URL, or one whose expiry time has passed, is stored but not
		// shown.
		if (TextUtils.isEmpty(entity.getImgUrl()) || loader.isExpired(entity.getExpirationTime())) {
			return;
		}

		// The loader passes a null listener when a valid cached entity is already on screen, so a
		// background refresh updates only the cache.
		if (listener != null) {
			listener.onSplashScreenLoaded(entity);
		}
	}

	@Override
	public void onError(int ret, String desc) {
		// Errors are only logged; ret is included but desc is not, and nothing is cached or shown.
		LogUtil.d("SplashScreenLogic", "get splash screen error ret = " + ret);
	}

	public SplashScreenEntity parseEntity(JSONObject json) throws JSONException {
		return SplashScreenApi.parseEntity(json);
	}

}
