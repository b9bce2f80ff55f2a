/*
 * Runs the app's home screen, where each feature entry records what the user picked in shared
 * fields (OnSelectTab, modelFlag and the static Check, finalFlag and flagValueDemoImage) and then
 * opens ChooseImage or a camera, gallery and sample-image dialog. Camera results (request 11) and
 * gallery results (request 101) come back through onActivityResult and go on to Crop, either at
 * once or once checkAppOpenAdAndLoad sees MyAppOpen.universalAppOpen set. When iapUser is true,
 * gated entries first call checkDailyLimit and compare clickCount with the remote maxCountValue;
 * the count is kept both in CommonMethods and in the daily_limit prefs. A bound CountdownService
 * and two countdown broadcasts drive the offer card, whose visibility also depends on the stored
 * countdownComplete flag. onCreate registers three receivers and a service binding, and onDestroy
 * releases every one of them, so each pair must stay together.
 */
package com.teldevan.picturecraft.activities;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.picturecraft.IAP.BillingSubscription;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.data.CommonMethods;
import com.teldevan.picturecraft.data.PhotoData;
import com.teldevan.picturecraft.data.RootData;
import com.teldevan.picturecraft.notificationService.AboutAppReminderBroadcast;
import com.teldevan.picturecraft.receivers.AlarmEvngReceiver;
import com.teldevan.picturecraft.receivers.AlarmReceiver;
import com.teldevan.picturecraft.services.AppopenAD.MyAppOpen;
import com.teldevan.picturecraft.services.CountdownService;
import com.teldevan.picturecraft.services.LocaleHelper;
import com.teldevan.picturecraft.services.Localize;
import com.teldevan.picturecraft.services.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The onClick at the end of this class only logs an analytics event for the clicked view's id;
 * onCreate attaches it to navigationView, while each feature card gets its own anonymous listener.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout nav_items;
    /**
     * Read in onCreate from the daily_limit key MYAppoen_here, which the exit sheet's exit button
     * sets to true just before finishAffinity.
     */
    boolean appOpen;
    /**
     * Remote app version. It stays 0 when RootData has no remote config, and any value above 18
     * makes onCreate show the update dialog.
     */
    int appVersion;
    CardView CartoonGenerator, ObjectRemover, PhotoEnhancer, SkyChanger, BackgroundChanger;
    ImageView PhotoColorizer, PhotoRestorer;
    VideoView enhanceVideo;
    /**
     * These four cards go straight to ChooseImage, while the larger feature cards and the upload
     * button open the camera, gallery and sample dialog instead.
     */
    CardView cartoonNew, restorerNew, bgChangerNew, colorizeNew;
    View headerView;
    NavigationView navigationView;
    /**
     * Created and registered for CONNECTIVITY_ACTION in onCreate and unregistered in onDestroy, so
     * the two calls must stay paired.
     */
    private NetworkChangeReceiver networkChangeReceiver;

    /**
     * Assigned in startCountdown; onDestroy passes it to unbindService, which needs the same
     * connection object that bindService was given.
     */
    private ServiceConnection connection;


    Dialog updateDialog;

    /**
     * Copied from CommonMethods.getDailyLimitUser in onCreate and left false when that instance is
     * null. When true, gated entries check the daily count, the offer card can show and the
     * normalUser drawer block is visible; when false, premiumUser shows and the offer card is
     * hidden.
     */
    boolean iapUser;
    ImageView close_nav, menu, Creation;
    LinearLayout Creations, Feedback;
    TextView Premium, app, lan, rat, pri, sha, fed, cre, applicationVersion,
            fe1, fe2, fe3, fe4;
    LinearLayout normalUser;
    LinearLayout premiumUser;
    LinearLayout proMain;

    private LinearLayout ExitDialog;
    /**
     * Handles each COUNTDOWN_UPDATE broadcast: writes the remaining time to the home counter,
     * clears countdownComplete, lets showOfferCard settle the card, and mirrors the time into the
     * offer dialog if that dialog is up.
     */
    private BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0 and shows as "00:00".
            long timeLeftInMillis = intent.getLongExtra("timeLeftInMillis", 0);
            countDown.setText(formatTime(timeLeftInMillis));
            System.out.println("countdownComplete   03");
            // The flag is cleared before showOfferCard runs because showOfferCard reads it back;
            // apply updates the in-memory prefs at once, so the read sees false and visibility
            // then depends only on iapUser.
            editor.putBoolean("countdownComplete", false);
            editor.apply();
            showOfferCard();
            // offerDialog stays null until offers has run once, so this test covers ticks that
            // arrive before the dialog was ever opened.
            if (offerDialog != null && offerDialog.isShowing()) {
                TextView countDownTextView = offerDialog.findViewById(R.id.countDownText);
                countDownTextView.setText(formatTime(timeLeftInMillis));
            }
        }
    };
    /**
     * Set by countdownCompleteReceiver and consumed by onResume, which hides the card again and
     * resets it to false.
     */
    private boolean countdownCompleteReceived = false;
    /**
     * On COUNTDOWN_COMPLETE the card is hidden and countdownComplete is stored as true, so
     * showOfferCard and the end of onCreate keep it hidden until an update tick or a new-day check
     * clears the flag again.
     */
    private BroadcastReceiver countdownCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            offerCard.setVisibility(View.INVISIBLE);
            countdownCompleteReceived = true;
            System.out.println("countdownComplete2");
            editor.putBoolean("countdownComplete", true);
            editor.apply();
            Log.d(TAG, "offerCard: 1");

        }
    };
    /**
     * Static source marker that outlives this instance: openCamera sets 1, openGallery 2 and the
     * three demo cards 3, while onCreate and the dialog's cancel button put it back to 0.
     */
    public static int finalFlag = 0;

    public static int cameraFlag = 0;

    /**
     * Carries the camera output path from openCamera, which saves it, to onActivityResult request
     * 11, which reads it back to load the photo.
     */
    public PhotoData photoData;

    /**
     * Set to this in onCreate; openMail uses it as the Toast context when the mail intent cannot
     * be started.
     */
    public static MainActivity mainActivity;

    /**
     * Maximum uses from remote config. With no remote config it stays 0, so a limited user is
     * stopped as soon as clickCount reaches 1, since the tests compare with strictly greater than.
     */
    int maxCountValue;
    /**
     * Count passed in through the DAILY_COUNT extra, which chooseLang writes into this activity's
     * own intent before recreate; 0 when the extra is absent.
     */
    int local_count;
    /**
     * Editor for the daily_limit prefs, the same file sharedPreferences1 reads; it writes
     * clickCount, lastClickTimestamp, countdownComplete and MYAppoen_here.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences1;
    /**
     * Static launcher registered in onCreate. A picked content URI is sent to Crop under request
     * code 101, the same code the gallery picker uses, so a RESULT_OK with data from that launch
     * goes through the gallery branch of onActivityResult.
     */
    public static ActivityResultLauncher<String> mGetContent;
    LinearLayout ShareApp, RateApp, PrivacyPolicy, OurApps;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Permission request codes routed in onRequestPermissionsResult; notification requests use
     * 1000 inline, and activity results use 11 for the camera and 101 for the gallery.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final int REQUEST_STORAGE_PERMISSION = 2;
    private static final int STORAGE_PERMISSION_CREATIONS = 3;
    private LinearLayout nav_drawer;
    private Dialog bottomSheetDialog;
    /**
     * Chooses which sample group openCameraAndGalleyDialog shows: 1 none, 2 cartoon, 3 restorer
     * and 4 colorizer, with 3 and 4 also hiding the camera button. Any other value, such as 5 from
     * the background card, matches no branch and leaves the layout as inflated.
     */
    public int OnSelectTab;
    /**
     * Each feature entry writes its own value here before leaving for the next screen; this class
     * only writes it and never reads it.
     */
    public int modelFlag;
    /**
     * Static marker set to 1 by colorizer entries, 2 by restorer entries and 3 by enhancer
     * entries; onCreate and the dialog's cancel button reset it to 0.
     */
    public static int Check = 0;
    /**
     * Decoded from the camera file in onActivityResult request 11; set to null first, so it stays
     * null when decoding throws IOException.
     */
    public android.graphics.Bitmap cameraBitmap;
    /**
     * The last sample picture chosen in the dialog, as produced by drawableToBitmap before it is
     * written to a file for Crop.
     */
    public android.graphics.Bitmap demoBitmap;
    /**
     * Decoded from the gallery URI; null after an IOException, while the URI is still forwarded to
     * Crop.
     */
    public android.graphics.Bitmap galleryBitmap;
    public android.graphics.Bitmap galleryFinalBitmap;
    public android.graphics.Bitmap demoCropBitmap;

    public android.graphics.Bitmap universalBitmap;
    public android.graphics.Bitmap universalRealBitmap;
    public android.graphics.Bitmap cameraFinalBitamp;

    /**
     * Which sample picture was picked: 1 to 3 for the demo cards, 4 and 5 for the restorer
     * samples, 6 and 7 for the colorize samples; 0 means none.
     */
    public int flagValueDemoImage = 0;
    public boolean isRewardShown;

    /**
     * Time of the last counted use, loaded from prefs and handed to CommonMethods, whose copy
     * checkDailyLimit uses for its 24-hour test.
     */
    long lastClickTimestamp;
    TextView enhancerText, bgChangerText, restorerText, colorizerText, cartoonText, countDown;
    BillingSubscription billingSubscription;
    CardView offerCard;
    FloatingActionButton Upload_image;
    /**
     * Uses counted so far, restored in onCreate from prefs or the DAILY_COUNT extra and compared
     * with maxCountValue by each gated entry.
     */
    public int clickCount;
    public String CheckActivity;
    public FirebaseAnalytics mFirebaseAnaytics;
    /**
     * One bundle is reused for all analytics events here: the Activity key set in onCreate stays
     * in it, and each event overwrites CONTENT_TYPE before logging.
     */
    Bundle homeActivityAnlyticsBundle = new Bundle();
    private Dialog dailyLimit;
    DrawerLayout drawerLayoutMain;
    private Dialog changeLanguage;

    LinearLayout ChangeLanguage;
    String chooseLan = "";
    /**
     * 0 until a star is tapped; as a field it is not reset when a new rating dialog opens.
     */
    int starRating = 0;
    /**
     * Kept as a field so countdownReceiver can update the timer text while the dialog is showing.
     */
    Dialog offerDialog;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected. The connection
     * callback comes on the main thread after bindService returns, so each reader of this field
     * has to handle null.
     */
    private CountdownService countdownService;

    FrameLayout frameLayout;

    /**
     * Kept so a later online broadcast can dismiss the sheet and noInternetDialog can tell whether
     * one is already showing.
     */
    private BottomSheetDialog noInternetBottomSheet;

    /**
     * Both are set only when MyAppOpen reports a loaded app-open ad at create time; otherwise they
     * stay null.
     */
    MyAppOpen myAppOpen;
    MyAppOpen.AppOpenAdManager appOpenAdManager;


    /**
     * Builds the home screen in one pass: receivers and remote values first, then the daily count,
     * views and listeners, launch-source ads, the offer countdown and one-time alarms. Its last
     * block decides the offer card, overriding the earlier visibility settings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Splash.getInstance returns null when no Splash instance is held, and then the
        // subscription check is skipped.
        if (Splash.getInstance() != null) {
            Splash.getInstance().checkSubcription();
        }

        // reg broadcast listener here
        networkChangeReceiver = new NetworkChangeReceiver();
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering here also delivers the current
        // network state at once, which can open the no-internet sheet during create.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);


        // Both countdown receivers stay registered until onDestroy, so they also run while the
        // activity is paused; that is why onResume consumes countdownCompleteReceived.
        registerReceiver(countdownReceiver, new IntentFilter("COUNTDOWN_UPDATE"));
        registerReceiver(countdownCompleteReceiver, new IntentFilter("COUNTDOWN_COMPLETE"));

        // Without remote config, appVersion and maxCountValue keep their default 0.
        if (RootData.getOurRemote() != null) {
            appVersion = RootData.getOurRemote().getAppVersion();
            Log.d("TAG", "onCreate: " + appVersion);

            maxCountValue = RootData.getOurRemote().getMaxLimit();
        }


        // Example: a remote version of 19 opens the update dialog; 18, or the 0 left by missing
        // config, skips it.
        if (appVersion > 18) {
            updateDialog();
        }

        // allowNotifications writes STARTSERVICE true to Notifications_Cal and setAlarm reads that
        // same key next; apply updates the in-memory value at once, so setAlarm sees true and
        // schedules the reminder on each create.
        allowNotifications();
        setAlarm();
        enhancerText = findViewById(R.id.enhan_text);
        bgChangerText = findViewById(R.id.bg_ch_text);
        restorerText = findViewById(R.id.res_text);
        colorizerText = findViewById(R.id.colo_text);
        cartoonText = findViewById(R.id.cart_text);
        offerCard = findViewById(R.id.offerCard);
        countDown = findViewById(R.id.countDown);
        proMain = findViewById(R.id.pro_main);

        // A TextView with marquee ellipsizing scrolls only while selected, so these labels are
        // selected up front.
        enhancerText.setSelected(true);
        bgChangerText.setSelected(true);
        restorerText.setSelected(true);
        colorizerText.setSelected(true);
        cartoonText.setSelected(true);

        // Created here so the offer dialog's upgrade button can start the weekly offer purchase
        // through it.
        billingSubscription = new BillingSubscription(this, this);
        local_count = getIntent().getIntExtra("DAILY_COUNT", 0);
        Log.d(TAG, "maxCountValue: " + maxCountValue);

        if (CommonMethods.getInstance() != null) {

            CommonMethods.getInstance().setModelName("EDIT");
            iapUser = CommonMethods.getInstance().getDailyLimitUser();

        }
        // Same daily_limit file as sharedPreferences1 below, so what this editor writes is what
        // sharedPreferences1 reads.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("daily_limit", MODE_PRIVATE);

        // Initialize the SharedPreferences.Editor object
        editor = sharedPreferences.edit();

        sharedPreferences1 = getSharedPreferences("daily_limit", MODE_PRIVATE);
        appOpen = sharedPreferences1.getBoolean("MYAppoen_here", false);
        System.out.println("Main" + MyAppOpen.getInstance().isAppOpenAdLoaded());




        // The app-open manager objects are created only when an ad is already loaded.
        if (MyAppOpen.getInstance().isAppOpenAdLoaded()){

            myAppOpen = ((MyAppOpen)MainActivity.this.getApplication());
            appOpenAdManager = new MyAppOpen.AppOpenAdManager();


        }

        CommonMethods.getInstance().getFinalValueCount();
        // Retrieve the stored data from Shared Preferences
        clickCount = sharedPreferences1.getInt("clickCount", 0);
        // A missing timestamp reads as 0, the epoch, which the 24-hour test in checkDailyLimit
        // treats as long past.
        lastClickTimestamp = sharedPreferences1.getLong("lastClickTimestamp", 0);

        // A positive DAILY_COUNT replaces the stored count. Example: stored 3 and extra 5 gives 5;
        // extra 0 or absent keeps 3.
        if (local_count != clickCount) {
            if (local_count > 0) {
                clickCount = local_count;
            }
        }
        // CommonMethods carries the count between screens; a new process starts it from the store.
        CommonMethods.getInstance().setFinalValueCount(clickCount);
        // Puts the stored last-use time into CommonMethods, which checkDailyLimit reads for its
        // 24-hour test.
        CommonMethods.getInstance().setLastClickcount(lastClickTimestamp);




        // Limited users get one reset check at start, so a count over the limit from more than a
        // day ago is cleared before any tap.
        if (iapUser) {
            checkDailyLimit();
        }

        Log.d(TAG, "onCreate: " + clickCount);

        //Initialize Photo Class
        photoData = new PhotoData(this);
        mainActivity = this;

        navigationView = findViewById(R.id.nav_view);
        nav_items = findViewById(R.id.relative_nav_items);
        // The drawer's items live in header view 0, so they are looked up there rather than in the
        // activity layout.
        headerView = navigationView.getHeaderView(0);


        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);
        homeActivityAnlyticsBundle.putString("Activity", "MainActivity");


        enhanceVideo = findViewById(R.id.video_view);

        // The static markers keep their values while the process lives, so a new create clears any
        // choice left from an earlier visit.
        if (finalFlag >= 1 || flagValueDemoImage >= 1 || Check >= 1) {
            finalFlag = 0;

            flagValueDemoImage = 0;

            Check = 0;

        }

        // An android.resource URI of the form package plus raw id addresses the video bundled in
        // the app.
        String videoUriString = "android.resource://" + getPackageName() + "/" + R.raw.graphic;


        // Set up MediaController (optional)
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(enhanceVideo);
        // A controller is built and anchored, but null is set on the view, so the looping video
        // shows no playback controls.
        enhanceVideo.setMediaController(null);
        // Set video path and prepare player
        enhanceVideo.setVideoURI(Uri.parse(videoUriString));
        // Starting in the prepared callback makes the video play as soon as its raw resource is
        // loaded.
        enhanceVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Video prepared, start playing
                enhanceVideo.start();
            }
        });
        // Seeking to 0 and starting again on completion gives an endless loop.
        enhanceVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Video playback completed, loop back to start
                enhanceVideo.seekTo(0);
                enhanceVideo.start();
            }
        });
        enhanceVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Handle video playback errors
                Log.e("VideoError", "Error during video playback - what: " + what + ", extra: " + extra);
                // Returning false leaves the error unhandled, so VideoView goes on with its own
                // error handling.
                return false;
            }
        });
        // Tapping the video opens the enhancer flow through ChooseImage with the same tab, model
        // and Check values as the enhancer card.
        enhanceVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iapUser) {
                    checkDailyLimit();
                    // The limit blocks only when the count is strictly above the maximum: with
                    // maxCountValue 5, a count of 5 still opens ChooseImage and 6 shows the
                    // dialog. checkDailyLimit just before can reset an old count to 0 first.
                    if (clickCount > maxCountValue) {
                        dailyLimitdialog();
                    } else {
                        OnSelectTab = 1;
                        modelFlag = 6;
                        Check = 3;
                        Intent intent = new Intent(MainActivity.this, ChooseImage.class);
                        startActivity(intent);

                        // overridePendingTransition has to follow startActivity for the slide to
                        // apply to that launch.
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }

                } else {
                    OnSelectTab = 1;
                    modelFlag = 6;
                    Check = 3;
                    Intent intent = new Intent(MainActivity.this, ChooseImage.class);
                    startActivity(intent);

                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });


        cartoonNew = findViewById(R.id.cartoon_generator_new);
        restorerNew = findViewById(R.id.photo_restorer_new);
        colorizeNew = findViewById(R.id.photo_colorizer_new);
        bgChangerNew = findViewById(R.id.bg_changer_new);
        ExitDialog = findViewById(R.id.exitDialogg);
        Upload_image = findViewById(R.id.uploadImage);
        CartoonGenerator = findViewById(R.id.cartoonGenerator);
        ObjectRemover = findViewById(R.id.object_remover);
        PhotoEnhancer = findViewById(R.id.photoEnhancer);
        PhotoRestorer = findViewById(R.id.photoRestorer);
        PhotoColorizer = findViewById(R.id.photoColorizer);
        SkyChanger = findViewById(R.id.skyChanger);
        Creation = findViewById(R.id.creation);
        nav_drawer = findViewById(R.id.nav_drawer);
        close_nav = findViewById(R.id.close_nav);
        menu = findViewById(R.id.home_menu);
        drawerLayout = findViewById(R.id.drawer);
        BackgroundChanger = findViewById(R.id.backgroundChanger);
        OurApps = headerView.findViewById(R.id.our_app);
        ChangeLanguage = headerView.findViewById(R.id.launguageChange);
        RateApp = headerView.findViewById(R.id.rate_us);
        PrivacyPolicy = headerView.findViewById(R.id.privacyandpolicy);
        ShareApp = headerView.findViewById(R.id.shareApp);
        Feedback = headerView.findViewById(R.id.feedback);
        Creations = headerView.findViewById(R.id.creations);
        Premium = headerView.findViewById(R.id.premiumButton);
        normalUser = headerView.findViewById(R.id.normalUser);
        premiumUser = headerView.findViewById(R.id.premiumUser);
        drawerLayoutMain = findViewById(R.id.drawer_layout);
        fe1 = headerView.findViewById(R.id.fe1);
        fe2 = headerView.findViewById(R.id.fe2);
        fe3 = headerView.findViewById(R.id.fe3);
        fe4 = headerView.findViewById(R.id.fe4);
        cre = headerView.findViewById(R.id.cre);
        app = headerView.findViewById(R.id.app);
        lan = headerView.findViewById(R.id.lan);
        rat = headerView.findViewById(R.id.rat);
        pri = headerView.findViewById(R.id.pri);
        sha = headerView.findViewById(R.id.sha);
        fed = headerView.findViewById(R.id.fed);
        applicationVersion = headerView.findViewById(R.id.appversion);



        fe1.setSelected(true);
        fe2.setSelected(true);
        fe3.setSelected(true);
        fe4.setSelected(true);
        Premium.setSelected(true);
        cre.setSelected(true);
        app.setSelected(true);
        lan.setSelected(true);
        rat.setSelected(true);
        pri.setSelected(true);
        sha.setSelected(true);
        fed.setSelected(true);

        applicationVersion.setText("Version : 18.0");

        // Restorer entry: tab 3, model 8 and Check 2, then straight to ChooseImage; limited users
        // pass the same count test first.
        restorerNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iapUser) {
                    checkDailyLimit();
                    if (clickCount > maxCountValue) {
                        Log.d(TAG, "clicked: " + clickCount);
                        dailyLimitdialog();
                    } else {
                        OnSelectTab = 3;
                        modelFlag = 8;
                        Check = 2;

                        Intent intent = new Intent(MainActivity.this, ChooseImage.class);
                        startActivity(intent);

                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }

                } else {
                    OnSelectTab = 3;
                    modelFlag = 8;
                    Check = 2;

                    Intent intent = new Intent(MainActivity.this, ChooseImage.class);
                    startActivity(intent);

                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }


            }
        });
        // Background entry goes to ChooseImage with tab 5 and model 3, and leaves Check at
        // whatever value it had.
        bgChangerNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iapUser) {
                    checkDailyLimit();
                    if (clickCount > maxCountValue) {
                        dailyLimitdialog();
                    } else {
                        OnSelectTab = 5;
                        modelFlag = 3;
                        Intent intent = new Intent(MainActivity.this, ChooseImage.class);
                        startActivity(intent);

                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }

                } else {
                    OnSelectTab = 5;
                    modelFlag = 3;
                    Intent intent = new Intent(MainActivity.this, ChooseImage.class);
                    startActivity(intent);

                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }


            }
        });
        // Cartoon entry: tab 2 and model 1, Check left unchanged, then ChooseImage.
        cartoonNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iapUser) {
                    checkDailyLimit();
                    if (clickCount > maxCountValue) {
                        dailyLimitdialog();
                    } else {
                        OnSelectTab = 2;
                        modelFlag = 1;
                        Intent intent = new Intent(MainActivity.this, ChooseImage.class);
                        startActivity(intent);

                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }

                } else {
                    OnSelectTab = 2;
                    modelFlag = 1;
                    Intent intent = new Intent(MainActivity.this, ChooseImage.class);
                    startActivity(intent);

                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }


            }
        });
        // Colorizer entry: tab 4, model 7 and Check 1, then ChooseImage.
        colorizeNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iapUser) {
                    checkDailyLimit();
                    if (clickCount > maxCountValue) {
                        dailyLimitdialog();
                    } else {
                        OnSelectTab = 4;
                        modelFlag = 7;
                        Check = 1;
                        Intent intent = new Intent(MainActivity.this, ChooseImage.class);
                        startActivity(intent);

                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }

                } else {
                    OnSelectTab = 4;
                    modelFlag = 7;
                    Check = 1;
                    Intent intent = new Intent(MainActivity.this, ChooseImage.class);
                    startActivity(intent);

                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }


            }
        });

        // enableIap is compared as the string "true"; missing config or any other value hides the
        // Premium button. The iapUser block right after then sets normalUser and premiumUser again
        // either way, so this flag only decides the button.
        if (RootData.getOurRemote() != null && "true".equals(RootData.getOurRemote().getEnableIap())) {
            Premium.setVisibility(View.VISIBLE);

        } else {
            Premium.setVisibility(View.GONE);
            normalUser.setVisibility(View.GONE);
            premiumUser.setVisibility(View.VISIBLE);

        }


        // The offer card set here is later overridden by the remote offerCard flag and finally by
        // the countdownComplete block at the end of onCreate.
        if (!iapUser) {
            premiumUser.setVisibility(View.VISIBLE);
            offerCard.setVisibility(View.GONE);
            normalUser.setVisibility(View.GONE);
        } else {
            premiumUser.setVisibility(View.GONE);
            offerCard.setVisibility(View.VISIBLE);
            normalUser.setVisibility(View.VISIBLE);
        }
        // Drawer items close the drawer first so it is not left open behind the next screen.
        Premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayoutMain.isDrawerOpen(GravityCompat.START)) {
                    drawerLayoutMain.closeDrawer(GravityCompat.START);
                }
                Intent intent = new Intent(MainActivity.this, PremiumScreen.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // The main-screen pro banner opens PremiumScreen with no count check.
        proMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, PremiumScreen.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Creations item: closes the drawer, then needs image read permission before opening
        // Creation. From API level S_V2 up it asks for READ_MEDIA_IMAGES, below that
        // READ_EXTERNAL_STORAGE; a grant comes back in onRequestPermissionsResult under
        // STORAGE_PERMISSION_CREATIONS, which then calls creation.
        Creations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (drawerLayoutMain.isDrawerOpen(GravityCompat.START)) {
                    drawerLayoutMain.closeDrawer(GravityCompat.START);
                }



                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_MEDIA_IMAGES)
                            != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                                STORAGE_PERMISSION_CREATIONS);
                    }else {
                        creation();
                    }
                }else {
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                STORAGE_PERMISSION_CREATIONS);
                    }else {
                        creation();
                    }
                }



            }
        });

        // Upload button: tab 1 shows no sample group, model 5, then the camera and gallery dialog.
        Upload_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iapUser) {
                    checkDailyLimit();
                    if (clickCount > maxCountValue) {
                        dailyLimitdialog();
                    } else {
                        OnSelectTab = 1;
                        modelFlag = 5;
                        openCameraAndGalleyDialog();
                    }

                } else {
                    OnSelectTab = 1;
                    modelFlag = 5;
                    openCameraAndGalleyDialog();
                }
            }
        });


        // Enhancer card: same dialog path with model 6 and Check 3.
        PhotoEnhancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (iapUser) {
                    checkDailyLimit();
                    if (clickCount > maxCountValue) {
                        dailyLimitdialog();
                    } else {
                        OnSelectTab = 1;
                        modelFlag = 6;
                        Check = 3;
                        openCameraAndGalleyDialog();
                    }

                } else {
                    OnSelectTab = 1;
                    modelFlag = 6;
                    Check = 3;
                    openCameraAndGalleyDialog();
                }
            }
        });
        // Sky changer: model 4, dialog path.
        SkyChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (iapUser) {
                    checkDailyLimit();
                    if (clickCount > maxCountValue) {
                        dailyLimitdialog();
                    } else {
                        OnSelectTab = 1;
                        modelFlag = 4;
                        openCameraAndGalleyDialog();
                    }

                } else {
                    OnSelectTab = 1;
                    modelFlag = 4;
                    openCameraAndGalleyDialog();
                }

            }
        });
        // Object remover skips the daily-limit test and opens the dialog for limited and other
        // users alike.
        ObjectRemover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OnSelectTab = 1;
                modelFlag = 2;

                openCameraAndGalleyDialog();

            }
        });

        // Same permission path as the Creations drawer item, with no drawer to close.
        Creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_MEDIA_IMAGES)
                            != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                                STORAGE_PERMISSION_CREATIONS);
                    }else {
                        creation();
                    }
                }else {
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                STORAGE_PERMISSION_CREATIONS);
                    }else {
                        creation();
                    }
                }


            }
        });



        // registerForActivityResult has to be called before the activity is started, so this
        // registration belongs in onCreate. A null URI, as from a cancelled pick, does nothing.
        mGetContent = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new ActivityResultCallback<Uri>() {
                    @Override
                    public void onActivityResult(Uri uri) {
                        if (uri != null) {


                            Intent intent = new Intent(MainActivity.this, Crop.class);


                            intent.putExtra("DATA", uri.toString());
                            startActivityForResult(intent, 101);
                        }
                    }
                });

        // Opens the drawer from the start edge, the same edge the drawer items check before
        // closing it.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                drawerLayoutMain.openDrawer(GravityCompat.START);

            }
        });
        navigationView.setOnClickListener(this);
        // Hides the custom nav_drawer panel and brings the upload button back after closing the
        // drawer if it is open.
        close_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (drawerLayoutMain.isDrawerOpen(GravityCompat.START)) {
                    drawerLayoutMain.closeDrawer(GravityCompat.START);
                }

                nav_drawer.setVisibility(View.GONE);
                Upload_image.setVisibility(View.VISIBLE);

                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
        // Opens a store page with ACTION_VIEW once the drawer is closed.
        OurApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (drawerLayoutMain.isDrawerOpen(GravityCompat.START)) {
                    drawerLayoutMain.closeDrawer(GravityCompat.START);
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Language item closes the drawer, then opens the language dialog.
        ChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (drawerLayoutMain.isDrawerOpen(GravityCompat.START)) {
                    drawerLayoutMain.closeDrawer(GravityCompat.START);
                }

                openLanguage();
            }
        });
        // Opens the star dialog, which routes low ratings to mail and high ones to the store
        // listing.
        RateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (drawerLayoutMain.isDrawerOpen(GravityCompat.START)) {
                    drawerLayoutMain.closeDrawer(GravityCompat.START);
                }

                // Rate the App
                ratingDialog();


            }
        });
        PrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (drawerLayoutMain.isDrawerOpen(GravityCompat.START)) {
                    drawerLayoutMain.closeDrawer(GravityCompat.START);
                }

                Intent intent = new Intent(MainActivity.this, PrivacyPolicy.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });

        ShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (drawerLayoutMain.isDrawerOpen(GravityCompat.START)) {
                    drawerLayoutMain.closeDrawer(GravityCompat.START);
                }

                // Shares a plain-text store link for this package through the system chooser, with
                // the app name as subject.
                Intent intent = new Intent(Intent.ACTION_SEND);
                String shareBody = "Check out the App at: https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.setType("text/plain");
                intent.putExtra(intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "Share."));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


            }
        });

        // Feedback item closes the drawer, then starts the same mail intent the rating dialog uses
        // for low ratings.
        Feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (drawerLayoutMain.isDrawerOpen(GravityCompat.START)) {
                    drawerLayoutMain.closeDrawer(GravityCompat.START);
                }

                openMail();

            }
        });

        // The native ad loads only when enableNative and enableNativeonMain are both "true"; any
        // other value hides the frame, and with no remote config or a null enableNative the frame
        // is left as laid out.
        frameLayout = findViewById(R.id.native_ad_main_home);
        if (RootData.getOurRemote() != null && RootData.getOurRemote().getEnableNative() != null) {
            if (RootData.getOurRemote().getEnableNative().equals("true")) {
                if (RootData.getOurRemote().getEnableNativeonMain().equals("true")) {
                    CommonMethods.getInstance().loadAndDisplayNativeAd(frameLayout, MainActivity.this);
                    frameLayout.setBackground(null);
                } else {
                    frameLayout.setVisibility(View.GONE);
                }
            } else {
                frameLayout.setVisibility(View.GONE);
            }

        }



        // Logs a screen event through Splash's static analytics instance, skipped when that
        // instance is null.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "MainActivity");
        if (Splash.mFirebaseAnalytics != null) {
            Splash.mFirebaseAnalytics.logEvent("Activity", bundle);
        }

        // The fromSplash extra picks the launch path: "splash" shows the app-open ad, "onback" an
        // interstitial, "chooseImage" an interstitial on even counts, any other value refreshes
        // the count for limited users, and null does nothing.
        String fromSplash = getIntent().getStringExtra("fromSplash");
        if (fromSplash != null) {
            if ("splash".equals(fromSplash)) {
                if (RootData.getOurRemote() != null && RootData.getOurRemote().getEnableOnLaunchInterstitial() != null) {
                    if (RootData.getOurRemote().getEnableOnLaunchInterstitial().equals("true")) {
                        MyAppOpen.getInstance().showAdIfAvailable(this, new MyAppOpen.OnShowAdCompleteListener() {
                            @Override
                            public void onShowAdComplete() {
                                // PremiumScreen opens after the ad finishes only when remote
                                // isEnableIAPOnLaunch is true.
                                if (RootData.getOurRemote().isEnableIAPOnLaunch()) {
                                    Intent intent = new Intent(MainActivity.this, PremiumScreen.class);
                                    startActivity(intent);
                                }
                            }
                        });

                    }
                }
            } else if ("onback".equals(fromSplash)) {
                if (RootData.getOurRemote() != null && RootData.getOurRemote().getEnableOnLaunchInterstitial() != null) {
                    if (RootData.getOurRemote().getEnableOnLaunchInterstitial().equals("true")) {
                        CommonMethods.commonMethods.viewInterstitialAd(this, MainActivity.this);
                    }
                }
            } else if ("chooseImage".equals(fromSplash)) {
                Log.d("Adcount", "onCreate: " + fromSplash);
                // Example: an adInterstitialCount of 4 can show the interstitial, while 3 only
                // logs.
                if (ChooseImage.adInterstitialCount % 2 == 0) {
                    Log.d("Adcount", "onCreate: " + ChooseImage.adInterstitialCount);
                    {
                        if (RootData.getOurRemote() != null && RootData.getOurRemote().getEnableOnLaunchInterstitial() != null) {
                            if (RootData.getOurRemote().getEnableOnLaunchInterstitial().equals("true")) {
                                CommonMethods.commonMethods.viewInterstitialAd(this, MainActivity.this);
                            }
                        }
                    }
                } else {
                    Log.d("Adcount", "constantCount: " + ChooseImage.adInterstitialCount);
                }
            } else {
                // Reloads the count from CommonMethods and runs the 24-hour reset check before any
                // tap.
                if (iapUser) {
                    clickCount = CommonMethods.getInstance().getFinalValueCount();
                    checkDailyLimit();
                }
            }
        }

        // Show or hide offerCard based on the remote config
        if (RootData.getOurRemote() != null && RootData.getOurRemote().getOfferCard() != null) {
            if (RootData.getOurRemote().getOfferCard().equals("true")) {
                offerCard.setVisibility(View.VISIBLE);
                Log.d(TAG, "offerCard: 2");
            } else {
                offerCard.setVisibility(View.INVISIBLE);
                Log.d(TAG, "offerCard: 4");
            }
        }

        if (RootData.getOurRemote() != null && RootData.getOurRemote().getProOnMain() != null){
            if (RootData.getOurRemote().getProOnMain().equals("true")){
                proMain.setVisibility(View.VISIBLE);

            }else {
                proMain.setVisibility(View.GONE);
            }
        }

        Log.d(TAG, "onCreate: " + clickCount);
        // Binding is asynchronous and countdownService is set only in onServiceConnected, so the
        // two checks below do nothing while it is still null.
        startCountdown();

        startCountdownIfNeeded();
        // Check if the next day has started and the countdown has finished
        checkAndShowOfferCard();
        // A single-value ofFloat animates from the card's current scale to 1.2; REVERSE with
        // INFINITE repeats gives a one-second grow and one-second shrink pulse that runs without
        // end.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(offerCard, scaleXHolder, scaleYHolder);
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.setDuration(1000);
        scaleAnimator.start();
        // Tapping the card opens the offer dialog with the current service object and hides the
        // card; the dialog's close button shows it again.
        offerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offers(countdownService);
                offerCard.setVisibility(View.INVISIBLE);
            }
        });


        // One-time scheduling guarded by STARTSERVICE in Notifications_Cal_Background, a different
        // file from setAlarm's Notifications_Cal; it defaults to true on first run and is set
        // false once the alarms are set.
        SharedPreferences Notifications_cal2 = getSharedPreferences("Notifications_Cal_Background", MODE_PRIVATE);
        boolean scheduleAlarms = Notifications_cal2.getBoolean("STARTSERVICE", true);
        if (scheduleAlarms) {

            Calendar calendar = Calendar.getInstance();

            // Format the current time for better readability
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Log the current time
            System.out.println("current time:  " + calendar.getTime());

            // Convert the calendar time to milliseconds
            final long currentMillis = calendar.getTimeInMillis();

            // Add 15 days to the current date
            calendar.add(Calendar.DAY_OF_MONTH, 15);

            // Set the desired time of day (10:00 AM)
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            // Convert the calendar time to milliseconds
            long futureInMillis = calendar.getTimeInMillis();

            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            Intent intent = new Intent(getApplicationContext(), AlarmReceiver.class);
            // Both PendingIntents use request code 0, but their intents name different receiver
            // classes, so they are distinct and neither replaces the other.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(System.currentTimeMillis());


            // Only the hour changes, so the first trigger keeps the current minutes and seconds.
            // At 09:30:15 it becomes 07:30:15 today, already past, and AlarmManager fires a past
            // trigger right away, then about once a day.
            calendar2.set(Calendar.HOUR_OF_DAY, 7);
            if (alarmManager != null) {
                // Since API level 19 setRepeating is inexact, so the daily delivery can drift from
                // the set time.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }

            AlarmManager alarmManager2 = (AlarmManager) getSystemService(ALARM_SERVICE);
            Intent intent2 = new Intent(getApplicationContext(), AlarmEvngReceiver.class);
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(getApplicationContext(), 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTimeInMillis(System.currentTimeMillis());
            // Set time for 8 PM (20:00)
            calendar3.set(Calendar.HOUR_OF_DAY, 20);
            // Evening alarm with the same rule at hour 20; at 21:10 the first trigger is already
            // past and fires at once.
            if (alarmManager2 != null) {
                alarmManager2.setRepeating(AlarmManager.RTC_WAKEUP, calendar3.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent2);
            }

            SharedPreferences Notifications_cal = getSharedPreferences("Notifications_Cal_Background", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = Notifications_cal.edit();
            // Storing false keeps later launches from scheduling these two alarms again.
            editor2.putBoolean("STARTSERVICE", false);
            editor2.apply();


        }

        // Final decision on the card: a stored countdownComplete hides it; otherwise only limited
        // users see it. This runs after every earlier visibility setting in onCreate.
        boolean countdownExceed = sharedPreferences1.getBoolean("countdownComplete", false);
        System.out.println("countdownComplete  countdownExceed  :" + countdownExceed);
        if (countdownExceed) {
            offerCard.setVisibility(View.INVISIBLE);
        } else {
            if (!iapUser) {
                offerCard.setVisibility(View.INVISIBLE);
            } else {
                offerCard.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Shows a cancelable, untitled, centred dialog whose update text opens this package's store
     * listing and whose close icon dismisses it; the dialog stays up while the store opens.
     */
    private void updateDialog() {

        updateDialog = new Dialog(MainActivity.this);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.update_dialog);
        // Window layout and background are set after setContentView; the transparent background
        // leaves only what the layout draws visible.
        updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateDialog.getWindow().setGravity(Gravity.CENTER);
        updateDialog.setCancelable(true);
        updateDialog.show();
        TextView update = updateDialog.findViewById(R.id.update);
        ImageView close = updateDialog.findViewById(R.id.closess);

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
    }


    /**
     * When the bound service reports a new day, restarts its timer from the initial duration,
     * shows the card to limited users only and clears countdownComplete; with no service bound it
     * does nothing.
     */
    private void startCountdownIfNeeded() {
        if (countdownService != null && countdownService.isNextDay()) {
            // It's a new day, reset the countdown and start it again
            countdownService.startTimer(countdownService.getInitialDuration());
            System.out.println("countdownComplete m  01");
            if (!iapUser) {
                offerCard.setVisibility(View.INVISIBLE);
            } else {
                offerCard.setVisibility(View.VISIBLE);
            }
            editor.putBoolean("countdownComplete", false);
            editor.apply();
        }
    }


    /**
     * Uses the same new-day test, clears countdownComplete before setting the card, and restarts
     * the timer through restartCountdown instead of startTimer.
     */
    private void checkAndShowOfferCard() {
        if (countdownService != null && countdownService.isNextDay()) {
            System.out.println("countdownComplete   02");
            editor.putBoolean("countdownComplete", false);
            editor.apply();
            if (!iapUser) {
                offerCard.setVisibility(View.INVISIBLE);
            } else {
                offerCard.setVisibility(View.VISIBLE);
            }
            Log.d(TAG, "offerCard: 3");
            countdownService.restartCountdown();
        }
    }

    // Binds the countdown service; onCreate registers countdownReceiver for its updates
    public void startCountdown() {
        Intent serviceIntent = new Intent(this, CountdownService.class);

        // The connection object is kept in a field because onDestroy must give the same one to
        // unbindService.
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                CountdownService.LocalBinder binder = (CountdownService.LocalBinder) service;
                countdownService = binder.getService();
                // The counter is filled from the service as soon as it binds, without waiting for
                // the next update broadcast; a zero or negative time hides the card.
                updateCountdownUI(countdownService.getTimeLeftInMillis());
                if (countdownService.getTimeLeftInMillis() <= 0) {
                    offerCard.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Called when the service's process goes away unexpectedly; the field goes back to
                // null.
                countdownService = null;
            }
        };

        // BIND_AUTO_CREATE creates the service if it is not running, and it stays alive while this
        // binding lasts.
        bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    private void updateCountdownUI(long timeLeftInMillis) {
        countDown.setText(formatTime(timeLeftInMillis));
    }

    /**
     * Minutes are not capped at 59. Example: 125,000 ms gives 2 minutes and 5 seconds, "02:05";
     * 3,600,000 ms gives "60:00".
     */
    private String formatTime(long millis) {
        long minutes = millis / 60000;
        long seconds = (millis % 60000) / 1000;
        return String.format("%02d:%02d", minutes, seconds);

    }

    /**
     * Builds a new non-cancelable offer dialog on each call and stores it in offerDialog, so
     * countdownReceiver keeps its timer text live. It reads the starting time from the given
     * service object, which must be non-null.
     */
    public void offers(CountdownService countdownService) {
        offerDialog = new Dialog(MainActivity.this);
        offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        offerDialog.setContentView(R.layout.offer_card);
        offerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        offerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        offerDialog.getWindow().setGravity(Gravity.CENTER);
        offerDialog.setCancelable(false);
        // The window animation is set before show so the entry slide uses it.
        offerDialog.getWindow().getAttributes().windowAnimations = R.style.SlideInFromTopRightAnimation;
        offerDialog.show();
        long timeLeftInMillis = countdownService.getTimeLeftInMillis();


        TextView upgradeNow = offerDialog.findViewById(R.id.ok_no_of_faces);
        TextView countDownTextView = offerDialog.findViewById(R.id.countDownText);
        ImageView close = offerDialog.findViewById(R.id.close);
        countDownTextView.setText(formatTime(timeLeftInMillis));


        // The upgrade button pulses the same way as the home card: from its current scale to 1.2
        // and back, one second each way, without end.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(upgradeNow, scaleXHolder, scaleYHolder);
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.setDuration(1000);
        scaleAnimator.start();


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offerDialog.isShowing()) {
                    // Set again before dismiss so the exit uses the same animation.
                    offerDialog.getWindow().getAttributes().windowAnimations = R.style.SlideInFromTopRightAnimation;
                    offerDialog.dismiss();
                    // Closing puts back the home offer card that the card's own click had hidden.
                    offerCard.setVisibility(View.VISIBLE);

                }
            }
        });

        upgradeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (billingSubscription != null) {
                    // Starts the billing flow for the weekly offer product through
                    // BillingSubscription.
                    billingSubscription.getBillingConnection(MainActivity.this, "offer_weekly_subscription");
                }
            }
        });
    }

    // ====================================Network Utils=======================================//
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast is rechecked through NetworkUtils rather than read from
            // the intent; offline opens the sheet unless the activity is finishing, online
            // dismisses a sheet that is showing.
            boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(context);

            if (!isNetworkAvailable) {
                if (!isFinishing()) {
                    noInternetDialog();
                }
            } else {
                if (noInternetBottomSheet != null) {
                    // Close the existing dialog if it's showing
                    if (noInternetBottomSheet.isShowing()) {
                        noInternetBottomSheet.dismiss();
                    }
                }
            }
        }

    }

    /**
     * When a sheet is already showing, it stays up and no second one is stacked, so a second
     * offline broadcast in a row leaves the warning in place. A new sheet is not cancelable; it
     * closes only when NetworkChangeReceiver sees the network return.
     */
    private void noInternetDialog() {
        if (!isFinishing()) {
            if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
                // The existing dialog is showing and stays up
            } else {
                noInternetBottomSheet = new BottomSheetDialog(this);
                noInternetBottomSheet.setContentView(R.layout.no_internet_dialog);
                noInternetBottomSheet.setCancelable(false);

                // Initialize and set up the views/buttons in the new dialog layout
                TextView turnOnButton = noInternetBottomSheet.findViewById(R.id.turnOnButton);

                if (noInternetBottomSheet != null) {
                    noInternetBottomSheet.show();
                }

                if (turnOnButton != null) {
                    turnOnButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the system's wireless settings screen on top of the sheet.
                            Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(wifiSettingsIntent);
                        }
                    });
                }

            }
        }
    }

    /**
     * Copies the count and last-click time held by CommonMethods into the daily_limit prefs, then
     * clears the count once a full day has passed since the last counted use, so a caller that
     * compares clickCount right after lets the user go on.
     */
    public void checkDailyLimit() {
        // Update the clickCount and timestamp in Shared Preferences
        editor.putInt("clickCount", CommonMethods.getInstance().getFinalValueCount());
        editor.putLong("lastClickTimestamp", CommonMethods.getInstance().getLastClickcount());
        editor.apply();

        // The test uses the clickCount field, not the CommonMethods value just stored. Example
        // with maxCountValue 5: clickCount 6 and a last use 25 hours ago resets to 0; 23 hours ago
        // leaves 6, and the caller then shows the limit dialog.
        if (clickCount > maxCountValue) {
            long currentTimestamp = System.currentTimeMillis();
            long timeDifference = currentTimestamp - CommonMethods.getInstance().getLastClickcount();

            // 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits an int. If no timestamp was
            // ever stored, the last click time is 0 and the difference is the whole epoch time. In
            // that case the reset always happens once the count is over the limit.
            if (timeDifference >= 24 * 60 * 60 * 1000) {
                // 24 hours have elapsed since the last click, reset the clickCount to 0
                editor.putInt("clickCount", 0);
                editor.apply();
                clickCount = 0;
                CommonMethods.getInstance().setFinalValueCount(0);
            }
        }
    }


    /**
     * Shows a star dialog in which each star lights up to its position and sets starRating; the
     * rate button then sends 1 to 3 stars to mail, 4 or 5 to the store listing, or asks for a star
     * while the rating is 0.
     */
    private void ratingDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rating_dialog);
        dialog.show();
        Window window = dialog.getWindow();
        // Outside taps do not close the dialog, but back still cancels it, since setCancelable
        // keeps its default.
        dialog.setCanceledOnTouchOutside(false);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final ImageView star_one, star_two, star_three, star_four, star_five;

        star_one = dialog.findViewById(R.id.one_star);
        star_two = dialog.findViewById(R.id.two_star);
        star_three = dialog.findViewById(R.id.three_star);
        star_four = dialog.findViewById(R.id.four_star);
        star_five = dialog.findViewById(R.id.five_star);

        TextView rate_us = dialog.findViewById(R.id.rate_us);
        ImageView close_rating = dialog.findViewById(R.id.close_rating);


        star_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Star N shows the lit image for stars 1 to N and the plain one for the rest, so
                // tapping a lower star after a higher one dims the stars above it.
                star_one.setImageDrawable(getDrawable(R.drawable.hi1));
                star_two.setImageDrawable(getDrawable(R.drawable.ra2));
                star_three.setImageDrawable(getDrawable(R.drawable.ra3));
                star_four.setImageDrawable(getDrawable(R.drawable.ra4));
                star_five.setImageDrawable(getDrawable(R.drawable.ra5));

                starRating = 1;
            }
        });
        star_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star_one.setImageDrawable(getDrawable(R.drawable.hi1));
                star_two.setImageDrawable(getDrawable(R.drawable.hi2));
                star_three.setImageDrawable(getDrawable(R.drawable.ra3));
                star_four.setImageDrawable(getDrawable(R.drawable.ra4));
                star_five.setImageDrawable(getDrawable(R.drawable.ra5));

                starRating = 2;
            }
        });
        star_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star_one.setImageDrawable(getDrawable(R.drawable.hi1));
                star_two.setImageDrawable(getDrawable(R.drawable.hi2));
                star_three.setImageDrawable(getDrawable(R.drawable.hi3));
                star_four.setImageDrawable(getDrawable(R.drawable.ra4));
                star_five.setImageDrawable(getDrawable(R.drawable.ra5));

                starRating = 3;
            }
        });
        star_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star_one.setImageDrawable(getDrawable(R.drawable.hi1));
                star_two.setImageDrawable(getDrawable(R.drawable.hi2));
                star_three.setImageDrawable(getDrawable(R.drawable.hi3));
                star_four.setImageDrawable(getDrawable(R.drawable.hi4));
                star_five.setImageDrawable(getDrawable(R.drawable.ra5));

                starRating = 4;
            }
        });
        star_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star_one.setImageDrawable(getDrawable(R.drawable.hi1));
                star_two.setImageDrawable(getDrawable(R.drawable.hi2));
                star_three.setImageDrawable(getDrawable(R.drawable.hi3));
                star_four.setImageDrawable(getDrawable(R.drawable.hi4));
                star_five.setImageDrawable(getDrawable(R.drawable.hi5));

                starRating = 5;
            }
        });

        close_rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismiss the Dialog
                dialog.dismiss();
            }
        });

        rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // As starRating is a field, a rating picked in an earlier dialog counts here until
                // a new star is tapped.
                if (starRating == 0) {
                    Toast.makeText(MainActivity.this, "Please Rate One of the Stars", Toast.LENGTH_SHORT).show();

                } else if (starRating == 1 || starRating == 2 || starRating == 3) {

                    // Alert User/Call Feedback
                    messagetoMail();

                    // Dismiss the Dialog
                    dialog.dismiss();

                } else {

                    // Send user to APK's Play_Store Page
                    ratingPlaystore();

                    // Dismiss the Dialog
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens this package's store listing with ACTION_VIEW.
     */
    private void ratingPlaystore() {
        Intent intent = (new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
        startActivity(intent);
    }

    private void messagetoMail() {
        openMail();
    }

    /**
     * Sends a feedback mail intent restricted to one mail app package by setPackage; when that app
     * is missing, startActivity throws ActivityNotFoundException, which the catch turns into a
     * toast.
     */
    private void openMail() {

        try {

            Intent ourIntent = new Intent(Intent.ACTION_SEND);
            ourIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            ourIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Feedback ");
            ourIntent.putExtra(Intent.EXTRA_TEXT, "Please give us your feedback we will improve");
            // message/rfc822 marks the content as an email for the receiving app.
            ourIntent.setType("message/rfc822");
            ourIntent.setPackage("com.google.android.gm");
            startActivity(ourIntent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


        } catch (Exception e) {
            Toast.makeText(mainActivity, "Gmail app not found..!", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Logs the event, dismisses any limit dialog still showing so two do not stack, and shows a
     * new non-cancelable one: only its close icon dismisses it, while go-pro opens PremiumScreen
     * and leaves the dialog up behind it.
     */
    public void dailyLimitdialog() {
        if (mFirebaseAnaytics != null) {
            homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "daily_limit_dialog_shown");
            mFirebaseAnaytics.logEvent("daily_limit_dialog_shown", homeActivityAnlyticsBundle);
        }
        if (dailyLimit != null && dailyLimit.isShowing()) {
            dailyLimit.dismiss();
        }
        dailyLimit = new Dialog(this);
        dailyLimit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dailyLimit.setContentView(R.layout.daily_limit_dialog);
        dailyLimit.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dailyLimit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailyLimit.getWindow().setGravity(Gravity.CENTER);
        dailyLimit.setCancelable(false);


        ImageView close = dailyLimit.findViewById(R.id.close_this);
        CardView gotoPro = dailyLimit.findViewById(R.id.goPro);
        dailyLimit.show();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dailyLimit.isShowing()) {
                    dailyLimit.dismiss();
                }
            }
        });
        gotoPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PremiumScreen.class);
                startActivity(intent);
            }
        });


    }


    /**
     * Each of the seven language cards stores its code in chooseLan and passes it to chooseLang;
     * the dialog can be cancelled without a choice.
     */
    private void openLanguage() {
        changeLanguage = new Dialog(this);
        changeLanguage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        changeLanguage.setContentView(R.layout.change_language);
        changeLanguage.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        changeLanguage.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        changeLanguage.getWindow().setGravity(Gravity.CENTER);
        changeLanguage.setCancelable(true);


        CardView english = changeLanguage.findViewById(R.id.english);
        CardView urdu = changeLanguage.findViewById(R.id.urdu);
        CardView arabic = changeLanguage.findViewById(R.id.arebic);
        CardView hindi = changeLanguage.findViewById(R.id.hindi);
        CardView portuguese = changeLanguage.findViewById(R.id.portugues);
        CardView Thai = changeLanguage.findViewById(R.id.thai);
        CardView spanish = changeLanguage.findViewById(R.id.spanish);

        changeLanguage.show();

        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLan = "en";
                chooseLang("en");

            }
        });
        urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLan = "ur";
                chooseLang("ur");
            }
        });
        arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLan = "ar";
                chooseLang("ar");
            }
        });
        hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLan = "hi";
                chooseLang("hi");
            }
        });
        portuguese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLan = "pt";
                chooseLang("pt");
            }
        });
        Thai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLan = "th";
                chooseLang("th");
            }
        });
        spanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLan = "es";
                chooseLang("es");
            }
        });

    }

    /**
     * Saves the locale through Localize, closes the dialog and recreates the activity so
     * attachBaseContext runs LocaleHelper.onAttach again. Limited users first run checkDailyLimit
     * and copy clickCount into this activity's intent as DAILY_COUNT, which recreate keeps, so
     * onCreate reads it back into local_count.
     */
    private void chooseLang(String chooseLan) {


        if (iapUser) {
            Localize.setLocale(MainActivity.this, chooseLan);
            if (changeLanguage != null && changeLanguage.isShowing()) {
                changeLanguage.dismiss();
            }
            checkDailyLimit();
            Log.d(TAG, "clickCount: " + CommonMethods.getInstance().getFinalValueCount());

            getIntent().putExtra("DAILY_COUNT", clickCount);

            recreate();
        } else {
            Localize.setLocale(MainActivity.this, chooseLan);
            if (changeLanguage != null && changeLanguage.isShowing()) {
                changeLanguage.dismiss();
            }
            recreate();
        }
    }

    // Override the onResume lifecycle method to handle UI updates if countdown has completed
    @Override
    protected void onResume() {
        // Covers completion broadcasts that arrived while paused: the card is hidden again and the
        // one-shot flag is cleared before super.onResume.
        if (countdownCompleteReceived) {
            offerCard.setVisibility(View.INVISIBLE);
            Log.d(TAG, "offerCard: 1");
            countdownCompleteReceived = false; // Reset the flag
        }
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Lets the drawer toggle consume the item first; only items it does not handle reach the
        // default handling.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back is not passed to super, so it does not finish the activity by itself; leaving goes
        // through the exit sheet's exit button.
        ExitDialog.setVisibility(View.VISIBLE);
        bottomDialog();
    }

    /**
     * Builds a new cancelable exit sheet on each call, with a native ad only when enableNative and
     * nativeOnExit are both "true". Exit stores MYAppoen_here as true and calls finishAffinity,
     * which finishes this activity and those below it in the task with the same affinity; cancel
     * only dismisses.
     */
    private void bottomDialog() {

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.exit_dialog);
        bottomSheetDialog.setCancelable(true);
        CardView backbtn = bottomSheetDialog.findViewById(R.id.exitBtn);
        CardView cancelbtn = bottomSheetDialog.findViewById(R.id.cancelBtn);
        FrameLayout nativeAdLayout = bottomSheetDialog.findViewById(R.id.native_ad_exit);

        if (RootData.getOurRemote().getEnableNative() != null) {
            if (RootData.getOurRemote().getEnableNative().equals("true")) {
                if (RootData.getOurRemote().getnativeOnExit().equals("true")) {
                    CommonMethods.getInstance().loadAndDisplayNativeAd(nativeAdLayout, this);

                } else {
                    nativeAdLayout.setVisibility(View.GONE);
                }
            } else {
                nativeAdLayout.setVisibility(View.GONE);
            }
        }
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                    editor.putBoolean("MYAppoen_here", true);
                    editor.apply();
                    finishAffinity();
                } else {
                    finishAffinity();
                }
            }
        });
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
        // ExitDialog is made visible in onBackPressed and hidden again here once the sheet is up.
        ExitDialog.setVisibility(View.GONE);
    }







    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request 1000 comes from allowNotifications; a grant or denial is only logged to
        // analytics.
        if (requestCode == 1000) {
            // An empty grantResults, as after an interrupted request, counts as denied in each
            // branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mFirebaseAnaytics != null) {
                    homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "NotificationPermissionGranted");
                    mFirebaseAnaytics.logEvent("notification_permission_granted", homeActivityAnlyticsBundle);
                    Log.d(TAG, "Permission granted");
                }
            } else {
                if (mFirebaseAnaytics != null) {
                    homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "NotificationPermissionDenied");
                    mFirebaseAnaytics.logEvent("notification_permission_denied", homeActivityAnlyticsBundle);
                }
                Log.d(TAG, "Permission denied");
            }
        }

        // Camera and gallery grants go straight to openCamera or openGallery, the same calls the
        // dialog buttons make when permission is already held.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                Toast.makeText(this, "Gallery permission denied", Toast.LENGTH_SHORT).show();
            }
        }
        // A grant for the creations request opens Creation; a denial shows the gallery toast.
        if (requestCode == STORAGE_PERMISSION_CREATIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                creation();
            } else {
                Toast.makeText(this, "Gallery permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 is the camera capture: the photo was written to the path saved in photoData,
        // so it is loaded from that file rather than from data.
        if (resultCode == RESULT_OK && requestCode == 11) {

            Intent intent = new Intent(MainActivity.this, Crop.class);

            Uri fileUri = Uri.fromFile(new File(photoData.getUriPath()));

            cameraBitmap = null;

            if (fileUri != null) {
                try {
                    // getBitmap decodes the whole image on the main thread; an IOException skips
                    // the Crop launch for this photo.
                    cameraBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                    // If the app-open flag is already set, it is consumed and Crop opens at once;
                    // otherwise checkAppOpenAdAndLoad waits for the flag.
                    if (MyAppOpen.universalAppOpen){
                        MyAppOpen.universalAppOpen = false;
                        intent.putExtra("DATA", fileUri.toString());
                        intent.putExtra("PERSON", "CAM");

                        startActivity(intent);

                    }else {
                        checkAppOpenAdAndLoad(fileUri, "CAM");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }

        }
        // A cancelled result for request 202 reopens the offer dialog after 500 ms and hides the
        // card; countdownService must be bound by then.
        if (requestCode == 202 && resultCode == RESULT_CANCELED) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    offers(countdownService);
                    offerCard.setVisibility(View.INVISIBLE);
                }
            }, 500);

        }

        System.out.println(cameraFlag);
        System.out.println(requestCode);
        System.out.println(resultCode);
        // Request 101 covers the gallery pick and mGetContent's Crop launch. The bitmap decode
        // does not gate the launch: if it fails, the URI still goes to Crop.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {

            Intent intent = new Intent(MainActivity.this, Crop.class);


            Uri uri = data.getData();
            galleryBitmap = null;
            if (uri != null) {
                try {
                    galleryBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            if (uri != null) {
                if (MyAppOpen.universalAppOpen){
                    MyAppOpen.universalAppOpen = false;
                    intent.putExtra("DATA", uri.toString());
                    intent.putExtra("PERSON", "GAL");

                    startActivity(intent);

                }else {
                    checkAppOpenAdAndLoad(uri, "GAL");
                }
            }

        }
    }

    /**
     * Polls MyAppOpen.universalAppOpen on this thread's looper every 200 ms and reschedules itself
     * while the flag is false. Once true, the flag is consumed and Crop opens with the URI and a
     * GAL or CAM tag; any other tag, or a null URI, consumes the flag without opening Crop.
     * Example: a flag set at 650 ms is seen on the fourth check, about 800 ms in.
     */
    public void checkAppOpenAdAndLoad(Uri fileUri, String cat){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MyAppOpen.universalAppOpen){
                    MyAppOpen.universalAppOpen = false;
                    if (cat != null) {
                        if (cat.equals("GAL")) {
                            if (fileUri != null) {
                                Intent intent = new Intent(MainActivity.this, Crop.class);
                                intent.putExtra("DATA", fileUri.toString());
                                intent.putExtra("PERSON", "GAL");

                                startActivity(intent);

                            }

                        } else if (cat.equals("CAM")) {
                            if (fileUri != null) {

                                Intent intent = new Intent(MainActivity.this, Crop.class);

                                intent.putExtra("DATA", fileUri.toString());
                                intent.putExtra("PERSON", "CAM");

                                startActivity(intent);

                            }
                        }
                    }
                }else {
                    checkAppOpenAdAndLoad(fileUri,cat);
                }
            }
        },200);
    }

    @Override
    protected void onDestroy() {
        // Unregister BroadcastReceivers
        if (countdownCompleteReceiver != null) {
            unregisterReceiver(countdownCompleteReceiver);
        }
        unregisterReceiver(countdownReceiver);
        // Pairs with bindService in startCountdown, which onCreate calls.
        unbindService(connection);
        // A sheet still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()){
            bottomSheetDialog.dismiss();
        }
        // Pairs with the registration at the top of onCreate.
        unregisterReceiver(networkChangeReceiver);

        super.onDestroy();
    }


    /**
     * Opens the saved-creations screen and hides the custom nav_drawer panel; callers reach it
     * only once image read permission is held.
     */
    private void creation() {

        Intent i = new Intent(this, Creation.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        nav_drawer.setVisibility(View.GONE);
    }

    /**
     * Builds a new picker dialog on each call. OnSelectTab decides which sample group shows,
     * sample images are saved to a file and sent to Crop under request 999, gallery and camera go
     * through their permission checks, and cancel clears the selection markers.
     */
    public void openCameraAndGalleyDialog() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.camera_gallery_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        LinearLayout cameraDialogButton, galleryDialogButton;
        ImageView cancelDialog, restorerBeforeImage1, restorerBeforeImage2, bwBeforeImage1, bwBeforeImage2;
        LinearLayout cartoonDemoImage, restorerDemoImage, colorizerDemoImage;
        CardView demoCard1, demoCard2, demoCard3;

        cameraDialogButton = dialog.findViewById(R.id.dialog_camera);
        galleryDialogButton = dialog.findViewById(R.id.dialog_gallery);
        cancelDialog = dialog.findViewById(R.id.cancel_dialog);
        restorerBeforeImage1 = dialog.findViewById(R.id.restorerBefore1);
        restorerBeforeImage2 = dialog.findViewById(R.id.restorerBefore2);
        bwBeforeImage1 = dialog.findViewById(R.id.bwBefore1);
        bwBeforeImage2 = dialog.findViewById(R.id.bwBefore2);
        cartoonDemoImage = dialog.findViewById(R.id.cartoonDemoImages);
        restorerDemoImage = dialog.findViewById(R.id.restorerDemoImages);
        colorizerDemoImage = dialog.findViewById(R.id.colorizerDemoImages);
        demoCard1 = dialog.findViewById(R.id.democard1);
        demoCard2 = dialog.findViewById(R.id.democard2);
        demoCard3 = dialog.findViewById(R.id.democard3);

        // Tabs 3 and 4 also hide the camera button, leaving only the gallery and the samples.
        if (OnSelectTab == 1) {
            cartoonDemoImage.setVisibility(View.GONE);
            restorerDemoImage.setVisibility(View.GONE);
            colorizerDemoImage.setVisibility(View.GONE);
        } else if (OnSelectTab == 2) {
            cartoonDemoImage.setVisibility(View.VISIBLE);
            colorizerDemoImage.setVisibility(View.GONE);
            restorerDemoImage.setVisibility(View.GONE);
        } else if (OnSelectTab == 3) {
            cartoonDemoImage.setVisibility(View.GONE);
            restorerDemoImage.setVisibility(View.VISIBLE);
            colorizerDemoImage.setVisibility(View.GONE);
            cameraDialogButton.setVisibility(View.GONE);
        } else if (OnSelectTab == 4) {
            cartoonDemoImage.setVisibility(View.GONE);
            restorerDemoImage.setVisibility(View.GONE);
            colorizerDemoImage.setVisibility(View.VISIBLE);
            cameraDialogButton.setVisibility(View.GONE);
        }

        demoCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finalFlag = 3;

                flagValueDemoImage = 1;
                // The demo drawable becomes a bitmap, is written as a JPEG under app-specific
                // Pictures storage and goes to Crop as a file URI string; finalFlag 3 marks a demo
                // pick.
                demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.dempcrop1);
                Uri demoImage = bitmapToUri(getApplicationContext(), demoBitmap);
                Intent i = new Intent(MainActivity.this, Crop.class);
                i.putExtra("DATA", demoImage.toString());
                i.putExtra("FROMHOME", "DEMOPIC");
                i.putExtra("PERSON", "FRISTPESRON");

                startActivityForResult(i, 999);
                dialog.dismiss();
            }
        });
        demoCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finalFlag = 3;

                flagValueDemoImage = 2;
                demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.dempcrop2);
                Uri demoImage = bitmapToUri(getApplicationContext(), demoBitmap);
                Intent i = new Intent(MainActivity.this, Crop.class);
                i.putExtra("DATA", demoImage.toString());
                i.putExtra("FROMHOME", "DEMOPIC");
                i.putExtra("PERSON", "SECOND");
                startActivityForResult(i, 999);
                dialog.dismiss();
            }
        });
        demoCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finalFlag = 3;

                flagValueDemoImage = 3;
                demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.dempcrop3);
                Uri demoImage = bitmapToUri(getApplicationContext(), demoBitmap);
                Intent i = new Intent(MainActivity.this, Crop.class);
                i.putExtra("DATA", demoImage.toString());
                i.putExtra("FROMHOME", "DEMOPIC");
                i.putExtra("PERSON", "THIRD");
                startActivityForResult(i, 999);
                dialog.dismiss();
            }
        });
        restorerBeforeImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restorer sample: Check 2 selects the restorer and the picture is tagged GAL for
                // Crop.
                flagValueDemoImage = 4;
                Check = 2;
                demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.restore_before_1);
                Uri demoImage = bitmapToUri(getApplicationContext(), demoBitmap);
                Intent i = new Intent(MainActivity.this, Crop.class);
                i.putExtra("DATA", demoImage.toString());
                i.putExtra("FROMHOME", "DEMOPIC");
                i.putExtra("PERSON", "GAL");

                startActivityForResult(i, 999);
                dialog.dismiss();


            }
        });
        restorerBeforeImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                flagValueDemoImage = 5;
                Check = 2;
                demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.restore_before_2);
                Uri demoImage = bitmapToUri(getApplicationContext(), demoBitmap);
                Intent i = new Intent(MainActivity.this, Crop.class);
                i.putExtra("DATA", demoImage.toString());
                i.putExtra("FROMHOME", "DEMOPIC");
                i.putExtra("PERSON", "GAL");
                startActivityForResult(i, 999);
                dialog.dismiss();

            }
        });
        bwBeforeImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                flagValueDemoImage = 6;
                // Colorize sample: Check 1 selects the colorizer and the picture is tagged GAL for
                // Crop.
                Check = 1;

                demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.colorize_before_1);
                Uri demoImage = bitmapToUri(getApplicationContext(), demoBitmap);
                Intent i = new Intent(MainActivity.this, Crop.class);

                i.putExtra("DATA", demoImage.toString());
                i.putExtra("FROMHOME", "DEMOPIC");
                i.putExtra("PERSON", "GAL");
                startActivityForResult(i, 999);
                dialog.dismiss();

            }
        });
        bwBeforeImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                flagValueDemoImage = 7;
                Check = 1;

                demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.colorize_before_2);
                Uri demoImage = bitmapToUri(getApplicationContext(), demoBitmap);
                Intent i = new Intent(MainActivity.this, Crop.class);
                i.putExtra("DATA", demoImage.toString());
                i.putExtra("FROMHOME", "DEMOPIC");
                i.putExtra("PERSON", "GAL");
                startActivityForResult(i, 999);
                dialog.dismiss();

            }
        });


        galleryDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Without permission only the request is made and the dialog stays open; a grant
                // comes back under REQUEST_STORAGE_PERMISSION, which calls openGallery.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_STORAGE_PERMISSION);
                    } else {
                        openGallery();
                        dialog.dismiss();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                    } else {
                        openGallery();
                        dialog.dismiss();
                    }
                }


            }
        });

        cameraDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without camera permission only the request is made; a grant under
                // REQUEST_CAMERA_PERMISSION then calls openCamera.
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);

                } else {
                    openCamera();
                    dialog.dismiss();
                }
            }
        });

        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Cancelling clears the markers a sample tap may have set, so no stale choice
                // reaches the next screen.
                finalFlag = 0;
                flagValueDemoImage = 0;
                Check = 0;
            }
        });
        dialog.show();
    }

    /**
     * For a BitmapDrawable it hands back the drawable's own bitmap rather than a copy, so callers
     * share that bitmap with the drawable.
     */
    public android.graphics.Bitmap drawableToBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        } else {
            // Non-bitmap drawables get an empty bitmap of the same size
            return android.graphics.Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        }
    }


    /**
     * Marks the gallery as the source, then starts ACTION_PICK for images under request 101; when
     * no app resolves the intent, nothing happens.
     */
    public void openGallery() {
        finalFlag = 2;


        Intent galIntent = new Intent(Intent.ACTION_PICK);
        galIntent.setType("image/*");
        if (galIntent.resolveActivity(getPackageManager()) != null) {
            try {
                startActivityForResult(galIntent, 101);
            } catch (ActivityNotFoundException e) {
                Log.e("TAG", "Not Found.");
            }
        }
    }

    /**
     * Marks the camera as the source, creates the output file, and asks a camera app to write the
     * picture there under request 11.
     */
    private void openCamera() {
        finalFlag = 1;
        // code to open the Camera
        try {
            File imgFile = createImageFiles();


            // getUriForFile looks up the provider by this authority and gives the camera app a
            // content URI instead of a raw file path.
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext()
                    .getPackageName() + ".provider", imgFile);


            Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            camIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Save the image into Photo Data
            photoData.saveUriPath(Uri.fromFile(imgFile).getPath());

            // When no camera app resolves the intent nothing starts, though the path is already
            // saved and finalFlag is already 1.
            if (camIntent.resolveActivity(getPackageManager()) != null) {

                startActivityForResult(camIntent, 11);
            }

        } catch (IOException e) {
            // The image file could not be created; the camera is not opened
            Toast.makeText(this, R.string.camera_file_failed, Toast.LENGTH_SHORT).show();
        }
        // The slide transition runs whether or not the camera started.
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named image_ plus the current millis under the
     * app-specific external Pictures/MyAppImages folder and returns a file URI for it. A write
     * failure is only printed, and the URI is still returned.
     */
    public android.net.Uri bitmapToUri(Context context, android.graphics.Bitmap bitmap) {
        // Specify the folder in the app's specific directory
        File appSpecificDirectory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyAppImages");
        if (!appSpecificDirectory.exists()) {
            appSpecificDirectory.mkdirs();
        }

        String fileName = "image_" + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(appSpecificDirectory, fileName);

        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            // Compress the bitmap and write it to the file
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Return the URI of the saved image file
        return Uri.fromFile(imageFile);
    }

    /**
     * Makes an empty file in the public Pictures directory; createTempFile puts a generated part
     * between the JPEG_ plus timestamp prefix and .jpg, so two calls in the same second still get
     * different names.
     */
    private File createImageFiles() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onClick(View v) {
        // Each case overwrites CONTENT_TYPE in the shared bundle and logs a feature event when
        // analytics is set; other ids fall through with no event.
        switch (v.getId()) {
            case R.id.photoEnhancer:
                homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Enhancer");
                if (mFirebaseAnaytics != null) {
                    mFirebaseAnaytics.logEvent("enhancer_clicked", homeActivityAnlyticsBundle);
                }
                break;

            case R.id.backgroundChanger:
                homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Background");
                if (mFirebaseAnaytics != null) {
                    mFirebaseAnaytics.logEvent("background_clicked", homeActivityAnlyticsBundle);
                }
                break;

            case R.id.photoColorizer:
                homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Colorizer");
                if (mFirebaseAnaytics != null) {
                    mFirebaseAnaytics.logEvent("colorizer_clicked", homeActivityAnlyticsBundle);
                }
                break;
            case R.id.skyChanger:
                homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SkyChanger");
                if (mFirebaseAnaytics != null) {
                    mFirebaseAnaytics.logEvent("skychanger_clicked", homeActivityAnlyticsBundle);
                }
                break;
            case R.id.cartoonGenerator:
                homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Cartoon");
                if (mFirebaseAnaytics != null) {
                    mFirebaseAnaytics.logEvent("cartoon_clicked", homeActivityAnlyticsBundle);
                }
                break;
            case R.id.photoRestorer:
                homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Restorer");
                if (mFirebaseAnaytics != null) {
                    mFirebaseAnaytics.logEvent("restorer_clicked", homeActivityAnlyticsBundle);
                }
                break;
        }
    }

    /**
     * attachBaseContext runs before onCreate, so the context from LocaleHelper.onAttach governs
     * the resources used by setContentView and every string lookup here.
     */
    @Override
    protected void attachBaseContext(Context base) {
        base = LocaleHelper.onAttach(base);
        super.attachBaseContext(base);
    }

    /**
     * frameLayout is found in onCreate, so this must not run before that.
     */
    public void hideNativeAdView() {
        frameLayout.setVisibility(View.GONE);
        System.out.println("Enabled View    : Yes");
    }


    /**
     * Runs on every countdown tick: it first shows the card by id, then lets the stored
     * countdownComplete flag and iapUser settle its final state, which is what gets drawn since
     * both steps run in the same call.
     */
    public void showOfferCard() {

        findViewById(R.id.offerCard).setVisibility(View.VISIBLE);

        boolean countdownExceed = sharedPreferences1.getBoolean("countdownComplete", false);
        System.out.println("countdownComplete  countdownExceed  :" + countdownExceed);
        if (countdownExceed) {
            offerCard.setVisibility(View.INVISIBLE);
        } else {
            if (!iapUser) {
                offerCard.setVisibility(View.INVISIBLE);


            } else {
                offerCard.setVisibility(View.VISIBLE);

            }
        }
    }


    /**
     * Asks for POST_NOTIFICATIONS under request 1000 when it is not held, creates the notification
     * channel on API 26 and above, and marks Notifications_Cal so setAlarm schedules the reminder.
     */
    private void allowNotifications() {
        // Check if the app has the POST_NOTIFICATIONS permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            // Request the POST_NOTIFICATIONS permission
            Log.d(TAG, "Permission not granted, requesting");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    1000);
        } else {
            // Permission already granted
            Log.d(TAG, "Permission already granted");
        }


        // For Android Version SDK_INT 26 and above create NotificationChannel to Sent Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating a channel whose id already exists does not add a second one, so this can
            // run on each create; notifications posted to "My Notification" need it on API 26 and
            // above.
            NotificationChannel notificationChannel = new NotificationChannel("My Notification", "My Notification", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        SharedPreferences Notifications_cal = getSharedPreferences("Notifications_Cal", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = Notifications_cal.edit();
        // STARTSERVICE is set to true on each call, and setAlarm reads it right after.
        editor2.putBoolean("STARTSERVICE", true);
        editor2.apply();


    }


    /**
     * Schedules the daily reminder broadcast when STARTSERVICE in Notifications_Cal is true, then
     * stores false.
     */
    private void setAlarm() {

        SharedPreferences Notifications_cal2 = getSharedPreferences("Notifications_Cal", MODE_PRIVATE);
        boolean scheduleReminder = Notifications_cal2.getBoolean("STARTSERVICE", true);
        if (scheduleReminder) {

            Intent intent = new Intent(this, AboutAppReminderBroadcast.class);
            // With FLAG_IMMUTABLE and no update flag, a matching PendingIntent already held by the
            // system is reused as it is.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, AboutAppReminderBroadcast.number, intent, PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            long currentTime = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTime);

            // setRepeating cancels any alarm already set for the same PendingIntent, so each run
            // moves the first reminder to 24 hours after the latest call, repeating about daily
            // after that.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, currentTime + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);

            SharedPreferences Notifications_cal = getSharedPreferences("Notifications_Cal", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = Notifications_cal.edit();
            editor2.putBoolean("STARTSERVICE", false);
            editor2.apply();

        }
    }


}
