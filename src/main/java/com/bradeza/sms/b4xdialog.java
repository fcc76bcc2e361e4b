/*
 * Builds a modal overlay on demand. _initialize stores the BA and the parent ViewGroup, and
 * _showcustom needs both, so it must come after. _showcustom covers the parent with a dimmed layer
 * that holds the content centred above a button as wide as the content. Clicking the button
 * removes the whole layer and then raises the closed event with the positive response.
 */
package com.bradeza.sms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Class module: a dialog shown over a parent view, with custom content and one button. The button
 * closes the dialog and raises b4xdialog_closed with the response.
 */
public class b4xdialog {
    private BA ba;
    private ViewGroup parent;

    public String  _initialize(BA ba, B4XViewWrapper parent) throws Exception {
        this.ba = ba;
        this.parent = (ViewGroup) parent.getObject();
        return "";
    }

    public String  _showcustom(B4XViewWrapper content, Object yes, Object no, Object cancel) throws Exception {
        final BALayout background = new BALayout(parent.getContext());
        background.setBackgroundColor(0x99000000);
        // Clickable, so touches on the dimmed area are consumed instead of reaching the views
        // underneath.
        background.setClickable(true);
        int width = content.getWidth(), height = content.getHeight(), buttonHeight = Common.DipToCurrent(50);
        // Content and button are centred as one block: a parent 400 tall, content 200 and a 50 px
        // button give top (400-200-50)/2 = 75, with the button at 275.
        int left = (parent.getWidth() - width) / 2, top = (parent.getHeight() - height - buttonHeight) / 2;
        View view = (View) content.getObject();
        view.setBackgroundColor(0xFF303030);
        background.addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
        Button button = new Button(parent.getContext());
        button.setText(String.valueOf(yes));
        button.setOnClickListener(v -> {
            // The layer comes off before the event is raised, so a handler already sees the parent
            // without the dialog.
            parent.removeView(background);
            ba.raiseEvent(this, "b4xdialog_closed", B4XViewWrapper.XUI.DialogResponse_Positive);
        });
        background.addView(button, new AbsoluteLayout.LayoutParams(width, buttonHeight, left, top + height));
        // -1 for width and height is MATCH_PARENT, so the layer covers the whole parent at 0,0.
        parent.addView(background, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        return "";
    }
}
