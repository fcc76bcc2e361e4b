/*
 * _process_globals sets no state and only returns an empty string.
 */
package com.bradeza.sms;

/**
 * Module whose process globals main initialises; the app calls nothing else of it.
 */
public class widget2 {
    public static String  _process_globals() throws Exception {
        return "";
    }
}
