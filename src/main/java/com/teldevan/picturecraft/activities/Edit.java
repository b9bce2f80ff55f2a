/*
 * Runs the photo editing screen. It shows the picture that MainActivity keeps in its static
 * universalBitmap and universalRealBitmap fields and lets the user apply one tool after another,
 * and each result is written back into universalBitmap. Enhance, restore and colorize run on an
 * AsyncTask: each sends the picture as a base64 JPEG inside JSON to a URL from RootData's remote
 * config, then decodes the base64 image in the reply's result field. Background and cartoon open
 * child activities for request code 222, and Remover opens its own activity. Subscribers run tools
 * at once, while free users pass a daily limit check and a rewarded-ad sheet, and onUserRewarded
 * then starts the tool recorded in pendingFeature. The flags en, re, co, sky, bg and car record
 * which tools were applied and decide which buttons get locked and tinted, while Save renders
 * combineLayout to a PNG off the UI thread and opens the Save screen.
 */
package com.teldevan.picturecraft.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.data.CommonMethods;
import com.teldevan.picturecraft.data.RootData;
import com.teldevan.picturecraft.myTouch.MultiTouchListener2;
import com.teldevan.picturecraft.services.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing MaxRewardedAdListener lets the rewarded ad built in loadAndStoreTheRewardAd report
 * its loading, display and reward events straight to this activity. For free users, onUserRewarded
 * is where the chosen tool finally starts.
 */
public class Edit extends AppCompatActivity implements MaxRewardedAdListener {
    public FirebaseAnalytics mFirebaseAnaytics;
    /**
     * Assigned to the newest instance at the start of onCreate, so other classes can call into the
     * edit screen that is currently open without keeping a reference of their own.
     */
    public static Edit edit;
    /**
     * bitmap holds the 512 by 512 copy that each network task sends. demoImages holds the canned
     * after-picture decoded for a demo image, so that it can be stored in universalBitmap like a
     * real result.
     */
    Bitmap bitmap, demoImages;
    ImageView userImage1;
    ImageView userImage2;
    RelativeLayout zooming;

    RelativeLayout newZoomLay, combineLayout;
    ColorFilter colorFilter, disabledColorFilter;
    int clickedTextColor, disabledTextColor;
    private MultiTouchListener2 multiTouchListener2view;
    CardView Save;
    LinearLayout Enhancer, Remover, Sky, Background, Cartoon, Colorize, Restore, bottom_menu;

    FloatingActionButton Compare;
    Bitmap servererror;
    String imagePath;
    /**
     * Of these, onCreate fills original, openNextActivity fills withoutWatermark, and the network
     * tasks' onPostExecute fills enhancedBitmap, colorizedBitmap or restoredBitmap depending on
     * modalName. The picture actually being edited lives in MainActivity's universalBitmap, not
     * here.
     */
    Bitmap colorizedBitmap, restoredBitmap, original, withWatermark, withoutWatermark, enhancedBitmap;
    TextView Status;
    public Bitmap realImageBitmap;
    ImageView Back, BackgroundImage, BackgroundImage1;
    /**
     * The click handlers set this to one of the literals enha, bac, car, res or col before the
     * reward sheet opens. checkFeature, onUserRewarded and showRewardAdHere read it to learn which
     * tool the ad unlocks. It is not cleared after use, so it keeps naming the last tool chosen.
     */
    String pendingFeature;
    String token;
    /**
     * True between a compare press and its release. The press branch therefore runs once per
     * press, and the release branch only undoes a press that actually happened.
     */
    boolean isTapped;
    /**
     * imageEnhancer, imageRestore and imageColorize copy the chosen remote-config URL here just
     * before they start their task, and the task reads it later on its worker thread. The URL used
     * is therefore whichever tool was started last.
     */
    private String BASEURL = "";
    /**
     * Appended to every analytics event name that the three network tasks log, so that event names
     * can carry a suffix.
     */
    String SUB_URL_NAME = "";
    /**
     * noServerFound and noTokenGenerated share noServerDialog. The network tasks test it for null
     * so that they do not open a second no-server dialog after doInBackground has already shown
     * one.
     */
    Dialog saving_image, noServerDialog;
    /**
     * loadingDialog replaces this with a new Dialog on every call. The tasks and the demo delays
     * dismiss whichever instance the field holds when they finish.
     */
    Dialog loading_dialog;
    private Dialog rewardAd;

    Bitmap apiResultBitmap = null;
    /**
     * saveImageName on the next line is computed once, when the object is built, from this field's
     * value at that moment. Changing this field later renames nothing.
     */
    private String convertedImageFileName = "";
    String saveImageName = convertedImageFileName + ".png";
    Bundle editAnlyticsBundle = new Bundle();
    /**
     * These two are built when the activity object is constructed, before onCreate. savePhoto
     * replaces savedFile with the real output file on each save.
     */
    File fileSaveDir = new File(saveFolderPath());
    File savedFile = new File(fileSaveDir.getAbsolutePath() + File.separator + saveImageName);
    /**
     * The click handlers and onCreate set modalName to ENHANCER, RESTORER or COLORIZER. The tasks'
     * onPostExecute and noServerFound branch on it with equals to decide which tool to mark as
     * done or disable. SaveAndOpenTask writes savePath, and openNextActivity hands it to the Save
     * screen.
     */
    public String modalName = "", savePath;

    ImageView enhancerIv, skyIv, backgroundIv, cartoonIv, restoreIv, colorizeIv;
    TextView enhanceTv, skyTv, backgroundTv, cartoonTv, restoreTv, colorizeTv;
    /**
     * Applied-tool flags for enhancer, restore, colorize, sky, background and cartoon. A flag
     * turns true when its tool's result is shown or when its child activity is launched. The other
     * click handlers read these flags to grey out and lock tools that were already applied.
     */
    boolean en = false, re = false, co = false, sky = false, bg = false, car = false;
    /**
     * Static, so other screens can read the path of the most recent save. savePhoto writes it on
     * every save and stores an empty string when the save failed.
     */
    public static String LASTSAVEIMAGE;
    public boolean RewardAdLoadedInRestore=true, RewardAdLoadedInColorize=true, RewardAdLoadedInSky=true;

    ImageView restoreRewardIcon, colorizeRewardIcon, skyRewardIcon;
    private MaxRewardedAd rewardedAdloaded;
    boolean rewardedAdShown=false;
    /**
     * showInterstitialIfEnabled sets this to true whenever remote config enables interstitials,
     * even before an ad is requested. showRewardAdHere reads it, and nothing in this class sets it
     * back to false.
     */
    boolean interLoaded=false;
    /**
     * Stays false unless Splash.splashInstance exists when onCreate runs. When it is true, tools
     * run directly without the reward sheet, the watermark close control is hidden and the reward
     * icons are removed from layout.
     */
    boolean checkIapUser;

    /**
     * Created and registered in onCreate and unregistered in onDestroy. Both calls need this same
     * instance.
     */
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Kept in a field so that the receiver can dismiss the sheet when the network returns, and so
     * that noInternetDialog can tell whether one is already up.
     */
    private BottomSheetDialog noInternetBottomSheet;
    LinearLayout watermarkClose;

    TextView editTitle;
    private FrameLayout adContainerView;
    /**
     * Kept so that dailyLimitdialog can dismiss an earlier limit dialog before it shows a new one.
     */
    private Dialog dailyLimit;
    /**
     * Intent extra read in onCreate. It names a tool that is either marked as already applied or
     * run straight away when the screen opens.
     */
    private String fromAction;

    /**
     * Four seconds. This is the fake processing time the loading dialog shows before a demo
     * image's canned result appears.
     */
    private static final int DELAY_MILLISECONDS = 4 * 1000;
    /**
     * Counts consecutive rewarded-ad load failures. onAdLoaded resets it to zero, and
     * onAdLoadFailed uses it to lengthen the retry delay.
     */
    private int retryAttempt;

    /**
     * savePhoto calls this with the folder path joined to the generated file name, for example the
     * folder followed by /PC123456.png.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        edit = this;
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);
        editAnlyticsBundle.putString("Activity", "Edit");

        // The receiver is registered at runtime for the connectivity broadcast, so
        // NetworkChangeReceiver hears network changes only while this activity exists. onDestroy
        // removes it again.
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkChangeReceiver, intentFilter);

        // Requesting the rewarded ad right away gives it time to load before a free user taps
        // watch in the reward sheet. checkFeature shows the ad only if it has finished loading by
        // then.
        loadAndStoreTheRewardAd();

        // Without the splash instance, checkIapUser keeps its default of false, so the user is
        // treated as a free user.
        if (Splash.splashInstance!=null){
            checkIapUser = Splash.splashInstance.checkSubcription();

        }

        // original holds MainActivity's universalRealBitmap as it was on entry. If MainActivity is
        // gone there is no picture to edit, so the screen finishes. finish only schedules closing
        // and the rest of onCreate still runs, which is why later blocks check mainActivity for
        // null again.
        if (MainActivity.mainActivity!=null) {
            if (MainActivity.mainActivity.universalRealBitmap!=null) {
                original = MainActivity.mainActivity.universalRealBitmap;
                System.out.println(original);
            }
        } else {
            finish();
            Toast.makeText(Edit.this, "Restart application", Toast.LENGTH_SHORT).show();
        }


        skyRewardIcon = findViewById(R.id.skyRewardIcon);
        restoreRewardIcon = findViewById(R.id.restoreRewardIcon);
        colorizeRewardIcon = findViewById(R.id.colorizeRewardIcon);
        editTitle = findViewById(R.id.editTitle);
        editTitle.setSelected(true);
        watermarkClose = findViewById(R.id.watermarkClose);
        bottom_menu = findViewById(R.id.bottom_menu);

        // Subscribers have the watermark close control hidden. For everyone else it stays visible.
        if (checkIapUser) {
            watermarkClose.setVisibility(View.INVISIBLE);
        } else {
            watermarkClose.setVisibility(View.VISIBLE);
        }

        adContainerView = findViewById(R.id.ad_banner_photo);
        // Posting to the ad container runs this after the first layout pass, when the container
        // has its size. The banner shows only when both enableBanner and bannerOnEdit read true,
        // and any other value hides the container. If the remote config or enableBanner is
        // missing, the container is left untouched.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                if (RootData.getOurRemote()!=null&&RootData.getOurRemote().getEnableBanner()!=null){
                    if (RootData.getOurRemote().getEnableBanner().equals("true")){
                        if (RootData.getOurRemote().getBannerOnEdit().equals("true")){
                            CommonMethods.commonMethods.showBannerAd(adContainerView,Edit.this);
                            adContainerView.setBackgroundColor(ContextCompat.getColor(Edit.this, R.color.transparent));
                        }else{
                            adContainerView.setVisibility(View.INVISIBLE);
                        }

                    }else{
                        adContainerView.setVisibility(View.INVISIBLE);
                    }

                }
            }
        });


        fromAction = getIntent().getStringExtra("fromAction");
        userImage1 = findViewById(R.id.user_image);
        userImage2 = findViewById(R.id.user_image2);
        zooming = findViewById(R.id.zooming);
        newZoomLay = findViewById(R.id.newZoomLay);
        Enhancer = findViewById(R.id.enhancer);
        Remover = findViewById(R.id.remover);
        Sky = findViewById(R.id.sky);
        Background = findViewById(R.id.background);
        Cartoon = findViewById(R.id.cartoon);
        Restore = findViewById(R.id.restore);
        Colorize = findViewById(R.id.colorize);
        Save = findViewById(R.id.save);
        Back = findViewById(R.id.back);
        combineLayout = findViewById(R.id.combineLayout);
        BackgroundImage = findViewById(R.id.background_Image);
        BackgroundImage1 = findViewById(R.id.background_Image1);
        Compare = findViewById(R.id.comparee);
        enhancerIv = findViewById(R.id.enhanceIv);
        skyIv = findViewById(R.id.skyIv);
        backgroundIv = findViewById(R.id.backgroundIv);
        cartoonIv = findViewById(R.id.cartoonIv);
        restoreIv = findViewById(R.id.restoreIv);
        colorizeIv = findViewById(R.id.colorizeIv);

        enhanceTv = findViewById(R.id.enhanceText);
        skyTv = findViewById(R.id.skyText);
        backgroundTv = findViewById(R.id.backgroundText);
        cartoonTv = findViewById(R.id.cartoonText);
        restoreTv = findViewById(R.id.restoreText);
        colorizeTv = findViewById(R.id.colorizeText);

        // The SRC_IN filters repaint each icon's shape in a single color. clickedTextColor marks
        // the tool that was applied, and disabledTextColor marks tools locked because another tool
        // was applied. The labels use the same two colors.
        clickedTextColor = ContextCompat.getColor(this, R.color.onclick);
        colorFilter = new PorterDuffColorFilter(clickedTextColor, PorterDuff.Mode.SRC_IN);
        disabledTextColor = ContextCompat.getColor(this, R.color.disabled);
        disabledColorFilter = new PorterDuffColorFilter(disabledTextColor, PorterDuff.Mode.SRC_IN);

        // Selecting the labels lets each one run as a marquee when the layout gives it marquee
        // ellipsizing, so long tool names scroll instead of being cut off.
        enhanceTv.setSelected(true);
        skyTv.setSelected(true);
        backgroundTv.setSelected(true);
        cartoonTv.setSelected(true);
        restoreTv.setSelected(true);
        colorizeTv.setSelected(true);


        // A finalFlag of 1 or 2 puts the current edited picture behind the user images. Any other
        // value means a demo picture: flagValueDemoImage 4 and 5 pick the restore before-pictures,
        // and 6 and 7 pick the colorize before-pictures. Other values leave the layout's own image
        // in place.
        if (MainActivity.mainActivity != null) {
            if (MainActivity.mainActivity!=null&&MainActivity.mainActivity.finalFlag == 1) {
                if (MainActivity.mainActivity.universalBitmap != null)
                    BackgroundImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
            } else if (MainActivity.mainActivity!=null&&MainActivity.mainActivity.finalFlag == 2) {
                if (MainActivity.mainActivity.universalBitmap != null)
                    BackgroundImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
            } else {
                if (MainActivity.mainActivity.flagValueDemoImage == 4) {
                    BackgroundImage.setImageResource(R.drawable.restore_before_1);
                } else if (MainActivity.mainActivity.flagValueDemoImage == 5) {
                    BackgroundImage.setImageResource(R.drawable.restore_before_2);
                } else if (MainActivity.mainActivity.flagValueDemoImage == 6) {
                    BackgroundImage.setImageResource(R.drawable.colorize_before_1);
                } else if (MainActivity.mainActivity.flagValueDemoImage == 7) {
                    BackgroundImage.setImageResource(R.drawable.colorize_before_2);
                }

            }
        }
        // Both overlay views show the working picture. The compare gesture hides them so that the
        // background views underneath show the baseline.
        if (MainActivity.mainActivity != null) {
            if (MainActivity.mainActivity.universalBitmap != null) {
                userImage1.setImageBitmap(MainActivity.mainActivity.universalBitmap);
                userImage2.setImageBitmap(MainActivity.mainActivity.universalBitmap);
            }
        }

        // Holding the compare button shows the original image and locks the controls
        Compare.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!isTapped) {
                        userImage1.setVisibility(View.INVISIBLE);
                        userImage2.setVisibility(View.INVISIBLE);
                        // universalRealBitmap is the compare baseline. The network tasks overwrite
                        // it with the 512 by 512 copy they send, and the cartoon path sets it to
                        // the edit current at that moment. After a tool runs, the compare
                        // therefore shows the picture as it was just before that tool.
                        BackgroundImage.setImageBitmap(MainActivity.mainActivity.universalRealBitmap);
                        BackgroundImage1.setImageBitmap(MainActivity.mainActivity.universalRealBitmap);
                        // While the press lasts, every control except Sky and Remover is locked,
                        // so no tool or save can start while the overlays are hidden.
                        Save.setClickable(false);
                        Back.setClickable(false);
                        Enhancer.setClickable(false);
                        Background.setClickable(false);
                        Cartoon.setClickable(false);
                        Colorize.setClickable(false);
                        Restore.setClickable(false);
                        bottom_menu.setClickable(false);
                        isTapped = true;
                    }


                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:

                    // On release, or when the press is cancelled, each tool is re-enabled only if
                    // it has not been applied yet. This keeps the rule that an applied tool stays
                    // unclickable. Sky and Remover are not touched by this gesture.
                    if (isTapped) {
                        userImage1.setVisibility(View.VISIBLE);
                        userImage2.setVisibility(View.VISIBLE);

                        Save.setClickable(true);
                        Back.setClickable(true);
                        if (en) {
                            Enhancer.setClickable(false);
                        } else {
                            Enhancer.setClickable(true);
                        }
                        if (bg) {
                            Background.setClickable(false);
                        } else {
                            Background.setClickable(true);
                        }
                        if (car) {
                            Cartoon.setClickable(false);
                        } else {
                            Cartoon.setClickable(true);
                        }
                        if (co) {
                            Colorize.setClickable(false);
                        } else {
                            Colorize.setClickable(true);
                        }
                        if (re) {
                            Restore.setClickable(false);
                        } else {
                            Restore.setClickable(true);
                        }
                        bottom_menu.setClickable(true);

                        isTapped = false;
                    }
                    break;
                default:
                    break;
            }
            // Returning true consumes the event. A view that does not claim ACTION_DOWN receives
            // no later ACTION_UP, so the release branch depends on this return value.
            return true;
        });
        // Subscribers get the enhancer at once. Free users first pass the daily limit check and
        // then the reward sheet, and for them the enhancer starts only from onUserRewarded. On
        // both paths, the tools that were already applied are greyed and locked first.
        Enhancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An applied enhancer is locked here, but the handler carries on. imageEnhancer
                // returns early when en is true, so the enhancer itself does not run a second
                // time.
                if (en) {
                    Enhancer.setClickable(false);

                }
                if (checkIapUser) {
                    editAnlyticsBundle.putString("content_type", "Enhancer");
                    if (mFirebaseAnaytics != null) {
                        mFirebaseAnaytics.logEvent("enhancer_clicked", editAnlyticsBundle); //for event
                    }
                    // Taken together, the nested checks and the trailing checks grey out every
                    // already applied tool among restore, colorize, sky, background and cartoon.
                    // For example, with re false and co true, the else branch greys Colorize, and
                    // the trailing blocks then grey whichever of sky, bg and car are set.
                    if (re) {
                        Restore.setClickable(false);
                        restoreIv.setColorFilter(disabledColorFilter);
                        restoreTv.setTextColor(disabledTextColor);
                        if (co) {
                            Colorize.setClickable(false);
                            colorizeIv.setColorFilter(disabledColorFilter);
                            colorizeTv.setTextColor(disabledTextColor);

                        }
                        if (sky) {
                            Sky.setClickable(false);
                            skyIv.setColorFilter(disabledColorFilter);
                            skyTv.setTextColor(disabledTextColor);
                        }
                        if (bg) {
                            Background.setClickable(false);
                            backgroundIv.setColorFilter(disabledColorFilter);
                            backgroundTv.setTextColor(disabledTextColor);
                        }
                        if (car) {
                            Cartoon.setClickable(false);
                            cartoonIv.setColorFilter(disabledColorFilter);
                            cartoonTv.setTextColor(disabledTextColor);
                        }


                    } else {
                        if (co) {
                            Colorize.setClickable(false);
                            colorizeIv.setColorFilter(disabledColorFilter);
                            colorizeTv.setTextColor(disabledTextColor);
                            if (sky) {
                                Sky.setClickable(false);
                                skyIv.setColorFilter(disabledColorFilter);
                                skyTv.setTextColor(disabledTextColor);
                            }
                            if (bg) {
                                Background.setClickable(false);
                                backgroundIv.setColorFilter(disabledColorFilter);
                                backgroundTv.setTextColor(disabledTextColor);
                            }
                            if (car) {
                                Cartoon.setClickable(false);
                                cartoonIv.setColorFilter(disabledColorFilter);
                                cartoonTv.setTextColor(disabledTextColor);
                            }
                        }
                    }

                    if (sky) {
                        Sky.setClickable(false);
                        skyIv.setColorFilter(disabledColorFilter);
                        skyTv.setTextColor(disabledTextColor);
                    }
                    if (bg) {
                        Background.setClickable(false);
                        backgroundIv.setColorFilter(disabledColorFilter);
                        backgroundTv.setTextColor(disabledTextColor);
                    }
                    if (car) {
                        Cartoon.setClickable(false);
                        cartoonIv.setColorFilter(disabledColorFilter);
                        cartoonTv.setTextColor(disabledTextColor);
                    }
                    modalName="ENHANCER";
                    imageEnhancer();

                } else {
                    if (MainActivity.mainActivity != null) {
                        // The limit test is strict. With maxCountValue 5, a clickCount of 5 still
                        // reaches the reward sheet, and only 6 or more opens the daily limit
                        // dialog instead.
                        if (MainActivity.mainActivity.clickCount > MainActivity.mainActivity.maxCountValue) {
                            dailyLimitdialog();
                        } else {
                            pendingFeature = "enha";
                            // pendingFeature must be set before the ad sheet opens, because the reward
                            // callback reads it to decide which tool to run.
                            MainActivity.mainActivity.checkDailyLimit();
                            editAnlyticsBundle.putString("content_type", "Enhancer");
                            if (mFirebaseAnaytics != null) {
                                mFirebaseAnaytics.logEvent("enhancer_clicked", editAnlyticsBundle); //for event
                            }
                            if (re) {
                                Restore.setClickable(false);
                                restoreIv.setColorFilter(disabledColorFilter);
                                restoreTv.setTextColor(disabledTextColor);
                                if (co) {
                                    Colorize.setClickable(false);
                                    colorizeIv.setColorFilter(disabledColorFilter);
                                    colorizeTv.setTextColor(disabledTextColor);
                                }
                                if (sky) {
                                    Sky.setClickable(false);
                                    skyIv.setColorFilter(disabledColorFilter);
                                    skyTv.setTextColor(disabledTextColor);
                                }
                                if (bg) {
                                    Background.setClickable(false);
                                    backgroundIv.setColorFilter(disabledColorFilter);
                                    backgroundTv.setTextColor(disabledTextColor);
                                }
                                if (car) {
                                    Cartoon.setClickable(false);
                                    cartoonIv.setColorFilter(disabledColorFilter);
                                    cartoonTv.setTextColor(disabledTextColor);
                                }
                            } else {
                                if (co) {
                                    Colorize.setClickable(false);
                                    colorizeIv.setColorFilter(disabledColorFilter);
                                    colorizeTv.setTextColor(disabledTextColor);
                                    if (sky) {
                                        Sky.setClickable(false);
                                        skyIv.setColorFilter(disabledColorFilter);
                                        skyTv.setTextColor(disabledTextColor);
                                    }
                                    if (bg) {
                                        Background.setClickable(false);
                                        backgroundIv.setColorFilter(disabledColorFilter);
                                        backgroundTv.setTextColor(disabledTextColor);
                                    }
                                    if (car) {
                                        Cartoon.setClickable(false);
                                        cartoonIv.setColorFilter(disabledColorFilter);
                                        cartoonTv.setTextColor(disabledTextColor);
                                    }
                                }
                            }

                            if (sky) {
                                Sky.setClickable(false);
                                skyIv.setColorFilter(disabledColorFilter);
                                skyTv.setTextColor(disabledTextColor);
                            }

                            if (bg) {
                                Background.setClickable(false);
                                backgroundIv.setColorFilter(disabledColorFilter);
                                backgroundTv.setTextColor(disabledTextColor);
                            }

                            if (car) {
                                Cartoon.setClickable(false);
                                cartoonIv.setColorFilter(disabledColorFilter);
                                cartoonTv.setTextColor(disabledTextColor);
                            }
                            // modalName must still be ENHANCER when the task finishes, because
                            // onPostExecute chooses which flag and tint to update from modalName,
                            // not from the task class.
                            modalName = "ENHANCER";
                            // Nothing starts here. The sheet's watch button leads to checkFeature,
                            // and the enhancer runs only after the ad reports the reward.
                            rewardAdDialog();

                        }
                    }
                }
            }
        });
        // Remover opens straight away, with no subscription, limit or ad check and no applied
        // flag.
        Remover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remover.class names the activity type, not the LinearLayout field of the same
                // name, because a class literal can only refer to a type.
                Intent i = new Intent(Edit.this, Remover.class);
                startActivity(i);
            }
        });
        // For subscribers, Background marks bg as applied and opens BackgroundChanger for result
        // 222 in one step, and onActivityResult then reloads the views from universalBitmap. Free
        // users get finalFlag and the locks now, and the launch comes later from onUserRewarded.
        Background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkIapUser) {
                    editAnlyticsBundle.putString("content_type", "Background");
                    if (mFirebaseAnaytics != null) {
                        mFirebaseAnaytics.logEvent("background_clicked", editAnlyticsBundle); //for event
                    }

                    // finalFlag 3 is stored on MainActivity before the child starts, so the shared
                    // state already records the background tool while BackgroundChanger runs.
                    MainActivity.mainActivity.finalFlag = 3;
                    Intent intent = new Intent(Edit.this, BackgroundChanger.class);
                    startActivityForResult(intent, 222);
                    // bg is set at launch rather than on return. Backing out of BackgroundChanger
                    // therefore still leaves the tool marked as applied and its button locked.
                    bg = true;
                    Background.setClickable(false);
                    backgroundIv.setColorFilter(colorFilter);
                    backgroundTv.setTextColor(clickedTextColor);
                    if (en) {
                        Enhancer.setClickable(false);
                        enhancerIv.setColorFilter(disabledColorFilter);
                        enhanceTv.setTextColor(disabledTextColor);
                    }
                    if (co) {
                        Colorize.setClickable(false);
                        colorizeIv.setColorFilter(disabledColorFilter);
                        colorizeTv.setTextColor(disabledTextColor);
                    }
                    if (re) {
                        Restore.setClickable(false);
                        restoreIv.setColorFilter(disabledColorFilter);
                        restoreTv.setTextColor(disabledTextColor);
                    }
                    if (sky) {
                        Sky.setClickable(false);
                        skyIv.setColorFilter(disabledColorFilter);
                        skyTv.setTextColor(disabledTextColor);
                    }
                    if (car) {
                        Cartoon.setClickable(false);
                        cartoonIv.setColorFilter(disabledColorFilter);
                        cartoonTv.setTextColor(disabledTextColor);
                    }
                } else {
                    if (MainActivity.mainActivity != null) {
                        if (MainActivity.mainActivity.clickCount > MainActivity.mainActivity.maxCountValue) {
                            dailyLimitdialog();
                        } else {
                            pendingFeature = "bac";
                            MainActivity.mainActivity.checkDailyLimit();
                            editAnlyticsBundle.putString("content_type", "Background");
                            if (mFirebaseAnaytics != null) {
                                mFirebaseAnaytics.logEvent("background_clicked", editAnlyticsBundle); //for event
                            }
                            MainActivity.mainActivity.finalFlag = 3;
                            // Unlike the enhancer handler, this one opens the sheet before it
                            // locks the other tools. Both steps happen in the same click, so the
                            // screen ends up the same.
                            rewardAdDialog();
                            if (en) {
                                Enhancer.setClickable(false);
                                enhancerIv.setColorFilter(disabledColorFilter);
                                enhanceTv.setTextColor(disabledTextColor);
                            }
                            if (co) {
                                Colorize.setClickable(false);
                                colorizeIv.setColorFilter(disabledColorFilter);
                                colorizeTv.setTextColor(disabledTextColor);
                            }
                            if (re) {
                                Restore.setClickable(false);
                                restoreIv.setColorFilter(disabledColorFilter);
                                restoreTv.setTextColor(disabledTextColor);
                            }
                            if (sky) {
                                Sky.setClickable(false);
                                skyIv.setColorFilter(disabledColorFilter);
                                skyTv.setTextColor(disabledTextColor);
                            }
                            if (car) {
                                Cartoon.setClickable(false);
                                cartoonIv.setColorFilter(disabledColorFilter);
                                cartoonTv.setTextColor(disabledTextColor);
                            }


                        }
                    }
                }
            }
        });
        // For subscribers, Cartoon also sets pendingFeature. It then resets the compare baseline
        // to the current edit, launches CartoonGenerator for result 222 and marks car as applied
        // at launch.
        Cartoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkIapUser) {
                    pendingFeature = "car";
                    editAnlyticsBundle.putString("content_type", "Cartoon");
                    if (mFirebaseAnaytics != null) {
                        mFirebaseAnaytics.logEvent("cartoon_clicked", editAnlyticsBundle); //for event
                    }


                    MainActivity.mainActivity.finalFlag = 4;
                    Intent intent = new Intent(Edit.this, CartoonGenerator.class);
                    // Copying universalBitmap into universalRealBitmap before the launch makes the
                    // compare gesture show the picture as it was when the cartoon tool opened.
                    MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.universalBitmap;

                    startActivityForResult(intent, 222);
                    car = true;
                    Cartoon.setClickable(false);
                    cartoonIv.setColorFilter(colorFilter);
                    cartoonTv.setTextColor(clickedTextColor);
                    if (en) {
                        Enhancer.setClickable(false);
                        enhancerIv.setColorFilter(disabledColorFilter);
                        enhanceTv.setTextColor(disabledTextColor);
                    }
                    if (co) {
                        Colorize.setClickable(false);
                        colorizeIv.setColorFilter(disabledColorFilter);
                        colorizeTv.setTextColor(disabledTextColor);
                    }
                    if (re) {
                        Restore.setClickable(false);
                        restoreIv.setColorFilter(disabledColorFilter);
                        restoreTv.setTextColor(disabledTextColor);
                    }
                    if (bg) {
                        Background.setClickable(false);
                        backgroundIv.setColorFilter(disabledColorFilter);
                        backgroundTv.setTextColor(disabledTextColor);
                    }
                    if (sky) {
                        Sky.setClickable(false);
                        skyIv.setColorFilter(disabledColorFilter);
                        skyTv.setTextColor(disabledTextColor);
                    }

                } else {
                    if (MainActivity.mainActivity != null) {
                        if (MainActivity.mainActivity.clickCount > MainActivity.mainActivity.maxCountValue) {
                            dailyLimitdialog();
                        } else {
                            pendingFeature = "car";
                            MainActivity.mainActivity.checkDailyLimit();
                            editAnlyticsBundle.putString("content_type", "Cartoon");
                            if (mFirebaseAnaytics != null) {
                                mFirebaseAnaytics.logEvent("cartoon_clicked", editAnlyticsBundle); //for event
                            }
                            MainActivity.mainActivity.finalFlag = 4;
                            rewardAdDialog();
                            if (en) {
                                Enhancer.setClickable(false);
                                enhancerIv.setColorFilter(disabledColorFilter);
                                enhanceTv.setTextColor(disabledTextColor);
                            }
                            if (co) {
                                Colorize.setClickable(false);
                                colorizeIv.setColorFilter(disabledColorFilter);
                                colorizeTv.setTextColor(disabledTextColor);
                            }
                            if (re) {
                                Restore.setClickable(false);
                                restoreIv.setColorFilter(disabledColorFilter);
                                restoreTv.setTextColor(disabledTextColor);
                            }
                            if (bg) {
                                Background.setClickable(false);
                                backgroundIv.setColorFilter(disabledColorFilter);
                                backgroundTv.setTextColor(disabledTextColor);
                            }
                            if (sky) {
                                Sky.setClickable(false);
                                skyIv.setColorFilter(disabledColorFilter);
                                skyTv.setTextColor(disabledTextColor);
                            }

                        }
                    }
                }
            }
        });
        // Same shape as the enhancer handler, with modalName RESTORER and imageRestore as the
        // tool. imageRestore decides between the canned demo result and the network request.
        Restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (re) {
                    Restore.setClickable(false);
                }
                if (checkIapUser) {
                    editAnlyticsBundle.putString("content_type", "Restore");
                    if (mFirebaseAnaytics != null) {
                        mFirebaseAnaytics.logEvent("restore_clicked", editAnlyticsBundle); //for event
                    }
                    // This chain plus the trailing blocks leaves each applied tool among enhancer,
                    // colorize, sky, background and cartoon greyed and locked. For example, with
                    // en true, co false, sky false and bg true, Enhancer is greyed, the else-if
                    // chain greys Background, and the trailing bg block greys it again.
                    if (en) {
                        Enhancer.setClickable(false);
                        enhancerIv.setColorFilter(disabledColorFilter);
                        enhanceTv.setTextColor(disabledTextColor);
                        if (co) {
                            Colorize.setClickable(false);
                            colorizeIv.setColorFilter(disabledColorFilter);
                            colorizeTv.setTextColor(disabledTextColor);
                        } else {
                            if (sky) {
                                Sky.setClickable(false);
                                skyIv.setColorFilter(disabledColorFilter);
                                skyTv.setTextColor(disabledTextColor);
                            } else {
                                if (bg) {
                                    Background.setClickable(false);
                                    backgroundIv.setColorFilter(disabledColorFilter);
                                    backgroundTv.setTextColor(disabledTextColor);
                                } else {
                                    if (car) {
                                        Cartoon.setClickable(false);
                                        cartoonIv.setColorFilter(disabledColorFilter);
                                        cartoonTv.setTextColor(disabledTextColor);
                                    }
                                }
                            }
                        }
                    } else {
                        if (co) {
                            Colorize.setClickable(false);
                            colorizeIv.setColorFilter(disabledColorFilter);
                            colorizeTv.setTextColor(disabledTextColor);
                            if (sky) {
                                Sky.setClickable(false);
                                skyIv.setColorFilter(disabledColorFilter);
                                skyTv.setTextColor(disabledTextColor);
                            }
                            if (bg) {
                                Background.setClickable(false);
                                backgroundIv.setColorFilter(disabledColorFilter);
                                backgroundTv.setTextColor(disabledTextColor);
                            }
                            if (car) {
                                Cartoon.setClickable(false);
                                cartoonIv.setColorFilter(disabledColorFilter);
                                cartoonTv.setTextColor(disabledTextColor);
                            }
                        }
                    }

                    if (sky) {
                        Sky.setClickable(false);
                        skyIv.setColorFilter(disabledColorFilter);
                        skyTv.setTextColor(disabledTextColor);
                    }
                    if (bg) {
                        Background.setClickable(false);
                        backgroundIv.setColorFilter(disabledColorFilter);
                        backgroundTv.setTextColor(disabledTextColor);
                    }
                    if (car) {
                        Cartoon.setClickable(false);
                        cartoonIv.setColorFilter(disabledColorFilter);
                        cartoonTv.setTextColor(disabledTextColor);
                    }
                    // modalName is set right before imageRestore so that the task's onPostExecute,
                    // and any no-server dialog, act on the restore button.
                    modalName = "RESTORER";
                    imageRestore();

                } else {
                    if (MainActivity.mainActivity != null) {
                        if (MainActivity.mainActivity.clickCount > MainActivity.mainActivity.maxCountValue) {
                            dailyLimitdialog();
                        } else {
                            pendingFeature = "res";
                            MainActivity.mainActivity.checkDailyLimit();
                            editAnlyticsBundle.putString("content_type", "Restore");
                            if (mFirebaseAnaytics != null) {
                                mFirebaseAnaytics.logEvent("restore_clicked", editAnlyticsBundle); //for event
                            }
                            if (en) {
                                Enhancer.setClickable(false);
                                enhancerIv.setColorFilter(disabledColorFilter);
                                enhanceTv.setTextColor(disabledTextColor);
                                if (co) {
                                    Colorize.setClickable(false);
                                    colorizeIv.setColorFilter(disabledColorFilter);
                                    colorizeTv.setTextColor(disabledTextColor);
                                } else {
                                    if (sky) {
                                        Sky.setClickable(false);
                                        skyIv.setColorFilter(disabledColorFilter);
                                        skyTv.setTextColor(disabledTextColor);
                                    } else {
                                        if (bg) {
                                            Background.setClickable(false);
                                            backgroundIv.setColorFilter(disabledColorFilter);
                                            backgroundTv.setTextColor(disabledTextColor);
                                        } else {
                                            if (car) {
                                                Cartoon.setClickable(false);
                                                cartoonIv.setColorFilter(disabledColorFilter);
                                                cartoonTv.setTextColor(disabledTextColor);
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (co) {
                                    Colorize.setClickable(false);
                                    colorizeIv.setColorFilter(disabledColorFilter);
                                    colorizeTv.setTextColor(disabledTextColor);
                                    if (sky) {
                                        Sky.setClickable(false);
                                        skyIv.setColorFilter(disabledColorFilter);
                                        skyTv.setTextColor(disabledTextColor);
                                    }
                                    if (bg) {
                                        Background.setClickable(false);
                                        backgroundIv.setColorFilter(disabledColorFilter);
                                        backgroundTv.setTextColor(disabledTextColor);
                                    }
                                    if (car) {
                                        Cartoon.setClickable(false);
                                        cartoonIv.setColorFilter(disabledColorFilter);
                                        cartoonTv.setTextColor(disabledTextColor);
                                    }
                                }
                            }

                            if (sky) {
                                Sky.setClickable(false);
                                skyIv.setColorFilter(disabledColorFilter);
                                skyTv.setTextColor(disabledTextColor);
                            }
                            if (bg) {
                                Background.setClickable(false);
                                backgroundIv.setColorFilter(disabledColorFilter);
                                backgroundTv.setTextColor(disabledTextColor);
                            }
                            if (car) {
                                Cartoon.setClickable(false);
                                cartoonIv.setColorFilter(disabledColorFilter);
                                cartoonTv.setTextColor(disabledTextColor);
                            }
                            modalName = "RESTORER";
                            if (checkIapUser) {
                                imageRestore();
                            } else {
                                rewardAdDialog();
                            }
                        }
                    }
                }
            }
        });
        // Mirrors the restore handler with the roles of re and co swapped. The net effect is that
        // every applied tool among enhancer, restore, sky, background and cartoon is greyed and
        // locked before colorize runs or is offered.
        Colorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (co) {
                    Colorize.setClickable(false);
                }
                if (checkIapUser) {
                    editAnlyticsBundle.putString("content_type", "Colorize");
                    if (mFirebaseAnaytics != null) {
                        mFirebaseAnaytics.logEvent("colorize_clicked", editAnlyticsBundle); //for event
                    }
                    if (en) {
                        Enhancer.setClickable(false);
                        enhancerIv.setColorFilter(disabledColorFilter);
                        enhanceTv.setTextColor(disabledTextColor);
                        if (re) {
                            Restore.setClickable(false);
                            restoreIv.setColorFilter(disabledColorFilter);
                            restoreTv.setTextColor(disabledTextColor);
                        }
                        if (sky) {
                            Sky.setClickable(false);
                            skyIv.setColorFilter(disabledColorFilter);
                            skyTv.setTextColor(disabledTextColor);
                        }
                        if (bg) {
                            Background.setClickable(false);
                            backgroundIv.setColorFilter(disabledColorFilter);
                            backgroundTv.setTextColor(disabledTextColor);
                        }
                        if (car) {
                            Cartoon.setClickable(false);
                            cartoonIv.setColorFilter(disabledColorFilter);
                            cartoonTv.setTextColor(disabledTextColor);
                        }
                    } else {
                        if (re) {
                            Restore.setClickable(false);
                            restoreIv.setColorFilter(disabledColorFilter);
                            restoreTv.setTextColor(disabledTextColor);
                            if (sky) {
                                Sky.setClickable(false);
                                skyIv.setColorFilter(disabledColorFilter);
                                skyTv.setTextColor(disabledTextColor);
                            }
                            if (bg) {
                                Background.setClickable(false);
                                backgroundIv.setColorFilter(disabledColorFilter);
                                backgroundTv.setTextColor(disabledTextColor);
                            }
                            if (car) {
                                Cartoon.setClickable(false);
                                cartoonIv.setColorFilter(disabledColorFilter);
                                cartoonTv.setTextColor(disabledTextColor);
                            }
                        }
                    }

                    if (sky) {
                        Sky.setClickable(false);
                        skyIv.setColorFilter(disabledColorFilter);
                        skyTv.setTextColor(disabledTextColor);
                    }
                    if (bg) {
                        Background.setClickable(false);
                        backgroundIv.setColorFilter(disabledColorFilter);
                        backgroundTv.setTextColor(disabledTextColor);
                    }
                    if (car) {
                        Cartoon.setClickable(false);
                        cartoonIv.setColorFilter(disabledColorFilter);
                        cartoonTv.setTextColor(disabledTextColor);
                    }
                    modalName = "COLORIZER";
                    imageColorize();

                } else {
                    if (MainActivity.mainActivity != null) {
                        if (MainActivity.mainActivity.clickCount > MainActivity.mainActivity.maxCountValue) {
                            dailyLimitdialog();
                        } else {
                            pendingFeature = "col";
                            MainActivity.mainActivity.checkDailyLimit();
                            editAnlyticsBundle.putString("content_type", "Colorize");
                            if (mFirebaseAnaytics != null) {
                                mFirebaseAnaytics.logEvent("colorize_clicked", editAnlyticsBundle); //for event
                            }
                            if (en) {
                                Enhancer.setClickable(false);
                                enhancerIv.setColorFilter(disabledColorFilter);
                                enhanceTv.setTextColor(disabledTextColor);
                                if (re) {
                                    Restore.setClickable(false);
                                    restoreIv.setColorFilter(disabledColorFilter);
                                    restoreTv.setTextColor(disabledTextColor);
                                }
                                if (sky) {
                                    Sky.setClickable(false);
                                    skyIv.setColorFilter(disabledColorFilter);
                                    skyTv.setTextColor(disabledTextColor);
                                }
                                if (bg) {
                                    Background.setClickable(false);
                                    backgroundIv.setColorFilter(disabledColorFilter);
                                    backgroundTv.setTextColor(disabledTextColor);
                                }
                                if (car) {
                                    Cartoon.setClickable(false);
                                    cartoonIv.setColorFilter(disabledColorFilter);
                                    cartoonTv.setTextColor(disabledTextColor);
                                }
                            } else {
                                if (re) {
                                    Restore.setClickable(false);
                                    restoreIv.setColorFilter(disabledColorFilter);
                                    restoreTv.setTextColor(disabledTextColor);
                                    if (sky) {
                                        Sky.setClickable(false);
                                        skyIv.setColorFilter(disabledColorFilter);
                                        skyTv.setTextColor(disabledTextColor);
                                    }
                                    if (bg) {
                                        Background.setClickable(false);
                                        backgroundIv.setColorFilter(disabledColorFilter);
                                        backgroundTv.setTextColor(disabledTextColor);
                                    }
                                    if (car) {
                                        Cartoon.setClickable(false);
                                        cartoonIv.setColorFilter(disabledColorFilter);
                                        cartoonTv.setTextColor(disabledTextColor);
                                    }
                                }
                            }

                            if (sky) {
                                Sky.setClickable(false);
                                skyIv.setColorFilter(disabledColorFilter);
                                skyTv.setTextColor(disabledTextColor);
                            }
                            if (bg) {
                                Background.setClickable(false);
                                backgroundIv.setColorFilter(disabledColorFilter);
                                backgroundTv.setTextColor(disabledTextColor);
                            }
                            if (car) {
                                Cartoon.setClickable(false);
                                cartoonIv.setColorFilter(disabledColorFilter);
                                cartoonTv.setTextColor(disabledTextColor);
                            }
                            modalName = "COLORIZER";
                            if (checkIapUser) {
                                imageColorize();
                            } else {
                                rewardAdDialog();
                            }
                        }
                    }
                }
            }
        });
        // The saving dialog opens before the save task starts and is closed when the task ends.
        // If nothing has been edited yet, the untouched original is what gets saved.
        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.mainActivity != null) {
                    if (MainActivity.mainActivity.universalBitmap != null) {
                        savingImage();
                        // savingImage has to run first. The task's onPostExecute dismisses
                        // saving_image, either directly or through openNextActivity, so the dialog
                        // must exist before the task can finish.
                        new SaveAndOpenTask().execute();
                    } else {
                        MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.universalRealBitmap;
                        savingImage();
                        new SaveAndOpenTask().execute();
                    }
                }
            }
        });
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button here and the system back press both go through the same exit
                // confirmation.
                confirmationDialog();
            }
        });

        // These fromAction values only mark a tool as applied and lock its button, and nothing
        // runs. The sky case also hides its reward icon.
        if (fromAction != null) {
            switch (fromAction) {
                case "background":
                    Background.setClickable(false);
                    backgroundIv.setColorFilter(colorFilter);
                    backgroundTv.setTextColor(clickedTextColor);
                    bg = true;
                    break;
                case "skychanger":
                    Sky.setClickable(false);
                    skyRewardIcon.setVisibility(View.INVISIBLE);
                    skyIv.setColorFilter(colorFilter);
                    skyTv.setTextColor(clickedTextColor);
                    sky = true;
                    break;
                case "cartoon":
                    Cartoon.setClickable(false);
                    cartoonIv.setColorFilter(colorFilter);
                    cartoonTv.setTextColor(clickedTextColor);
                    car = true;
                    break;
                default:
                    break;
            }
        }
        // These fromAction values run the tool straight away, with no subscription, daily limit or
        // ad check. The network task opens its own loading dialog while onCreate finishes.
        if (fromAction != null) {
            if ("enhancer".equals(fromAction)) {
                modalName = "ENHANCER";
                imageEnhancer();
            }
            if ("colorizer".equals(fromAction)) {
                modalName = "COLORIZER";
                colorizeRewardIcon.setVisibility(View.INVISIBLE);
                imageColorize();
            }
            if ("restorer".equals(fromAction)) {
                modalName = "RESTORER";
                restoreRewardIcon.setVisibility(View.INVISIBLE);
                imageRestore();
            }
        }
        // All touches on newZoomLay go to MultiTouchListener2, which is given this activity and
        // that layout.
        multiTouchListener2view = new MultiTouchListener2(this, newZoomLay);
        newZoomLay.setOnTouchListener(multiTouchListener2view);

        // GONE removes the reward icons from layout for subscribers. The tool paths only make the
        // icons INVISIBLE once the tool has been used.
        if (checkIapUser) {
            skyRewardIcon.setVisibility(View.GONE);
            restoreRewardIcon.setVisibility(View.GONE);
            colorizeRewardIcon.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a new reward sheet on every call and replaces the rewardAd field, so checkFeature
     * dismisses the sheet the user actually tapped. The sheet can be cancelled, and cancelling
     * starts nothing, although the click that opened it has already locked the other applied
     * tools.
     */
    public void rewardAdDialog() {
        rewardAd = new BottomSheetDialog(Edit.this);
        rewardAd.setContentView(R.layout.reward_ad_dialog);
        rewardAd.setCancelable(true);

        LinearLayout watchReward = rewardAd.findViewById(R.id.watch_reward_ad);
        LinearLayout go_premium = rewardAd.findViewById(R.id.go_premium);
        // show comes before the listeners are attached. This works because taps are only
        // dispatched after this method returns on the UI thread.
        rewardAd.show();

        watchReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed here, and checkFeature dismisses it again if it is still
                // showing, so the ad does not play on top of the sheet.
                if (rewardAd.isShowing()) {
                    rewardAd.dismiss();

                }
                checkFeature();
            }
        });
        // Opening the premium screen leaves the sheet showing behind it.
        go_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Edit.this, PremiumScreen.class);
                startActivity(intent);
            }
        });
    }

    /**
     * This shows the loaded rewarded ad for whichever tool pendingFeature names. If no ad is ready the
     * tap has no visible effect and the tool is not started. A null pendingFeature does nothing.
     */
    public void checkFeature() {
        if (pendingFeature != null) {
            // Strings are compared by reference here and in onUserRewarded and showRewardAdHere.
            // This matches only because pendingFeature is always assigned from the same string literals,
            // which Java interns. A value built at run time, read from an Intent or concatenated
            // would never match any branch.
            if (pendingFeature == "enha") {
                if (rewardAd.isShowing()) rewardAd.dismiss();
                if (rewardedAdloaded != null && rewardedAdloaded.isReady()) {
                    rewardedAdloaded.showAd();
                }
            } else if (pendingFeature == "bac") {
                if (rewardAd.isShowing()) rewardAd.dismiss();
                MainActivity.mainActivity.finalFlag = 3;
                if (rewardedAdloaded != null && rewardedAdloaded.isReady()) {
                    rewardedAdloaded.showAd();
                }

            } else if (pendingFeature == "car") {
                if (rewardAd.isShowing()) rewardAd.dismiss();
                MainActivity.mainActivity.finalFlag = 4;
                // As in the subscriber cartoon path, the compare baseline moves to the current
                // edit before the ad plays.
                MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.universalBitmap;
                if (rewardedAdloaded != null && rewardedAdloaded.isReady()) {
                    rewardedAdloaded.showAd();
                }

            } else if (pendingFeature == "res") {
                if (rewardAd.isShowing()) rewardAd.dismiss();
                if (rewardedAdloaded != null && rewardedAdloaded.isReady()) {
                    rewardedAdloaded.showAd();
                }
            } else if (pendingFeature == "col") {
                if (rewardAd.isShowing()) rewardAd.dismiss();
                if (rewardedAdloaded != null && rewardedAdloaded.isReady()) {
                    rewardedAdloaded.showAd();
                }
            }
        }
    }


    /**
     * This is a full-screen, non-cancellable dialog that blocks input while saving. openNextActivity
     * dismisses it, or the save task when saving fails.
     */
    public void savingImage() {
        saving_image = new Dialog(this);
        saving_image.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saving_image.setContentView(R.layout.save_image_dialog);
        saving_image.setCancelable(false);
        // The dialog fills the screen both ways. The transparent ColorDrawable lets the layout's
        // own background show.
        saving_image.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        saving_image.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        saving_image.getWindow().setGravity(Gravity.CENTER);
        saving_image.show();
    }

    /**
     * interLoaded is set before viewInterstitialAd is called, so it records that remote config
     * enables interstitials, not that one was shown. A missing config, or any value other than
     * true, leaves it unchanged.
     */
    private void showInterstitialIfEnabled(){
        if (RootData.getOurRemote()!=null&&RootData.getOurRemote().getEnableInterstitial()!=null){
            if (RootData.getOurRemote().getEnableInterstitial().equals("true"))
            {interLoaded=true;
                CommonMethods.commonMethods.viewInterstitialAd(Edit.this,Edit.this);
            }
        }
    }

    /**
     * Only one limit dialog is kept: an open one is dismissed before the field is replaced. The
     * dialog cannot be cancelled, so close_this is the only way out. goPro opens the premium
     * screen and leaves the dialog up.
     */
    public void dailyLimitdialog() {
        if (dailyLimit != null && dailyLimit.isShowing()) {
            dailyLimit.dismiss();
        }
        dailyLimit = new Dialog(Edit.this);
        dailyLimit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dailyLimit.setContentView(R.layout.daily_limit_dialog);
        dailyLimit.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dailyLimit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailyLimit.getWindow().setGravity(Gravity.CENTER);
        dailyLimit.setCancelable(false);

        ImageView close_this = dailyLimit.findViewById(R.id.close_this);
        CardView goPro = dailyLimit.findViewById(R.id.goPro);
        dailyLimit.show();

        close_this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dailyLimit.isShowing()) {
                    dailyLimit.dismiss();

                }
            }
        });
        goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Edit.this, PremiumScreen.class);
                startActivity(intent);
            }
        });
    }

    /**
     * This runs on the save task's worker thread. It writes combineLayout, meaning both user
     * images and the background, as drawn on the UI thread by the task's onPreExecute, to a PNG
     * under the PictureCraft folder. It returns the absolute path, or "" if anything fails.
     */
    public String savePhoto() {
        // Starts empty and is filled only after the PNG has been written. Any failure before that
        // point returns an empty path, which SaveAndOpenTask reports as a failed save.
        String file_path = "";

        try {
            combineLayout.setDrawingCacheEnabled(true);
            combineLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // getDrawingCache hands back the bitmap cached by buildDrawingCache in onPreExecute,
            // so this worker thread reads ready pixels instead of drawing the views itself.
            Bitmap bitmap = combineLayout.getDrawingCache();
            // File names are PC followed by the current time in milliseconds, so a time value of
            // 123456 gives PC123456.png.
            String file_name = "PC" + String.valueOf(System.currentTimeMillis()) + ".png";
            File folder = new File(pathtoSave());
            setImagePath(folder + "/" + file_name);
            // If mkdirs cannot create the folder, opening the stream below throws an IOException.
            // The inner catch logs it, and file_path stays empty.
            if (!folder.exists()) {
                folder.mkdirs();

            }

            savedFile = new File(folder.getAbsolutePath() + File.separator + file_name);


            // try-with-resources closes the stream even when compress or the scan request throws.
            try (FileOutputStream fileOutputStream = new FileOutputStream(savedFile)) {
                // PNG is lossless, so the quality argument of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                saveImageToGallery(this,savedFile);
                file_path = folder.getAbsolutePath() + File.separator + file_name;
                // Below Android 10, the file is also inserted into MediaStore by its path, in
                // addition to the media scan above.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                    addImageGallery(file_path);
                }
            } catch (IOException e) {
                e.printStackTrace();

            }

            // Turning the cache off releases the captured bitmap, and later draws of combineLayout
            // are not cached.
            combineLayout.setDrawingCacheEnabled(false);
        } catch(Exception ignored){

        }

        // Written on the worker thread. The static field holds the outcome of the last attempt,
        // which is an empty string after a failed save.
        LASTSAVEIMAGE = file_path;
        return file_path;

    }


    /**
     * Android 11 and newer save under the public Pictures directory, and older versions under the
     * root of external storage, in both cases inside the subfolder named by the literal below. The
     * path is returned even if that folder does not exist yet.
     */
    public static String pathtoSave() {
        String rootPath;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Use external media folder for scoped storage

            File folder=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);


            rootPath = folder.getAbsolutePath();

        } else {                //Root of the external storage
            rootPath = Environment.getExternalStorageDirectory().toString();
        }
        File file = new File(rootPath + "/" + "PictureCraft");

        return file.getPath();

    }

    /**
     * Computes the same folder path as pathtoSave. It is static because the fileSaveDir field
     * initializer calls it while the object is still being built.
     */
    public static String saveFolderPath() {
        String rootPath;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Use external media folder for scoped storage

            File folder=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);


            rootPath = folder.getAbsolutePath();

        } else {                //Root of the external storage
            rootPath = Environment.getExternalStorageDirectory().toString();
        }
        File file = new File(rootPath + "/" + "PictureCraft");

        return file.getPath();

    }
    /**
     * Asks the system media scanner to index the file so that gallery apps list it. The scan runs
     * asynchronously, and its completion callback does nothing.
     */
    public static void saveImageToGallery(Context context, File file) {
        scanMediaFile(context, file);
    }
    private static void scanMediaFile(Context context, File imageFile) {
        MediaScannerConnection.scanFile(context,
                new String[]{imageFile.getAbsolutePath()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * Inserts a MediaStore row for the PNG, with its file path in the DATA column. savePhoto calls
     * this only below Android 10.
     */
    private void addImageGallery(String file) {
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATA, file);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    /**
     * Called from the save task's onPostExecute on the UI thread after a successful save. It
     * closes the saving dialog, records the current universalBitmap in withoutWatermark, and opens
     * the Save screen with the written path and a fromEdit marker, sliding in from the right.
     */
    public void openNextActivity() {

        if (saving_image.isShowing())
            saving_image.dismiss();
        // Save.class names the Save activity type. The CardView field called Save plays no part in
        // this expression.
        Intent i = new Intent().setClass(Edit.this, Save.class);
        i.putExtra("savedImage", savePath);
        i.putExtra("fromEdit", "yesFromEdit");
        withoutWatermark = MainActivity.mainActivity.universalBitmap;
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Runs the enhancer only when it is not already applied, BackgroundImage exists and remote
     * config supplies a non-empty enhancer URL. If any of these conditions fails, nothing is shown
     * and no task starts.
     */
    public void imageEnhancer() {
        if (en) {
            Enhancer.setClickable(false);
        } else {
            if (BackgroundImage!=null ){
                if (RootData.getOurRemote()!=null&&RootData.getOurRemote().getEnhancerUrlfull()!=null&&!RootData.getOurRemote().getEnhancerUrlfull().equals("")){
                    BASEURL = RootData.getOurRemote().getEnhancerUrlfull();

                    new ApplyfilterToImageAsyncTask().execute();
                }
            }



        }
    }

    /**
     * Demo pictures 4 and 5 get their canned result after DELAY_MILLISECONDS. Any other picture
     * goes to the remote restorer URL when one is configured, and without a URL nothing happens.
     */
    public void imageRestore() {
        if (re) {
            Restore.setClickable(false);
        } else {
            if (MainActivity.mainActivity!=null){
                // Demo images get a canned result after a short fake delay
                if (MainActivity.mainActivity.flagValueDemoImage == 4) {
                    loadingDialog();
                    // new Handler() binds to the calling thread's looper, and the Runnable updates
                    // views, so imageRestore must be called on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loading_dialog.dismiss();
                            userImage1.setImageResource(R.drawable.restore_after_1);
                            userImage2.setImageResource(R.drawable.restore_after_1);
                            restoreRewardIcon.setVisibility(View.INVISIBLE);
                            // The canned image is decoded into a real Bitmap and stored in
                            // universalBitmap. setImageResource alone would leave the shared
                            // bitmap unchanged, and Save or a later tool would then use the old
                            // picture.
                            demoImages = BitmapFactory.decodeResource(getResources(), R.drawable.restore_after_1);
                            MainActivity.mainActivity.universalBitmap = demoImages;
                            re = true;
                            Restore.setClickable(false);
                            restoreIv.setColorFilter(colorFilter);
                            restoreTv.setTextColor(clickedTextColor);
                        }
                    }, DELAY_MILLISECONDS);
                } else if (MainActivity.mainActivity.flagValueDemoImage == 5) {
                    loadingDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loading_dialog.dismiss();
                            userImage1.setImageResource(R.drawable.restore_after_2);
                            userImage2.setImageResource(R.drawable.restore_after_2);
                            restoreRewardIcon.setVisibility(View.INVISIBLE);
                            demoImages = BitmapFactory.decodeResource(getResources(), R.drawable.restore_after_2);
                            MainActivity.mainActivity.universalBitmap = demoImages;
                            re = true;
                            Restore.setClickable(false);
                            restoreIv.setColorFilter(colorFilter);
                            restoreTv.setTextColor(clickedTextColor);
                        }
                    }, DELAY_MILLISECONDS);
                } else {

                    if ( RootData.getOurRemote() != null && RootData.getOurRemote().getRestorerUrlfull() != null&&!RootData.getOurRemote().getRestorerUrlfull().equals("")){

                        BASEURL = RootData.getOurRemote().getRestorerUrlfull();
                        // The reward icon is hidden as soon as the request starts, before the
                        // result is known.
                        restoreRewardIcon.setVisibility(View.INVISIBLE);
                        new ApplyfilterToImageAsyncTaskRestore().execute();
                    }

                }
            }

        }

    }


    /**
     * Same structure as imageRestore, with demo pictures 6 and 7 and the remote colorizer URL.
     */
    public void imageColorize() {
        if (co) {
            Colorize.setClickable(false);
        } else {
            if (MainActivity.mainActivity!=null){
                // Demo images get a canned result after a short fake delay
                if (MainActivity.mainActivity.flagValueDemoImage == 6) {
                    loadingDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loading_dialog.dismiss();
                            userImage1.setImageResource(R.drawable.colorize_after_1);
                            userImage2.setImageResource(R.drawable.colorize_after_1);
                            colorizeRewardIcon.setVisibility(View.INVISIBLE);
                            demoImages = BitmapFactory.decodeResource(getResources(), R.drawable.colorize_after_1);
                            MainActivity.mainActivity.universalBitmap = demoImages;
                            co = true;
                            Colorize.setClickable(false);
                            colorizeIv.setColorFilter(colorFilter);
                            colorizeTv.setTextColor(clickedTextColor);
                        }
                    }, DELAY_MILLISECONDS);
                } else if (MainActivity.mainActivity.flagValueDemoImage == 7) {
                    loadingDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loading_dialog.dismiss();
                            userImage1.setImageResource(R.drawable.colorize_after_2);
                            userImage2.setImageResource(R.drawable.colorize_after_2);
                            colorizeRewardIcon.setVisibility(View.INVISIBLE);
                            demoImages = BitmapFactory.decodeResource(getResources(), R.drawable.colorize_after_2);
                            MainActivity.mainActivity.universalBitmap = demoImages;
                            co = true;
                            Colorize.setClickable(false);
                            colorizeIv.setColorFilter(colorFilter);
                            colorizeTv.setTextColor(clickedTextColor);
                        }
                    }, DELAY_MILLISECONDS);
                } else {

                    if ( RootData.getOurRemote() != null && RootData.getOurRemote().getColorizerUrlfull() != null&&!RootData.getOurRemote().getColorizerUrlfull().equals("")) {

                        BASEURL = RootData.getOurRemote().getColorizerUrlfull();
                        colorizeRewardIcon.setVisibility(View.INVISIBLE);
                        new ApplyfilterToImageAsyncTaskColorize().execute();
                    }
                }

            }


        }

    }




    /**
     * Shows the blocking no-server dialog unless the activity is finishing. Its cancel control
     * greys and locks the tool named by modalName, so a tool whose request failed is not offered
     * again, then clears noServerDialog.
     */
    public void noServerFound() {
        try {
            if (!isFinishing()) {
                noServerDialog = new Dialog(this);
                noServerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                noServerDialog.setContentView(R.layout.server_unavialblity);
                noServerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                noServerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                noServerDialog.getWindow().setGravity(Gravity.CENTER);
                noServerDialog.setCancelable(false);
                noServerDialog.show();


                TextView cancel_warning_dialog = noServerDialog.findViewById(R.id.cancel_warning_dialog);

                cancel_warning_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (modalName.equals("ENHANCER")) {
                            Enhancer.setClickable(false);
                            enhancerIv.setColorFilter(disabledColorFilter);
                            enhanceTv.setTextColor(disabledTextColor);
                        } else if (modalName.equals("COLORIZER")) {
                            Colorize.setClickable(false);
                            colorizeIv.setColorFilter(disabledColorFilter);
                            colorizeTv.setTextColor(disabledTextColor);
                        } else if (modalName.equals("RESTORER")) {
                            Restore.setClickable(false);
                            restoreIv.setColorFilter(disabledColorFilter);
                            restoreTv.setTextColor(disabledTextColor);
                        }

                        if (noServerDialog != null && noServerDialog.isShowing()) {
                            noServerDialog.dismiss();
                            // Clearing the field re-arms the tasks' onPostExecute check, which
                            // opens a no-server dialog only while noServerDialog is null.
                            noServerDialog = null;
                        }


                    }


                });

                if (!isFinishing() && !isDestroyed()) {
                    if (noServerDialog != null && !noServerDialog.isShowing()) {
                        noServerDialog.show();
                    }
                }

            }
        } catch (WindowManager.BadTokenException e) {
            // BadTokenException is thrown when the activity's window can no longer host a dialog.
            // Here it is only logged.
            Log.e("DialogException", "WindowManager.BadTokenException: " + e.getMessage());
        }
    }

    /**
     * Shows a blocking dialog whose restart control relaunches the app through its launcher intent
     * with CLEAR_TOP and NEW_TASK. That tap neither dismisses the dialog nor finishes this
     * activity.
     */
    public void noTokenGenerated() {
        noServerDialog = new Dialog(this);
        noServerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noServerDialog.setContentView(R.layout.token_not_generated);
        noServerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        noServerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noServerDialog.getWindow().setGravity(Gravity.CENTER);
        noServerDialog.setCancelable(false);
        noServerDialog.show();

        TextView restart = noServerDialog.findViewById(R.id.restart);


        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relaunch the app from its launcher activity
                Intent restartIntent = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(restartIntent);
            }

        });
    }


    /**
     * Opens MainActivity without the fromSplash extra that the exit button in confirmationDialog
     * passes.
     */
    private void gotohome() {
        Intent gotohome = new Intent(this, MainActivity.class);
        startActivity(gotohome);
    }


    /**
     * onPreExecute builds the drawing cache on the UI thread. doInBackground then writes the PNG
     * on a worker thread, and onPostExecute chooses on the UI thread between the failure toast and
     * the Save screen. The path travels through the savePath field, not through the task's String
     * result.
     */
    public class SaveAndOpenTask extends AsyncTask<Void, Void, String> {

        @Override
        public String doInBackground(Void... voidArr) {
            // AsyncTask runs doInBackground before onPostExecute and makes its writes visible
            // there, so onPostExecute sees this value.
            Edit.this.savePath=savePhoto();
            System.out.println(savePath);
            // The returned string is ignored, because onPostExecute reads savePath instead.
            return "";
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The views are drawn here, on the UI thread; savePhoto reads this drawing cache.
            combineLayout.setDrawingCacheEnabled(true);
            combineLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            combineLayout.buildDrawingCache();
        }

        @Override
        public void onPostExecute(String str) {
            // An empty path means savePhoto failed somewhere. The dialog closes, and the user
            // stays on this screen with a toast.
            if (savePath.equals("")) {
                saving_image.dismiss();
                Toast.makeText(Edit.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            } else {
                openNextActivity();
            }
        }
    }


    /**
     * Each call builds a new full-screen, non-cancellable loading dialog and points Status at its
     * text view, so progress text goes to the dialog currently on screen.
     */
    private void loadingDialog() {
        loading_dialog = new Dialog(this);
        loading_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading_dialog.setContentView(R.layout.loading_dialog);
        Status = loading_dialog.findViewById(R.id.status);
        loading_dialog.setCancelable(false);
        loading_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        loading_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loading_dialog.getWindow().setGravity(Gravity.CENTER);

        if (loading_dialog.isShowing()) {
            loading_dialog.dismiss();
        }

        loading_dialog.show();
    }


    /**
     * Network task for restore. It sends a 512 by 512 JPEG of universalBitmap to BASEURL and
     * returns the decoded result, or null on any failure. It waits up to 40 seconds per phase,
     * where the other two tasks wait 15.
     */
    public class ApplyfilterToImageAsyncTaskRestore extends AsyncTask<Void, Integer, Bitmap> {

        private Context context;
        private int totalItems = 100;
        private int currentProgress = 0;



        /**
         * The overlays are made visible again because the failure paths set userImage1 to GONE.
         */
        @Override
        protected void onPreExecute() {
            loadingDialog();
            userImage1.setVisibility(View.VISIBLE);
            userImage2.setVisibility(View.VISIBLE);

        }


        /**
         * Maps progress values to stage text: 10 shows Sending, 30 Processing, 50 Converting, 70
         * Applying and 100 Generating. Any other value leaves the text unchanged.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            int progressValue = progress[0];

            switch (progressValue) {
                case 10: // 10%
                    Status.setText("Sending...");

                    break;
                case 30: // 30%
                    Status.setText("Processing...");
                    break;
                case 50: // 50%
                    Status.setText("Converting...");
                    break;
                case 70: // 70%
                    Status.setText("Applying...");
                    break;
                case 100: // 100%
                    Status.setText("Generating...");
                    break;
                default:
                    break;
            }
        }


        @Override
        protected Bitmap doInBackground(Void... voids) {
            apiResultBitmap = null;

            if (BASEURL != null) {
                try {
                    // A new client is built for each request. Connect, write and read each allow
                    // 40 seconds, so a stalled server keeps the loading dialog up until one of
                    // them expires and the IOException path runs.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(40, TimeUnit.SECONDS)
                            .writeTimeout(40, TimeUnit.SECONDS)
                            .readTimeout(40, TimeUnit.SECONDS)
                            .build();

                    if (MainActivity.mainActivity != null && MainActivity.mainActivity.universalBitmap != null) {
                        // createScaledBitmap forces exactly 512 by 512 without keeping the aspect
                        // ratio, so a 1024 by 768 picture also becomes 512 by 512. This copy also
                        // becomes the compare baseline in universalRealBitmap.
                        bitmap = Bitmap.createScaledBitmap(MainActivity.mainActivity.universalBitmap, 512, 512, true);
                        MainActivity.mainActivity.universalRealBitmap = bitmap;
                    }

                    // Convert the Bitmap to a byte array
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();

                    // Base64 encode the byte array
                    String base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);

                    // The body is one JSON object with the base64 text under in_img.
                    // Base64.DEFAULT wraps its output into lines, and JSONObject escapes those
                    // newlines when it serialises.
                    JSONObject jsonPayload = new JSONObject();
                    jsonPayload.put("in_img", base64Image);

                    RequestBody requestBody = RequestBody.create(
                            MediaType.parse("application/json"),
                            jsonPayload.toString()
                    );
                    final String apiUrl =BASEURL;

                    // With an empty URL, nothing is sent and the no-server dialog is posted to the
                    // UI thread.
                    if (apiUrl!=null&&!apiUrl.equals("")) {
                        Request request = new Request.Builder()
                                .url(apiUrl)
                                .addHeader("Content-Type", "application/json")
                                .post(requestBody)
                                .build();

                        // execute blocks this worker thread until the server answers. Connection
                        // failures and timeouts surface as an IOException in the catch below.
                        Response response = client.newCall(request).execute();

                        // The status code is read before the body so that the error branch can
                        // tell 500 apart from other failures.
                        int statusCode = response.code();
                        System.out.println("HTTP Status Code: " + statusCode);

                        // isSuccessful means a status from 200 to 299. The body must be JSON with
                        // a string under result; otherwise getString throws JSONException and the
                        // catch below shows the no-server dialog.
                        if (response.isSuccessful()) {
                            String jsonResponse = response.body().string();

                            JSONObject jsonObject = new JSONObject(jsonResponse);

                            // Extract the base64 image from the response
                            String base64Image1 = jsonObject.getString("result");

                            // Decode the base64 image into a Bitmap
                            byte[] decodedBytes = android.util.Base64.decode(base64Image1, android.util.Base64.DEFAULT);
                            // decodeByteArray returns null when the bytes are not a decodable
                            // image. The task then returns null, and onPostExecute handles that as
                            // a failure.
                            apiResultBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                            // Posted from the worker, this shows the result and logs the success
                            // event before onPostExecute runs. onPostExecute then sets the same
                            // bitmap again and updates the flags.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    editAnlyticsBundle.putString("content_type", "success_in_edit");
                                    Log.d("ContentValues", "anal: " + mFirebaseAnaytics);
                                    if (mFirebaseAnaytics != null) {
                                        mFirebaseAnaytics.logEvent("success_in_edit" + SUB_URL_NAME, editAnlyticsBundle); //for event
                                    }
                                    userImage1.setImageBitmap(apiResultBitmap);
                                    userImage2.setImageBitmap(apiResultBitmap);
                                }
                            });


                        } else {
                            // Closing the response releases its connection, since the body is not
                            // read on this path.
                            response.close();
                            // Only HTTP 500 opens the no-server dialog here. For other error codes
                            // onPostExecute closes the loading dialog and opens the no-server one.
                            if (statusCode == 500) {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        userImage1.setVisibility(View.GONE);
                                        if (mFirebaseAnaytics != null) {
                                            editAnlyticsBundle.putString("content_type", "edit_status_code_500");
                                            mFirebaseAnaytics.logEvent("edit_status_code_500" + SUB_URL_NAME, editAnlyticsBundle); //for event
                                        }
                                        noServerFound();
                                    }
                                });


                            }
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                userImage1.setVisibility(View.GONE);
                                if (mFirebaseAnaytics != null) {
                                    editAnlyticsBundle.putString("content_type", "edit_status_code_other_than_500");
                                    mFirebaseAnaytics.logEvent("edit_status_code_other_than_500" + SUB_URL_NAME, editAnlyticsBundle); //for event
                                }
                                noServerFound();
                            }
                        });

                    }


                } catch (IOException e) {


                    // noServerFound creates a dialog, so the exception is handled on the UI
                    // thread. The task still returns null afterwards.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            noServerFound();
                            Log.d("ContentValues", "doInBackground: " + e.getMessage());
                        }
                    });


                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            noServerFound();
                            Log.d("ContentValues", "doInBackground: " + e.getMessage());

                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        userImage1.setVisibility(View.GONE);
                        if (mFirebaseAnaytics != null) {
                            editAnlyticsBundle.putString("content_type", "edit_null_base_url_or_null_sub_url");
                            mFirebaseAnaytics.logEvent("edit_null_base_url_or_null_sub_url" + SUB_URL_NAME, editAnlyticsBundle); //for event
                        }
                        noServerFound();
                    }
                });

            }
            // The field is cleared at the start, so a failed request returns null even after an
            // earlier success in this activity.
            return apiResultBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A finishing activity gets no view or flag updates from a late result.
            if (isFinishing()) {
                return;
            }

            // Only a returned bitmap marks the restore applied and locks Restore. A failure gets
            // the no-server dialog below instead.
            re = result != null;

            if (re) {
                Restore.setClickable(false);
            }

            System.out.println(getStatus());

            // When the result is null, the loading dialog is closed and the no-server dialog opens,
            // unless doInBackground has already shown one.
            if (result != null) {
                // Subscribers and free users both get the result shown and stored in
                // universalBitmap. For free users, CommonMethods.checkLimit is also called, and
                // when remote config enables it they are sent to the premium screen for result
                // 111.
                if (checkIapUser) {
                    userImage1.setImageBitmap(result);
                    userImage2.setImageBitmap(result);
                    MainActivity.mainActivity.universalBitmap = result;

                    // modalName at completion, not the task class, decides which flag and tint
                    // change. This restore task would therefore update the enhancer if modalName
                    // said ENHANCER.
                    if (modalName.equals("ENHANCER")) {
                        enhancedBitmap = result;
                        en = true;
                        Enhancer.setClickable(false);
                        enhancerIv.setColorFilter(colorFilter);
                        enhanceTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("COLORIZER")) {
                        colorizedBitmap = result;
                        co = true;
                        Colorize.setClickable(false);
                        colorizeIv.setColorFilter(colorFilter);
                        colorizeTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("RESTORER")) {
                        restoredBitmap = result;
                        re = true;
                        Restore.setClickable(false);
                        restoreIv.setColorFilter(colorFilter);
                        restoreTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("BACKGROUND")) {

                        Background.setClickable(false);
                        backgroundIv.setColorFilter(colorFilter);
                        backgroundTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("SKY")) {

                        Sky.setClickable(false);
                        skyIv.setColorFilter(colorFilter);
                        skyTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("CARTOON")) {

                        Cartoon.setClickable(false);
                        cartoonIv.setColorFilter(colorFilter);
                        cartoonTv.setTextColor(clickedTextColor);
                    }

                    if (loading_dialog.isShowing())
                        loading_dialog.dismiss();
                } else {
                    userImage1.setImageBitmap(result);
                    userImage2.setImageBitmap(result);
                    MainActivity.mainActivity.universalBitmap = result;
                    CommonMethods.getInstance().checkLimit();
                    if (modalName.equals("ENHANCER")) {
                        enhancedBitmap = result;
                        en = true;
                        Enhancer.setClickable(false);
                        enhancerIv.setColorFilter(colorFilter);
                        enhanceTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("COLORIZER")) {
                        colorizedBitmap = result;
                        co = true;
                        Colorize.setClickable(false);
                        colorizeIv.setColorFilter(colorFilter);
                        colorizeTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("RESTORER")) {
                        restoredBitmap = result;
                        re = true;
                        Restore.setClickable(false);
                        restoreIv.setColorFilter(colorFilter);
                        restoreTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("BACKGROUND")) {

                        Background.setClickable(false);
                        backgroundIv.setColorFilter(colorFilter);
                        backgroundTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("SKY")) {

                        Sky.setClickable(false);
                        skyIv.setColorFilter(colorFilter);
                        skyTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("CARTOON")) {

                        Cartoon.setClickable(false);
                        cartoonIv.setColorFilter(colorFilter);
                        cartoonTv.setTextColor(clickedTextColor);
                    }
                    if (loading_dialog.isShowing())
                        loading_dialog.dismiss();
                    // onActivityResult matches request code 111: if the premium screen comes back
                    // cancelled, an interstitial is shown when interstitials are enabled.
                    if ( RootData.getOurRemote() != null && RootData.getOurRemote().isEnableIAPOnResult()){

                        Intent intent = new Intent(Edit.this, PremiumScreen.class);
                        startActivityForResult(intent, 111);
                    }

                }

            } else {
                if (loading_dialog.isShowing())
                    loading_dialog.dismiss();
                if (noServerDialog == null) noServerFound();
            }


        }
    }

    /**
     * Network task for colorize. Its request, response handling and result processing match the
     * restore task. The differences are 15-second timeouts and setting co rather than re from the
     * result.
     */
    public class ApplyfilterToImageAsyncTaskColorize extends AsyncTask<Void, Integer, Bitmap> {

        private Context context;
        private int totalItems = 100;
        private int currentProgress = 0;

        @Override
        protected void onPreExecute() {
            loadingDialog();
            userImage1.setVisibility(View.VISIBLE);
            userImage2.setVisibility(View.VISIBLE);

        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            int progressValue = progress[0];

            switch (progressValue) {
                case 10: // 10%
                    Status.setText("Sending...");

                    break;
                case 30: // 30%
                    Status.setText("Processing...");
                    break;
                case 50: // 50%
                    Status.setText("Converting...");
                    break;
                case 70: // 70%
                    Status.setText("Applying...");
                    break;
                case 100: // 100%
                    Status.setText("Generating...");
                    break;
                default:
                    break;
            }
        }


        @Override
        protected Bitmap doInBackground(Void... voids) {
            apiResultBitmap = null;

            if (BASEURL != null) {
                try {
                    // Connect, write and read each get 15 seconds here.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .build();

                    // As in the restore task, the same 512 by 512 copy is sent and stored as the
                    // compare baseline.
                    if (MainActivity.mainActivity != null && MainActivity.mainActivity.universalBitmap != null) {
                        bitmap = Bitmap.createScaledBitmap(MainActivity.mainActivity.universalBitmap, 512, 512, true);
                        MainActivity.mainActivity.universalRealBitmap = bitmap;
                    }

                    // Convert the Bitmap to a byte array
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();

                    // Base64 encode the byte array
                    String base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);

                    JSONObject jsonPayload = new JSONObject();
                    jsonPayload.put("in_img", base64Image);

                    RequestBody requestBody = RequestBody.create(
                            MediaType.parse("application/json"),
                            jsonPayload.toString()
                    );
                    final String apiUrl =BASEURL;

                    // As in the restore task, an empty URL posts the no-server dialog without
                    // sending anything.
                    if (apiUrl!=null&&!apiUrl.equals("")) {
                        Request request = new Request.Builder()
                                .url(apiUrl)
                                .addHeader("Content-Type", "application/json")
                                .post(requestBody)
                                .build();

                        Response response = client.newCall(request).execute();

                        int statusCode = response.code();
                        System.out.println("HTTP Status Code: " + statusCode);

                        if (response.isSuccessful()) {
                            String jsonResponse = response.body().string();

                            JSONObject jsonObject = new JSONObject(jsonResponse);

                            // Extract the base64 image from the response
                            String base64Image1 = jsonObject.getString("result");

                            // Decode the base64 image into a Bitmap
                            byte[] decodedBytes = android.util.Base64.decode(base64Image1, android.util.Base64.DEFAULT);
                            // A body that does not decode to an image leaves apiResultBitmap null,
                            // so the task returns null.
                            apiResultBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    editAnlyticsBundle.putString("content_type", "success_in_edit");
                                    Log.d("ContentValues", "anal: " + mFirebaseAnaytics);
                                    if (mFirebaseAnaytics != null) {
                                        mFirebaseAnaytics.logEvent("success_in_edit" + SUB_URL_NAME, editAnlyticsBundle); //for event
                                    }
                                    userImage1.setImageBitmap(apiResultBitmap);
                                    userImage2.setImageBitmap(apiResultBitmap);
                                }
                            });


                        } else {
                            response.close();
                            // As in the restore task, only a 500 posts the no-server dialog here.
                            // Other error codes fall through, and onPostExecute handles them once
                            // the task returns null.
                            if (statusCode == 500) {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        userImage1.setVisibility(View.GONE);
                                        if (mFirebaseAnaytics != null) {
                                            editAnlyticsBundle.putString("content_type", "edit_status_code_500");
                                            mFirebaseAnaytics.logEvent("edit_status_code_500" + SUB_URL_NAME, editAnlyticsBundle); //for event
                                        }
                                        noServerFound();
                                    }
                                });


                            }
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                userImage1.setVisibility(View.GONE);
                                if (mFirebaseAnaytics != null) {
                                    editAnlyticsBundle.putString("content_type", "edit_status_code_other_than_500");
                                    mFirebaseAnaytics.logEvent("edit_status_code_other_than_500" + SUB_URL_NAME, editAnlyticsBundle); //for event
                                }
                                noServerFound();
                            }
                        });

                    }


                } catch (IOException e) {


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            noServerFound();
                            Log.d("ContentValues", "doInBackground: " + e.getMessage());
                        }
                    });


                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            noServerFound();
                            Log.d("ContentValues", "doInBackground: " + e.getMessage());

                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        userImage1.setVisibility(View.GONE);
                        if (mFirebaseAnaytics != null) {
                            editAnlyticsBundle.putString("content_type", "edit_null_base_url_or_null_sub_url");
                            mFirebaseAnaytics.logEvent("edit_null_base_url_or_null_sub_url" + SUB_URL_NAME, editAnlyticsBundle); //for event
                        }
                        noServerFound();
                    }
                });

            }
            return apiResultBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (isFinishing()) {
                return;
            }

            // As in the restore task, only a returned bitmap marks the colorize applied and locks
            // Colorize.
            co = result != null;

            if (co) {
                Colorize.setClickable(false);
            }

            System.out.println(getStatus());

            // Apart from the co flag set above, this result handling matches the restore task,
            // including the free-user limit count and the premium screen prompt.
            if (result != null) {
                if (checkIapUser) {
                    userImage1.setImageBitmap(result);
                    userImage2.setImageBitmap(result);
                    MainActivity.mainActivity.universalBitmap = result;

                    if (modalName.equals("ENHANCER")) {
                        enhancedBitmap = result;
                        en = true;
                        Enhancer.setClickable(false);
                        enhancerIv.setColorFilter(colorFilter);
                        enhanceTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("COLORIZER")) {
                        colorizedBitmap = result;
                        co = true;
                        Colorize.setClickable(false);
                        colorizeIv.setColorFilter(colorFilter);
                        colorizeTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("RESTORER")) {
                        restoredBitmap = result;
                        re = true;
                        Restore.setClickable(false);
                        restoreIv.setColorFilter(colorFilter);
                        restoreTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("BACKGROUND")) {

                        Background.setClickable(false);
                        backgroundIv.setColorFilter(colorFilter);
                        backgroundTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("SKY")) {

                        Sky.setClickable(false);
                        skyIv.setColorFilter(colorFilter);
                        skyTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("CARTOON")) {

                        Cartoon.setClickable(false);
                        cartoonIv.setColorFilter(colorFilter);
                        cartoonTv.setTextColor(clickedTextColor);
                    }

                    if (loading_dialog.isShowing())
                        loading_dialog.dismiss();
                } else {
                    userImage1.setImageBitmap(result);
                    userImage2.setImageBitmap(result);
                    MainActivity.mainActivity.universalBitmap = result;
                    CommonMethods.getInstance().checkLimit();
                    if (modalName.equals("ENHANCER")) {
                        enhancedBitmap = result;
                        en = true;
                        Enhancer.setClickable(false);
                        enhancerIv.setColorFilter(colorFilter);
                        enhanceTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("COLORIZER")) {
                        colorizedBitmap = result;
                        co = true;
                        Colorize.setClickable(false);
                        colorizeIv.setColorFilter(colorFilter);
                        colorizeTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("RESTORER")) {
                        restoredBitmap = result;
                        re = true;
                        Restore.setClickable(false);
                        restoreIv.setColorFilter(colorFilter);
                        restoreTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("BACKGROUND")) {

                        Background.setClickable(false);
                        backgroundIv.setColorFilter(colorFilter);
                        backgroundTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("SKY")) {

                        Sky.setClickable(false);
                        skyIv.setColorFilter(colorFilter);
                        skyTv.setTextColor(clickedTextColor);
                    } else if (modalName.equals("CARTOON")) {

                        Cartoon.setClickable(false);
                        cartoonIv.setColorFilter(colorFilter);
                        cartoonTv.setTextColor(clickedTextColor);
                    }
                    if (loading_dialog.isShowing())
                        loading_dialog.dismiss();
                    if ( RootData.getOurRemote() != null && RootData.getOurRemote().isEnableIAPOnResult()){

                        Intent intent = new Intent(Edit.this, PremiumScreen.class);
                        startActivityForResult(intent, 111);
                    }

                }

            } else {
                if (loading_dialog.isShowing())
                    loading_dialog.dismiss();
                // A dialog already shown from doInBackground is not stacked a second time.
                if (noServerDialog == null) noServerFound();
            }


        }
    }

    /**
     * Network task for the enhancer. It differs from the other two in three ways: an extra fromApp
     * key in the payload, no empty-URL test of its own because imageEnhancer checks the URL before
     * starting it, and its handling of error codes other than 500.
     */
    public class ApplyfilterToImageAsyncTask extends AsyncTask<Void, Integer, Bitmap> {

        final Edit edit = Edit.this;
        private Context context;
        private int totalItems = 100;
        private int currentProgress = 0;



        @Override
        protected void onPreExecute() {
            // Same loading dialog and overlay reset as in the restore task.
            loadingDialog();
            userImage1.setVisibility(View.VISIBLE);
            userImage2.setVisibility(View.VISIBLE);

        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            int progressValue = progress[0];

            switch (progressValue) {
                case 10: // 10%
                    Status.setText("Sending...");

                    break;
                case 30: // 30%
                    Status.setText("Processing...");
                    break;
                case 50: // 50%
                    Status.setText("Converting...");
                    break;
                case 70: // 70%
                    Status.setText("Applying...");
                    break;
                case 100: // 100%
                    Status.setText("Generating...");
                    break;
                default:
                    break;
            }
        }


        @Override
        protected Bitmap doInBackground(Void... voids) {
            apiResultBitmap = null;

            if (BASEURL != null) {
                try {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .build();

                    if (MainActivity.mainActivity != null && MainActivity.mainActivity.universalBitmap != null) {
                        bitmap = Bitmap.createScaledBitmap(MainActivity.mainActivity.universalBitmap, 512, 512, true);
                        MainActivity.mainActivity.universalRealBitmap = bitmap;
                    }

                    // Convert the Bitmap to a byte array
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();

                    // Base64 encode the byte array
                    String base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);

                    JSONObject jsonPayload = new JSONObject();
                    jsonPayload.put("in_img", base64Image);
                    // The enhancer payload carries a second key, fromApp, next to in_img.
                    jsonPayload.put("fromApp", "pictureCraft");

                    RequestBody requestBody = RequestBody.create(
                            MediaType.parse("application/json"),
                            jsonPayload.toString()
                    );
                    final String apiUrl =BASEURL;

                    Request request = new Request.Builder()
                            .url(apiUrl)
                            .addHeader("Content-Type", "application/json")
                            .post(requestBody)
                            .build();

                    // A blocking call on the worker thread. Failures land in the IOException catch
                    // below.
                    Response response = client.newCall(request).execute();

                    int statusCode = response.code();
                    System.out.println("HTTP Status Code: " + statusCode);

                    if (response.isSuccessful()) {
                        String jsonResponse = response.body().string();

                        JSONObject jsonObject = new JSONObject(jsonResponse);

                        // Extract the base64 image from the response
                        String base64Image1 = jsonObject.getString("result");

                        // Decode the base64 image into a Bitmap
                        byte[] decodedBytes = android.util.Base64.decode(base64Image1, android.util.Base64.DEFAULT);
                        apiResultBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                editAnlyticsBundle.putString("content_type", "success_in_edit");
                                Log.d("ContentValues", "anal: " + mFirebaseAnaytics);
                                if (mFirebaseAnaytics != null) {
                                    mFirebaseAnaytics.logEvent("success_in_edit" + SUB_URL_NAME, editAnlyticsBundle); //for event
                                }
                                userImage1.setImageBitmap(apiResultBitmap);
                                userImage2.setImageBitmap(apiResultBitmap);
                            }
                        });


                    }  else{
                        response.close();
                        // 500 and every other error code post the no-server dialog here.
                        if (statusCode == 500) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    userImage1.setVisibility(View.GONE);
                                    if (mFirebaseAnaytics != null) {
                                        editAnlyticsBundle.putString("content_type", "edit_status_code_500");
                                        mFirebaseAnaytics.logEvent("edit_status_code_500" + SUB_URL_NAME, editAnlyticsBundle); //for event
                                    }
                                    noServerFound();
                                }
                            });


                        } else {
                            // Error codes other than 500 post a NoServerRunnable, built with this
                            // task, to the UI thread.
                            runOnUiThread(new NoServerRunnable(this));
                        }
                    }


                } catch (IOException e) {


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            noServerFound();
                            Log.d("ContentValues", "doInBackground: " + e.getMessage());
                        }
                    });


                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            noServerFound();
                            Log.d("ContentValues", "doInBackground: " + e.getMessage());

                        }
                    });
                }
            }
            else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        userImage1.setVisibility(View.GONE);
                        if (mFirebaseAnaytics != null) {
                            editAnlyticsBundle.putString("content_type", "edit_null_base_url_or_null_sub_url");
                            mFirebaseAnaytics.logEvent("edit_null_base_url_or_null_sub_url" + SUB_URL_NAME, editAnlyticsBundle); //for event
                        }
                        noServerFound();
                    }
                });

            }
            return apiResultBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // As in the other two tasks, en is set only when a bitmap came back, so after a
            // failure the Enhancer button keeps its clickable state and the no-server dialog below
            // is used instead.
            if (!isFinishing() && result != null) {
                // en is set as soon as a bitmap arrives, before modalName is checked, so the
                // enhancer counts as applied even if modalName names another tool.
                en = true;

                if (en) {
                    Enhancer.setClickable(false);

                }

                System.out.println(getStatus());


                if (result != null) {
                    if (checkIapUser) {
                        userImage1.setImageBitmap(result);
                        userImage2.setImageBitmap(result);
                        MainActivity.mainActivity.universalBitmap = result;

                        // As in the other tasks, modalName at completion decides which flag and
                        // tint to update.
                        if (modalName.equals("ENHANCER")) {
                            enhancedBitmap = result;
                            en = true;
                            Enhancer.setClickable(false);
                            enhancerIv.setColorFilter(colorFilter);
                            enhanceTv.setTextColor(clickedTextColor);
                        } else if (modalName.equals("COLORIZER")) {
                            colorizedBitmap = result;
                            co = true;
                            Colorize.setClickable(false);
                            colorizeIv.setColorFilter(colorFilter);
                            colorizeTv.setTextColor(clickedTextColor);
                        } else if (modalName.equals("RESTORER")) {
                            restoredBitmap = result;
                            re = true;
                            Restore.setClickable(false);
                            restoreIv.setColorFilter(colorFilter);
                            restoreTv.setTextColor(clickedTextColor);
                        } else if (modalName.equals("BACKGROUND")) {

                            Background.setClickable(false);
                            backgroundIv.setColorFilter(colorFilter);
                            backgroundTv.setTextColor(clickedTextColor);
                        } else if (modalName.equals("SKY")) {

                            Sky.setClickable(false);
                            skyIv.setColorFilter(colorFilter);
                            skyTv.setTextColor(clickedTextColor);
                        } else if (modalName.equals("CARTOON")) {

                            Cartoon.setClickable(false);
                            cartoonIv.setColorFilter(colorFilter);
                            cartoonTv.setTextColor(clickedTextColor);
                        }

                        if (loading_dialog.isShowing())
                            loading_dialog.dismiss();
                    } else {
                        userImage1.setImageBitmap(result);
                        userImage2.setImageBitmap(result);
                        MainActivity.mainActivity.universalBitmap = result;
                        CommonMethods.getInstance().checkLimit();
                        if (modalName.equals("ENHANCER")) {
                            enhancedBitmap = result;
                            en = true;
                            Enhancer.setClickable(false);
                            enhancerIv.setColorFilter(colorFilter);
                            enhanceTv.setTextColor(clickedTextColor);
                        } else if (modalName.equals("COLORIZER")) {
                            colorizedBitmap = result;
                            co = true;
                            Colorize.setClickable(false);
                            colorizeIv.setColorFilter(colorFilter);
                            colorizeTv.setTextColor(clickedTextColor);
                        } else if (modalName.equals("RESTORER")) {
                            restoredBitmap = result;
                            re = true;
                            Restore.setClickable(false);
                            restoreIv.setColorFilter(colorFilter);
                            restoreTv.setTextColor(clickedTextColor);
                        } else if (modalName.equals("BACKGROUND")) {

                            Background.setClickable(false);
                            backgroundIv.setColorFilter(colorFilter);
                            backgroundTv.setTextColor(clickedTextColor);
                        } else if (modalName.equals("SKY")) {

                            Sky.setClickable(false);
                            skyIv.setColorFilter(colorFilter);
                            skyTv.setTextColor(clickedTextColor);
                        } else if (modalName.equals("CARTOON")) {

                            Cartoon.setClickable(false);
                            cartoonIv.setColorFilter(colorFilter);
                            cartoonTv.setTextColor(clickedTextColor);
                        }
                        if (loading_dialog.isShowing())
                            loading_dialog.dismiss();
                        // Same premium screen prompt as in the other tasks, matched by request
                        // code 111.
                        if ( RootData.getOurRemote() != null && RootData.getOurRemote().isEnableIAPOnResult()){

                            Intent intent = new Intent(Edit.this, PremiumScreen.class);
                            startActivityForResult(intent, 111);
                        }

                    }

                } else {
                    if (loading_dialog.isShowing())
                        loading_dialog.dismiss();
                }
                return;
            }
            // Reached when the activity is finishing or no bitmap was produced. The no-server
            // dialog is shown only if the loading dialog was still up and doInBackground has not
            // shown one already. noServerFound itself also returns early while finishing.
            if (loading_dialog.isShowing()) {
                loading_dialog.dismiss();
                if (noServerDialog == null) noServerFound();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The back press does not leave the screen directly; the user has to confirm in
        // confirmationDialog first.
        confirmationDialog();
    }

    /**
     * Builds a non-cancellable exit dialog unless the activity is finishing. Exit dismisses it and
     * opens MainActivity with fromSplash set to onback, without finishing this activity. Cancel
     * just closes the dialog.
     */
    public void confirmationDialog() {
        if (isFinishing()){
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_exit);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);


        CardView exitBtn = dialog.findViewById(R.id.exitBtn);
        CardView cancelBtn = dialog.findViewById(R.id.cancelBtn);

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(Edit.this, MainActivity.class);
                intent.putExtra("fromSplash", "onback");
                startActivity(intent);

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }

        });

        dialog.show();
    }

    /**
     * Runs after BackgroundChanger or CartoonGenerator return on code 222, and after the premium
     * screen returns on code 111. A successful 222 reloads all three image views from
     * universalBitmap, and a cancelled 111 shows an interstitial when enabled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 222) {
            if (resultCode == RESULT_OK) {
                userImage1.setImageBitmap(MainActivity.mainActivity.universalBitmap);
                userImage2.setImageBitmap(MainActivity.mainActivity.universalBitmap);
                BackgroundImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
            }
        }
        if (requestCode == 111 && resultCode == RESULT_CANCELED) {
            showInterstitialIfEnabled();

        }
        // This chain runs after every result and greys only the first applied tool it finds,
        // checking enhancer, then restore, then colorize. For example, with en and co both true,
        // only Enhancer is greyed here; the click handlers grey the rest the next time a tool is
        // chosen.
        if (en) {
            Enhancer.setClickable(false);
            enhancerIv.setColorFilter(disabledColorFilter);
            enhanceTv.setTextColor(disabledTextColor);
        } else {
            if (re) {
                Restore.setClickable(false);
                restoreIv.setColorFilter(disabledColorFilter);
                restoreTv.setTextColor(disabledTextColor);
            } else {
                if (co) {
                    Colorize.setClickable(false);
                    colorizeIv.setColorFilter(disabledColorFilter);
                    colorizeTv.setTextColor(disabledTextColor);
                }

            }


        }
    }

    /**
     * If an ad is passed in, it is simply shown. Without one, a new ad is requested and an
     * interstitial is shown if enabled. If interLoaded is then true, the pending tool starts
     * without a reward, using the same per-tool steps as onUserRewarded.
     */
    public void showRewardAdHere(MaxRewardedAd ad, Activity activity) {

        if (ad != null) {
            ad.showAd();
        } else{
            loadAndStoreTheRewardAd();
            showInterstitialIfEnabled();
            if (interLoaded) {
                // interLoaded stays true once set, so any later call without an ad also starts the
                // pending tool directly.
                if (pendingFeature == "bac") {
                    bg = true;
                    Background.setClickable(false);
                    backgroundIv.setColorFilter(colorFilter);
                    backgroundTv.setTextColor(clickedTextColor);
                    Intent intent = new Intent(this, BackgroundChanger.class);
                    startActivityForResult(intent, 222);

                } else if (pendingFeature == "car") {
                    car = true;
                    Cartoon.setClickable(false);
                    cartoonIv.setColorFilter(colorFilter);
                    cartoonTv.setTextColor(clickedTextColor);
                    Intent intent = new Intent(this, CartoonGenerator.class);
                    startActivityForResult(intent, 222);
                } else if (pendingFeature == "enha") {
                    imageEnhancer();
                } else if (pendingFeature == "col") {
                    imageColorize();
                } else if (pendingFeature == "res") {
                    imageRestore();
                }

            }
        }
    }


    /**
     * Gets the rewarded ad for the ad unit named in resources, routes its callbacks to this
     * activity and starts loading. Loading is asynchronous, and onAdLoaded or onAdLoadFailed
     * reports the outcome.
     */
    public void loadAndStoreTheRewardAd() {

        rewardedAdloaded = MaxRewardedAd.getInstance( getString(R.string.applovin_reward_id), this );
        rewardedAdloaded.setListener(this );

        // Load the first ad
        rewardedAdloaded.loadAd();

    }



    /**
     * A successful load resets the failure count, so the next failure again waits 2 seconds.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Retry with exponentially higher delays, up to 64 seconds
        retryAttempt++;
        // The delay is 2 raised to the attempt count, with the exponent capped at 6. Attempt 1
        // waits 2 s, attempt 2 waits 4 s and attempt 3 waits 8 s, and attempt 6 and every later
        // one wait 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // new Handler() uses the looper of the thread that delivers this callback. The retry calls
        // loadAd on the same rewarded ad instance.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                rewardedAdloaded.loadAd();
            }
        }, delayMillis);

    }

    /**
     * A failed display loads a fresh ad, so the next watch tap has one to show.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error)
    {
        // Load the next ad
        rewardedAdloaded.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    /**
     * Once the shown ad is closed, the next one is loaded here so that it is ready for the next
     * tool.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        rewardedAdloaded.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {}

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {}

    /**
     * For free users this is the only place the chosen tool starts. The click handlers just set
     * pendingFeature and modalName and open the ad sheet. Background and Cartoon are marked done and
     * their buttons locked as soon as the child activity is launched, before it returns.
     */
    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        // Rewarded ad was displayed and user should receive the reward
        if (pendingFeature == "bac") {
            bg = true;
            Background.setClickable(false);
            backgroundIv.setColorFilter(colorFilter);
            backgroundTv.setTextColor(clickedTextColor);
            Intent intent = new Intent(this, BackgroundChanger.class);
            startActivityForResult(intent, 222);

        } else if (pendingFeature == "car") {
            car = true;
            Cartoon.setClickable(false);
            cartoonIv.setColorFilter(colorFilter);
            cartoonTv.setTextColor(clickedTextColor);
            Intent intent = new Intent(this, CartoonGenerator.class);
            startActivityForResult(intent, 222);
        } else if (pendingFeature == "enha") {
            // The network tools go through imageEnhancer, imageColorize and imageRestore, which
            // still check their applied flag and remote URL. If no URL is configured, the ad has
            // been watched but nothing starts.
            imageEnhancer();
        } else if (pendingFeature == "col") {
            imageColorize();

        } else if (pendingFeature == "res") {
            imageRestore();

        }
    }

    /**
     * The receiver is registered without a handler, so onReceive runs on the main thread and can
     * show or dismiss the sheet directly. Going offline shows the no-internet sheet unless the
     * activity is finishing, and coming back online dismisses it if it is showing.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                if (!isFinishing()) {
                    noInternetDialog();
                }

            } else {
                if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
                    noInternetBottomSheet.dismiss();
                }
            }
        }
    }

    /**
     * If the sheet is already showing, it stays up and no second sheet is stacked.
     */
    private void noInternetDialog() {
        if (isFinishing()) {
            return;
        }
        if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
            // Still offline: the sheet stays until the receiver sees the network return.
        } else {

        // The user cannot cancel the sheet; only the receiver dismisses it once the network
        // returns. Its button opens the wireless settings without closing the sheet.
        noInternetBottomSheet = new BottomSheetDialog(this);
        noInternetBottomSheet.setContentView(R.layout.no_internet_dialog);
        noInternetBottomSheet.setCancelable(false);

        TextView turnOnButton = noInternetBottomSheet.findViewById(R.id.turnOnButton);
        if (noInternetBottomSheet != null) {
            noInternetBottomSheet.show();
        }

        if (turnOnButton != null) {
            turnOnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open the wireless and network settings
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });

        }
    }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister the receiver to prevent memory leaks
        unregisterReceiver(networkChangeReceiver);
    }


}
