// Stand-in for the B4A runtime's ScrollViewWrapper: a scroll view with an inner panel, made on first use
// as wide and as high as the scroll view.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public PanelWrapper getPanel() {
        ScrollView sv = getObject();
        if (sv.getChildCount() == 0)
            sv.addView(new BALayout(sv.getContext()), new FrameLayout.LayoutParams(getWidth(), getHeight()));
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((BALayout) sv.getChildAt(0));
        panel.ba = ba;
        return panel;
    }
}
