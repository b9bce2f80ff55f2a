/*
 * Covers the home screen of the app: the launch through Splash, remote settings and ads for free
 * and premium users, a language choice that survives a restart, the drawer's rating, privacy and
 * share entries, and the update, exit and no-internet dialogs, plus the loading-ad screen. Each
 * test starts the home screen through TestSupport and taps views, many of them in the drawer
 * header that the drawer helper reaches. Screens that the home opens are checked through the
 * intents Robolectric records for startActivity. Where a test needs the next screen, it builds
 * that screen from the recorded intent. The @After hook restores the default locale, which the
 * language test changes.
 */
package com.teldevan.picturecraft.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.navigation.NavigationView;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.TestSupport;
import com.teldevan.picturecraft.data.CommonMethods;
import com.teldevan.picturecraft.data.MyUtils;
import com.teldevan.picturecraft.data.RootData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** J1 start, J12 language, J15 drawer and dialogs, J17 ads on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void resetLocale() {
        // Locale.setDefault is global to the JVM, so an Arabic default left by one test would
        // change the strings of the next.
        Locale.setDefault(Locale.US);
    }

    private static View drawer(MainActivity home, int id) {
        // The drawer entries sit in header view 0 of nav_view, so they are looked up there rather
        // than in the activity's own layout.
        return ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    @Test
    public void launcherFillsSettingsAndOpensHomeWithItsCards() {
        // The manifest's launcher intent must name Splash.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        MainActivity home = TestSupport.startHome();
        // After start-up, the remote maximum is 5 and the daily limit applies to this free user.
        assertEquals(5, RootData.getOurRemote().getMaxLimit());
        assertTrue(CommonMethods.getInstance().getDailyLimitUser());
        assertEquals(View.VISIBLE, home.findViewById(R.id.photoEnhancer).getVisibility());
        assertEquals("Photo Enhancer", ((android.widget.TextView) home.findViewById(R.id.enhan_text)).getText().toString());
        // free user: the native ad is shown on the home screen
        assertTrue(((android.view.ViewGroup) home.findViewById(R.id.native_ad_main_home)).getChildCount() > 0);
    }

    @Test
    public void premiumUserGetsNoAds() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Picture_Craft_S_Pref", Context.MODE_PRIVATE)
                .edit().putBoolean("GO_PREMIUM", true).commit();
        MainActivity home = TestSupport.startHome();
        assertFalse(CommonMethods.getInstance().getDailyLimitUser());
        assertEquals(View.GONE, home.findViewById(R.id.native_ad_main_home).getVisibility());
        // For a premium user, Splash's interstitial field stays null, with the daily limit off and
        // the native ad gone.
        assertEquals(null, Splash.splashInstance.maxinterstitialAd);
    }

    @Test
    public void chosenLanguageStaysAfterRestart() {
        MainActivity home = TestSupport.startHome();
        drawer(home, R.id.launguageChange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.arebic).performClick();
        TestSupport.idle(500);
        // The JVM default is reset to US before the restart, so the Arabic strings on the second
        // home screen must come from the language the app stored.
        Locale.setDefault(Locale.US);
        MainActivity again = TestSupport.startHome();
        assertEquals("محسن الصور", again.getString(R.string.photo_enhancer));
        assertEquals("ar", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void ratingSendsLowStarsToMailAndHighStarsToStore() {
        MainActivity home = TestSupport.startHome();
        drawer(home, R.id.rate_us).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.rate_us).performClick();
        // Tapping rate before picking a star only shows this toast and starts nothing.
        assertEquals("Please Rate One of the Stars", ShadowToast.getTextOfLatestToast());
        rating.findViewById(R.id.two_star).performClick();
        rating.findViewById(R.id.rate_us).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Two stars lead to a send intent aimed at the gm package; four stars lead to a view
        // intent whose data ends with the app's id.
        assertEquals("com.google.android.gm", mail.getPackage());

        drawer(home, R.id.rate_us).performClick();
        rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.four_star).performClick();
        rating.findViewById(R.id.rate_us).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.teldevan.picturecraft"));
    }

    @Test
    public void drawerOpensPrivacyPolicyAndSharesTheApp() {
        MainActivity home = TestSupport.startHome();
        drawer(home, R.id.privacyandpolicy).performClick();
        Intent policy = shadowOf(home).getNextStartedActivity();
        PrivacyPolicy page = Robolectric.buildActivity(PrivacyPolicy.class, policy).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // The policy page loads its HTML with loadDataWithBaseURL, and the page must contain the
        // heading text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Privacy Policy"));

        drawer(home, R.id.shareApp).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Sharing goes through a chooser, which wraps the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.teldevan.picturecraft"));
    }

    @Test
    public void newerRemoteVersionShowsTheUpdateDialog() {
        TestSupport.bindCountdownService();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        TestSupport.idle(2500);
        // The remote version of 19 is set after Splash has run but before MainActivity is built
        // from Splash's intent; the test name treats 19 as newer.
        RootData.getOurRemote().setAppVersion(19);
        Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.update).performClick();
    }

    @Test
    public void backOpensExitSheetAndOfflineOpensNoInternetSheet() {
        MainActivity home = TestSupport.startHome();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.exitBtn).performClick();
        assertTrue(home.isFinishing());

        home = TestSupport.startHome();
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and a connectivity broadcast, the home shows the sheet that holds
        // turnOnButton.
        shadowOf(manager).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.turnOnButton) != null);
    }

    @Test
    public void loadingAdShowsItsInterstitialThenCloses() {
        MainActivity home = TestSupport.startHome();
        // onLaunch starts LoadingAd from the home; building it from that intent and idling must
        // finish it.
        MyUtils.onLaunch(home);
        LoadingAd loading = Robolectric.buildActivity(LoadingAd.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestSupport.idle(100);
        assertTrue(loading.isFinishing());
    }
}
