/*
 * Robolectric tests that drive BackgroundChanger the way the app does: a picture with or without a
 * red subject is placed in MainActivity's static working bitmap, then the screen is built and its
 * cut-out, tabs, touch gestures, manual erase and Next button are checked. openChanger sets
 * MainActivity.finalFlag to 2, and the test then expects Next to start Edit. The second test sets
 * it to 3 and expects Next to finish with a result instead, so the flag must be set before the
 * activity is built. ManualErase is built from the intent the changer started, and its result is
 * handed back by hand so the changer can show the erased cut-out.
 */
package com.teldevan.picturecraft.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.TestSupport;
import com.teldevan.picturecraft.view.HoverViewBG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J7: segmentation, the background tabs, moving the cut-out, manual erase and Next. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundChangerTest {

    /**
     * Background and subject colours; near() is meant to tell them apart, since GREY against RED
     * differs by 30 + 200 + 200 = 430 summed over the channels.
     */
    private static final int GREY = Color.rgb(230, 230, 230);
    private static final int RED = Color.rgb(200, 30, 30);

    /** A 200 px grey picture with a red square subject in its middle, or grey only. */
    private static Bitmap picture(boolean subject) {
        // The red square spans 60 to 140 on a 200 px side, so it covers the central 40% and its
        // edges lie 40 px, or 0.2 of the side, from the centre.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(GREY);
        if (subject) {
            Paint paint = new Paint();
            paint.setColor(RED);
            new Canvas(bitmap).drawRect(60, 60, 140, 140, paint);
        }
        return bitmap;
    }

    /**
     * Home's background card, then what Crop does with a gallery picture (issue 4's part): the
     * picture becomes the working bitmap and BackgroundChanger opens with fromAction.
     */
    private static BackgroundChanger openChanger(Bitmap picture) {
        MainActivity home = TestSupport.startHome();
        home.findViewById(R.id.bg_changer_new).performClick();
        // The background card leaves modelFlag at 3; the test checks this before overriding the
        // rest of the shared state by hand.
        assertEquals(3, home.modelFlag);
        // finalFlag 2 is the route from Crop, where Next must start Edit;
        // nextReturnsThePictureWhenEditOpenedTheChanger uses 3 for the route back to Edit.
        MainActivity.finalFlag = 2;
        home.universalBitmap = picture;
        Intent intent = new Intent(home, BackgroundChanger.class).putExtra("fromAction", "backgroundchanger");
        BackgroundChanger changer = Robolectric.buildActivity(BackgroundChanger.class, intent).setup().get();
        // Lets queued work run before callers read toErase or look for the no-subject dialog.
        TestSupport.idle(500);
        return changer;
    }

    /**
     * Sums the absolute RGB differences and ignores alpha; for example RED against (210, 35, 30)
     * gives 10 + 5 + 0 = 15 < 40, so the two count as near.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) < 40;
    }

    @Test
    public void cutOutOverPickedBackgroundGoesOnToEdit() {
        BackgroundChanger changer = openChanger(picture(true));
        Bitmap cutOut = changer.toErase;
        assertNotNull(cutOut);
        // The grey corner must have become fully transparent in the cut-out.
        assertEquals(0, Color.alpha(cutOut.getPixel(5, 5)));
        // A quarter of the way across lies outside the central 40% that the red square covers, so
        // that pixel must be transparent too.
        assertEquals(0, Color.alpha(cutOut.getPixel(cutOut.getWidth() / 4, cutOut.getHeight() / 2)));
        assertTrue(near(RED, cutOut.getPixel(cutOut.getWidth() / 2, cutOut.getHeight() / 2)));
        ImageView userImage = changer.findViewById(R.id.userImageBC);
        // The ImageView must show the very bitmap held in toErase, not a copy, which is why later
        // erasing shows up on screen.
        assertSame(cutOut, ((BitmapDrawable) userImage.getDrawable()).getBitmap());

        // Each tab lists its own category; a tap puts that picture behind the cut-out.
        int[] lists = {R.id.recyclerView, R.id.recyclerViewf, R.id.recyclerViewFa, R.id.recyclerViewt, R.id.recyclerViewW};
        // The expected drawable for the item at adapter position 1 in each of the five lists, in
        // tab order.
        int[] seconds = {R.drawable.b2, R.drawable.fl2, R.drawable.f2, R.drawable.t2, R.drawable.w2};
        TabLayout tabs = changer.findViewById(R.id.tabLayouts);
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            tabs.getTabAt(i).select();
            TestSupport.idle(500);
            RecyclerView list = changer.findViewById(lists[i]);
            assertEquals(5, list.getAdapter().getItemCount());
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
            // Robolectric records which resource a drawable came from, so the background can be
            // matched to the tapped item without comparing pixels.
            assertEquals(seconds[i], shadowOf(changer.BackgroundImage.getDrawable()).getCreatedFromResId());
        }

        // One finger moves the cut-out, two fingers spread apart zoom it.
        TestSupport.touch(userImage, MotionEvent.ACTION_DOWN, 100, 100);
        // A one-finger drag from (100, 100) to (130, 90) must move the view by exactly that
        // difference, (30, -10).
        TestSupport.touch(userImage, MotionEvent.ACTION_MOVE, 130, 90);
        TestSupport.touch(userImage, MotionEvent.ACTION_UP, 130, 90);
        assertEquals(30, userImage.getTranslationX(), 0.5f);
        assertEquals(-10, userImage.getTranslationY(), 0.5f);
        TestSupport.touch(userImage, MotionEvent.ACTION_DOWN, 100, 100);
        // The second finger goes down as pointer index 1, with the index packed into the action
        // bits; the two fingers start 40 px apart.
        TestSupport.touch(userImage, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 100);
        // The fingers spread to 80 px apart, twice the 40 px, so the scale must be 2; their
        // midpoint stays at x = 120, so the translation stays 30.
        TestSupport.touch(userImage, MotionEvent.ACTION_MOVE, 80, 100, 160, 100);
        assertEquals(2, userImage.getScaleX(), 0.01f);
        assertEquals(30, userImage.getTranslationX(), 0.5f);
        TestSupport.touch(userImage, MotionEvent.ACTION_UP, 80, 100, 160, 100);
        // Resets the gestures so that Next flattens the cut-out in its resting place, which the
        // pixel checks below depend on.
        userImage.setScaleX(1);
        userImage.setScaleY(1);
        userImage.setTranslationX(0);
        userImage.setTranslationY(0);

        // Next flattens the background and the cut-out into the working picture.
        changer.findViewById(R.id.next).performClick();
        Intent edit = shadowOf(changer).getNextStartedActivity();
        assertEquals(Edit.class.getName(), edit.getComponent().getClassName());
        assertEquals("background", edit.getStringExtra("fromAction"));
        View mainLayout = changer.findViewById(R.id.mainLayout);
        // Next writes its result into the shared MainActivity instance, sized to the whole
        // mainLayout.
        Bitmap flat = MainActivity.mainActivity.universalBitmap;
        assertEquals(mainLayout.getWidth(), flat.getWidth());
        assertEquals(mainLayout.getHeight(), flat.getHeight());
        assertEquals("BG", MainActivity.mainActivity.CheckActivity);
        // Draws the background alone at the same size, giving a reference for what the cut-out
        // covers and what it leaves uncovered.
        Bitmap background = Bitmap.createBitmap(flat.getWidth(), flat.getHeight(), Bitmap.Config.ARGB_8888);
        changer.BackgroundImage.draw(new Canvas(background));
        int cx = flat.getWidth() / 2, cy = flat.getHeight() / 2;
        assertTrue(near(RED, flat.getPixel(cx, cy)));
        assertFalse(near(RED, background.getPixel(cx, cy)));
        // 0.3 of the height left of centre is past the square's edge at 0.2, where the test
        // expects the cut-out to be transparent, so the flattened pixel must equal the
        // background's.
        assertEquals(background.getPixel(cx - flat.getHeight() * 3 / 10, cy), flat.getPixel(cx - flat.getHeight() * 3 / 10, cy));
    }

    @Test
    public void nextReturnsThePictureWhenEditOpenedTheChanger() {
        TestSupport.startHome();
        // finalFlag 3 is the route from Edit; the activity is built without a fromAction extra.
        MainActivity.finalFlag = 3;
        MainActivity.mainActivity.universalBitmap = picture(true);
        BackgroundChanger changer = Robolectric.buildActivity(BackgroundChanger.class).setup().get();
        TestSupport.idle(500);
        changer.findViewById(R.id.next).performClick();
        // Here Next must close the screen with RESULT_OK rather than start Edit, and it still
        // replaces the working bitmap at the layout's height.
        assertTrue(changer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(changer).getResultCode());
        assertEquals("background", shadowOf(changer).getResultIntent().getStringExtra("fromAction"));
        assertEquals(changer.findViewById(R.id.mainLayout).getHeight(), MainActivity.mainActivity.universalBitmap.getHeight());
    }

    /**
     * Moves 4 px so that each stroke has length and leaves a mark on the HoverViewBG.
     */
    private static void stroke(View view, float x, float y) {
        TestSupport.touch(view, MotionEvent.ACTION_DOWN, x, y);
        TestSupport.touch(view, MotionEvent.ACTION_MOVE, x + 4, y);
        TestSupport.touch(view, MotionEvent.ACTION_UP, x + 4, y);
    }

    @Test
    public void manualEraseUndoRedoAndBackToChanger() {
        BackgroundChanger changer = openChanger(picture(true));
        changer.findViewById(R.id.custom_erasew).performClick();
        // The erase button starts ManualErase for a result; the same intent is needed later to
        // return that result to the changer.
        Intent eraseIntent = shadowOf(changer).getNextStartedActivity();
        ManualErase erase = Robolectric.buildActivity(ManualErase.class, eraseIntent).setup().get();
        TestSupport.idle(100);
        ViewGroup mainLayout = erase.findViewById(R.id.mainLayout);
        // The drawing surface is the first child of ManualErase's mainLayout.
        HoverViewBG hover = (HoverViewBG) mainLayout.getChildAt(0);
        View undo = erase.findViewById(R.id.undoButton);
        View redo = erase.findViewById(R.id.redoButton);
        // cx and cy are view coordinates for touches, while bx and by are the centre of the saved
        // bitmap, whose size can differ from the view's.
        int cx = hover.getWidth() / 2, cy = hover.getHeight() / 2;
        Bitmap start = hover.saveDrawnBitmap();
        int bx = start.getWidth() / 2, by = start.getHeight() / 2;
        // Before any stroke, the centre of the cut-out is opaque red.
        assertEquals(255, Color.alpha(start.getPixel(bx, by)));

        erase.findViewById(R.id.erase_sub_button).performClick();
        assertTrue(erase.findViewById(R.id.erase_sub_button).isSelected());
        stroke(hover, cx, cy);
        assertEquals(0, Color.alpha(hover.saveDrawnBitmap().getPixel(bx, by)));
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        undo.performClick();
        assertEquals(255, Color.alpha(hover.saveDrawnBitmap().getPixel(bx, by)));
        assertFalse(undo.isEnabled());
        assertEquals(0.3f, undo.getAlpha(), 0.01f);
        assertTrue(redo.isEnabled());

        redo.performClick();
        assertEquals(0, Color.alpha(hover.saveDrawnBitmap().getPixel(bx, by)));
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        assertEquals(0.3f, redo.getAlpha(), 0.01f);

        // Unerase brings the cut-out's own pixels back; a new stroke ends the redo history.
        erase.findViewById(R.id.unerase_sub_button).performClick();
        assertFalse(erase.findViewById(R.id.erase_sub_button).isSelected());
        stroke(hover, cx, cy);
        assertTrue(near(RED, hover.saveDrawnBitmap().getPixel(bx, by)));
        undo.performClick();
        assertTrue(redo.isEnabled());
        erase.findViewById(R.id.erase_sub_button).performClick();
        // A new stroke after an undo, away from the centre, must empty the redo history.
        stroke(hover, cx, cy - 60);
        assertFalse(redo.isEnabled());

        erase.findViewById(R.id.next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        // Hands ManualErase's result to the changer by hand, since the two activities were built
        // separately.
        shadowOf(changer).receiveResult(eraseIntent, Activity.RESULT_OK, shadowOf(erase).getResultIntent());
        Bitmap shown = ((BitmapDrawable) ((ImageView) changer.findViewById(R.id.userImageBC)).getDrawable()).getBitmap();
        // After the result, the changer shows toErase again, which now holds the erased centre.
        assertSame(changer.toErase, shown);
        assertEquals(0, Color.alpha(shown.getPixel(bx, by)));
    }

    @Test
    public void backgroundOnlyPictureShowsNoFacesDialog() {
        // With no subject, segmentation yields no cut-out, so toErase stays null and the no-faces
        // dialog is shown instead.
        BackgroundChanger changer = openChanger(picture(false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = dialog.findViewById(R.id.ok_no_faces_in);
        assertNotNull(ok);
        assertTrue(dialog.isShowing());
        assertNull(changer.toErase);
        ok.performClick();
        assertFalse(dialog.isShowing());
        // OK on that dialog returns to the home screen.
        assertEquals(MainActivity.class.getName(), shadowOf(changer).getNextStartedActivity().getComponent().getClassName());
    }
}
