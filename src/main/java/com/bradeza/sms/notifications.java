/*
 * A started, unbound service: each start posts one notification and then stops. The subclass
 * notificationsfirst inherits onStartCommand, which checks the runtime class to choose id 1 with
 * the half-hour text, or otherwise id 2 with the time-up text. The separate ids let both
 * notifications show at once.
 */
package com.bradeza.sms;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service module started by the alarm that btnsend sets 3 hours ahead: the time limit is up.
 * notificationsfirst, started half an hour earlier, shows that half an hour is left.
 */
public class notifications extends Service {
    public static Class<?> getObject() {
        return notifications.class;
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
        if (this instanceof notificationsfirst)
            _shownotification(this, 1, "3-hour time limit: half an hour left");
        else
            _shownotification(this, 2, "3-hour time limit: the time is up");
        // Stops right after posting; START_NOT_STICKY means the system does not restart it if it
        // is killed.
        stopSelf();
        return START_NOT_STICKY;
    }

    // Shows a notification of the 3-hour time limit on the app's channel.
    static void _shownotification(Context context, int id, String text) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel must exist before notify; creating one that already exists again does not
        // duplicate it.
        manager.createNotificationChannel(new NotificationChannel("timelimit", "Time limit notification", NotificationManager.IMPORTANCE_HIGH));
        // setAutoCancel removes the notification when the user taps it.
        manager.notify(id, new Notification.Builder(context, "timelimit").setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle("Time limit notification").setContentText(text).setAutoCancel(true).build());
    }
}
