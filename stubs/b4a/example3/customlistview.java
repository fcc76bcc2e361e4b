// Stand-in for the CustomListView library: item panels stacked in a scroll view, each followed by a
// divider.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class customlistview {
    public static class _clvitem {
        public B4XViewWrapper Panel;
        public int Offset;
    }

    public B4XViewWrapper _sv = new B4XViewWrapper();
    private final B4XViewWrapper base = new B4XViewWrapper();
    private final ArrayList<_clvitem> items = new ArrayList<_clvitem>();
    private float dividerSize;

    /**
     * The callback and event name are ignored here, so no item events are raised, unlike
     * CustomListView, which raises them.
     */
    public String _initialize(BA ba, Object callback, String eventName) {
        BALayout panel = new BALayout(ba.context);
        ScrollView sv = new ScrollView(ba.context);
        sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(-1, 0));
        panel.addView(sv, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        base.setObject(panel);
        _sv.setObject(sv);
        dividerSize = Common.DipToCurrent(2);
        return "";
    }

    public B4XViewWrapper _asview() {
        return base;
    }

    public int _getsize() {
        return items.size();
    }

    public _clvitem _getrawlistitem(int index) {
        return items.get(index);
    }

    public float _getdividersize() {
        return dividerSize;
    }

    /**
     * The value is ignored here, unlike CustomListView, which stores it with the item for
     * GetValue.
     */
    public String _add(B4XViewWrapper pnl, Object value) {
        _clvitem item = new _clvitem();
        item.Panel = pnl;
        item.Offset = _sv.getScrollViewContentHeight();
        ViewGroup content = (ViewGroup) ((ScrollView) _sv.getObject()).getChildAt(0);
        content.addView((View) pnl.getObject(), new AbsoluteLayout.LayoutParams(base.getWidth(), pnl.getHeight(), 0, item.Offset));
        items.add(item);
        _sv.setScrollViewContentHeight((int) (item.Offset + pnl.getHeight() + dividerSize));
        return "";
    }
}
