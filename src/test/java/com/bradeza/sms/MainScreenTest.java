/*
 * Checks main's first screen: its visible texts and hint, the view positions set by the designer
 * scripts, how processBA dispatches events by sub name, and the BA converters the subs rely on.
 */
package com.bradeza.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void startShowsToolbarTabTitlesAndEnglishTexts() throws Exception {
        main m = Screens.start().get();
        List<String> texts = Screens.texts(m.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("13033", "13032", "Step 1 - Personal details",
                "Step 2 - Transportation reason", "Save personal details locally")));
        assertEquals("Surname - Name", m._txtname.getObject().getHint().toString());
        assertNotNull(m.getActionBar());
    }

    @Test
    public void designerScriptsPlaceTheViews() throws Exception {
        main m = Screens.start().get();
        // The toolbar is 56 high and the scroll view starts right below it.
        assertEquals(56, m._toolbar.getHeight());
        assertEquals(56, m._svmain.getTop());
        AbsoluteLayout.LayoutParams btn1 = (AbsoluteLayout.LayoutParams) m._btn1.getObject().getLayoutParams();
        AbsoluteLayout.LayoutParams btn2 = (AbsoluteLayout.LayoutParams) m._btn2.getObject().getLayoutParams();
        assertEquals(20, btn1.x);
        assertEquals(btn1.y, btn2.y);
        // The second button sits one 20 gap to the right of the first and has the same width; the
        // delta of 1 allows for rounding.
        assertEquals(btn1.x + btn1.width + 20, btn2.x, 1);
        assertEquals(btn1.width, btn2.width, 1);
    }

    @Test
    public void eventsReachSubsByNameOnlyWhileActive() throws Exception {
        main m = Screens.start().get();
        m._txtname.setText("Doe John");
        m._txthome.setText("Main St 1");
        // While main is paused, plain raiseEvent returns null and starts nothing.
        main.processBA.setActivityPaused(true);
        assertNull(main.processBA.raiseEvent(null, "BTN2_Click"));
        assertNull(shadowOf(m).getNextStartedActivity());
        // The call with true still reaches BTN2_Click while paused.
        main.processBA.raiseEvent2(null, true, "BTN2_Click", false);
        // The body is the reason digit, then name and address, joined by single spaces.
        assertEquals("2 Doe John Main St 1", shadowOf(m).getNextStartedActivity().getStringExtra("sms_body"));
        // An unknown sub name gives null instead of throwing.
        assertNull(main.processBA.raiseEvent2(null, true, "nosuchsub", false));
    }

    @Test
    public void convertersGiveWhatTheSubsCompare() {
        // Whole doubles print without a fraction, so 1.0 becomes "1".
        assertEquals("1", BA.NumberToString(1.0));
        assertEquals("2.5", BA.NumberToString(2.5));
        // switchObjectToInt gives the index of the first equal candidate: 4 is at index 3 of 2, 6,
        // 5, 4, 3; 7 matches none, so the result is -1.
        assertEquals(3, BA.switchObjectToInt(4, 2, 6, 5, 4, 3));
        assertEquals(-1, BA.switchObjectToInt(7, 2, 6, 5, 4, 3));
    }
}
