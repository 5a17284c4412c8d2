/*
 * Fetches the latest upgrade config from the server and turns it into an UpgradeInfo, storing side
 * settings in AppPreferences on the way. requestConfig sends one request at a time, guarded by the
 * static requesting flag that ConfigRequestCallback clears on success or error. The callback's
 * parse calls parseUpgradeInfo, which saves the app icon and both hide-version values before
 * building the result. The public getters read those saved values back.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;

import com.elrara.libs.config.ServerConfig;
import com.elrara.libs.http.ApiRequest;
import com.elrara.libs.prefs.AppPreferences;
import com.elrara.libs.util.AppInfo;
import com.vanchu.libs.common.util.AppUtil;
import com.vanchu.libs.common.util.DeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeConfigLoader {
    
    public static void requestConfig(Activity activity, String appId, String deviceType, UpgradeListener callback) {
        
        // A call made while a request is in flight is dropped, and its listener is never called.
        if (UpgradeConfigLoader.requesting) {
            return;
        }
        
        UpgradeConfigLoader.requesting = true;
        
        ConfigRequestCallback apiCallback = new ConfigRequestCallback(callback, activity);
        ApiRequest request = ApiRequest.create(CONFIG_URL, apiCallback);
        // The device id, channel and version are read from the activity when the request is built.
        request
            .addParam("appId", appId)
            .addParam("deviceType", deviceType)
            .addParam("deviceId", DeviceUtil.getDeviceId(activity))
            .addParam("channel", AppInfo.getChannel(activity))
            .addParam("version", AppInfo.getVersion(activity));
        
        request.execute();
    }
    
    static UpgradeInfo parseUpgradeInfo(Activity activity, JSONObject json) throws JSONException {
        // Throws JSONException if data or data.version is missing. Every field read below uses
        // optString, which gives "" when the key is absent.
        final JSONObject versionObj = json.getJSONObject("data").getJSONObject("version");
        
        final String appIcon = versionObj.optString("icon");
        // A blank icon leaves the previously saved icon in place.
        if (!appIcon.trim().equals("")) {
            saveAppIcon(activity, appIcon);
        }
        
        final String appWallHideVersions 	    = versionObj.optString("appwallHidden");
        // Unlike the icon, both hide-version values are saved even when empty, which replaces any
        // earlier value.
        saveAppWallHideVersions(activity, appWallHideVersions);

        final String marketRatingHideVersions	= versionObj.optString("scoreHidden");
        saveMarketRatingHideVersions(activity, marketRatingHideVersions);
        
        final String latestVersion 	        = versionObj.optString("lastestVersion");
        final String lowVersion 		        = versionObj.optString("lowVersion");
        // Only "1", after trimming, means forced; "0", "", "true" or a missing key all give false.
        final boolean isForce 			        = versionObj.optString("isForce").trim().equals("1");
        final String title 			            = versionObj.optString("title");
        final String about 			            = versionObj.optString("about");
        final String url 			            = versionObj.optString("package");
        final String attachDesc 			    = versionObj.optString("attachDesc");
        final String attachUrl 			        = versionObj.optString("attachPackage");
        
        // The first argument is the installed version name; the rest come from the JSON.
        UpgradeInfo info = new UpgradeInfo(
        		AppUtil.getVersionName(activity), 
        		lowVersion, latestVersion, isForce, title, url, about, attachUrl, attachDesc);
        
        return info;
    }
    
    /**
     * 将不显示评分功能的版本号保存到本地
     */
    private static void saveMarketRatingHideVersions(Activity activity, String value) {
        AppPreferences p  = AppPreferences.getInstance(activity);
        p.putString("market_rating_hide_versions", value);
    }
    
    /**
     * 获取不显示评分功能的版本号
     */
    public static String getMarketRatingHideVersions(Activity activity) {
        AppPreferences p  = AppPreferences.getInstance(activity);
        // Before any config has been saved, the current version name is returned.
        return p.getString("market_rating_hide_versions", AppUtil.getVersionName(activity));
    }
    
    /**
     * 将不显示应用墙功能的版本号保存到本地
     */
    private static void saveAppWallHideVersions(Activity activity, String versions) {
        AppPreferences p  = AppPreferences.getInstance(activity);
        p.putString("app_wall_hide_versions", versions);
    }
    
    /**
     * 获取不显示应用墙功能的版本号
     */
    public static String getAppWallHideVersions(Activity activity) {
        AppPreferences p  = AppPreferences.getInstance(activity);
        // As with the rating list, the default is the current version name.
        return p.getString("app_wall_hide_versions", AppUtil.getVersionName(activity));
    }

    /**
     * 保存app图标
     */
    private static void saveAppIcon(Activity activity, String appIcon){
        AppPreferences p  = AppPreferences.getInstance(activity);
        p.putString("app_icon", appIcon);
    }
    
    public static String getAppIcon(Activity activity, String defaultIcon) {
        AppPreferences p  = AppPreferences.getInstance(activity);
        return p.getString("app_icon", defaultIcon);
    }

    private static final String CONFIG_URL = ServerConfig.hostUrl + "/mobi/v1/config/latest.json";
    
    /**
     * Shared with ConfigRequestCallback: true from the send in requestConfig until that callback's
     * success or error.
     */
    static boolean requesting = false;

}
