/*
 * Robolectric tests for Creation, the screen that lists saved pictures from the PictureCraft
 * folder under external Pictures. png() writes small red PNGs with chosen modification times,
 * which set the order the list must show, newest first. Tests open the screen from the home button
 * or build it directly, then check the previews opened through Save, deletion through the confirm
 * dialog, sharing through a content URI, and the empty-state layout. A last test sends
 * connectivity broadcasts while the network shadow reports no active network and checks the
 * no-internet sheet.
 */
package com.teldevan.picturecraft.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CreationTest {

    /** Pictures/PictureCraft, where Edit saves (under Robolectric a temporary external storage). */
    @Before
    public void picturesUnderExternalStorage() {
        // Sets up device storage through TestSupport before each test, so the folder starts from
        // that state.
        TestSupport.deviceStorage();
    }

    private static File folder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PictureCraft");
    }

    /** Writes a small PNG into the creations folder with the given modification time. */
    private static File png(String name, long modified) throws IOException {
        File dir = folder();
        // Creates the PictureCraft folder on first use, since the tests start without it.
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The modification time, not the name, sets where the file appears in the list.
        f.setLastModified(modified);
        return f;
    }

    /** Opens Creation from the home screen's creations button, as the user does. */
    private static Creation openCreations() {
        MainActivity main = TestSupport.startHome();
        // Grants the read permission so that the home button opens Creation and the folder can be
        // listed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.creation).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Creation.class.getName(), next.getComponent().getClassName());
        Creation creation = Robolectric.buildActivity(Creation.class, next).setup().get();
        TestSupport.idle(500);
        return creation;
    }

    private static View cell(Creation creation, int position, int id) {
        RecyclerView list = creation.findViewById(R.id.mRecyclerView);
        // Only works for positions the RecyclerView has laid out; the lists here hold at most
        // three items.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Clicks a cell's delete button and confirms in delete_image_custom_dialog. */
    private static Dialog delete(Creation creation, int position) {
        cell(creation, position, R.id.delete_galleryImage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_ok).performClick();
        TestSupport.idle(500);
        return dialog;
    }

    @Test
    public void creationsNewestFirstPreviewDeleteShare() throws Exception {
        // Ten seconds in the past with one-second gaps keeps all three times in the past and in a
        // clear order.
        long now = System.currentTimeMillis() - 10000;
        File oldest = png("a.png", now);
        File middle = png("b.png", now + 1000);
        File newest = png("c.png", now + 2000);
        Creation creation = openCreations();
        RecyclerView list = creation.findViewById(R.id.mRecyclerView);
        assertEquals(View.GONE, creation.imageNotThereLay.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());

        // Glide loads each file into its cell on its own threads.
        ImageView first = (ImageView) cell(creation, 0, R.id.image_item);
        // Polls for up to 200 rounds of idling and a 100 ms sleep until Glide sets a
        // BitmapDrawable.
        for (int i = 0; i < 200 && !(first.getDrawable() instanceof BitmapDrawable); i++) {
            TestSupport.idle(100);
            Thread.sleep(100);
        }
        // (4, 4) is the centre of the 8 px red test picture.
        assertEquals(Color.RED, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(4, 4));

        // Newest first: a tap opens Save in preview mode with that picture.
        first.performClick();
        Intent preview = shadowOf(creation).getNextStartedActivity();
        assertEquals(Save.class.getName(), preview.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), preview.getStringExtra("SAVED_IMG"));
        cell(creation, 2, R.id.image_item).performClick();
        // Position 2 is the oldest file, the last item in newest-first order.
        assertEquals(oldest.getAbsolutePath(), shadowOf(creation).getNextStartedActivity().getStringExtra("SAVED_IMG"));

        // Deleting position 1 removes the middle file from disk, leaving two files and two cells.
        delete(creation, 1);
        assertFalse(middle.exists());
        assertEquals(2, folder().list().length);
        assertEquals(2, list.getChildCount());
        // After the delete, the oldest file moves up to position 1.
        cell(creation, 1, R.id.image_item).performClick();
        assertEquals(oldest.getAbsolutePath(), shadowOf(creation).getNextStartedActivity().getStringExtra("SAVED_IMG"));

        cell(creation, 0, R.id.share_galleryImage).performClick();
        Intent share = shadowOf(creation).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The shared URI must go through the app's file provider authority, not a file URI.
        assertEquals("com.teldevan.picturecraft.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/PictureCraft/c.png"));
    }

    @Test
    public void emptyFolderAndLastDeleteShowEmptyState() throws Exception {
        Creation empty = openCreations();
        assertEquals(View.VISIBLE, empty.imageNotThereLay.getVisibility());
        // With no files, the screen shows the empty layout and sets no adapter at all.
        assertEquals(null, ((RecyclerView) empty.findViewById(R.id.mRecyclerView)).getAdapter());

        File only = png("only.png", System.currentTimeMillis());
        // Built directly, after the file exists, so the list loads with one item.
        Creation creation = Robolectric.buildActivity(Creation.class).setup().get();
        TestSupport.idle(500);
        assertEquals(View.GONE, creation.imageNotThereLay.getVisibility());
        Dialog dialog = delete(creation, 0);
        assertFalse(only.exists());
        assertEquals(View.VISIBLE, creation.imageNotThereLay.getVisibility());
        // A second tap on OK before the dialog is gone finds no picture left at that position.
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals(0, ((RecyclerView) creation.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void noInternetSheetStaysUpWhileStillOffline() {
        Creation creation = Robolectric.buildActivity(Creation.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) creation.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline when the broadcast arrives.
        shadowOf(manager).setActiveNetworkInfo(null);
        creation.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // A second offline broadcast leaves the same sheet up.
        creation.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle(100);
        assertTrue(sheet.isShowing());
        // The second offline broadcast must not replace the sheet already showing.
        assertEquals(sheet, ShadowDialog.getLatestDialog());
    }
}
