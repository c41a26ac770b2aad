/*
 * Writes images of three activities. Each test builds an activity to its resumed state, draws the
 * window's decor view into an ARGB_8888 bitmap, and saves it as a PNG named after the test. Native
 * graphics mode makes the canvas draw real pixels rather than Robolectric's stubs.
 */
package com.c3.jbz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.c3.jbz.activity.LoginActivity;
import com.c3.jbz.activity.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, and writes a PNG of each screen under target/screens/.
 * Not part of the test run: mvn -B test -Dtest=Screens
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screens {

    @Test
    public void main() throws IOException {
        write(Pages.start(), "main");
    }

    @Test
    public void login() throws IOException {
        write(Robolectric.buildActivity(LoginActivity.class).setup().get(), "login");
    }

    @Test
    public void setting() throws IOException {
        write(Robolectric.buildActivity(SettingActivity.class).setup().get(), "setting");
    }

    private static void write(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. createBitmap throws
        // IllegalArgumentException if either dimension is 0, so the activity must be laid out
        // first.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the output lands under the project
        // when run from Maven.
        File dir = new File("target/screens");
        // mkdirs returns false when the directory already exists, and the result is ignored.
        dir.mkdirs();
        OutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        try {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // Closing in finally releases the file handle even if compress throws.
            out.close();
        }
    }
}
