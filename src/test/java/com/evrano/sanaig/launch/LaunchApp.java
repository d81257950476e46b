/*
 * Starts the app as a launcher would under Robolectric and reports its first screen. launch reads
 * the launch intent from the package manager, builds and sets up that activity, and idles the main
 * looper. It then prints the view tree through print. Only when drawsPng returns true, as the
 * native-graphics subclass makes it, does it draw the decor view into a bitmap and write it as a
 * PNG. The qualifiers fix the screen at 360x640 dp, xhdpi.
 */
package com.evrano.sanaig.launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's host part: starts the app from its manifest (Application, then the launcher
 * activity), prints the visible screen and, where native graphics load, writes a PNG of it.
 * Not a test: its name keeps it out of surefire's run; AppLauncher runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class LaunchApp {

    /**
     * The default leaves the PNG out; a subclass that runs with native graphics returns true.
     */
    protected boolean drawsPng() {
        return false;
    }

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // getLaunchIntentForPackage resolves the manifest's launcher activity. Without one it
        // returns null, and the next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launch intent: " + intent.getComponent().flattenToShortString());
        // The class the intent names is loaded and checked to be an Activity, so buildActivity
        // gets a typed class.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible.
        // Passing the intent hands the activity the launch intent itself.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs what start-up posted to the main thread before the tree is printed.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        System.out.println("--- screen: " + activity.getClass().getName() + " ---");
        print(decor, "");
        if (!drawsPng()) {
            System.out.println("native graphics could not load on this machine: no PNG was written");
            return;
        }
        // The bitmap is sized to the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The directory comes from launch.out and defaults to target/launch; mkdirs creates it
        // when missing.
        File out = new File(System.getProperty("launch.out", "target/launch"), "screenshot.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /**
     * Prints one line per view, depth-first, each child indented two spaces more than its parent.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                // The resource name has the form package:id/name. An id with no resource entry
                // throws, so the raw number is printed instead.
                line.append(" id=").append(view.getResources().getResourceName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        // Only views that are not visible note their visibility, as the raw int: 4 for INVISIBLE,
        // 8 for GONE.
        if (view.getVisibility() != View.VISIBLE) {
            line.append(" visibility=").append(view.getVisibility());
        }
        // Bounds are left,top relative to the parent, then width x height in pixels.
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
