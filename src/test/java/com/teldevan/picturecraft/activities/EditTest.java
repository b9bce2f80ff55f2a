/*
 * Drives the Edit screen through its three server tools (enhance, colorize and restore), the
 * rewarded-ad and daily-limit gates, server failures, the bundled demo pictures and touch gestures
 * on the picture. Each test starts the home screen, and openEdit places a generated low-contrast
 * picture on MainActivity's universalBitmap fields before building Edit. When the fromAction extra
 * is given, the tool runs without a button tap. Server results arrive asynchronously, so waitUntil
 * idles and polls until a condition holds. showing and countShowing search every dialog shown so
 * far, because the dialogs are told apart only by the views they contain. The ImageServer's hit
 * count for each path shows whether a tool really reached the server.
 */
package com.teldevan.picturecraft.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.TestSupport;
import com.teldevan.picturecraft.data.RootData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import imageserver.ImageServer;

@RunWith(RobolectricTestRunner.class)
public class EditTest {

    /** A 512x512 grey picture of low contrast: a left-to-right ramp from 100 to 150. */
    static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 512; x++) {
            for (int y = 0; y < 512; y++) {
                // Integer division maps x from 0 to 511 onto grey levels 100 to 150. For example,
                // x = 256 gives 100 + 12800/511 = 125. Every column holds one level, so all rows
                // carry the same ramp.
                int v = 100 + x * 50 / 511;
                bitmap.setPixel(x, y, Color.rgb(v, v, v));
            }
        }
        return bitmap;
    }

    /** Puts the picture where Crop leaves it and opens Edit as Crop does, with fromAction or none. */
    static Edit openEdit(MainActivity main, String fromAction) {
        // Each call sets both fields to a new picture, so a result left by an earlier Edit never
        // feeds the next one.
        main.universalRealBitmap = main.universalBitmap = picture();
        Intent intent = new Intent(main, Edit.class);
        // Without fromAction, Edit opens idle and waits for a tool button, as the ad and gesture
        // tests need.
        if (fromAction != null) {
            intent.putExtra("fromAction", fromAction);
        }
        Edit edit = Robolectric.buildActivity(Edit.class, intent).setup().get();
        TestSupport.idle(100);
        return edit;
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of idling plus a 50 ms sleep; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            TestSupport.idle(100);
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Bitmap shown(ImageView view) {
        // Gives null when no drawable is shown or it is not a BitmapDrawable, so a caller's
        // getPixel then throws.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    private static int lum(int p) {
        // Integer luma with weights of 299, 587 and 114 per thousand. Grey 125 gives 125; pure red
        // 255 gives 76.
        return (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
    }

    private static Dialog showing(int viewId) {
        // Searches all dialogs shown so far, not only the latest, because Edit may put up a
        // loading dialog, an ad sheet and a warning. Returns the first one still showing that
        // holds the view, or null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static int countShowing(int viewId) {
        // Counting lets a test demand exactly one warning, so a second copy of the same dialog
        // fails the test.
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            count += dialog.isShowing() && dialog.findViewById(viewId) != null ? 1 : 0;
        }
        return count;
    }

    /** Enhance, colorize and restore of a 512x512 picture, each through the server as Crop starts them. */
    @Test
    public void enhanceColorizeRestoreShowTheServersResult() throws InterruptedException {
        MainActivity main = TestSupport.startHome();
        ImageServer server = TestSupport.server();
        Bitmap in = picture();
        // Hits are taken before the loop and compared as differences, so each tool must add
        // exactly one call to its own path.
        int[] hits = {server.hits("/enhance"), server.hits("/colorize"), server.hits("/restore")};
        for (String tool : new String[]{"enhancer", "colorizer", "restorer"}) {
            Edit edit = openEdit(main, tool);
            waitUntil(() -> !edit.loading_dialog.isShowing());
            Bitmap out = shown(edit.userImage1);
            // Edit must show the same bitmap object that it stores back as
            // MainActivity.universalBitmap.
            assertSame(out, main.universalBitmap);
            int left = out.getPixel(10, 256), right = out.getPixel(500, 256), middle = out.getPixel(256, 256);
            if (tool.equals("enhancer")) {
                // Contrast stretched from 100..150 to nearly the whole range.
                assertTrue(lum(left) < 30 && lum(right) > 225);
                // Once enhanced, the flag is set and the Enhancer button stops taking clicks.
                assertTrue(edit.en && !edit.Enhancer.isClickable());
            } else if (tool.equals("colorizer")) {
                // Grey becomes a colour ramp: red over green, more so in the light part.
                assertTrue(Color.red(left) > Color.green(left) + 15 && Color.red(right) > Color.red(left) + 30);
            } else {
                // The median filter keeps a smooth ramp and adds 12 to each channel.
                assertEquals(lum(in.getPixel(256, 256)) + 12, lum(middle), 3);
                assertTrue(edit.re);
            }
        }
        assertEquals(hits[0] + 1, server.hits("/enhance"));
        assertEquals(hits[1] + 1, server.hits("/colorize"));
        assertEquals(hits[2] + 1, server.hits("/restore"));
        // Free users' uses are counted, one for each result.
        assertEquals(3, main.clickCount);
    }

    /** Free users go through the daily limit and the rewarded ad; premium users straight to the tool. */
    @Test
    public void freeUsersWatchTheAdPremiumUsersGoStraight() throws InterruptedException {
        MainActivity main = TestSupport.startHome();
        ImageServer server = TestSupport.server();
        int before = server.hits("/enhance");
        Edit edit = openEdit(main, null);
        assertEquals(View.VISIBLE, edit.watermarkClose.getVisibility());

        edit.Enhancer.performClick();
        Dialog sheet = showing(R.id.watch_reward_ad);
        // The Enhance tap alone only shows the ad sheet; the request is sent only after the watch
        // button is tapped.
        assertEquals(before, server.hits("/enhance"));
        sheet.findViewById(R.id.watch_reward_ad).performClick();
        assertFalse(sheet.isShowing());
        waitUntil(() -> edit.en);
        assertEquals(before + 1, server.hits("/enhance"));

        // Over the limit: the limit dialog, neither the ad sheet nor the server.
        main.clickCount = main.maxCountValue + 1;
        int sheets = countShowing(R.id.watch_reward_ad);
        edit.Colorize.performClick();
        assertTrue(showing(R.id.close_this) != null);
        assertEquals(sheets, countShowing(R.id.watch_reward_ad));

        // The premium flag is set before this Edit opens, so its watermark close button is
        // invisible and Restore runs without any ad sheet.
        main.getSharedPreferences("Picture_Craft_S_Pref", Context.MODE_PRIVATE).edit().putBoolean("GO_PREMIUM", true).commit();
        int restores = server.hits("/restore");
        Edit premium = openEdit(main, null);
        assertEquals(View.INVISIBLE, premium.watermarkClose.getVisibility());
        premium.Restore.performClick();
        waitUntil(() -> premium.re);
        assertEquals(restores + 1, server.hits("/restore"));
        assertEquals(sheets, countShowing(R.id.watch_reward_ad));
    }

    /** A stopped server and an error status each show one "server unavailable" dialog, which disables the tool. */
    @Test
    public void failedCallsShowServerUnavailable() throws InterruptedException {
        MainActivity main = TestSupport.startHome();
        ImageServer server = TestSupport.server();
        // Starting on port 0 and stopping at once leaves a port with nothing listening. The first
        // URL fails to connect, and the second reaches the live server at a path it does not
        // serve.
        ImageServer stopped = ImageServer.start(0);
        int port = stopped.port();
        stopped.stop();
        String[] urls = {"http://localhost:" + port + "/enhance", "http://localhost:" + server.port() + "/unknown"};
        for (String url : urls) {
            RootData.getOurRemote().setEnhancerUrlfull(url);
            Edit edit = openEdit(main, "enhancer");
            waitUntil(() -> !edit.loading_dialog.isShowing());
            // The extra idle gives any second warning time to appear, so the count of one catches
            // duplicates.
            TestSupport.idle(500);
            assertEquals(url, 1, countShowing(R.id.cancel_warning_dialog));
            // An error status other than 500 also hides the failed picture.
            assertEquals(url.endsWith("unknown") ? View.GONE : View.VISIBLE, edit.userImage1.getVisibility());
            showing(R.id.cancel_warning_dialog).findViewById(R.id.cancel_warning_dialog).performClick();
            assertEquals(0, countShowing(R.id.cancel_warning_dialog));
            // Dismissing the warning leaves the Enhancer button unclickable.
            assertFalse(edit.Enhancer.isClickable());
        }
    }

    /** After a result, a colorize answered 404 and a restore with the server stopped each show one dialog, not the old result. */
    @Test
    public void failedToolAfterAResultIsNeitherAppliedNorCounted() throws InterruptedException {
        MainActivity main = TestSupport.startHome();
        ImageServer server = TestSupport.server();
        Edit edit = openEdit(main, "enhancer");
        waitUntil(() -> edit.en);
        Bitmap enhanced = main.universalBitmap;
        ImageServer stopped = ImageServer.start(0);
        // The stopped server's port has nothing listening, so the restore call cannot connect.
        stopped.stop();
        RootData.getOurRemote().setColorizerUrlfull("http://localhost:" + server.port() + "/unknown");
        RootData.getOurRemote().setRestorerUrlfull("http://localhost:" + stopped.port() + "/restore");
        for (View tool : new View[]{edit.Colorize, edit.Restore}) {
            tool.performClick();
            showing(R.id.watch_reward_ad).findViewById(R.id.watch_reward_ad).performClick();
            // Waits until the single warning is up and the loading dialog has closed, then idles
            // again before recounting.
            waitUntil(() -> countShowing(R.id.cancel_warning_dialog) == 1 && !edit.loading_dialog.isShowing());
            TestSupport.idle(500);
            assertEquals(1, countShowing(R.id.cancel_warning_dialog));
            showing(R.id.cancel_warning_dialog).findViewById(R.id.cancel_warning_dialog).performClick();
        }
        assertFalse(edit.co || edit.re);
        assertSame(enhanced, main.universalBitmap);
        // The failed tools set neither flag, keep the enhanced bitmap as the working one and leave
        // the count at the enhance's single use.
        assertEquals(1, main.clickCount);
    }

    /** The restore and colorize demos show their bundled before and after pictures, without the server. */
    @Test
    public void demoPicturesShowTheirBeforeAndAfter() throws InterruptedException {
        MainActivity main = TestSupport.startHome();
        ImageServer server = TestSupport.server();
        int restores = server.hits("/restore");
        // Each row holds a demo flag value, the expected before drawable and the expected after
        // drawable. Flags 4 and 5 open the restorer; 6 and 7 open the colorizer.
        int[][] demos = {{4, R.drawable.restore_before_1, R.drawable.restore_after_1},
                {5, R.drawable.restore_before_2, R.drawable.restore_after_2},
                {6, R.drawable.colorize_before_1, R.drawable.colorize_after_1},
                {7, R.drawable.colorize_before_2, R.drawable.colorize_after_2}};
        for (int[] demo : demos) {
            main.flagValueDemoImage = demo[0];
            Edit edit = openEdit(main, demo[0] < 6 ? "restorer" : "colorizer");
            assertEquals(demo[1], shadowOf(edit.BackgroundImage.getDrawable()).getCreatedFromResId());
            // The after picture is checked only after a 4000 idle, once the demo has switched
            // pictures.
            TestSupport.idle(4000);
            assertEquals(demo[2], shadowOf(edit.userImage1.getDrawable()).getCreatedFromResId());
        }
        // No demo adds a restore hit.
        assertEquals(restores, server.hits("/restore"));
    }

    /** One finger drags the picture; two fingers pinch-zoom and turn it. */
    @Test
    public void picturePansZoomsAndRotates() {
        Edit edit = openEdit(TestSupport.startHome(), null);
        View view = edit.newZoomLay;
        TestSupport.touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        TestSupport.touch(view, MotionEvent.ACTION_MOVE, 130, 110);
        TestSupport.touch(view, MotionEvent.ACTION_UP, 130, 110);
        // A one-finger drag from (100,100) to (130,110) translates the view by the finger's delta
        // of 30 and 10.
        assertEquals(30f, view.getTranslationX(), 0.01f);
        assertEquals(10f, view.getTranslationY(), 0.01f);

        // A second finger going down: ACTION_POINTER_DOWN with pointer index 1 shifted into the
        // index bits.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        TestSupport.touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        TestSupport.touch(view, pointerDown, 100, 100, 150, 100);
        TestSupport.touch(view, MotionEvent.ACTION_MOVE, 100, 100, 200, 100);
        // The fingers start 50 px apart (x 100 and 150) and end 100 px apart (x 100 and 200),
        // which doubles the scale.
        assertEquals(2f, view.getScaleX(), 0.01f);
        assertEquals(2f, view.getScaleY(), 0.01f);
        TestSupport.touch(view, MotionEvent.ACTION_MOVE, 100, 100, 100, 150);
        // The second finger moves from (200,100) to (100,150), turning the line between the
        // fingers from the +x direction to +y, which is 90 degrees. The scale still reads 2 even
        // though the finger distance halves.
        assertEquals(90f, view.getRotation(), 0.01f);
        assertEquals(2f, view.getScaleX(), 0.01f);
    }
}
