// Stand-in for the B4A TabStrip library: a vertical LinearLayout holding a row of tab labels and
// the pages; a tab click shows its page.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabStripViewPager extends ViewWrapper<LinearLayout> {
    private static final int TAB_HEIGHT = 48;

    public void LoadLayout(String layout, CharSequence title) throws Exception {
        LinearLayout strip = getObject();
        if (strip.getChildCount() == 0) {
            strip.addView(new LinearLayout(strip.getContext()), new LinearLayout.LayoutParams(-1, Common.DipToCurrent(TAB_HEIGHT)));
            strip.addView(new FrameLayout(strip.getContext()), new LinearLayout.LayoutParams(-1, -1));
        }
        final ViewGroup tabs = (ViewGroup) strip.getChildAt(0), pages = (ViewGroup) strip.getChildAt(1);
        BALayout page = new BALayout(strip.getContext());
        page.setVisibility(pages.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        pages.addView(page, new FrameLayout.LayoutParams(getWidth(), getHeight() - Common.DipToCurrent(TAB_HEIGHT)));
        LayoutBuilder.loadLayout(page, layout, ba);
        TextView tab = new TextView(strip.getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        final int index = tabs.getChildCount();
        // Pages change only on a tab click here, with no swipe and no PageSelected event as in
        // B4A's tab strip.
        tab.setOnClickListener(v -> {
            for (int i = 0; i < pages.getChildCount(); i++)
                pages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        });
        tabs.addView(tab, new LinearLayout.LayoutParams(-2, -1));
    }
}
