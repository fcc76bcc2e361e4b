/*
 * Static helpers for cross-platform views: one pads a custom list view with a filler panel, others
 * set haptic feedback, alpha, a bitmap or text on a view, and two build an image view or a label.
 * `_process_globals` clears the initialized flag and creates the shared XUI object, while
 * `_initialize` only sets that flag.
 */
package com.bradeza.sms;

import android.view.HapticFeedbackConstants;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
    private static xuiviewsutils mostCurrent = new xuiviewsutils();
    public static boolean initialized = false;
    public static B4XViewWrapper.XUI xui = null;
    public Common common = null;
    public dateutils dateUtilsModule = null;
    public main mainModule = null;
    public donate donateModule = null;
    public starter starterModule = null;
    public notifications notificationsModule = null;
    public notificationsfirst notificationsFirstModule = null;
    public misc miscModule = null;
    public widget2 widget2Module = null;
    public widget widgetModule = null;
    public httputils2service httpUtils2ServiceModule = null;
    public b4xcollections b4xCollectionsModule = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Repeat calls return at once; only `_process_globals` clears the flag again.
     */
    public static String  _initialize(BA ba) throws Exception {
        if (initialized) {
            return "";
        }
        initialized = true;
        return "";
    }

    public static String  _process_globals() throws Exception {
        initialized = false;
        xui = new B4XViewWrapper.XUI();
        return "";
    }

    // Adds a filler panel so the list content reaches the bottom of the view.
    public static String  addFillerPanel(BA ba, customlistview listView, int color) throws Exception {
        // An empty list gets no filler, as there is no last item to measure.
        if (listView._getsize() != 0) {
            customlistview._clvitem item = listView._getrawlistitem(listView._getsize() - 1);
            int lastItemBottom = item.Offset + item.Panel.getHeight();
            // A filler is added only when the last item ends above the view's bottom edge.
            if (lastItemBottom < listView._asview().getHeight()) {
                // Uses the process BA when it is set, otherwise the given one.
                B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba.processBA != null ? ba.processBA : ba, "stub");
                p.setColor(color);
                // Fills the gap less 3 dip. For example, view height 1000, offset 600 and panel
                // height 300 at density 2 give 94, or 99 on B4J.
                int height = ((listView._asview().getHeight() - item.Offset) - item.Panel.getHeight()) - Common.DipToCurrent(3);
                if (B4XViewWrapper.XUI.getIsB4J()) {
                    height += 5;
                }
                p.SetLayoutAnimated(0, 0, 0, listView._asview().getWidth(), height);
                listView._add(p, "");
                // Runs after `_add`, taking one divider size off the content height that now
                // includes the filler.
                listView._sv.setScrollViewContentHeight((int) (((double) listView._sv.getScrollViewContentHeight()) - listView._getdividersize()));
            }
        }
        return "";
    }

    public static String  performHapticFeedback(BA ba, B4XViewWrapper view) throws Exception {
        // Calls `_initialize` first, which only sets the module flag.
        _initialize(ba);
        JavaObject jo = new JavaObject();
        jo.setObject(view.getObject());
        // Calls the Android View method by reflection with the virtual-key constant.
        jo.RunMethod("performHapticFeedback", new Object[]{HapticFeedbackConstants.VIRTUAL_KEY});
        return "";
    }

    public static String  setViewAlpha(BA ba, B4XViewWrapper view, float alpha) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(view.getObject());
        // The float reaches Android's setAlpha, where 0 is transparent and 1 is opaque.
        jo.RunMethod("setAlpha", new Object[]{alpha});
        return "";
    }

    public static String  setViewBitmap(BA ba, B4XViewWrapper view, B4XViewWrapper.B4XBitmapWrapper b) throws Exception {
        view.SetBitmap(b.getObject());
        ImageViewWrapper iv = new ImageViewWrapper();
        // The cast needs the view to wrap an ImageView; FILL gravity then stretches the bitmap to
        // the view bounds.
        iv.setObject((ImageView) view.getObject());
        iv.setGravity(Gravity.FILL);
        return "";
    }

    public static String  setViewText(BA ba, B4XViewWrapper view, Object text) throws Exception {
        view.setText(BA.ObjectToCharSequence(text));
        return "";
    }

    public static b4ximageview  createImageView(BA ba) throws Exception {
        b4ximageview bv = new b4ximageview();
        // Built with no callback and an empty event name, then given a 100 by 100 dip base panel
        // and designer properties: not round, FIT resize, a fixed background and zero corner
        // radius.
        bv._initialize(ba, Common.Null, "");
        B4XViewWrapper b = B4XViewWrapper.XUI.CreatePanel(ba.processBA != null ? ba.processBA : ba, "");
        b.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(100), Common.DipToCurrent(100));
        bv._designercreateview(b.getObject(), (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), Common.Null), Common.createMap(new Object[]{"Round", false, "ResizeMode", "FIT", "BackgroundColor", -5592406, "CornersRadius", 0}));
        return bv;
    }

    public static B4XViewWrapper  createLabelView(BA ba) throws Exception {
        B4XViewWrapper b = new B4XViewWrapper();
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "");
        // Wraps the label's Android view in a new cross-platform wrapper.
        b.setObject(l.getObject());
        return b;
    }
}
