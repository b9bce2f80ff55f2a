/*
 * Follows a finished picture from Edit's save button to the Save screen on a 360x800 dp window.
 * The PNG lands in Pictures/PictureCraft, and the rewarded-ad path writes a copy without the
 * watermark beside it and deletes the first file. The share buttons then hand out a content Uri.
 * ShadowScanner replaces MediaScannerConnection.scanFile for both tests, and the second test
 * points public storage at a folder where PictureCraft is a plain file, so writes from both Save
 * and Edit fail.
 */
package com.teldevan.picturecraft.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = SaveTest.ShadowScanner.class)
public class SaveTest {

    /** Notes the size of each file the media scanner is asked for, as the scanner would read it then. */
    @Implements(MediaScannerConnection.class)
    public static class ShadowScanner {
        /**
         * Static and shared by both tests; keys are the paths as passed and values are byte
         * lengths, which are 0 for a file that does not exist yet.
         */
        static final Map<String, Long> scanned = new ConcurrentHashMap<>();

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                // Recording the length at the moment of the call shows the file was fully written
                // before the scan was asked for, not just by the end of the test.
                scanned.put(path, new File(path).length());
            }
        }
    }

    /** Saves from Edit, removes the watermark through the rewarded ad, then shares. */
    @Test
    public void saveRemoveWatermarkAndShare() throws Exception {
        MainActivity main = TestSupport.startHome();
        Edit edit = EditTest.openEdit(main, null);
        // The call in the condition consumes each queued intent, so the empty body just drains the
        // queue.
        while (shadowOf(edit).getNextStartedActivity() != null) {
            // drops what the home screen started (the notification permission request)
        }
        // Both views must show whole, unclipped by the window, at this screen size.
        assertOnScreen(edit.findViewById(R.id.combineLayout), edit.Save);
        edit.Save.performClick();
        // Saving finishes later, so the test polls until Save's start intent is queued.
        EditTest.waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(Save.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("savedImage"));
        // The saved file's folder must be PictureCraft directly under the public Pictures
        // directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PictureCraft"),
                saved.getParentFile());
        assertTrue(isPng(saved));
        Bitmap png = decode(saved);
        // The centre pixel's green channel must be 125 give or take 4; the int arguments go to the
        // overload that takes a delta.
        assertEquals(125, Color.green(png.getPixel(png.getWidth() / 2, png.getHeight() / 2)), 4);
        // The progress dialog has been dismissed by the time the intent is queued.
        assertFalse(edit.saving_image.isShowing());

        Save save = Robolectric.buildActivity(Save.class, next).setup().get();
        TestSupport.idle(500);
        assertEquals("Image saved Successfully", ShadowToast.getTextOfLatestToast());
        assertOnScreen(save.UserImage, save.WhatsApp, save.Telegram, save.Instagram, save.Facebook, save.Twitter);
        assertEquals(View.VISIBLE, save.watermarkClose.getVisibility());
        save.watermarkClose.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.watchAdandremove).performClick();
        TestSupport.idle(500);
        // Watching the ad hides the close button and sets savePath to a new file in the same
        // folder.
        assertEquals(View.GONE, save.watermarkClose.getVisibility());
        File copy = new File(save.savePath);
        assertNotEquals(saved, copy);
        assertEquals(saved.getParentFile(), copy.getParentFile());
        assertNotNull(decode(copy));
        // A value above 0 proves the copy had content when the scan was requested; a path that was
        // never scanned fails by unboxing null.
        assertTrue(ShadowScanner.scanned.get(copy.getPath()) > 0);
        // The watermarked original is deleted once the copy exists.
        assertFalse(saved.exists());

        save.WhatsApp.performClick();
        Intent share = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // This button addresses one app's package directly rather than through a chooser.
        assertEquals("com.whatsapp", share.getPackage());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The Uri uses the app's provider authority, and the read grant flag lets the receiving
        // app open it.
        assertEquals("com.teldevan.picturecraft.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(copy.getName()));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        save.Twitter.performClick();
        // This button opens a chooser, and the real share intent sits in its EXTRA_INTENT with the
        // same Uri.
        Intent any = shadowOf(save).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, any.getAction());
        assertEquals(uri, any.getParcelableExtra(Intent.EXTRA_STREAM));

        // Nothing installed: each app's button tells so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), starting an intent that nothing resolves fails, and each
        // button then toasts its own wording; the two arrays pair by index.
        View[] buttons = {save.Telegram, save.Instagram, save.Facebook, save.WhatsApp};
        String[] toasts = {"Telegram is not installed", "Instagram is not installed", "Facebook have not been installed",
                "Whatsapp have not been installed"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    /** Where Pictures/PictureCraft cannot be written, Save and Edit say so, keep the saved picture and free the screen. */
    @Test
    public void failedSavesTellTheUser() throws Exception {
        MainActivity main = TestSupport.startHome();
        Edit edit = EditTest.openEdit(main, null);
        edit.Save.performClick();
        // Waits for the dialog to close rather than for a start, since other intents may be queued
        // before Save's.
        EditTest.waitUntil(() -> !edit.saving_image.isShowing());
        Intent next;
        // Skips earlier starts, such as the permission request, until Save's intent comes up.
        do {
            next = shadowOf(edit).getNextStartedActivity();
        } while (!Save.class.getName().equals(next.getComponent().getClassName()));
        Save save = Robolectric.buildActivity(Save.class, next).setup().get();
        TestSupport.idle(500);
        // Keeps the first save's path to show that a failed rewrite leaves it unchanged.
        String saved = save.savePath;

        // Worked: creates full/Pictures, puts a plain file named PictureCraft in it and points
        // public storage at full, so Pictures/PictureCraft resolves to a file and no folder can be
        // made there.
        File pictures = new File(Environment.getExternalStorageDirectory(), "full/" + Environment.DIRECTORY_PICTURES);
        // mkdirs and createNewFile return true only when they created something, so this also
        // checks the setup took effect.
        assertTrue(pictures.mkdirs() && new File(pictures, "PictureCraft").createNewFile());
        ShadowEnvironment.setExternalStoragePublicDirectory(pictures.getParentFile().toPath());
        save.watermarkClose.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watchAdandremove).performClick();
        TestSupport.idle(500);
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
        assertEquals(saved, save.savePath);
        // The earlier file is kept when the copy cannot be written.
        assertTrue(new File(saved).exists());

        // Counting toasts first lets the wait tell a new toast from the identical one shown
        // before.
        int toasts = ShadowToast.shownToastCount();
        Edit again = EditTest.openEdit(main, null);
        again.Save.performClick();
        EditTest.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
        // The saving dialog is also closed on failure, leaving the screen usable.
        assertFalse(again.saving_image.isShowing());
    }

    /** Each view shows whole within a 360x800 dp phone's window. */
    private static void assertOnScreen(View... views) {
        for (View view : views) {
            Rect shown = new Rect();
            String name = view.getResources().getResourceEntryName(view.getId());
            // getGlobalVisibleRect returns false when nothing shows, and a visible rect equal to
            // the view's size means no part is clipped; the resource name labels the failure.
            assertTrue(name, view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight());
        }
    }

    private static Bitmap decode(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // decodeByteArray returns null rather than throwing when the bytes are not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static boolean isPng(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] head = new byte[4];
            // Compares the first four bytes with the start of the PNG signature; a file shorter
            // than four bytes fails the read-length check.
            return in.read(head) == 4 && head[0] == (byte) 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G';
        }
    }
}
