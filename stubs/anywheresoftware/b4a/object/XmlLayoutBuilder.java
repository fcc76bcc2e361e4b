// Stand-in for the B4A XmlLayoutBuilder library: the app's drawables by name.
package anywheresoftware.b4a.object;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    public Drawable GetDrawable(String name) {
        Resources res = BA.applicationContext.getResources();
        return res.getDrawable(res.getIdentifier(name, "drawable", BA.packageName), null);
    }
}
