package com.bradeza.sms;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service module started by the alarm that btnsend sets 2.5 hours ahead: half an hour of the time
 * limit is left.
 */
public class notificationsfirst extends Service {
    public static Class<?> getObject() {
        return notificationsfirst.class;
    }

    public static String  _process_globals() throws Exception {
        return "";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        notifications._shownotification(this, 1, "3-hour time limit: half an hour left");
        stopSelf();
        return START_NOT_STICKY;
    }
}
