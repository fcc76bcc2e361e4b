// Stand-in for androidx AppCompatDelegate (served only as an AAR): the app's night mode, applied to
// the application's configuration and to each activity, which is recreated.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
    static int nightMode;

    static int uiMode(Configuration config) {
        return (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (nightMode == MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
    }

    /**
     * Recreates every live activity on each call, even when the mode is unchanged, while androidx
     * does nothing then.
     */
    public static void setDefaultNightMode(int mode) {
        nightMode = mode;
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed())
                continue;
            Resources res = activity.getApplicationContext().getResources();
            Configuration config = new Configuration(res.getConfiguration());
            config.uiMode = uiMode(config);
            res.updateConfiguration(config, res.getDisplayMetrics());
            activity.recreate();
        }
    }
}
