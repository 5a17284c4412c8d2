/*
 * Builds server URLs; baseUrl is fixed at class load from EnvFlags.serverIndex, which must be 0 or
 * 1.
 */
package com.elrara.apps.carcare.config;

public class ServerConfig {

    private static final String[] serverHosts = {System.getProperty("carcare.host", "service.example"), "staging.example"};

    public static String baseUrl = "http://" + serverHosts[EnvFlags.serverIndex];

    public static String staticUrl = "http://" + System.getProperty("carcare.static.host", "static.example");
}
