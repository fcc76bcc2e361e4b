// Stand-in for the B4A runtime's LayoutBuilder: loads a layout of res/layout into a panel, binds its
// tagged views to the module's fields and its subs <tag>_click, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /**
     * This stub inflates an Android XML layout from res/layout by its lowercased name, while B4A's
     * loadLayout reads a designer .bal file from the assets.
     */
    public static void loadLayout(ViewGroup parent, String layout, BA ba) throws Exception {
        String name = layout.toLowerCase(BA.cul);
        int first = parent.getChildCount();
        LayoutInflater.from(parent.getContext()).inflate(parent.getResources().getIdentifier(name, "layout", BA.packageName), parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (int i = first; i < parent.getChildCount(); i++)
            bind(parent.getChildAt(i), ba, views);
        Class.forName(BA.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, parent.getLayoutParams().width, parent.getLayoutParams().height, Common.Density);
        // a match_parent width is anchored on both sides: the right margin equals the left one
        for (ViewWrapperAndAnchor v : views.values()) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.vw.getObject().getLayoutParams();
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT)
                lp.width = ((View) v.vw.getObject().getParent()).getLayoutParams().width - 2 * lp.x;
        }
    }

    @SuppressWarnings("unchecked")
    private static void bind(View view, final BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        if (view.getTag() != null) {
            final String name = view.getTag().toString().toLowerCase(BA.cul);
            Object field = ba.activity.getClass().getField("_" + name).get(ba.activity);
            final ViewWrapper<View> vw = field instanceof ViewWrapper ? (ViewWrapper<View>) field : new ViewWrapper<View>();
            vw.setObject(view);
            vw.ba = ba;
            if (!(field instanceof ViewWrapper)) { // a custom view class of the app
                field.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(field, ba, ba.activity, name);
                field.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class)
                        .invoke(field, view, AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), view), null);
            }
            // Only a click sub is bound here, while B4A also binds the other events a view
            // declares, such as LongClick.
            if (ba.subExists(name + "_click"))
                view.setOnClickListener(v -> ba.raiseEvent(vw, name + "_click"));
            views.put(name, new ViewWrapperAndAnchor(vw));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bind(((ViewGroup) view).getChildAt(i), ba, views);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    private static DisplayMetrics screen() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = screen();
        double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / ((320 + 430) * dm.density) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.vw.getObject().getLayoutParams();
            lp.x *= scale;
            lp.y *= scale;
            lp.width *= scale;
            lp.height *= scale;
        }
    }

    // the diagonal of the screen in inches
    public static double getScreenSize() {
        DisplayMetrics dm = screen();
        return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
    }

    public static boolean isPortrait() {
        return screen().heightPixels > screen().widthPixels;
    }
}
