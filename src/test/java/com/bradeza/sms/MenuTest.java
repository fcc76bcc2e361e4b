/*
 * Exercises main's toolbar menu by item id. choose performs the action on the toolbar's own menu
 * and asserts that it was handled. Id 6 rates, 5 opens the SMS problem box, 3 toggles the
 * language, 2 opens the support page and 4 switches night mode.
 */
package com.bradeza.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.Colors;

import de.amberhome.objects.appcompat.ACMenuItemWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static Menu menu(main m) {
        return m._toolbar.getObject().getMenu();
    }

    private static void choose(main m, int id) {
        // performIdentifierAction returns false for an id with no item, so a missing item fails
        // here.
        assertTrue(menu(m).performIdentifierAction(id, 0));
    }

    @Test
    public void rateShowsToastAndOpensMarket() throws Exception {
        main m = Screens.start().get();
        choose(m, 6);
        assertEquals("Αξιολογήστε την προσπάθεια μας ★★★★★", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.bradeza.sms", shadowOf(m).getNextStartedActivity().getDataString());
    }

    @Test
    public void smsProblemShowsMessageBoxThatPauseCloses() throws Exception {
        ActivityController<main> controller = Screens.start();
        choose(controller.get(), 5);
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Πρόβλημα με την αποστολή SMS", shadowOf(box).getTitle());
        // Pausing main must dismiss the message box it shows.
        controller.pause();
        assertFalse(box.isShowing());
    }

    @Test
    public void languageSwitchesEveryTextAndBack() throws Exception {
        main m = Screens.start().get();
        choose(m, 3);
        assertEquals("Βήμα 1ο - Προσωπικά στοιχεία", m._lbl1.getText());
        assertEquals("Αποστολή μηνύματος", m._btnsend.getText());
        assertEquals("Διεύθυνση κατοικίας", m._txthome.getObject().getHint().toString());
        // Choosing 3 a second time restores the English texts, so the item toggles.
        choose(m, 3);
        assertEquals("Step 1 - Personal details", m._lbl1.getText());
        assertEquals("Send message", m._btnsend.getText());
    }

    @Test
    public void supportOpensDonateWithItsToolbarAndBackReturns() throws Exception {
        ActivityController<main> controller = Screens.start();
        main m = controller.get();
        // In day mode the support item uses the plain hand_heart icon.
        assertEquals(R.drawable.hand_heart, shadowOf(menu(m).findItem(2).getIcon()).getCreatedFromResId());
        choose(m, 2);
        Intent intent = shadowOf(m).getNextStartedActivity();
        assertEquals(donate.class.getName(), intent.getComponent().getClassName());
        // main is paused before donate is built; afterwards main.mostCurrent is null.
        controller.pause();
        ActivityController<donate> page = Robolectric.buildActivity(donate.class, intent).setup();
        Screens.idle();
        assertNull(main.mostCurrent);
        // main still reports an activity of the app as visible even though its own mostCurrent has
        // been cleared.
        assertTrue(main.isAnyActivityVisible());
        donate d = page.get();
        assertNotNull(d.getActionBar());
        // donate's layout places the panel 20 below the bottom of the toolbar.
        assertEquals(d._toolbar.getTop() + d._toolbar.getHeight() + 20, d._pnlmain.getTop());
        d.onBackPressed();
        assertTrue(d.isFinishing());
    }

    @Test
    public void nightModeBranchSwitchesModeAndRecreates() throws Exception {
        ActivityController<main> controller = Screens.start();
        ACMenuItemWrapper item = new ACMenuItemWrapper();
        // A bare RoboMenuItem with id 4 is fed straight to the static click handler, without going
        // through a menu.
        item.setObject(new RoboMenuItem(4));
        assertFalse(main._isnightmode());
        main._toolbar_menuitemclick(item);
        // Idling lets the mode switch take effect before the mode is checked.
        Screens.idle();
        assertTrue(main._isnightmode());
        main night = controller.get();
        // In night mode the tab labels are white and the support item uses the light icon.
        assertEquals(Colors.White, ((TextView) misc._gettabtextviews(night.activityBA, night._tabstrip1).Get(0)).getCurrentTextColor());
        assertEquals(R.drawable.hand_heart_light, shadowOf(menu(night).findItem(2).getIcon()).getCreatedFromResId());
        // Choosing 4 again turns night mode back off.
        main._toolbar_menuitemclick(item);
        Screens.idle();
        assertFalse(main._isnightmode());
    }
}
