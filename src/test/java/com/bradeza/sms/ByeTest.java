/*
 * Robolectric tests of the back key on main. pressBack sends the key, lets the looper run and
 * returns the dialog layer. One test taps the bye label's link; the other clicks the dialog button
 * and expects main to finish.
 */
package com.bradeza.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByeTest {
    private static ViewGroup pressBack(main m) {
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Screens.idle();
        ViewGroup root = (ViewGroup) m._activity.getObject();
        // The dialog layer is added to the root last, so it is the final child.
        return (ViewGroup) root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void backShowsByeDialogWhoseLinkOpensTheMarketPage() throws Exception {
        main m = Screens.start().get();
        TextView bye = (TextView) pressBack(m).findViewWithTag("lblbye");
        assertFalse(m.isFinishing());
        assertEquals("Αξιολογήστε την προσπάθεια μας ★★★★★", bye.getText().toString());
        ((Spanned) bye.getText()).getSpans(0, bye.length(), ClickableSpan.class)[0].onClick(bye);
        // The span's onClick, called directly in place of a tap, must have started this view
        // intent.
        Intent link = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=com.bradeza.sms", link.getDataString());
    }

    @Test
    public void dialogButtonClosesMain() throws Exception {
        main m = Screens.start().get();
        // Child 0 of the layer is the content and child 1 is the button, in the order the dialog
        // adds them.
        pressBack(m).getChildAt(1).performClick();
        assertTrue(m.isFinishing());
    }
}
