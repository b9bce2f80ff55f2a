package com.teldevan.picturecraft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.teldevan.picturecraft.activities.MainActivity;
import com.teldevan.picturecraft.activities.Splash;
import com.teldevan.picturecraft.data.RootData;
import com.teldevan.picturecraft.services.CountdownService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;

import java.time.Duration;
import java.util.Map;

import imageserver.ImageServer;

/** Starts the app as Android does (Splash, then the home screen) and the image-server stand-in. */
public final class TestSupport {

    private static ImageServer server;

    private TestSupport() {
    }

    /** Runs the main looper's tasks that are due within the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Robolectric's MediaStore getBitmap answers a blank 100 px bitmap; this decodes the Uri as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + uri);
                }
                return bitmap;
            }
        }
    }

    /**
     * Puts Pictures under the external storage root, as on a device, so the FileProvider's
     * external-path covers it, and drops the roots FileProvider cached in an earlier test.
     */
    public static void deviceStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Launches Splash, lets it open MainActivity and returns the home screen. */
    public static MainActivity startHome() {
        deviceStorage();
        bindCountdownService();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle(2500);
        Intent home = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        idle(500);
        return main;
    }

    /** Lets MainActivity's bindService reach a real CountdownService, as Android would. */
    public static void bindCountdownService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, CountdownService.class),
                new ComponentName(app, CountdownService.class),
                Robolectric.buildService(CountdownService.class).create().get().onBind(null));
    }

    /**
     * Starts the image-server stand-in once on a free port and points the remote settings' server
     * URLs at it. Call after Splash has filled RootData.
     */
    public static ImageServer server() {
        if (server == null) {
            server = ImageServer.start(0);
        }
        RootData remote = RootData.getOurRemote();
        String base = "http://localhost:" + server.port() + "/";
        remote.setEnhancerUrlfull(base + "enhance");
        remote.setColorizerUrlfull(base + "colorize");
        remote.setRestorerUrlfull(base + "restore");
        remote.setCrtnurlfromFB(base + "cartoon");
        remote.setCaricatureUrl(base + "caricature");
        remote.setPixarUrl(base + "pixar");
        remote.setArcaneUrl(base + "arcane");
        remote.setComicUrl(base + "comic");
        remote.setIllustrationUrl(base + "illustration");
        remote.setaibaseUrl(base);
        return server;
    }

    /** A touch event with one or two pointers at the given x, y pairs. */
    public static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
