/*
 * Wraps a designer base panel: _initialize keeps the BA, then _designercreateview takes the base,
 * adds a new ImageView sized to fill it and applies the ResizeMode and BackgroundColor props.
 * _mbase and _iv are public, so callers reach the base and the image directly.
 */
package com.bradeza.sms;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Class module, a custom view: an ImageView that fills its base panel.
 */
public class b4ximageview {
    private BA ba;
    public B4XViewWrapper _mbase = new B4XViewWrapper();
    public ImageViewWrapper _iv = new ImageViewWrapper();

    public String  _initialize(BA ba, Object callback, String eventName) throws Exception {
        this.ba = ba;
        return "";
    }

    // props: BackgroundColor of the base, ResizeMode FILL stretches the image, others fit it
    public String  _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
        _mbase.setObject(base);
        _iv.setObject(new ImageView(ba.context));
        ((ViewGroup) base).addView(_iv.getObject(), new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        // Only the exact string FILL selects FIT_XY; a missing or different mode keeps the aspect
        // ratio with FIT_CENTER.
        _iv.getObject().setScaleType("FILL".equals(props.Get("ResizeMode")) ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
        // The cast needs BackgroundColor present as an Integer; a missing prop gives null, which
        // fails on unboxing.
        _mbase.setColor((Integer) props.Get("BackgroundColor"));
        return "";
    }
}
