/*
 * Only applies the 0.3 scale rate to every view, leaving positions as scaled.
 */
package com.bradeza.sms.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_svmain2 {

    public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) 
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

    }
}
