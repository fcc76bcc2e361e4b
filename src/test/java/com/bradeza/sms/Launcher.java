/*
 * Starts main under Robolectric's native graphics mode, prints every visible text on its decor
 * view, then draws that view into a bitmap of the same size and saves it as PNG.
 */
package com.bradeza.sms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app: opens main, prints the texts on its screen and writes it to target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        View screen = Screens.start().get().getWindow().getDecorView();
        for (String text : Screens.texts(screen))
            System.out.println(text);
        // ARGB_8888 keeps full colour and alpha; the bitmap takes its size from the laid-out decor
        // view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/main.png");
    }
}
