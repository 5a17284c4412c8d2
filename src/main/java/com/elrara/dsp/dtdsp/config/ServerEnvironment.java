/*
 * Holds the ad server base URL: slot 0 comes from a system property with a default, and slot 1 is
 * the test server.
 */
package com.elrara.dsp.dtdsp.config;

public class ServerEnvironment {
    /**
     * Built once when the class loads, so the system property must be set before this class is
     * first used.
     */
    private static final String[] SERVER_URLS = {
            System.getProperty("carcare.ad.url", "https://ads.example"),
            "https://test.ads.example",
    };

    public static int serverIndex = 0;
    public static String serverUrl = SERVER_URLS[serverIndex];

    public static void setTestMode(boolean enabled) {
        serverIndex = enabled ? 1 : 0;
        serverUrl = SERVER_URLS[serverIndex];
    }
}
