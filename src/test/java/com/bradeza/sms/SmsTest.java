/*
 * Checks main's SMS and alarm flow. fill starts a fresh main with a name and an address typed in;
 * the test then clicks buttons and reads the started intents, scheduled alarms and posted
 * notifications from Robolectric shadows. The alarm shadow wraps the application's AlarmManager,
 * so both alarms set by a click show up in it.
 */
package com.bradeza.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {
    private final ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));

    private ActivityController<main> fill(String name, String home) throws Exception {
        ActivityController<main> controller = Screens.start();
        controller.get()._txtname.setText(name);
        controller.get()._txthome.setText(home);
        return controller;
    }

    @Test
    public void reasonButtonOpensSmsTo13033() throws Exception {
        main m = fill("Doe John", "Main St 1").get();
        // A reason button sends to one number with its digit first in the body.
        m._btn4.getObject().performClick();
        Intent sms = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:13033", sms.getDataString());
        // The digit 4 from btn4 comes before the name and the address.
        assertEquals("4 Doe John Main St 1", sms.getStringExtra("sms_body"));
    }

    @Test
    public void sendOpensSmsTo13032AndSetsTwoExactAlarms() throws Exception {
        main m = fill("Doe John", "Main St 1").get();
        // now is taken before the click; the alarm times are checked against it.
        long now = System.currentTimeMillis();
        m._btnsend.getObject().performClick();
        Intent sms = shadowOf(m).getNextStartedActivity();
        assertEquals("sms:13032", sms.getDataString());
        // btnsend's body is just the name and the address, sent to the other number.
        assertEquals("Doe John Main St 1", sms.getStringExtra("sms_body"));
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // 9000000 ms is 2.5 hours and 10800000 ms is 3 hours; the 2000 ms delta covers the time
        // between now and the click.
        assertEquals(now + 9000000L, scheduled.get(0).triggerAtTime, 2000);
        assertEquals(notificationsfirst.class.getName(), shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());
        assertEquals(now + 10800000L, scheduled.get(1).triggerAtTime, 2000);
        assertEquals(notifications.class.getName(), shadowOf(scheduled.get(1).operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void sendWithNotificationsOffSetsNoAlarm() throws Exception {
        ActivityController<main> controller = fill("Doe John", "Main St 1");
        controller.get()._cknotifications.setChecked(false);
        // The pause and resume cycle runs main's lifecycle handlers with the box unchecked before
        // the click.
        controller.pause().resume();
        Screens.idle();
        controller.get()._btnsend.getObject().performClick();
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachAlarmStartsItsServiceThatShowsItsNotification() throws Exception {
        fill("Doe John", "Main St 1").get()._btnsend.getObject().performClick();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        String[] texts = {"3-hour time limit: half an hour left", "3-hour time limit: the time is up"};
        for (int id = 1; id <= 2; id++) {
            // Alarms fire in time order: the 2.5-hour alarm starts notificationsfirst, which posts
            // id 1, then the 3-hour alarm starts notifications, which posts id 2.
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // A started service intent is only recorded, so the test builds the named service
            // itself and runs onStartCommand.
            Robolectric.buildService((Class<Service>) Class.forName(start.getComponent().getClassName()), start).create().startCommand(0, 1);
            Notification n = shadowOf(manager).getNotification(id);
            assertEquals(texts[id - 1], n.extras.getString(Notification.EXTRA_TEXT));
            assertEquals("timelimit", n.getChannelId());
        }
    }

    @Test
    public void emptyAddressShowsToastAndStartsNothing() throws Exception {
        main m = fill("Doe John", "").get();
        m._btn1.getObject().performClick();
        // An empty address stops btn1 with a toast.
        assertEquals("Fill surname-name and home address", ShadowToast.getTextOfLatestToast());
        m._btnsend.getObject().performClick();
        // An empty address also blocks btnsend: no SMS intent and no alarms.
        assertNull(shadowOf(m).getNextStartedActivity());
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
