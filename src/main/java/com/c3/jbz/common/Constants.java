/*
 * Shared string constants: local-storage keys such as the main color key, plus two UI style names.
 */
package com.c3.jbz.common;

public class Constants {
    public static final String DOMAIN="domain";
    public static final String MAIN_COLOR="mainColor";
    public static final String UI_PINK = "pink";
    public static final  String UI_GARY = "gary";
}
