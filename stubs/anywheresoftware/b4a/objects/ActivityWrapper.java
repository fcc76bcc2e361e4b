// Stand-in for the B4A runtime's ActivityWrapper: the root panel of an activity module.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String name) {
        setObject(ba.vg);
        this.ba = ba;
    }

    // the shell (debugger) mode is not part of this runtime
    public void reinitializeForShell(BA ba, String name) {
    }

    public void Finish() {
        ba.activity.finish();
    }
}
