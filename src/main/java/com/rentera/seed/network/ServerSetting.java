package com.rentera.seed.network;

/**
 * The one setting for the seed server's address: the system property {@code seed.server.url}
 * when it is set, else the address the app was built for.
 */
public class ServerSetting {

    public static final String PROPERTY = "seed.server.url";

    private static final String DEFAULT_URL = "http://203.0.113.10:5200/";

    public static String baseUrl() {
        return System.getProperty(PROPERTY, DEFAULT_URL);
    }
}
