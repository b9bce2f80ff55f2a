/*
 * Robolectric tests for CartoonGenerator, reached the way a user reaches it: the home card opens
 * ChooseImage, the gallery pick is answered with a PNG written to the cache, then Crop and
 * UCropActivity run before CartoonGenerator is built from the intent Crop started. Each style
 * button sends a request to the ImageServer from TestSupport, whose per-path hit counts show how
 * many requests each style made. started() pulls the wanted intent out of the application's queue
 * of started activities, skipping any others. awaitResult() polls the loading dialog, since the
 * server answers on other threads. The helpers must run in order, because each one consumes the
 * intents the previous step queued.
 */
package com.teldevan.picturecraft.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.TestSupport;
import com.teldevan.picturecraft.data.CommonMethods;
import com.teldevan.picturecraft.data.RootData;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import imageserver.ImageServer;

@RunWith(RobolectricTestRunner.class)
public class CartoonGeneratorTest {

    private static final int SKIN = Color.rgb(224, 172, 140);

    private MainActivity main;
    private ImageServer server;

    @Before
    public void setUp() {
        // The CommonMethods singleton outlives activities, so its count is reset to 0 before each
        // test.
        CommonMethods.getInstance().setFinalValueCount(0);
        main = TestSupport.startHome();
        server = TestSupport.server();
    }

    @Test
    public void oneFaceGetsTheCartoonThenEachStyleFromItsOwnPath() throws Exception {
        // The cartoon path comes first and is requested when the screen opens; the other five
        // follow in the order of the buttons array below.
        String[] paths = {"/cartoon", "/caricature", "/pixar", "/arcane", "/comic", "/illustration"};
        // Hit counts are read before the test starts, so the final check looks at how much they
        // grew, not at their totals.
        int[] hits = new int[paths.length];
        for (int i = 0; i < paths.length; i++) {
            hits[i] = server.hits(paths[i]);
        }
        CartoonGenerator cg = pickFromGallery(picture(1, SKIN));
        List<Bitmap> seen = new ArrayList<>();
        seen.add(awaitResult(cg));
        int[] buttons = {R.id.caricature, R.id.pixar, R.id.arcane, R.id.comic, R.id.illustration};
        for (int i = 1; i < paths.length; i++) {
            cg.findViewById(buttons[i - 1]).performClick();
            // Indexes 1 and 2 are caricature and pixar, which ask for the reward dialog before the
            // request.
            if (i <= 2) { // a free user watches a rewarded ad for caricature and pixar
                ShadowDialog.getLatestDialog().findViewById(R.id.watch_reward_ad).performClick();
            }
            Bitmap shown = awaitResult(cg);
            for (Bitmap earlier : seen) {
                // Each style must produce a picture different from every earlier one.
                assertFalse(paths[i], shown.sameAs(earlier));
            }
            seen.add(shown);
            // At index 3, after arcane has loaded, tapping pixar again must bring back pixar's
            // stored picture, seen.get(2).
            if (i == 3) { // the ad shown on arcane must not put arcane's picture in pixar's place
                cg.findViewById(R.id.pixar).performClick();
                assertSame(seen.get(2), shown(cg));
            }
        }
        for (int i = 0; i < paths.length; i++) {
            // Each path must have been requested exactly once, so the repeated tap on pixar was
            // served without a new request.
            assertEquals(paths[i], hits[i] + 1, server.hits(paths[i]));
        }

        View compare = cg.findViewById(R.id.compare2);
        // Holding compare hides the cartoon and shows the original picture; releasing it shows the
        // cartoon again.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.INVISIBLE, cg.findViewById(R.id.userImage).getVisibility());
        assertSame(main.universalRealBitmap, shown(cg, R.id.background_image));
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, cg.findViewById(R.id.userImage).getVisibility());
        View zoom = cg.findViewById(R.id.zoomingg);
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 30, 0));
        // A drag from (10, 10) to (40, 30) moves the zoom view by 30 horizontally.
        assertEquals(30f, zoom.getTranslationX(), 0.01f);

        cg.findViewById(R.id.next2).performClick();
        Intent edit = started(Edit.class.getName());
        assertEquals("cartoon", edit.getStringExtra("fromAction"));
        // seen.get(5) is illustration, the last style shown, and Next hands that bitmap to Edit.
        assertSame(seen.get(5), main.universalBitmap);
    }

    @Test
    public void onlyOneFaceTheServerAlsoFindsGoesOn() throws Exception {
        int cartoons = server.hits("/cartoon");
        // No ovals means no face, so the no-faces dialog's OK leads back to MainActivity.
        CartoonGenerator landscape = pickFromGallery(picture(0, SKIN));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_no_faces_in).performClick();
        started(MainActivity.class.getName());
        // Two faces bring up a different dialog, and neither case sends a cartoon request.
        pickFromGallery(picture(2, SKIN));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ok_no_of_faces));
        assertEquals(cartoons, server.hits("/cartoon"));

        // A dark face the detector counts but the server does not: its "404" ends on the server dialog.
        CartoonGenerator cg = pickFromGallery(picture(1, Color.rgb(90, 60, 45)));
        awaitResult(cg);
        assertEquals(cartoons + 1, server.hits("/cartoon"));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_warning_dialog).performClick();
        assertTrue(cg.isFinishing());
    }

    @Test
    public void aStyleWhoseRequestFailsAfterTheCartoonShowsServerUnavailable() throws Exception {
        CartoonGenerator cg = pickFromGallery(picture(1, SKIN));
        awaitResult(cg);
        // Starting on port 0 and stopping at once gives a port that nothing listens on, so the
        // comic request cannot connect.
        ImageServer stopped = ImageServer.start(0);
        stopped.stop();
        RootData.getOurRemote().setComicUrl("http://localhost:" + stopped.port() + "/comic");
        cg.findViewById(R.id.comic).performClick();
        awaitResult(cg);
        // The failed style leaves comicBitmap null and opens the no-server dialog.
        assertNull(cg.comicBitmap);
        assertTrue(cg.noServerDialog.isShowing());
    }

    @Test
    public void demoPersonShowsItsBundledCartoonAndEditGetsItBack() throws Exception {
        int cartoons = server.hits("/cartoon");
        ChooseImage choose = chooseImage();
        // The demo person is shown from bundled drawables; the unchanged cartoon count shows that
        // no request is made.
        choose.findViewById(R.id.democard1).performClick();
        CartoonGenerator cg = open();
        TestSupport.idle(5100);
        assertTrue(shown(cg).sameAs(drawable(R.drawable.democrtn1_1)));
        cg.findViewById(R.id.comic).performClick();
        TestSupport.idle(5100);
        assertTrue(shown(cg).sameAs(drawable(R.drawable.democrtn1_5)));
        assertEquals(cartoons, server.hits("/cartoon"));
        cg.findViewById(R.id.cartoon).performClick();
        cg.findViewById(R.id.next2).performClick();
        assertEquals("cartoon", started(Edit.class.getName()).getStringExtra("fromAction"));
        assertTrue(main.universalBitmap.sameAs(drawable(R.drawable.democrtn1_1)));

        // Edit opens the cartoon screen for a result, with its picture as the one to compare.
        main.universalRealBitmap = main.universalBitmap;
        // Built with no extras, as when Edit opens the screen; Next must then finish with
        // RESULT_OK and give the same bundled cartoon back.
        CartoonGenerator fromEdit = Robolectric.buildActivity(CartoonGenerator.class,
                new Intent(main, CartoonGenerator.class)).setup().get();
        TestSupport.idle(5100);
        fromEdit.findViewById(R.id.next2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(fromEdit).getResultCode());
        assertEquals("cartoon", shadowOf(fromEdit).getResultIntent().getStringExtra("fromAction"));
        assertTrue(main.universalBitmap.sameAs(drawable(R.drawable.democrtn1_1)));
        assertTrue(fromEdit.isFinishing());
    }

    /** A made 400 px photo: sky over grass, with the given number of ovals in the given skin tone. */
    private static Bitmap picture(int faces, int skin) {
        // 400 x 400 px: blue sky, with green grass in the bottom 100 rows.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(90, 150, 220));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(70, 140, 60));
        canvas.drawRect(0, 300, 400, 400, paint);
        paint.setColor(skin);
        for (int i = 0; i < faces; i++) {
            // Ovals are 140 x 180 px and step 180 px to the right: face 0 spans x 40 to 180 and
            // face 1 spans 220 to 360, so the two do not overlap.
            canvas.drawOval(40 + i * 180, 80, 180 + i * 180, 260, paint);
        }
        return bitmap;
    }

    private ChooseImage chooseImage() {
        main.findViewById(R.id.cartoon_generator_new).performClick();
        return Robolectric.buildActivity(ChooseImage.class, started(ChooseImage.class.getName())).setup().get();
    }

    /** Cartoon card, ChooseImage's gallery answered with the picture as a file, then the crop. */
    private CartoonGenerator pickFromGallery(Bitmap picture) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The uptime in the name keeps files from several picks in one test apart.
        File file = new File(app.getCacheDir(), "picked" + SystemClock.uptimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);

        ChooseImage choose = chooseImage();
        choose.findViewById(R.id.dialog_gallery).performClick();
        Intent pick = started(Intent.ACTION_PICK);
        // Answers the pick with a file URI to the PNG, as a gallery would.
        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return open();
    }

    /** Runs the Crop screen ChooseImage started (its crop button pressed) and the screen it opens. */
    private static CartoonGenerator open() {
        Crop crop = Robolectric.buildActivity(Crop.class, started(Crop.class.getName())).setup().get();
        Intent toCrop = started(UCropActivity.class.getName());
        UCropActivity ucrop = Robolectric.buildActivity(UCropActivity.class, toCrop).setup().get();
        ViewGroup content = ucrop.findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        // Passes UCrop's result code and data back to Crop, which then starts CartoonGenerator.
        shadowOf(crop).receiveResult(toCrop, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());
        CartoonGenerator cg = Robolectric.buildActivity(CartoonGenerator.class,
                started(CartoonGenerator.class.getName())).setup().get();
        TestSupport.idle(100);
        return cg;
    }

    /** The next started intent for the named activity class or action, skipping others. */
    private static Intent started(String name) {
        Intent intent;
        // Drains the queue until an intent matches by action or by component class name; null
        // means the queue ran out, and the assert below fails with the name.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !name.equals(intent.getAction())
                && (intent.getComponent() == null || !name.equals(intent.getComponent().getClassName())));
        assertNotNull(name, intent);
        return intent;
    }

    /** Waits (at most 20 s) for the server request's loading dialog to close; returns what shows. */
    private static Bitmap awaitResult(CartoonGenerator cg) throws InterruptedException {
        // i == 0 forces at least one pass, so a dialog not yet shown is not taken as done; after
        // that it waits up to 200 rounds of 100 ms idling plus a 100 ms sleep for the server
        // threads.
        for (int i = 0; i == 0 || i < 200 && cg.loading_dialog.isShowing(); i++) {
            TestSupport.idle(100);
            Thread.sleep(100);
        }
        assertFalse(cg.loading_dialog.isShowing());
        return shown(cg);
    }

    private static Bitmap shown(CartoonGenerator cg) {
        return shown(cg, R.id.userImage);
    }

    private static Bitmap shown(CartoonGenerator cg, int id) {
        return ((BitmapDrawable) ((ImageView) cg.findViewById(id)).getDrawable()).getBitmap();
    }

    private static Bitmap drawable(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
    }
}
