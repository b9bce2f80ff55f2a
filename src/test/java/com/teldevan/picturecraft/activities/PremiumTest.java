/*
 * Checks the subscription screen reached from home's Pro tile: its prices and bundled video, and
 * how buying or restoring a plan changes the stored GO_PREMIUM flag, the remote ad switches and
 * Save's watermark button. BillingClient.simulatePurchase sets which product the billing flow
 * reports as bought, and goPremium reads back the flag that a purchase or restore writes.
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
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.billingclient.api.BillingClient;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.TestSupport;
import com.teldevan.picturecraft.data.RootData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void clearPurchase() {
        // The simulated purchase holds state beyond one test, so passing null after each one stops
        // a bought plan from reaching the next test.
        BillingClient.simulatePurchase(null);
    }

    /** Opens PremiumScreen from the home screen's Pro tile. */
    private static PremiumScreen openPremium(MainActivity main) {
        main.findViewById(R.id.pro_main).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        PremiumScreen premium = Robolectric.buildActivity(PremiumScreen.class, next).setup().get();
        // Lets work posted during start-up run before any view is read.
        TestSupport.idle(100);
        return premium;
    }

    private static boolean goPremium(Context context) {
        // Reads the flag from the app's private preferences, which defaults to false when it was
        // never written.
        return context.getSharedPreferences("Picture_Craft_S_Pref", Context.MODE_PRIVATE).getBoolean("GO_PREMIUM", false);
    }

    @Test
    public void newUserSubscribesAndRestoresButStaysFree() throws Exception {
        PremiumScreen premium = openPremium(TestSupport.startHome());
        // The plans' video is named by its resource number, which must stand for the bundled clip.
        String video = shadowOf((VideoView) premium.findViewById(R.id.video_view_sub)).getVideoURIString();
        // Opening the Uri throws if it names no readable resource, so this line alone checks that
        // the clip exists.
        premium.getContentResolver().openInputStream(Uri.parse(video)).close();
        assertEquals("$29.99/Year", ((TextView) premium.findViewById(R.id.perYear)).getText().toString());
        assertEquals("$1.99/Week", ((TextView) premium.findViewById(R.id.perWeek)).getText().toString());
        assertEquals("$4.99/Month", ((TextView) premium.findViewById(R.id.perMonth)).getText().toString());

        // With no purchase simulated, selecting the yearly plan and continuing buys nothing, so
        // GO_PREMIUM stays false.
        premium.findViewById(R.id.premium_yearly_sel_lay).performClick();
        premium.findViewById(R.id.continue_subcription).performClick();
        TestSupport.idle(100);
        assertFalse(goPremium(premium));

        premium.findViewById(R.id.pro_restore).performClick();
        // Restore with nothing bought shows the warning dialog, and the ad switch stays at the
        // string "true".
        Dialog restore = ShadowDialog.getLatestDialog();
        assertTrue(restore.isShowing());
        assertNotNull(restore.findViewById(R.id.warningTitle));
        assertFalse(goPremium(premium));
        assertEquals("true", RootData.getOurRemote().getEnableBanner());
    }

    @Test
    public void purchaseLiftsAdsAndWatermark() throws Exception {
        MainActivity main = TestSupport.startHome();
        PremiumScreen premium = openPremium(main);
        // Set before continuing so the billing flow reports this product as bought.
        BillingClient.simulatePurchase("yearly_subscription");
        premium.findViewById(R.id.premium_yearly_sel_lay).performClick();
        premium.findViewById(R.id.continue_subcription).performClick();
        TestSupport.idle(100);
        assertTrue(goPremium(premium));
        // A purchase also switches both remote ad flags to the string "false", not just the stored
        // flag.
        assertEquals("false", RootData.getOurRemote().getEnableBanner());
        assertEquals("false", RootData.getOurRemote().getEnableInterstitial());

        // The next picture: Crop hands it to Edit, and Edit's save opens Save with this intent.
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // Edit is started with an empty intent, so it takes its picture from these two shared
        // fields.
        main.universalRealBitmap = main.universalBitmap = picture;
        Edit edit = Robolectric.buildActivity(Edit.class, new Intent(main, Edit.class)).setup().get();
        File saved = new File(edit.getCacheDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent toSave = new Intent(edit, Save.class).putExtra("savedImage", saved.getPath()).putExtra("fromEdit", "yesFromEdit");
        Save save = Robolectric.buildActivity(Save.class, toSave).setup().get();
        TestSupport.idle(100);
        // A premium user gets no watermark close button; assertNotEquals accepts either INVISIBLE
        // or GONE.
        assertNotEquals(View.VISIBLE, save.findViewById(R.id.watermarkClose).getVisibility());
    }

    @Test
    public void restoreFindsAnEarlierPurchase() {
        PremiumScreen premium = openPremium(TestSupport.startHome());
        // A purchase that already exists is found by the restore button alone, which sets
        // GO_PREMIUM and shows a success toast.
        BillingClient.simulatePurchase("monthly_subscription");
        premium.findViewById(R.id.pro_restore).performClick();
        assertTrue(goPremium(premium));
        assertEquals("Successfully Restored", ShadowToast.getTextOfLatestToast());
    }
}
