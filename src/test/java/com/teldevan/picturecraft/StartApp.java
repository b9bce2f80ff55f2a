/*
 * Robolectric test that walks the app screen by screen. It starts at the manifest's launcher
 * intent, builds each activity from the intent the previous one started, and stops once a
 * MainActivity is shown. Each screen gets three seconds of main-looper time before its decor view
 * is drawn to a PNG.
 */
package com.teldevan.picturecraft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.teldevan.picturecraft.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import imageserver.ImageServer;

/**
 * The README's start command: starts the image-server stand-in on its configured port, then the
 * app from the manifest's launcher, and follows each screen it opens to the home screen, saving a
 * screenshot of every screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // No URLs are rewritten here, unlike in TestSupport.server, so the server must listen on
        // the port the remote settings name.
        ImageServer server = ImageServer.start(8765);
        Application app = RuntimeEnvironment.getApplication();
        // Bound before any activity starts, so MainActivity's bindService reaches a real
        // CountdownService.
        TestSupport.bindCountdownService();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // shown numbers screens from 1 for the log and the file names. A screen that starts
        // nothing leaves next null, and the following pass throws, so the chain must reach
        // MainActivity.
        for (int shown = 1; !(screen instanceof MainActivity); shown++) {
            // Resolves the activity class from the intent's component, so every intent in the
            // chain must be explicit.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            TestSupport.idle(3000);
            System.out.println("Screen " + shown + ": " + type.getSimpleName() + " -> " + screenshot(screen, shown));
            next = shadowOf(screen).getNextStartedActivity();
        }
        server.stop();
    }

    private static String screenshot(Activity activity, int number) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if either dimension is zero, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Names files like 1-Splash.png; the number keeps them in visit order and distinct if one
        // class appears twice.
        File file = new File("target/screens/" + number + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens when absent. An existing directory is fine, since the result is
        // ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
