// Stand-in for the B4A runtime's cross-platform view wrapper B4XView, with XUI and B4XBitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() {
        return (View) getObject();
    }

    public int getWidth() {
        return view().getLayoutParams().width;
    }

    public int getHeight() {
        return view().getLayoutParams().height;
    }

    public void setColor(int color) {
        view().setBackgroundColor(color);
    }

    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    /**
     * The duration is ignored: the view jumps to its new place at once, while B4X animates it over
     * that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        view().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    // an image view shows the bitmap, any other view gets it as its background
    public void SetBitmap(Object bitmap) {
        if (view() instanceof ImageView)
            ((ImageView) view()).setImageBitmap((Bitmap) bitmap);
        else
            view().setBackground(new BitmapDrawable(view().getResources(), (Bitmap) bitmap));
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout((ViewGroup) view(), layout, ba);
    }

    public int getScrollViewContentHeight() {
        return ((ScrollView) view()).getChildAt(0).getLayoutParams().height;
    }

    public void setScrollViewContentHeight(int height) {
        ((ScrollView) view()).getChildAt(0).getLayoutParams().height = height;
        view().requestLayout();
    }

    public static class XUI {
        public static final int DialogResponse_Positive = -1;

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper panel = new B4XViewWrapper();
            panel.setObject(new BALayout(ba.context));
            return panel;
        }

        public static boolean getIsB4J() {
            return false;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
