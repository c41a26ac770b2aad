/*
 * Constant URLs for server requests, derived from one base domain.
 */
package com.c3.jbz.http;

public class Api {
    public static final String SERVER_DOMAIN = "https://www.server.example";
    /**
     * Changing the domain also changes this URL.
     */
    public static final String APP_VERSION_CONFIG = SERVER_DOMAIN+"/public/appVersionConfig.do";
}
