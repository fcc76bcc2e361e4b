// Stand-in for androidx AppCompatActivity (served only as an AAR): an Activity that registers with
// AppCompatDelegate and takes its night mode.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public class AppCompatActivity extends Activity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppCompatDelegate.activities.add(new WeakReference<Activity>(this));
        if (AppCompatDelegate.nightMode != 0) {
            Configuration config = new Configuration();
            config.uiMode = AppCompatDelegate.uiMode(base.getResources().getConfiguration());
            applyOverrideConfiguration(config);
        }
    }
}
