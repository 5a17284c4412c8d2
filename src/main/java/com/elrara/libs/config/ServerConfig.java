/*
 * Process-wide static server settings. env 0 picks the first host, which is the carcare.api.host
 * system property or its default, and any other value picks the second. hostUrl is rebuilt on
 * every selection. baseUrl and appId stay null until configure runs, and RequestBuilder prepends
 * baseUrl to relative URLs.
 */
package com.elrara.libs.config;

public class ServerConfig {

    public static int envIndex = 1;
    /**
     * HOSTS is declared before hostUrl, so the static initializer of hostUrl can index it.
     */
    private static final String[] HOSTS = {     System.getProperty("carcare.api.host", "api.example"),
                                                "staging.api.example"};
    public static String baseUrl;
    public static String appId;
    public static String hostUrl = "http://" + HOSTS[envIndex];

    public static void configure(int env, String baseUrl, String appId) {
        selectEnvironment(env);
        setAppInfo(baseUrl, appId);
    }

    private static void selectEnvironment(int env) {
        if (env == 0) {
            envIndex = 0;
        } else {
            envIndex = 1;
        }

        hostUrl = "http://" + HOSTS[envIndex];
    }

    private static void setAppInfo(String baseUrl, String appId) {
        ServerConfig.baseUrl = baseUrl;
        ServerConfig.appId = appId;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getAppId() {
        return appId;
    }
}
