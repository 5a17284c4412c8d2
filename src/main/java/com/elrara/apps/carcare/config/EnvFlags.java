package com.elrara.apps.carcare.config;

public class EnvFlags {

    /**
     * This is read once when ServerConfig is initialised, so set it before that class loads.
     */
    public static int serverIndex = 0;// index into ServerConfig hosts: 0 production, 1 test
    public static boolean debugMode = false;
}
