/*
 * Adds no behaviour of its own: the inherited onStartCommand recognises this class and posts
 * notification 1, and getObject returns this class.
 */
package com.bradeza.sms;

/**
 * Service module started by the alarm that btnsend sets 2.5 hours ahead: half an hour of the time
 * limit is left (notifications shows it).
 */
public class notificationsfirst extends notifications {
    public static Class<?> getObject() {
        return notificationsfirst.class;
    }

    public static String  _process_globals() throws Exception {
        return "";
    }
}
