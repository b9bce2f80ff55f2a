/*
 * Runs the sky-replacement feature against the test image server. A two-tone picture goes through
 * Crop and uCrop into SkyChanger, the server's /sky reply cuts away the sky, a Sunset backdrop
 * shows behind it, and Next merges both into the shared bitmap for Edit. A second test points the
 * AI base URL at a closed port and expects the unavailable-server dialog. openSkyChanger rebuilds
 * that whole route for each test, and waitFor polls until SkyChanger's loading dialog closes.
 */
package com.teldevan.picturecraft.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.TestSupport;
import com.teldevan.picturecraft.data.CommonMethods;
import com.teldevan.picturecraft.data.RootData;
import com.teldevan.picturecraft.fragments.Sunset;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import imageserver.ImageServer;

@RunWith(RobolectricTestRunner.class)
public class SkyChangerTest {

    /** Home's sky card and the gallery pick, then the crop screen, as a new user goes; returns SkyChanger. */
    private MainActivity main;

    @Before
    public void setUp() {
        // The counter lives on a singleton, so it is set to zero before each test.
        CommonMethods.getInstance().setFinalValueCount(0);
        main = TestSupport.startHome();
    }

    private SkyChanger openSkyChanger() throws Exception {
        main.findViewById(R.id.skyChanger).performClick();
        // 2 marks a gallery picture in Crop's routing.
        MainActivity.finalFlag = 2;
        // Worked: a 200x200 picture, blue in rows 0..99 and green in rows 100..199; saving it as
        // PNG keeps the colours exact.
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.BLUE);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        canvas.drawRect(0, 100, 200, 200, green);
        File file = new File(main.getCacheDir(), "made.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Crop crop = Robolectric.buildActivity(Crop.class, new Intent(main, Crop.class)
                .putExtra("DATA", Uri.fromFile(file).toString()).putExtra("PERSON", "GAL")).setup().get();
        Intent cropIntent = shadowOf(crop).getNextStartedActivityForResult().intent;
        UCropActivity ucrop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) ucrop.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // uCrop's result goes back to Crop, which then starts SkyChanger.
        shadowOf(crop).receiveResult(cropIntent, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());
        Intent sky = shadowOf(crop).getNextStartedActivity();
        assertEquals("skychanger", sky.getStringExtra("fromAction"));
        return Robolectric.buildActivity(SkyChanger.class, sky).setup().get();
    }

    private static void waitFor(SkyChanger sc) throws InterruptedException {
        // Runs at most 200 rounds, each idling the looper and sleeping 50 ms so background work
        // can finish; on timeout it returns quietly and the following asserts fail.
        for (int i = 0; i < 200 && sc.loading_dialog.isShowing(); i++) {
            TestSupport.idle(100);
            Thread.sleep(50);
        }
    }

    @Test
    public void skyIsCutOutAndSunsetShowsThroughThenNextOpensEdit() throws Exception {
        ImageServer server = TestSupport.server();
        SkyChanger sc = openSkyChanger();
        waitFor(sc);
        // Exactly one request reached /sky.
        assertEquals(1, server.hits("/sky"));
        Bitmap cut = ((BitmapDrawable) sc.userImageSC.getDrawable()).getBitmap();
        assertEquals(200, cut.getWidth());
        // Worked: (100,20) lies in the blue top half, which was cut to alpha 0, and (100,180) lies
        // in the green bottom half, which stays opaque.
        assertEquals(0, Color.alpha(cut.getPixel(100, 20)));
        assertEquals(255, Color.alpha(cut.getPixel(100, 180)));

        // Tab 2 holds the Sunset fragment, which the loop finds among the fragments by its type.
        sc.tabLayout.getTabAt(2).select();
        TestSupport.idle(500);
        Fragment sunset = null;
        for (Fragment f : sc.getSupportFragmentManager().getFragments()) {
            if (f instanceof Sunset) sunset = f;
        }
        RecyclerView list = sunset.getView().findViewById(R.id.recyclerViewSs);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        TestSupport.idle(100);
        Bitmap sky = ((BitmapDrawable) sc.BackgroundImageSC.getDrawable()).getBitmap();
        // sameAs compares the shown backdrop pixel by pixel with the decoded ss1 drawable.
        assertTrue(sky.sameAs(BitmapFactory.decodeResource(sc.getResources(), R.drawable.ss1)));

        View bg = sc.BackgroundImageSC;
        // Snapshots what the background view draws before Next, to compare against the merged
        // picture.
        Bitmap behind = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), Bitmap.Config.ARGB_8888);
        bg.draw(new Canvas(behind));
        sc.next.performClick();
        Bitmap shown = MainActivity.mainActivity.universalBitmap;
        int w = shown.getWidth(), h = shown.getHeight();
        // Worked: at (w/2, h/10), in the top tenth where the sky was cut, the merged pixel must
        // equal the backdrop; at 9/10 the kept green ground must show.
        assertEquals(behind.getPixel(w / 2, h / 10), shown.getPixel(w / 2, h / 10));
        int bottom = shown.getPixel(w / 2, h * 9 / 10);
        assertTrue(Color.green(bottom) > 200 && Color.blue(bottom) < 60);
        Intent edit = shadowOf(sc).getNextStartedActivity();
        assertEquals(Edit.class.getName(), edit.getComponent().getClassName());
        assertEquals("skychanger", edit.getStringExtra("fromAction"));
    }

    @Test
    public void stoppedServerShowsServerUnavailableAndKeepsThePicture() throws Exception {
        // Port 0 takes a free port, and stopping at once leaves a port that nothing listens on.
        ImageServer stopped = ImageServer.start(0);
        stopped.stop();
        // Every AI call now fails to connect.
        RootData.getOurRemote().setaibaseUrl("http://localhost:" + stopped.port() + "/");
        SkyChanger sc = openSkyChanger();
        Bitmap picked = MainActivity.mainActivity.universalBitmap;
        waitFor(sc);
        assertTrue(sc.noServerDialog.isShowing());
        // Only the server dialog shows, not the no-sky one.
        assertTrue(sc.skynofound == null || !sc.skynofound.isShowing());
        // The picked bitmap is still the same object, so a failed call leaves the picture
        // untouched.
        assertSame(picked, MainActivity.mainActivity.universalBitmap);
        sc.noServerDialog.findViewById(R.id.cancel_warning_dialog).performClick();
        // Cancel in the server dialog closes SkyChanger.
        assertTrue(sc.isFinishing());
    }
}
