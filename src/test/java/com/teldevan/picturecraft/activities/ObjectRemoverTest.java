/*
 * Exercises the object-removal screens: ObjectRemover, where a brush marks part of the picture on
 * HoverView2 and erase fills the marked area, and Remover, which shows the working picture and
 * moves on to Edit. Pictures go in through MainActivity.universalBitmap, and results are read back
 * from MainActivity.mainActivity.universalBitmap. The picture is drawn scaled and centred, so
 * tests turn picture coordinates into screen points with k = bmWidth / 100 and the offsets left
 * and top. slide, drag and shown act as a thumb release, a finger stroke and a screenshot of the
 * editing view.
 */
package com.teldevan.picturecraft.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.TestSupport;
import com.teldevan.picturecraft.myTouch.HoverView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ObjectRemoverTest {

    /**
     * Opaque mid grey, with red, green and blue at 0x80 each.
     */
    private static final int GREY = 0xFF808080;

    /** Makes the picture the working one and opens ObjectRemover with the intent Crop starts it with. */
    private static ObjectRemover open(Bitmap picture) {
        MainActivity main = TestSupport.startHome();
        main.universalBitmap = picture;
        ObjectRemover remover = Robolectric.buildActivity(ObjectRemover.class, new Intent(main, ObjectRemover.class)).setup().get();
        TestSupport.idle(100);
        return remover;
    }

    /** A 100x100 picture of one colour, with the given colour over x and y from 40 to 59. */
    private static Bitmap picture(int color, int square) {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        for (int y = 40; y < 60; y++) {
            for (int x = 40; x < 60; x++) {
                b.setPixel(x, y, square);
            }
        }
        return b;
    }

    /** Lets go of the seek bar's thumb at the given value. */
    private static void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress does not call onStopTrackingTouch, so the listener is called directly, as a
        // user's release would call it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** Drags a finger through the given screen points (x, y pairs) on the editing view. */
    private static void drag(View view, float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Using the index as the event time keeps times increasing through the stroke, and
            // every event shares a downTime of 0.
            MotionEvent e = MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        // The stroke ends with ACTION_UP at its last point; after this, the tests expect undo to
        // be enabled.
        MotionEvent up = MotionEvent.obtain(0, xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }

    /** What the editing view shows at a screen point. */
    private static int shown(ObjectRemover r, int x, int y) {
        // Draws the hover view into an offscreen bitmap of the view's size, so the pixel includes
        // the mark drawn over the picture.
        Bitmap screen = Bitmap.createBitmap(r.viewWidth, r.viewHeight, Bitmap.Config.ARGB_8888);
        r.mHoverView.draw(new Canvas(screen));
        return screen.getPixel(x, y);
    }

    private static void assertButton(View button, boolean enabled) {
        assertEquals(enabled, button.isEnabled());
        // Enabled buttons must be fully opaque, and disabled ones must have an alpha of 0.3.
        assertEquals(enabled ? 1f : 0.3f, button.getAlpha(), 0.001f);
    }

    @Test
    public void strokeOverRedSquareThenEraseFillsItGrey() {
        Bitmap original = picture(GREY, Color.RED);
        ObjectRemover r = open(original);
        HoverView2 hover = r.mHoverView;
        assertSame(r.mainBinding.mainLayout, hover.getParent());
        // For example, if bmWidth is 300, then k = 3, and picture point (50,50) sits at left +
        // 150, top + 150.
        float k = r.bmWidth / 100f;
        int left = (r.viewWidth - r.bmWidth) / 2;
        int top = (r.viewHeight - r.bmHeight) / 2;
        int cx = (int) (left + 50 * k);
        int cy = (int) (top + 50 * k);
        assertEquals(Color.RED, shown(r, cx, cy));

        // A brush 30 picture pixels wide, painting 40 px above the finger, down through the square.
        slide(r.mainBinding.brushSizSeekbar, (int) (30 * k));
        slide(r.mainBinding.brushOffsetSeekbar, 40);
        // The finger runs 40 px below the points the test means to paint, because the brush paints
        // 40 px above the finger. The painted line therefore runs from 10 picture px above the
        // centre to 10 below.
        drag(hover, cx, cy - 10 * k + 40, cx, cy + 40, cx, cy + 10 * k + 40);
        // Picture x + 12 lies outside the red square, whose half-width is 10, but inside the
        // brush's half-width of 15, so any red there must come from the mark.
        int marked = shown(r, (int) (cx + 12 * k), cy);
        assertTrue(Color.red(marked) > Color.green(marked) + 40);
        // Under the finger's last position, but below what the brush painted 40 px above it.
        assertEquals(GREY, shown(r, cx, (int) (cy + 25 * k + 20)));
        assertButton(r.mainBinding.undoButton, true);
        assertButton(r.mainBinding.redoButton, false);

        r.mainBinding.undoButton.performClick();
        // Undo clears the mark and swaps the button states; redo then brings back exactly the same
        // pixel.
        assertEquals(GREY, shown(r, (int) (cx + 12 * k), cy));
        assertButton(r.mainBinding.undoButton, false);
        assertButton(r.mainBinding.redoButton, true);
        r.mainBinding.redoButton.performClick();
        assertEquals(marked, shown(r, (int) (cx + 12 * k), cy));
        assertButton(r.mainBinding.undoButton, true);
        assertButton(r.mainBinding.redoButton, false);

        r.mainBinding.eraseObj.performClick();
        Bitmap result = MainActivity.mainActivity.universalBitmap;
        assertNotSame(original, result);
        assertEquals(r.bmWidth, result.getWidth());
        // Every third pixel of the erased result must be GREY, so no trace of the red square
        // remains.
        for (int y = 0; y < result.getHeight(); y += 3) {
            for (int x = 0; x < result.getWidth(); x += 3) {
                assertEquals(GREY, result.getPixel(x, y));
            }
        }
        assertEquals(GREY, shown(r, cx, cy));
        // After erase, both history buttons are disabled.
        assertButton(r.mainBinding.undoButton, false);
        assertButton(r.mainBinding.redoButton, false);
    }

    @Test
    public void fillTakesNearbyPixelsAndNewStrokeDropsRedo() {
        // Left half black, right half white; a stripe over the border is marked and erased.
        Bitmap halves = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.WHITE);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 50; x++) {
                halves.setPixel(x, y, Color.BLACK);
            }
        }
        ObjectRemover r = open(halves);
        float k = r.bmWidth / 100f;
        int left = (r.viewWidth - r.bmWidth) / 2;
        int top = (r.viewHeight - r.bmHeight) / 2;
        slide(r.mainBinding.brushSizSeekbar, (int) (20 * k));
        // Marks a vertical stripe 20 picture px wide over the border at x = 50, running from y =
        // 20 to 80.
        drag(r.mHoverView, left + 50 * k, top + 20 * k, left + 50 * k, top + 80 * k);
        r.mainBinding.undoButton.performClick();
        assertTrue(r.mainBinding.redoButton.isEnabled());
        drag(r.mHoverView, left + 50 * k, top + 20 * k, left + 50 * k, top + 80 * k);
        // A new stroke after an undo discards the redo step.
        assertButton(r.mainBinding.redoButton, false);

        r.mainBinding.eraseObj.performClick();
        Bitmap result = MainActivity.mainActivity.universalBitmap;
        int y = (int) (50 * k);
        // Just inside the stripe, the fill stays dark on the black side (x = 42) and light on the
        // white side (x = 58), while pixels far from the stripe keep their exact colours.
        assertTrue(Color.red(result.getPixel((int) (42 * k), y)) < 60);
        assertTrue(Color.red(result.getPixel((int) (58 * k), y)) > 195);
        assertEquals(Color.BLACK, result.getPixel((int) (20 * k), y));
        assertEquals(Color.WHITE, result.getPixel((int) (80 * k), y));
    }

    @Test
    public void removerShowsWorkingPictureAndGoesOnToEdit() {
        MainActivity main = TestSupport.startHome();
        Bitmap picture = picture(GREY, Color.RED);
        main.universalBitmap = picture;
        // Flag 2 is one of the values 1 to 3 that make Remover show the picture.
        MainActivity.finalFlag = 2;
        // Edit's Remover button starts it with a plain intent.
        Remover remover = Robolectric.buildActivity(Remover.class, new Intent(main, Remover.class)).setup().get();
        ImageView image = remover.findViewById(R.id.user_image);
        assertSame(picture, ((BitmapDrawable) image.getDrawable()).getBitmap());

        remover.findViewById(R.id.remove).performClick();
        // remove only shows a toast; next starts Edit, and back finishes Remover.
        assertEquals("Removing", ShadowToast.getTextOfLatestToast());
        remover.findViewById(R.id.next1).performClick();
        assertEquals(Edit.class.getName(), shadowOf(remover).getNextStartedActivity().getComponent().getClassName());
        remover.findViewById(R.id.back1).performClick();
        assertTrue(remover.isFinishing());

        // Only the camera, gallery and demo flags (1 to 3) show the picture.
        MainActivity.finalFlag = 0;
        Remover empty = Robolectric.buildActivity(Remover.class, new Intent(main, Remover.class)).setup().get();
        assertNull(((ImageView) empty.findViewById(R.id.user_image)).getDrawable());
    }
}
