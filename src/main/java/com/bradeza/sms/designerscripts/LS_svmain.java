/*
 * Scales all views, then splits six buttons into three rows of two columns, with 20-unit outer
 * margins and a 20-unit central gap.
 */
package com.bradeza.sms.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_svmain {

    public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("btn1").vw.setLeft((int)(20 * scale));
// At width 720 and scale 2, the left button spans 40 to 340 and the right spans 380 to 680, so
// each is 300 wide.
views.get("btn1").vw.setWidth((int)(0.5 * width - 10*scale - 20*scale));
views.get("btn2").vw.setLeft((int)(0.5*width + 10*scale));
views.get("btn2").vw.setWidth((int)(1*width - 20*scale - (0.5*width + 10*scale)));

// Rows two and three repeat the same horizontal split; their vertical positions stay as scaled.
views.get("btn3").vw.setLeft((int)(20 * scale));
views.get("btn3").vw.setWidth((int)(0.5 * width - 10*scale - 20*scale));
views.get("btn4").vw.setLeft((int)(0.5*width + 10*scale));
views.get("btn4").vw.setWidth((int)(1*width - 20*scale - (0.5*width + 10*scale)));

views.get("btn5").vw.setLeft((int)(20 * scale));
views.get("btn5").vw.setWidth((int)(0.5 * width - 10*scale - 20*scale));
views.get("btn6").vw.setLeft((int)(0.5*width + 10*scale));
views.get("btn6").vw.setWidth((int)(1*width - 20*scale - (0.5*width + 10*scale)));


    }
}
