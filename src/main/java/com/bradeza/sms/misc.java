/*
 * Static helpers with no state of their own: _gettabtextviews exposes the tab views of a
 * TabStripViewPager as an iterable list.
 */
package com.bradeza.sms;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TabStripViewPager;

/**
 * Code module of helpers for the views of main.
 */
public class misc {
    public static String  _process_globals() throws Exception {
        return "";
    }

    // The labels of the tabs: the first child of the tab strip is its row of tabs.
    public static BA.IterableList  _gettabtextviews(BA ba, TabStripViewPager tabStrip) throws Exception {
        final ViewGroup tabs = (ViewGroup) tabStrip.getObject().getChildAt(0);
        // The list reads the row live rather than copying it, so tabs added or removed later
        // change its size and contents.
        return new BA.IterableList() {
            public int getSize() {
                return tabs.getChildCount();
            }

            public Object Get(int index) {
                return tabs.getChildAt(index);
            }
        };
    }
}
