// Stand-in for the B4A runtime's Common keywords that the app calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getWidth() * percentage / 100);
    }

    public static String Chr(int unicodeValue) {
        return String.valueOf((char) unicodeValue);
    }

    /**
     * The id and color arguments are ignored here, and every line goes to the log at info level.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static Map createMap(Object[] keysAndValues) {
        Map map = new Map();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.Put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private static Activity currentActivity(BA ba) {
        return ba.sharedProcessBA.activityBA.get().activity;
    }

    /**
     * No Msgbox_Result event is raised here, unlike B4A, and the OK button only closes the dialog.
     */
    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox.visible = new AlertDialog.Builder(currentActivity(ba)).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    // the object is an Intent or the class of an activity module
    public static void StartActivity(BA ba, Object activity) {
        Activity current = currentActivity(ba);
        current.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(current, (Class<?>) activity));
    }

    public static void StartServiceAtExact(BA ba, Object service, long time, boolean duringSleep) {
        Context context = BA.applicationContext;
        PendingIntent pi = PendingIntent.getService(context, 1, new Intent(context, (Class<?>) service),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        context.getSystemService(AlarmManager.class).setExactAndAllowWhileIdle(
                duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
    }
}
