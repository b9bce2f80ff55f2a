/*
 * Checks the free user's daily limit on the home screen's enhance card, along with the premium
 * flag and the timed offer card, using activities built by Robolectric. The tests share state only
 * through the SharedPreferences files "daily_limit", "Picture_Craft_S_Pref" and "countdown_pref",
 * the CommonMethods singleton and the simulated purchase, which the @After hook clears. Each test
 * seeds preferences first and starts the home screen afterwards, so the activity reads the seeded
 * values when it is created. limitedOnEnhance taps the card and inspects the latest dialog, and
 * storeSixUses writes a count and timestamp in the keys the home screen uses.
 */
package com.teldevan.picturecraft.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.TestSupport;
import com.teldevan.picturecraft.data.CommonMethods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DailyLimitTest {

    /**
     * The L suffix makes arithmetic with HOUR long, so it mixes with System.currentTimeMillis()
     * values. One hour is 60*60*1000 = 3,600,000 ms.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * Runs after every test so that a purchase simulated in one test, such as the yearly
     * subscription, cannot lift the limit in the next.
     */
    @After
    public void clearPurchase() {
        BillingClient.simulatePurchase(null);
    }

    private static SharedPreferences prefs(String name) {
        // Opens a private preference file of the Robolectric application by name, the same files
        // the activities read and write.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Taps the home enhance card; tells whether the daily-limit dialog came up. */
    private static boolean limitedOnEnhance(MainActivity main) {
        main.findViewById(R.id.photoEnhancer).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Both conditions must hold: the tap may show a different dialog, such as the gallery
        // picker, and that dialog has no goPro view and gives false.
        return latest.isShowing() && latest.findViewById(R.id.goPro) != null;
    }

    /** Six uses, the last one `ago` ms back, as the home screen stores them. */
    private static void storeSixUses(long ago) {
        // commit() writes synchronously, so the values are stored before a test starts the home
        // screen. For example, storeSixUses(23 * HOUR) dates the last use 23 hours back, which
        // these tests still count as the same day.
        prefs("daily_limit").edit().putInt("clickCount", 6)
                .putLong("lastClickTimestamp", System.currentTimeMillis() - ago).commit();
    }

    @Test
    public void sixEnhanceResultsThenLimitUntilNextDay() throws Exception {
        MainActivity main = TestSupport.startHome();
        // Gets the test image server before any Edit is opened; its return value is not needed
        // here.
        TestSupport.server();
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        // Six rounds, and the card must not be limited before any of them. Each round must raise
        // clickCount by exactly one, so after round six the stored count is 6 and the next tap
        // hits the limit.
        for (int use = 1; use <= 6; use++) {
            assertFalse(limitedOnEnhance(main));
            // What Crop does for the enhancer: hand over the picture and open Edit on it.
            main.universalRealBitmap = main.universalBitmap = picture;
            ActivityController<Edit> edit = Robolectric.buildActivity(Edit.class,
                    new Intent(main, Edit.class).putExtra("fromAction", "enhancer")).setup();
            // Polls at most 200 times, idling through TestSupport and sleeping 100 ms each time,
            // until the stored count reaches the round number. The count is written only after the
            // asynchronous enhance result arrives.
            for (int i = 0; i < 200 && prefs("daily_limit").getInt("clickCount", 0) < use; i++) {
                TestSupport.idle(100);
                Thread.sleep(100);
            }
            assertEquals(use, prefs("daily_limit").getInt("clickCount", 0));
            // Tears this Edit down so that each round opens a fresh one.
            edit.pause().stop().destroy();
        }
        assertTrue(limitedOnEnhance(main));
        ShadowDialog.getLatestDialog().findViewById(R.id.goPro).performClick();
        assertEquals(PremiumScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The next day: the stored last use lies 24 hours back when the app is opened again.
        SharedPreferences limit = prefs("daily_limit");
        // Moves the stored last use 24 hours further back instead of changing the clock. A newly
        // started home screen reads the older stamp, and the card is no longer limited.
        limit.edit().putLong("lastClickTimestamp", limit.getLong("lastClickTimestamp", 0) - 24 * HOUR).commit();
        assertFalse(limitedOnEnhance(TestSupport.startHome()));
    }

    @Test
    public void limitHoldsThroughRestartsTheSameDay() {
        storeSixUses(23 * HOUR);
        // A new process: the counters held in memory start empty.
        CommonMethods.getInstance().setFinalValueCount(0);
        CommonMethods.getInstance().setLastClickcount(0);
        assertTrue(limitedOnEnhance(TestSupport.startHome()));
        // Tapping the limited card leaves the stored count unchanged.
        assertEquals(6, prefs("daily_limit").getInt("clickCount", 0));
    }

    @Test
    public void buyingFromTheLimitDialogLiftsTheLimitAtOnce() {
        storeSixUses(HOUR);
        MainActivity main = TestSupport.startHome();
        assertTrue(limitedOnEnhance(main));
        ShadowDialog.getLatestDialog().findViewById(R.id.goPro).performClick();
        // PremiumScreen is built from the very intent the goPro tap started, so it receives the
        // same extras.
        PremiumScreen premium = Robolectric.buildActivity(PremiumScreen.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.idle(100);
        // The purchase is simulated before the plan and continue taps, so the continue tap
        // completes the yearly purchase.
        BillingClient.simulatePurchase("yearly_subscription");
        premium.findViewById(R.id.premium_yearly_sel_lay).performClick();
        premium.findViewById(R.id.continue_subcription).performClick();
        TestSupport.idle(100);

        // The home screen that PremiumScreen starts after the purchase shows the gallery dialog on
        // enhance, not the limit, and hides the offer card.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(premium).getNextStartedActivity()).setup().get();
        assertFalse(limitedOnEnhance(home));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gallery).isShown());
        assertNotEquals(View.VISIBLE, home.findViewById(R.id.offerCard).getVisibility());
    }

    @Test
    public void premiumUserIsNotLimited() {
        storeSixUses(HOUR);
        // The premium flag is set before the home screen starts, so six stored uses within the
        // hour do not limit this user.
        prefs("Picture_Craft_S_Pref").edit().putBoolean("GO_PREMIUM", true).commit();
        MainActivity main = TestSupport.startHome();
        assertFalse(limitedOnEnhance(main));
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.offerCard).getVisibility());
    }

    @Test
    public void offerCardCountsDownAndSellsTheOffer() {
        MainActivity main = TestSupport.startHome();
        TextView countDown = main.findViewById(R.id.countDown);
        assertEquals(View.VISIBLE, main.findViewById(R.id.offerCard).getVisibility());
        String first = countDown.getText().toString();
        TestSupport.idle(3000);
        String later = countDown.getText().toString();
        // Fixed-width "mm:ss" text sorts in the same order as time, so a later reading must sort
        // lower, for example "59:58" then "59:55".
        assertTrue(first + " then " + later, later.compareTo(first) < 0);

        main.findViewById(R.id.offerCard).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        TextView offerTime = offer.findViewById(R.id.countDownText);
        // A fresh offer must show fifty-some minutes: a 5, one more digit, a colon and two digits.
        assertTrue(offerTime.getText().toString(), offerTime.getText().toString().matches("5\\d:\\d\\d"));
        offer.findViewById(R.id.ok_no_of_faces).performClick();
        // Without a simulated purchase, the ok tap leaves GO_PREMIUM false; after the weekly offer
        // purchase is simulated, the same tap sets it.
        assertFalse(prefs("Picture_Craft_S_Pref").getBoolean("GO_PREMIUM", false));

        BillingClient.simulatePurchase("offer_weekly_subscription");
        offer.findViewById(R.id.ok_no_of_faces).performClick();
        assertTrue(prefs("Picture_Craft_S_Pref").getBoolean("GO_PREMIUM", false));
    }

    @Test
    public void offerKeepsItsEndTimeTheSameDayAndRestartsNextDay() {
        // Uses Locale.US so the digits are ASCII in the yyyyMMdd form that the test stores as
        // countdownDay.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Stores an end time about ten minutes ahead with today's stamp; the home screen keeps it,
        // so the countdown shows 09 minutes.
        prefs("countdown_pref").edit().putLong("endTime", System.currentTimeMillis() + 10 * 60 * 1000L + 500)
                .putString("countdownDay", today).commit();
        TextView countDown = TestSupport.startHome().findViewById(R.id.countDown);
        assertTrue(countDown.getText().toString(), countDown.getText().toString().startsWith("09:"));

        // With a past day stamped, the next home screen starts a new countdown, and 59 minutes
        // show.
        prefs("countdown_pref").edit().putString("countdownDay", "20000101").commit();
        countDown = TestSupport.startHome().findViewById(R.id.countDown);
        assertTrue(countDown.getText().toString(), countDown.getText().toString().startsWith("59:"));
    }
}
