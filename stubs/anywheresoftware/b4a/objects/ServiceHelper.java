// Stand-in for the B4A runtime's ServiceHelper: this app's starter service has no work to do before
// an activity starts, so the activity goes on at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable whenDone, boolean isService) {
            return true;
        }
    }
}
