/*
 * Runs the single screen of an SMS helper app on the B4A runtime. The Android lifecycle callbacks
 * in the first half forward into the runtime's BA event dispatch, which calls the static
 * underscore-prefixed handlers in the second half. One process-wide BA (processBA) is built on the
 * first onCreate and shared. Each instance gets its own activityBA only after WaitForLayout sees a
 * measured layout, and mostCurrent points at the live instance through which every handler reaches
 * its views. Handlers read a name and home address, keep them in a keyvaluestore (encrypted when
 * the save box is checked), open a messaging app with a prefilled body, schedule two reminder
 * services and switch texts between Greek and English.
 */
package com.bradeza.sms;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.keyvaluestore;

import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import flm.b4a.betterimageview.BetterImageViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance currently shown; set in onCreate and onResume and cleared only in onPause when
	 * dontPause is false. The static handlers dereference it, so they must run only while an
	 * instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a width, so afterFirstLayout runs once per
	 * create even if polling continues.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime; true only for the first create in the process, then
	 * cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so module process globals are built once per process.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Key cache for xorDecode: slots 0 to 2 are filled once per process, slot 3 is rewritten on
     * every call.
     */
    private static byte[][] xorKeys;
    public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Instance that paused without finishing; the next onCreate finishes it so only one copy of
     * this screen lives.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag as
     * they are.
     */
    public static boolean dontPause;
    /**
     * Process-wide runtime context, created once and reused by later instances; static handlers
     * use it for events, services, toasts and starting activities.
     */
    public static BA processBA;
    BALayout layout;
    /**
     * Settings store, created in _process_globals and opened in _activity_create; it holds the
     * check box states, the language marker, the night flag and the encrypted details.
     */
    public static keyvaluestore _keyvalues = null;
    /**
     * Per-instance context, null until afterFirstLayout; onResume uses that null to tell a fresh
     * create from a return to the screen.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Entries queued by addMenuItem and turned into real menu items in onCreateOptionsMenu; null
     * while none were queued.
     */
    ArrayList<B4AMenuItem> menuItems;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
		if (processBA == null) {//BA is shared between all activities of this app
			// First instance in the process: build the shared BA, load the handler table from this
			// class and store the screen density used for dip conversions.
			processBA = new BA(this.getApplicationContext(), null, null, "com.bradeza.sms", "com.bradeza.sms.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Finish an older instance that onPause left behind, unless it is this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Keep the runtime paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drop the previous instance's context so nothing reaches its views while this one is
        // being laid out.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter service helper decides whether the layout wait begins now; when it returns
        // true the first poll runs after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a nonzero width, then copies
	 * the measured size into its layout params and hands off to afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The instance may have paused and cleared mostCurrent while waiting; polling stops
			// then.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation: builds activityBA bound to the laid-out root, resets view id
	 * numbering, sets up process globals once and instance globals each time, raises
	 * activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.bradeza.sms", "com.bradeza.sms.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the create details are passed to the runtime as events before the normal
        // flow.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.bradeza.sms.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals create _keyvalues before _globals and activity_create
        // run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace this instance; resume is skipped then.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt now that handlers exist; reflection keeps this working on builds
        // without the API 11 method.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Queues an entry; it shows only when onCreateOptionsMenu next runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for it exists; failures are printed
            // and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over menu building.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with the runtime's culture to match handler lookup; a
			// click raises name_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button; other ids go to the base class.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item title as sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Lazily cached results of subExists, looked up on the first key event only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and up the back key is consumed here and activity_keypress runs later from
            // the handler queue; its result then only decides whether runDirectly finishes the
            // activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                if (hk.runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for a key code and applies its result: null or true means handled,
     * false on the back key finishes the activity, false on any other key lets the caller pass it
     * on.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // _activity_keypress returns true for back, so back is consumed here and the goodbye
            // dialog stays open.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same rule as key down: a null or true result from activity_keyup consumes the key.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Keep the new intent so getIntent returns it to later handlers.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout ran has nothing to save or raise.
        if (_activity == null)
            return;
        // An older instance pausing after a newer one became current must not raise events.
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // mostCurrent is still this instance here; _activity_pause reads views through it, so the
        // event is raised before it is cleared below.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remember a non-finishing instance so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference that onPause may have kept.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message rather than inline.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, but only if the instance it was made for is still mostCurrent;
     * the weak reference does not keep a finished instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The runtime receives the full result first; the hook gets only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, handled by _globals, which builds fresh wrappers for this
     * instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(final int requestCode,
        final String permissions[], final int[] grantResults) {
        // One event per permission with its name and whether its grant code is 0,
        // PackageManager.PERMISSION_GRANTED; e.g. a denied entry (-1) sends false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] respond = new Object[2];
            respond[0] = permissions[i];
            respond[1] = (grantResults[i] == 0);
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, respond);
        }
    }
/**
 * View and helper wrappers for the current instance; _globals creates most of them, while the
 * module fields from _dateutils down are left null here.
 */
public Common __c = null;
public ACMenuItemWrapper _menuitem = null;
public ACToolbarLightWrapper _toolbar = null;
public CompoundButtonWrapper.CheckBoxWrapper _cksave = null;
public ScrollViewWrapper _svmain = null;
public XmlLayoutBuilder _xmllayoutbuilder = null;
public LabelWrapper _lbl2 = null;
public LabelWrapper _lbl1 = null;
public EditTextWrapper _txtname = null;
public EditTextWrapper _txthome = null;
public ButtonWrapper _btn1 = null;
public ButtonWrapper _btn2 = null;
public ButtonWrapper _btn3 = null;
public ButtonWrapper _btn4 = null;
public ButtonWrapper _btn5 = null;
public ButtonWrapper _btn6 = null;
public LabelWrapper _lblwarning = null;
public PanelWrapper _pnlmain = null;
public CompoundButtonWrapper.CheckBoxWrapper _cknotifications = null;
public TabStripViewPager _tabstrip1 = null;
public ButtonWrapper _btnsend = null;
public PanelWrapper _pnldetails = null;
public LabelWrapper _lbl213032 = null;
public LabelWrapper _lblwarning13032 = null;
public B4XViewWrapper _b4xview = null;
public B4XViewWrapper.XUI _xui = null;
public b4xdialog _b4xdialog = null;
public BetterImageViewWrapper _imgbye = null;
public bbcodeview _lblbye = null;
public bctextengine _textengine = null;
public dateutils _dateutils = null;
public donate _donatepage = null;
public starter _starterservice = null;
public notifications _notificationsservice = null;
public notificationsfirst _notificationsfirstservice = null;
public misc _misc = null;
public widget2 _widget2 = null;
public widget _widget = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputilsservice = null;
public b4xcollections _b4xcollections = null;

/**
 * True while main or donate has a current instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (donate.mostCurrent != null);
return vis;}
/**
 * Handles activity_create: builds the toolbar, opens the store, fills the scroll view and two tab
 * pages, sizes the scroll content and styles the tab titles; it runs on every create, not only the
 * first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
BA.IterableList _tabtextviews;
int _size;
LabelWrapper _tabtextview = null;
mostCurrent._activity.LoadLayout("main2",mostCurrent.activityBA);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(""));
// Opens the store file named data in internal storage; this must happen before any read in
// _activity_resume or _activity_pause.
_keyvalues._initialize(processBA,File.getDirInternal(),"data");
mostCurrent._svmain.getPanel().LoadLayout("scrollView",mostCurrent.activityBA);
_setscrollbarenabled((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._svmain.getObject()),true);
// The two tab titles are the strings 13033 and 13032 as written.
mostCurrent._tabstrip1.LoadLayout("svMain",BA.ObjectToCharSequence("13033"));
mostCurrent._tabstrip1.LoadLayout("svMain2",BA.ObjectToCharSequence("13032"));
// Content height is both panels plus 50 dip; e.g. panels of 400 and 300 pixels at density 2 give
// 400 + 300 + 100 = 800 pixels.
mostCurrent._svmain.getPanel().setHeight(mostCurrent._pnlmain.getHeight()+mostCurrent._pnldetails.getHeight()+Common.DipToCurrent(50));
// style the tab titles of the tab strip
_tabtextviews = misc._gettabtextviews(mostCurrent.activityBA,mostCurrent._tabstrip1);
_size = _tabtextviews.getSize();
for (int _i = 0;_i <_size ;_i = _i + 1 ){
// Each entry is wrapped as a label so its text size, width and colour can be set.
_tabtextview = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), _tabtextviews.Get(_i));
_tabtextview.setTextSize(14);
// Half the activity width per tab, so two tabs span the strip; e.g. 1080 pixels wide gives 540 per
// tab.
_tabtextview.setWidth(Common.PerXToCurrent(50f,mostCurrent.activityBA));
if (_isnightmode()) { 
_tabtextview.setTextColor(Colors.White);};
 }
return "";
}
/**
 * Rebuilds the toolbar menu: ids 6, 5 and 3 go to the overflow, and id 2 is an always-shown icon
 * entry whose drawable follows night mode; _toolbar_menuitemclick switches on these ids.
 */
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
_menu.Clear();
mostCurrent._menuitem = _menu.Add2(6,6,BA.ObjectToCharSequence("Αξιολογήστε την προσπάθεια μας"),(Drawable)(Common.Null));
mostCurrent._menuitem.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_NEVER);
mostCurrent._menuitem = _menu.Add2(5,5,BA.ObjectToCharSequence("Πρόβλημα με την αποστολή SMS"),(Drawable)(Common.Null));
mostCurrent._menuitem.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_NEVER);
mostCurrent._menuitem = _menu.Add2(3,3,BA.ObjectToCharSequence("Ελληνικά/English"),(Drawable)(Common.Null));
mostCurrent._menuitem.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_NEVER);
try {
if (_isnightmode()) { 
mostCurrent._menuitem = _menu.Add2(2,2,BA.ObjectToCharSequence("Υποστηρίξτε την προσπάθεια μας"),mostCurrent._xmllayoutbuilder.GetDrawable("hand_heart_light"));
mostCurrent._menuitem.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
 }else {
mostCurrent._menuitem = _menu.Add2(2,2,BA.ObjectToCharSequence("Υποστηρίξτε την προσπάθεια μας"),mostCurrent._xmllayoutbuilder.GetDrawable("hand_heart"));
mostCurrent._menuitem.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
 };
 } 
       catch (Exception e) {
			// A failure in the night check or the drawable lookup is recorded, and the entry is
			// then added without an icon and kept in the overflow.
			processBA.setLastException(e); 
// fall back to an entry without icon
mostCurrent._menuitem = _menu.Add2(2,2,BA.ObjectToCharSequence("Υποστηρίξτε την προσπάθεια μας"),(Drawable)(Common.Null));
mostCurrent._menuitem.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_NEVER);
 };
return "";
}
/**
 * Returns true for back after showing the dialog, which HandleKeyDelayed treats as handled; other
 * keys return false and reach the system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// the back key shows the goodbye dialog, whose button closes the app
if (_keycode==KeyEvent.KEYCODE_BACK) { 
mostCurrent._b4xview = mostCurrent._xui.CreatePanel(mostCurrent.activityBA,"");
// Panel 90% of the activity width by 230 dip; e.g. 1080 pixels wide at density 3 gives 972 by 690
// pixels.
mostCurrent._b4xview.SetLayoutAnimated(0,0,0,Common.PerXToCurrent(90f,mostCurrent.activityBA),Common.DipToCurrent(230));
mostCurrent._b4xview.LoadLayout("bye",mostCurrent.activityBA);
mostCurrent._b4xdialog._initialize(mostCurrent.activityBA,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()));
// Only the positive button has a caption; _b4xdialog_closed finishes the activity when it is
// pressed.
mostCurrent._b4xdialog._showcustom(mostCurrent._b4xview,"OK","","");
return Common.True;
 };
return Common.False;
}
/**
 * Saves both check box states; name and address are written, encrypted with the password 13033,
 * only while the save box is checked, so unchecking it leaves earlier values stored.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_keyvalues._put("save",mostCurrent._cksave.getChecked());
_keyvalues._put("notifications",mostCurrent._cknotifications.getChecked());
if (mostCurrent._cksave.getChecked()==Common.True) { 
_keyvalues._putencrypted("name",mostCurrent._txtname.getText(),("13033"));
_keyvalues._putencrypted("home",mostCurrent._txthome.getText(),("13033"));
 };
return "";
}
/**
 * Restores both check boxes (default checked), applies the English texts when the language marker
 * matches, and refills the fields from encrypted storage.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._cksave.setChecked(BA.ObjectToBoolean(_keyvalues._getdefault("save",Common.True)));
mostCurrent._cknotifications.setChecked(BA.ObjectToBoolean(_keyvalues._getdefault("notifications",Common.True)));
// an empty value under the empty key selects the English texts
if ((_keyvalues._getdefault("","")).equals("")) { 
mostCurrent._lbl1.setText(BA.ObjectToCharSequence("Step 1 - Personal details"));
mostCurrent._lbl2.setText(BA.ObjectToCharSequence("Step 2 - Transportation reason"));
mostCurrent._lbl213032.setText(BA.ObjectToCharSequence("Step 2"));
mostCurrent._txtname.setHint("Surname - Name");
mostCurrent._txthome.setHint("Home Address");
mostCurrent._btnsend.setText(BA.ObjectToCharSequence("Send message"));
mostCurrent._btn1.setText(BA.ObjectToCharSequence(Common.Chr(0xf0fe)+" 1- Pharmacy/Doctor"));
mostCurrent._btn2.setText(BA.ObjectToCharSequence(Common.Chr(0xf291)+" 2 - Super Market"));
mostCurrent._btn3.setText(BA.ObjectToCharSequence(Common.Chr(0xf19c)+" 3 - Public Service/Bank"));
mostCurrent._btn4.setText(BA.ObjectToCharSequence(Common.Chr(0xf1ae)+" 4 - Help someone in need/Escorting minor students"));
mostCurrent._btn5.setText(BA.ObjectToCharSequence(Common.Chr(0xf0c0)+" 5 - Ceremony/Movement of divorced parents"));
mostCurrent._btn6.setText(BA.ObjectToCharSequence(Common.Chr(0xf206)+" 6 - Physical exercise/Pet’s needs"));
mostCurrent._cksave.setText(BA.ObjectToCharSequence("Save personal details locally"));
mostCurrent._cknotifications.setText(BA.ObjectToCharSequence("Time limit notification"));
mostCurrent._lblwarning.setText(BA.ObjectToCharSequence("ATTENTION: Before making your move, make sure that you have received a move approval"));
mostCurrent._lblwarning13032.setText(BA.ObjectToCharSequence("ATTENTION: Before making your move, make sure that you have received a move approval. 3-hour time limit. A message a day"));
 };
// Here the save flag defaults to false, so nothing is restored before a first pause has stored it;
// both decrypted values must also be non-null.
if (BA.ObjectToBoolean(_keyvalues._getdefault("save",Common.False))==Common.True && _keyvalues._getencrypted("name","13033")!= null && _keyvalues._getencrypted("home","13033")!= null) { 
mostCurrent._txtname.setText(BA.ObjectToCharSequence(_keyvalues._getencrypted("name","13033")));
mostCurrent._txthome.setText(BA.ObjectToCharSequence(_keyvalues._getencrypted("home","13033")));
 };
return "";
}
public static String  _b4xdialog_closed(int _result) throws Exception{
// Any other result closes the dialog and leaves the screen open.
if (_result==B4XViewWrapper.XUI.DialogResponse_Positive) { 
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _btn1_click() throws Exception{
// Buttons 1 to 6 each pass their own number to _sendsms as the reason code.
_sendsms(1);
return "";
}
public static String  _btn2_click() throws Exception{
_sendsms(2);
return "";
}
public static String  _btn3_click() throws Exception{
_sendsms(3);
return "";
}
public static String  _btn4_click() throws Exception{
_sendsms(4);
return "";
}
public static String  _btn5_click() throws Exception{
_sendsms(5);
return "";
}
public static String  _btn6_click() throws Exception{
_sendsms(6);
return "";
}
/**
 * Checks both fields, then opens a messaging app addressed to 13032 with the name and address as
 * the body, and schedules two reminder services unless notifications are off in the store.
 */
public static String  _btnsend_click() throws Exception{
IntentWrapper _i = null;
if ((mostCurrent._txthome.getText()).equals("") || (mostCurrent._txtname.getText()).equals("")) { 
// The save box caption shows which language is active, and the toast uses the same language.
if ((mostCurrent._cksave.getText()).equals("Save personal details locally")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Fill surname-name and home address"),Common.False);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Συμπληρώστε ονοματεπώνυμο και διεύθυνση κατοικίας"),Common.False);
 };
 }else {
_i = new IntentWrapper();
// ACTION_VIEW on an sms: URI opens a messaging app; sms_body prefills the text.
_i.Initialize(_i.ACTION_VIEW,"sms:"+("13032"));
_i.PutExtra("sms_body",mostCurrent._txtname.getText()+" "+mostCurrent._txthome.getText());
Common.StartActivity(processBA,_i.getObject());
// reminders after 2.5 and 3 hours
if ((_keyvalues._getdefault("notifications",Common.True)).equals(Common.True)) { 
// Absolute times: now plus 9,000,000 ms (9,000,000 / 3,600,000 = 2.5 h) and now plus 10,800,000 ms
// (3 h); the true argument asks for the start even while the device sleeps.
Common.StartServiceAtExact(processBA,notificationsfirst.getObject(),DateTime.getNow()+9000000L,Common.True);
Common.StartServiceAtExact(processBA,notifications.getObject(),DateTime.getNow()+10800000L,Common.True);
 };
 };
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers on every create, so no view object from a previous instance is reused.
mostCurrent._menuitem = new ACMenuItemWrapper();
mostCurrent._toolbar = new ACToolbarLightWrapper();
mostCurrent._svmain = new ScrollViewWrapper();
mostCurrent._xmllayoutbuilder = new XmlLayoutBuilder();
mostCurrent._lbl2 = new LabelWrapper();
mostCurrent._lbl1 = new LabelWrapper();
mostCurrent._txtname = new EditTextWrapper();
mostCurrent._txthome = new EditTextWrapper();
mostCurrent._btn1 = new ButtonWrapper();
mostCurrent._btn2 = new ButtonWrapper();
mostCurrent._btn3 = new ButtonWrapper();
mostCurrent._btn4 = new ButtonWrapper();
mostCurrent._btn5 = new ButtonWrapper();
mostCurrent._btn6 = new ButtonWrapper();
mostCurrent._lblwarning = new LabelWrapper();
mostCurrent._pnlmain = new PanelWrapper();
mostCurrent._pnldetails = new PanelWrapper();
mostCurrent._tabstrip1 = new TabStripViewPager();
mostCurrent._lbl213032 = new LabelWrapper();
mostCurrent._lblwarning13032 = new LabelWrapper();
mostCurrent._btnsend = new ButtonWrapper();
mostCurrent._cksave = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cknotifications = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._b4xview = new B4XViewWrapper();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._b4xdialog = new b4xdialog();
mostCurrent._imgbye = new BetterImageViewWrapper();
mostCurrent._lblbye = new bbcodeview();
mostCurrent._textengine = new bctextengine();
return "";
}
public static boolean  _isnightmode() throws Exception{
// Reads uiMode from the current configuration, logs it, and masks it with UI_MODE_NIGHT_MASK
// (0x30); e.g. 0x21 masks to 0x20, UI_MODE_NIGHT_YES, giving true, while 0x11 masks to 0x10 and
// gives false.
JavaObject _jo = new JavaObject();
_jo.InitializeContext(processBA);
Common.LogImpl("",BA.ObjectToString(_jo.RunMethodJO("getResources",(Object[])(Common.Null)).RunMethodJO("getConfiguration",(Object[])(Common.Null)).GetField("uiMode")),0);
return Bit.And((int)(BA.ObjectToNumber(_jo.RunMethodJO("getResources",(Object[])(Common.Null)).RunMethodJO("getConfiguration",(Object[])(Common.Null)).GetField("uiMode"))),Configuration.UI_MODE_NIGHT_MASK)==Configuration.UI_MODE_NIGHT_YES;
}
public static String  _lblbye_linkclicked(String _link) throws Exception{
// Parses the clicked link as an intent URI with flags 0 and starts the result.
IntentWrapper _i = new IntentWrapper();
_i.Initialize2(_link,0);
Common.StartActivity(processBA,_i.getObject());
return "";
}
public static void initializeProcessGlobals() {
    // The flag is set before the calls, so a failure is not retried; it surfaces as a
    // RuntimeException. Modules are set up in the listed order, dateutils first.
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            dateutils._process_globals();
            _process_globals();
            donate._process_globals();
            starter._process_globals();
            notifications._process_globals();
            notificationsfirst._process_globals();
            misc._process_globals();
            widget2._process_globals();
            widget._process_globals();
            xuiviewsutils._process_globals();
            httputils2service._process_globals();
            b4xcollections._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
// XORs the bytes with the package name, version name, version code and a value derived from the seed
public static String xorDecode(byte[] data, int seed) throws Exception {
    // Integer division: e.g. seed 90 gives 90 / 9 + 142096 = 142106, whose four bytes, high byte
    // first, form the last key.
    int seedKey = seed / 9 + 142096;
    // Package and version keys are read once per process and reused.
    if (xorKeys == null) {
        xorKeys = new byte[4][];
        xorKeys[0] = BA.packageName.getBytes("UTF8");
        xorKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
        if (xorKeys[1].length == 0)
            xorKeys[1] = "".getBytes("UTF8");
        // Only the low byte of versionCode is used; e.g. 300 becomes (byte) 300 = 44.
        xorKeys[2] = new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
    }
    // Rewritten on every call because it depends on the seed.
    xorKeys[3] = new byte[] {(byte) (seedKey >>> 24), (byte) (seedKey >>> 16), (byte) (seedKey >>> 8), (byte) seedKey};
    // Each key is cycled over the data by j modulo its length; data is changed in place, and
    // because XOR undoes itself, running the same four passes again restores the input.
    for (int k = 0; k < 4; k++) {
        try {
            for (int j = 0; j < data.length; j++)
                data[j] ^= xorKeys[k][j % xorKeys[k].length];
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // The result bytes are read as UTF-8.
    return new String(data, "UTF8");
}
public static String  _process_globals() throws Exception{
// Creates the store object only; it is opened later in _activity_create.
_keyvalues = new keyvaluestore();
return "";
}
/**
 * Same field check as _btnsend_click, then opens a messaging app addressed to 13033 with the
 * reason number first; e.g. _sendsms(3) with name A B and address C 1 gives the body 3 A B C 1. No
 * reminders are scheduled here.
 */
public static String  _sendsms(double _number) throws Exception{
IntentWrapper _i = null;
if ((mostCurrent._txthome.getText()).equals("") || (mostCurrent._txtname.getText()).equals("")) { 
if ((mostCurrent._cksave.getText()).equals("Save personal details locally")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Fill surname-name and home address"),Common.False);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Συμπληρώστε ονοματεπώνυμο και διεύθυνση κατοικίας"),Common.False);
 };
 }else {
_i = new IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"sms:"+("13033"));
_i.PutExtra("sms_body",BA.NumberToString(_number)+" "+mostCurrent._txtname.getText()+" "+mostCurrent._txthome.getText());
Common.StartActivity(processBA,_i.getObject());
 };
return "";
}
public static String  _setnightmode(int _mode) throws Exception{
// Calls AppCompatDelegate.setDefaultNightMode through JavaObject; the mode applies to the whole
// app, not just this screen.
JavaObject _appcomp = new JavaObject();
_appcomp.InitializeStatic("androidx.appcompat.app.AppCompatDelegate");
_appcomp.RunMethod("setDefaultNightMode",new Object[]{_mode});
return "";
}
public static String  _setscrollbarenabled(ConcreteViewWrapper _view,boolean _enabled) throws Exception{
// Toggles the vertical scroll bar on the underlying Android view.
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject());
_jo.RunMethod("setVerticalScrollBarEnabled",new Object[]{_enabled});
return "";
}
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
IntentWrapper _i = null;
// Maps the item id to its index in the list 2, 6, 5, 4, 3: 2 opens donate, 6 the store page, 5 a
// message box, 4 toggles night mode and 3 toggles the language; an id not in the list gives -1 and
// falls to default.
switch (BA.switchObjectToInt(_item.getId(),2,6,5,4,3)) {
case 0: {
Common.StartActivity(processBA,donate.getObject());
 break; }
case 1: {
Common.ToastMessageShow(BA.ObjectToCharSequence("Αξιολογήστε την προσπάθεια μας ★★★★★"),Common.True);
_i = new IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"market://details?id=com.bradeza.sms");
Common.StartActivity(processBA,_i.getObject());
 break; }
case 2: {
Common.MsgboxAsync(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("Πρόβλημα με την αποστολή SMS"),processBA);
 break; }
case 3: {
if (_isnightmode()) { 
// Stores whatever _isnightmode reports right after the switch.
_setnightmode(AppCompatDelegate.MODE_NIGHT_NO);
_keyvalues._put("IsNightMode",_isnightmode());
 }else {
_setnightmode(AppCompatDelegate.MODE_NIGHT_YES);
_keyvalues._put("IsNightMode",_isnightmode());
 };
 break; }
case 4: {
// The save box caption shows the active language: the Greek caption switches the texts to English,
// and anything else switches them to Greek.
if ((mostCurrent._cksave.getText()).equals("Αποθήκευση στοιχείων τοπικά")) { 
_keyvalues._put("","");
mostCurrent._lbl1.setText(BA.ObjectToCharSequence("Step 1 - Personal details"));
mostCurrent._lbl2.setText(BA.ObjectToCharSequence("Step 2 - Transportation reason"));
mostCurrent._lbl213032.setText(BA.ObjectToCharSequence("Step 2"));
mostCurrent._txtname.setHint("Surname - Name");
mostCurrent._txthome.setHint("Home Address");
mostCurrent._btnsend.setText(BA.ObjectToCharSequence("Send message"));
mostCurrent._btn1.setText(BA.ObjectToCharSequence(Common.Chr(0xf0fe)+" 1- Pharmacy/Doctor"));
mostCurrent._btn2.setText(BA.ObjectToCharSequence(Common.Chr(0xf291)+" 2 - Super Market"));
mostCurrent._btn3.setText(BA.ObjectToCharSequence(Common.Chr(0xf19c)+" 3 - Public Service/Bank"));
mostCurrent._btn4.setText(BA.ObjectToCharSequence(Common.Chr(0xf1ae)+" 4 - Help someone in need/Escorting minor students"));
mostCurrent._btn5.setText(BA.ObjectToCharSequence(Common.Chr(0xf0c0)+" 5 - Ceremony/Movement of divorced parents"));
mostCurrent._btn6.setText(BA.ObjectToCharSequence(Common.Chr(0xf206)+" 6 - Physical exercise/Pet’s needs"));
mostCurrent._cksave.setText(BA.ObjectToCharSequence("Save personal details locally"));
mostCurrent._cknotifications.setText(BA.ObjectToCharSequence("Time limit notification"));
mostCurrent._lblwarning.setText(BA.ObjectToCharSequence("ATTENTION: Before making your move, make sure that you have received a move approval"));
mostCurrent._lblwarning13032.setText(BA.ObjectToCharSequence("ATTENTION: Before making your move, make sure that you have received a move approval. 3-hour time limit. A message a day"));
 }else {
_keyvalues._put("","");
mostCurrent._lbl1.setText(BA.ObjectToCharSequence("Βήμα 1ο - Προσωπικά στοιχεία"));
mostCurrent._lbl2.setText(BA.ObjectToCharSequence("Βήμα 2ο - Λόγος μετακίνησης"));
mostCurrent._lbl213032.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtname.setHint("");
mostCurrent._txthome.setHint("Διεύθυνση κατοικίας");
mostCurrent._btnsend.setText(BA.ObjectToCharSequence("Αποστολή μηνύματος"));
mostCurrent._btn1.setText(BA.ObjectToCharSequence(Common.Chr(0xf0fe)+" 1 - Φαρμακείο/Γιατρός"));
mostCurrent._btn2.setText(BA.ObjectToCharSequence(Common.Chr(0xf291)+" 2 - Super Market"));
mostCurrent._btn3.setText(BA.ObjectToCharSequence(Common.Chr(0xf19c)+" 3 - Δημόσια Υπηρεσία/Τράπεζα"));
mostCurrent._btn4.setText(BA.ObjectToCharSequence(Common.Chr(0xf1ae)+" 4 - Παροχή βοήθειας/Συνοδεία ανήλικων μαθητών"));
mostCurrent._btn5.setText(BA.ObjectToCharSequence(Common.Chr(0xf0c0)+" 5 - Τελετή/Μετάβαση εν διαστάσει γονέων"));
mostCurrent._btn6.setText(BA.ObjectToCharSequence(Common.Chr(0xf206)+" 6 - Άσκηση/Κίνηση με κατοικίδιο"));
mostCurrent._cksave.setText(BA.ObjectToCharSequence("Αποθήκευση στοιχείων τοπικά"));
mostCurrent._cknotifications.setText(BA.ObjectToCharSequence("Ειδοποίηση χρονικού περιθωρίου"));
mostCurrent._lblwarning.setText(BA.ObjectToCharSequence("ΠΡΟΣΟΧΗ: Πριν πραγματοποιήσετε την μετακίνηση σας, βεβαιωθείτε οτι έχετε λάβει έγκριση μετακίνησης"));
mostCurrent._lblwarning13032.setText(BA.ObjectToCharSequence("ΠΡΟΣΟΧΗ: Πριν πραγματοποιήσετε την μετακίνηση σας, βεβαιωθείτε οτι έχετε λάβει έγκριση μετακίνησης. Χρονικό περιθώριο 3 ωρών. Ένα μήνυμα ημερησίως"));
 };
 break; }
default:
 break;
}
;
return "";
}
// raises Activity_CreateMenu with the AppCompat menu
public boolean _onCreateOptionsMenu(Menu menu) {
    // Without an activity_createmenu handler it returns false and adds nothing to the menu.
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
        return true;
    }
    return false;
}
}
