/*
 * Converts the designer label's BBCode into a spanned string with tappable links. The click
 * handlers use the BA and event name that _initialize stores, so it must run before
 * _designercreateview.
 */
package com.bradeza.sms;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class module, a custom view: shows the BBCode text of its designer label, each
 * [url=address]text[/url] as a link; a tap on a link raises <eventname>_linkclicked with the address.
 */
public class bbcodeview {
    /**
     * Reluctant groups stop at the first ] and the first [/url], so two links on one line stay
     * separate; DOTALL lets link text span line breaks.
     */
    private static final Pattern URL = Pattern.compile("\\[url=(.*?)\\](.*?)\\[/url\\]", Pattern.DOTALL);
    private BA ba;
    private String eventName;

    public String  _initialize(BA ba, Object callback, String eventName) throws Exception {
        this.ba = ba;
        this.eventName = eventName;
        return "";
    }

    public String  _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
        String bbcode = lbl.getText();
        SpannableStringBuilder text = new SpannableStringBuilder();
        Matcher m = URL.matcher(bbcode);
        // last is the end of the previous match in the source: for a [url=x]b[/url] c, the loop
        // copies "a ", then "b" as a link, and the tail step copies " c".
        int last = 0;
        while (m.find()) {
            text.append(bbcode, last, m.start());
            // A final local per match, so each span's click raises its own address.
            final String link = m.group(1);
            int start = text.length();
            text.append(m.group(2));
            text.setSpan(new ClickableSpan() {
                public void onClick(View widget) {
                    ba.raiseEvent(bbcodeview.this, eventName + "_linkclicked", link);
                }
            }, start, text.length(), 0);
            last = m.end();
        }
        text.append(bbcode, last, bbcode.length());
        TextView view = (TextView) base;
        view.setText(text);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return "";
    }
}
