// Stand-in for the AppCompat library's toolbar wrapper: the framework Toolbar as the action bar,
// its menu clicks raised as <tag>_menuitemclick.
package de.amberhome.objects.appcompat;

import android.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
    public void SetAsActionBar(BA ba) {
        ba.activity.setActionBar(getObject());
    }

    public void InitMenuListener() {
        final String event = getObject().getTag().toString().toLowerCase(BA.cul) + "_menuitemclick";
        getObject().setOnMenuItemClickListener(item -> {
            ACMenuItemWrapper wrapper = new ACMenuItemWrapper();
            wrapper.setObject(item);
            ba.raiseEvent(this, event, wrapper);
            return true;
        });
    }

    public void setTitle(CharSequence title) {
        getObject().setTitle(title);
    }
}
