/*
 * Scales all views, sizes the toolbar by screen size and orientation, then fills the space below
 * the toolbar with the scroll view.
 */
package com.bradeza.sms.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main2 {

    public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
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
// Runs after the toolbar sizing so it reads the final height. For example, height 1280 with
// toolbar top 0 and height 112 gives a top of 112 and a height of 1168.
views.get("svmain").vw.setTop(views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight());
views.get("svmain").vw.setHeight((int)(1 * height - (views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight())));


    }
}
