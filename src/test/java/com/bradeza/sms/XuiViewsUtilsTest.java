/*
 * Tests xuiviewsutils against real views from a started main's activity BA: adding a filler panel
 * to a customlistview, creating a b4ximageview on its own base panel, and the helpers for haptics,
 * alpha, text and bitmaps.
 */
package com.bradeza.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example3.customlistview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XuiViewsUtilsTest {
    /**
     * A panel 300 wide and of the given height, placed at 0,0 with no animation.
     */
    private static B4XViewWrapper panel(BA ba, int height) {
        B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
        p.SetLayoutAnimated(0, 0, 0, 300, height);
        return p;
    }

    @Test
    public void fillerPanelFillsTheGapLessThreeDipOnlyWhenThereIsOne() throws Exception {
        BA ba = Screens.start().get().activityBA;
        customlistview list = new customlistview();
        list._initialize(ba, null, "clv");
        list._asview().SetLayoutAnimated(0, 0, 0, 300, 150);
        xuiviewsutils.addFillerPanel(ba, list, 0xFF00FF00);
        // An empty list gets no filler.
        assertEquals(0, list._getsize());
        list._add(panel(ba, 100), 1);
        list._add(panel(ba, 100), 2);
        xuiviewsutils.addFillerPanel(ba, list, 0xFF00FF00);
        // Two 100-high items already exceed the 150-high list, so there is no gap and the size
        // stays 2.
        assertEquals(2, list._getsize());
        list._asview().SetLayoutAnimated(0, 0, 0, 300, 800);
        xuiviewsutils.addFillerPanel(ba, list, 0xFF00FF00);
        customlistview._clvitem filler = list._getrawlistitem(2);
        // At 800 high there is a gap, and the filler is that gap less 3 dip: if item 1 sits at
        // offset 100, it ends at 200, and the filler is 600 minus 3 dip.
        assertEquals(800 - list._getrawlistitem(1).Offset - 100 - Common.DipToCurrent(3), filler.Panel.getHeight());
        // The filler ends exactly at the content height, so nothing scrolls past it.
        assertEquals(filler.Offset + filler.Panel.getHeight(), list._sv.getScrollViewContentHeight());
        assertEquals(0xFF00FF00, ((ColorDrawable) ((View) filler.Panel.getObject()).getBackground()).getColor());
    }

    @Test
    public void imageViewHasItsBasePanelAndBackground() throws Exception {
        b4ximageview image = xuiviewsutils.createImageView(Screens.start().get().activityBA);
        View base = (View) image._mbase.getObject();
        // Both sides use DipToCurrent(100), so the check holds at any density.
        assertEquals(Common.DipToCurrent(100), image._mbase.getWidth());
        assertEquals(Common.DipToCurrent(100), image._mbase.getHeight());
        // The ImageView hangs directly on the base panel.
        assertSame(base, image._iv.getObject().getParent());
        assertEquals(-5592406, ((ColorDrawable) base.getBackground()).getColor());
    }

    @Test
    public void helpersReachTheAndroidView() throws Exception {
        BA ba = Screens.start().get().activityBA;
        B4XViewWrapper label = xuiviewsutils.createLabelView(ba);
        assertTrue(label.getObject() instanceof TextView);
        // Haptic feedback has no visible result; the call must only not throw.
        xuiviewsutils.performHapticFeedback(ba, label);
        xuiviewsutils.setViewAlpha(ba, label, 0.5f);
        assertEquals(0.5f, ((View) label.getObject()).getAlpha(), 0);
        // A double with a fraction keeps it in the text: 12.5 shows as "12.5".
        xuiviewsutils.setViewText(ba, label, 12.5);
        assertEquals("12.5", ((TextView) label.getObject()).getText().toString());
        B4XViewWrapper.B4XBitmapWrapper bitmap = new B4XViewWrapper.B4XBitmapWrapper();
        bitmap.setObject(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        B4XViewWrapper image = new B4XViewWrapper();
        image.setObject(new ImageView(ba.context));
        xuiviewsutils.setViewBitmap(ba, image, bitmap);
        ImageView iv = (ImageView) image.getObject();
        assertSame(bitmap.getObject(), ((BitmapDrawable) iv.getDrawable()).getBitmap());
        // setViewBitmap also sets the scale type to FIT_XY.
        assertEquals(ImageView.ScaleType.FIT_XY, iv.getScaleType());
        try {
            // The helper casts to ImageView, so passing a TextView throws ClassCastException.
            xuiviewsutils.setViewBitmap(ba, label, bitmap);
            fail("a view that is no ImageView must throw");
        } catch (ClassCastException expected) {
        }
    }
}
