/*
 * Scales all views at rate 0.3, then sets only the toolbar height from screen size and
 * orientation.
 */
package com.bradeza.sms.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main {

    public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Example: with scale 2, a small portrait screen gives 112 pixels, and a screen above 6.5 gives
// 128.
if (LayoutBuilder.getScreenSize() > 6.5){
views.get("toolbar").vw.setHeight((int)(64*scale));
}
else {
if (BA.ObjectToBoolean(LayoutBuilder.isPortrait())){
views.get("toolbar").vw.setHeight((int)(56*scale));
}
else{
views.get("toolbar").vw.setHeight((int)(48*scale));
}
}

    }
}
