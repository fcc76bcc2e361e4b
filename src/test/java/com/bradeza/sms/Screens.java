/*
 * Test helpers around main. start clears the static state a running process would keep, then
 * builds main from the real launcher intent through setup and idles. idle advances the main looper
 * by 200 ms so posted and delayed runnables run. texts collects the texts of shown TextViews
 * depth-first.
 */
package com.bradeza.sms;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts main as a new process would, from the launcher intent of the manifest. */
class Screens {
    static ActivityController<main> start() throws Exception {
        // Each start must look like a fresh process, so the process BAs of both activities and
        // main's first-run flags are reset.
        main.processBA = null;
        main.isFirst = true;
        main.previousOne = null;
        donate.processBA = null;
        // processGlobalsRun is private, so reflection clears it to let the process globals run
        // again.
        Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        // getLaunchIntentForPackage resolves the activity the manifest declares as the launcher
        // entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bradeza.sms");
        ActivityController<main> controller = Robolectric.buildActivity(main.class, launch).setup();
        idle();
        return controller;
    }

    static void idle() {
        // 200 ms covers delays such as donate's 5 ms layout polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<String>();
        // isShown also skips views whose parents are hidden.
        if (view instanceof TextView && view.isShown())
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
