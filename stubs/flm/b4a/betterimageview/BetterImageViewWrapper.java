// Stand-in for the BetterImageView library: a wrapper of the image view that a layout holds.
package flm.b4a.betterimageview;

import android.widget.ImageView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class BetterImageViewWrapper extends ViewWrapper<ImageView> {
}
