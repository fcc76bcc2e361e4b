/*
 * Hosts the support page. onCreate sets an empty BALayout as content and polls until it has a
 * size, then builds the activity BA and raises globals followed by activity_create, which loads
 * the donate layout and makes its toolbar the action bar. mostCurrent tracks the resumed instance,
 * and processBA is shared by all instances.
 */
package com.bradeza.sms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity module of the support page: layout donate, with its toolbar as the action bar.
 */
public class donate extends AppCompatActivity implements B4AActivity{
	public static donate mostCurrent;
    public static BA processBA;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is built once and reused by later instances of this activity.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.bradeza.sms", "com.bradeza.sms.donate");
			processBA.loadHtSubs(this.getClass());
		}
		layout = new BALayout(this);
		setContentView(layout);
		BA.handler.post(waitForLayout);
	}
	private final Runnable waitForLayout = new Runnable() {
		public void run() {
			// Sizes are zero until the first layout pass, so a zero width means retry in 5 ms.
			if (layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the measured size in the layout params before the designer layout is loaded
			// into it.
			layout.getLayoutParams().height = layout.getHeight();
			layout.getLayoutParams().width = layout.getWidth();
			activityBA = new BA(donate.this, layout, processBA, "com.bradeza.sms", "com.bradeza.sms.donate");
			processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
			_activity = new ActivityWrapper(activityBA, "activity");
			// globals must run before activity_create: it creates the toolbar and panel wrappers
			// that activity_create uses, and _toolbar would otherwise still be null.
			processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
			processBA.raiseEvent2(null, true, "activity_create", false, true);
		}
	};
    @Override
	public void onPause() {
		super.onPause();
		// Only the instance being paused clears mostCurrent, so a newer instance that has already
		// resumed keeps it.
		if (this == mostCurrent)
			mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}
    public static Class<?> getObject() {
		return donate.class;
	}
public ACToolbarLightWrapper _toolbar = null;
public PanelWrapper _pnlmain = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("donate",mostCurrent.activityBA);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarLightWrapper();
mostCurrent._pnlmain = new PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
