/*
 * Loads splash data cache-first: valid cached data is sent to the listener right away while a
 * network fetch only refreshes the cache. When no valid cache exists, the fetch itself notifies
 * the listener. SplashResponseCallback calls cacheEntity and isExpired here, so both paths use one
 * store and one expiry rule.
 */
package com.elrara.libs.splashscreen;

import android.app.Activity;
import android.content.SharedPreferences;

import com.vanchu.libs.common.util.ScreenUtil;

/**
 * 闪屏界面数据加载器。加载顺序为先从本地加载缓存的数据，之后在后台请求新的数据，并回调通知新的数据。
 * 
 */
public class SplashScreenLoader {

    private Activity activity = null;

    public SplashScreenLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * 加载Splash资源，分为本地缓存和线上请求两个步骤。
     */
    public void load(String appId, String deviceType, SplashScreenListener listener) {
        // Without a listener, neither the cache read nor the network request runs.
        if (listener == null) {
            return;
        }

        // getCachedEntity returns an entity even when nothing is stored (empty strings, expiry 0),
        // so on a first launch the expiry check fails and the fetch gets the listener.
        SplashScreenEntity entity = getCachedEntity();

        // 测试过期时间,false未过期，有效
        if (entity != null && !isExpired(entity.getExpirationTime())) {
            // The cached entity is shown first, then the refresh runs with a null listener so the
            // new data is only stored and the image is not loaded twice.
            listener.onSplashScreenLoaded(entity);
            // 更新本地数据。无需回调
            fetchRemote(appId, deviceType, null);
        } else {
            // 本地数据已过期，从在线取
            fetchRemote(appId, deviceType, listener);
        }
    }

    /**
     * 缓存异步请求的数据
     */
    public void cacheEntity(SplashScreenEntity entity) {
        // Mode 0 is MODE_PRIVATE; the file name and keys must match getCachedEntity, or cached
        // data would never be read back.
        SharedPreferences.Editor editor = activity.getSharedPreferences("dt_splash_screen", 0).edit();
        editor.putString("last_splash_screen_btn_desc", entity.getBtnDesc());
        editor.putString("last_splash_screen_btn_link", entity.getBtnLink());
        editor.putString("last_splash_screen_btn_img", entity.getImgUrl());
        editor.putLong("last_splash_screen_expirationtime", entity.getExpirationTime());
        // commit writes synchronously on the calling thread, so the data is on disk before the
        // listener is notified.
        editor.commit();
    }

    /**
     * 从本地存储中获取缓存的闪屏数据实体。
     */
    public SplashScreenEntity getCachedEntity() {
        SharedPreferences preferences = activity.getSharedPreferences("dt_splash_screen", 0);
        String btnDesc = preferences.getString("last_splash_screen_btn_desc", "");
        String btnLink = preferences.getString("last_splash_screen_btn_link", "");
        String imgUrl = preferences.getString("last_splash_screen_btn_img", "");
        // Missing keys fall back to "" and 0, so an empty store yields an entity that isExpired
        // treats as expired.
        long expirationTime = preferences.getLong("last_splash_screen_expirationtime", 0);
        return new SplashScreenEntity(btnDesc, btnLink, imgUrl, expirationTime);
    }

    /**
     * 线上请求闪屏数据
     */
    private void fetchRemote(String appId, String deviceType, SplashScreenListener listener) {
        String size = getSizeBucket();
        // The callback holds this loader so it can cache the reply and check its expiry.
        SplashScreenApi.requestSplash(activity, appId, deviceType, size, new SplashResponseCallback(this, listener));
    }

    boolean isExpired(long time) {
        long now = System.currentTimeMillis();
        // time is in seconds and now in milliseconds; for example, time 0 is always expired, and
        // any time before the current second counts as expired.
        return now > time * 1000;
    }

    private String getSizeBucket() {
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        int screenHeight = ScreenUtil.getScreenHeight(activity);
        // Integer math truncates the width/height ratio times 100; for example, 1080x1920 gives
        // 108000/1920 = 56 and 480x800 gives 48000/800 = 60.
        int ratio = screenWidth * 100 / screenHeight;
        String sizeBucket;
        // Only exact ratios 56 (high) and 60 (low) are special; every other ratio, such as
        // 1080x2340 giving 46, falls back to "middle".
        switch (ratio) {
        case 56:
            sizeBucket = "high";
            break;
        case 60:
            sizeBucket = "low";
            break;
        default:
            sizeBucket = "middle";
        }

        return sizeBucket;
    }

}
