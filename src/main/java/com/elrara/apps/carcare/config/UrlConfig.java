/*
 * Holds the app-wall query path and the download page URL built on baseUrl.
 */
package com.elrara.apps.carcare.config;

public class UrlConfig {

    public static final String appWallPath = String.format( "/appwall.html?appId=%s&deviceType=%s", "1005", "1" );
    public static final String downloadUrl = ServerConfig.baseUrl + "/download.html";
}
