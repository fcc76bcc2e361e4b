/*
 * Scales every view at rate 0.3, then centers both views horizontally in the layout width.
 */
package com.bradeza.sms.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_bye {

    public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Centering example: a width of 720 and a view width of 200 give a left of 260.
views.get("imgbye").vw.setLeft((int)(0.5 * width - (views.get("imgbye").vw.getWidth()/2)));
views.get("lblbye").vw.setLeft((int)(0.5 * width - (views.get("lblbye").vw.getWidth()/2)));

    }
}
