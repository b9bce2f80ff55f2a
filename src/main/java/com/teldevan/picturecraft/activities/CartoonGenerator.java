/*
 * Shows the user's photo in one of six styles (2DCARTOON, CARICATURE, ARCANEFILTER, PIXARFILTER,
 * COMIC, ILLUSTRATION), using either bundled demo drawables or a POST of the photo to a remotely
 * configured endpoint, and passes the chosen result to the next screen. onCreate counts faces on
 * MainActivity's original bitmap, wires the style tabs and runs cartoon() at once. cartoon()
 * carries on only when exactly one face was found; otherwise it shows a dialog that leads back to
 * MainActivity. Each tab writes the shared model name into CommonMethods, then shows a cached
 * per-style bitmap, a demo drawable chosen by Crop.crop.fromHomeDemoPerson, or starts
 * ApplyfilterToImageAsyncTask against BASEURL. Caricature and Pixar can first require a rewarded
 * ad, whose reward is routed back through pendingFeature, and results go into
 * MainActivity.mainActivity.universalBitmap, the bitmap this screen shares with the rest of the
 * app.
 */
package com.teldevan.picturecraft.activities;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.data.CommonMethods;
import com.teldevan.picturecraft.data.RootData;
import com.teldevan.picturecraft.myTouch.MultiTouchListener2;
import com.teldevan.picturecraft.services.NetworkUtils;

import java.io.ByteArrayOutputStream;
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
 * The activity is its own rewarded-ad listener. loadAndStoreTheRewardAd registers this instance,
 * so onAdLoaded, onAdHidden, the failure callbacks and onUserRewarded all run here and act on
 * rewardedAdloadedinCg and pendingFeature.
 */
public class CartoonGenerator extends AppCompatActivity  implements MaxRewardedAdListener {

    /**
     * Endpoint read by the next ApplyfilterToImageAsyncTask. Each style handler replaces it only
     * when its remote URL is non-null and non-empty. Otherwise the value from the previous style
     * stays in place, or null on first use, which makes doInBackground skip the request and return
     * null.
     */
    private String BASEURL = null;
    private String SUB_URL_NAME = "";
    /**
     * userImage shows the styled result on top of BackgroundUserImage. The compare button hides
     * userImage so the original placed in BackgroundUserImage shows through.
     */
    ImageView userImage , BackgroundUserImage, Close, Next;
    FloatingActionButton Compare2;
    /**
     * True from ACTION_DOWN to ACTION_UP on the compare button, so repeated down events do not
     * redo the swap and a stray up event does not undo one that never happened.
     */
    boolean isTapped;
    /**
     * Copy of the model name CommonMethods held when the screen opened. The tab handlers read and
     * write the model name through CommonMethods directly.
     */
    public String nameModel;

    Dialog multipleFacesDialog, noFaceFoundDialog, noServerDialog;
    /**
     * Set by detectFaces on the original bitmap: a face count, or -1 when the detector is not
     * operational. It stays 0 when MainActivity or its original bitmap is missing, which makes
     * cartoon() show the no-face dialog.
     */
    int numberOfFaces;
    RelativeLayout zoomingg;

    /**
     * Pan and zoom handler for the zoomingg container, attached at the end of onCreate.
     */
    private MultiTouchListener2 multiTouchListener2view;
    /**
     * Copied from CommonMethods.getDailyLimitUser(). When true, tabs compare clickCount with
     * maxCountValue, Caricature and Pixar go through the reward path, and onPostExecute also calls
     * checkLimit and may open the premium screen. It stays false when CommonMethods has no
     * instance.
     */
    boolean iapUser;

    TextView cartoonText, caricatureText, pixarText, arcaneText;

    LinearLayout cartoons;

    ImageView ArcaneAdIcon;

    /**
     * color (black) is the text colour of the selected style label, and color2 (white) is the text
     * colour of every unselected label.
     */
    int color, color2;

    FrameLayout adContainerView;

    /**
     * Static handle to the most recently created instance, assigned in onCreate after the views
     * are looked up.
     */
    public static CartoonGenerator cartoonGenerator;
    /**
     * cartoonBitmap to illustrationBitmap cache one result per style, for the model names
     * 2DCARTOON, CARICATURE, ARCANEFILTER, PIXARFILTER, COMIC and ILLUSTRATION. Null means that
     * style has not been produced yet on this screen.
     */
    Bitmap apiResultBitmap = null;
    /**
     * Working bitmap for a server request. doInBackground fills it with the 512x512 scaled
     * original and then compresses it to JPEG.
     */
    Bitmap bitmap;
    Bitmap cartoonBitmap = null;
    Bitmap caricatureBitmap = null;
    Bitmap arcaneBitmap = null;
    Bitmap pixarBitmap = null;
    Bitmap comicBitmap = null;
    Bitmap illustrationBitmap = null;
    /**
     * Set from MainActivity's galleryFinalBitmap only when demo image 2 or 3 is in the background.
     */
    private Bitmap realImageBitmap;
    /**
     * Clickable containers for the six styles. Comic and Illustration have no text label here, so
     * picking them does not move the highlight.
     */
    LinearLayout Cartoon , Caricature , Arcane , Pixar, Comic, Illustration;

    /**
     * Single offline sheet, kept so a second offline event can see it is already up and so the
     * receiver can dismiss it when the network returns.
     */
    private BottomSheetDialog noInternetBottomSheet;
    private NetworkChangeReceiver networkChangeReceiver;

    /**
     * Status text inside the current loading dialog. loadingDialog re-points it each time it
     * builds a dialog.
     */
    TextView Status;
    /**
     * Replaced on every loadingDialog() call. Whoever dismisses later acts on whatever dialog the
     * field holds at that moment.
     */
    Dialog loading_dialog;
    /**
     * The single rewarded ad this screen shows. It is loaded in onCreate and reloaded after each
     * display or failure.
     */
    private MaxRewardedAd rewardedAdloadedinCg;
    private Dialog rewardAd;
    /**
     * Count of consecutive load failures. It sets the retry back-off and is reset to 0 in
     * onAdLoaded.
     */
    private int retryAttempt;
    /**
     * Holds "cari" (Caricature), "arc" (Pixar, routed to doPix) or "arcane". It is never cleared,
     * so a later reward re-applies whichever of the first two was tagged last.
     */
    String pendingFeature;
    private Dialog dailyLimit;
    /**
     * True until the first Arcane click for a user with ads shows the ad flow. Clearing it makes
     * later Arcane clicks apply the style with no ad.
     */
    public Boolean RewardAdLoadedInArcane = true;
    public Boolean RewardAdLoadedInPixar = true;
    public boolean RewardAdLoadedInSky = true;
    /**
     * Set by doCari. After that, Caricature clicks skip the reward sheet for the rest of this
     * instance, whether or not the request succeeded.
     */
    boolean isDialogShownCari = false;
    /**
     * Pixar counterpart of isDialogShownCari, set by doPix.
     */
    boolean isDialogShownPix = false;
    /**
     * Last decoded server result, assigned on the UI thread inside doInBackground's success
     * branch.
     */
    Bitmap FinalBitmap;

    /**
     * Null-checked before each logEvent call in this class.
     */
    public FirebaseAnalytics mFirebaseAnaytics;

    /**
     * One bundle shared by every analytics event. Each event overwrites content_type, so an event
     * carries Activity plus the content_type set just before it.
     */
    Bundle cartoonGeneratorAnlyticsBundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartoon_generator);

        mFirebaseAnaytics = FirebaseAnalytics.getInstance(CartoonGenerator.this);

        // Put in once, so every event logged from this screen carries the same Activity entry.
        cartoonGeneratorAnlyticsBundle.putString("Activity","CartoonGenerator");

        // Registered here and unregistered in onDestroy. The pair must stay balanced, because
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);

        // rewardAds call
        loadAndStoreTheRewardAd();

        // With no CommonMethods instance, nameModel stays null and iapUser stays false, so every
        // tab takes its unrestricted branch.
        if (CommonMethods.getInstance() != null) {
            nameModel = CommonMethods.getInstance().getModelName();
            // Resets the shared Arcane ad flag to true each time this screen is created.
            CommonMethods.getInstance().setRewardAdLoadedInArcane(true);
            iapUser = CommonMethods.getInstance().getDailyLimitUser();
        }


        cartoons = findViewById(R.id.cartoons);
        userImage = findViewById(R.id.userImage);
        zoomingg = findViewById(R.id.zoomingg);
        BackgroundUserImage = findViewById(R.id.background_image);
        Compare2 = findViewById(R.id.compare2);
        Close = findViewById(R.id.close1);
        Next = findViewById(R.id.next2);
        cartoonGenerator = this;

        cartoonText = findViewById(R.id.cartoon_text);
        caricatureText = findViewById(R.id.caricature_text);
        pixarText = findViewById(R.id.pixar_text);
        arcaneText = findViewById(R.id.arcane_text);
        cartoonText.setSelected(true);
        caricatureText.setSelected(true);
        pixarText.setSelected(true);
        arcaneText.setSelected(true);

        // Resolved once so the label-highlight code in every tab handler reuses the same two
        // values.
        color = ContextCompat.getColor(this, R.color.black);
        color2 = ContextCompat.getColor(this, R.color.white);

        ArcaneAdIcon = findViewById(R.id.arcane_ad_icon);
        // Faces are counted on universalRealBitmap, the unstyled original, not on the displayed
        // universalBitmap. This runs synchronously on the main thread before cartoon() reads the
        // count.
        if (MainActivity.mainActivity != null) {
            if (MainActivity.mainActivity.universalRealBitmap != null) {
                numberOfFaces = detectFaces(CartoonGenerator.this, MainActivity.mainActivity.universalRealBitmap);
                Log.d(TAG, "imageEnhancer: " + numberOfFaces);
            }
        }

        // Banner slot. It is filled or hidden from the posted Runnable below.
        adContainerView = findViewById(R.id.ad_banner_photo);

        // View.post runs the banner decision on the UI thread once the container is attached,
        // after onCreate returns.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                // When the remote config or its banner flag is null, nothing runs and the
                // container keeps its layout defaults.
                if (RootData.getOurRemote() != null && RootData.getOurRemote().getEnableBanner() != null) {

                    // A banner loads only when both the global banner switch and the per-screen
                    // switch equal the string "true". Any other value hides the container but
                    // keeps its space (INVISIBLE, not GONE).
                    if (RootData.getOurRemote().getEnableBanner().equals("true")) {
                        if (RootData.getOurRemote().getBannerOnCartoon().equals("true")) {
                            CommonMethods.commonMethods.showBannerAd(adContainerView, CartoonGenerator.this);
                            adContainerView.setBackgroundColor(ContextCompat.getColor(CartoonGenerator.this, R.color.transparent));
                        } else {
                            adContainerView.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        adContainerView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });



        // The result view starts with MainActivity's current universalBitmap, if there is one,
        // before any style is applied.
        if (MainActivity.mainActivity != null) {
            if (MainActivity.mainActivity.universalBitmap != null) {
                userImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
            }
        }

        // Picks the background under the result. finalFlag 1 or 2 reuses universalBitmap, and
        // otherwise flagValueDemoImage 1, 2 or 3 picks a bundled demo drawable. With none of
        // these, the layout default stays.
        if (MainActivity.mainActivity != null) {
            if (MainActivity.finalFlag == 1) {
                if (MainActivity.mainActivity != null) {
                    BackgroundUserImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
                }
            } else if (MainActivity.finalFlag == 2) {
                if (MainActivity.mainActivity != null) {
                    BackgroundUserImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
                }
            } else if (MainActivity.mainActivity.flagValueDemoImage == 1) {
                BackgroundUserImage.setImageResource(R.drawable.demoimg1);
            } else if (MainActivity.mainActivity.flagValueDemoImage == 2) {
                // Keeps MainActivity's gallery bitmap alongside demo image 2. Demo image 1 does
                // not set it.
                realImageBitmap = MainActivity.mainActivity.galleryFinalBitmap;
                BackgroundUserImage.setImageResource(R.drawable.demoimg2);
            } else if (MainActivity.mainActivity.flagValueDemoImage == 3) {
                realImageBitmap = MainActivity.mainActivity.galleryFinalBitmap;
                BackgroundUserImage.setImageResource(R.drawable.demoimg3);
            }
        }

        // Applies the default style on entry. Because cartoon() checks numberOfFaces first, this
        // is also where a photo with zero or several faces is turned away.
        cartoon();

        Cartoon = findViewById(R.id.cartoon);
        // Logs the click and calls cartoon(), so each tap repeats the face check and, for limited
        // users, the daily-limit check.
        Cartoon.setOnClickListener(v -> {
            cartoonGeneratorAnlyticsBundle.putString("content_type", "Cartoon");
            if (mFirebaseAnaytics != null) {
                mFirebaseAnaytics.logEvent("cartoon_clicked", cartoonGeneratorAnlyticsBundle);
            }

            cartoon();
        });

        Caricature = findViewById(R.id.caricature);
        Caricature.setOnClickListener(v -> {
            // Limited users are checked against the daily limit and then sent through the reward
            // sheet until doCari has run once. Other users get doCari at once. If
            // MainActivity.mainActivity is null, a limited user's click does nothing.
            if (iapUser) {// user pay kiya hai trial, yearly etc.
                if (MainActivity.mainActivity != null ) {
                    // Strictly greater: with maxCountValue 5, a clickCount of 5 still passes and 6
                    // opens the limit dialog.
                    if (MainActivity.mainActivity.clickCount > MainActivity.mainActivity.maxCountValue) {
                        dailyLimitdialog();
                    } else {
                        // pendingFeature tells checkFeature, showRewardAdHere and onUserRewarded which
                        // style to apply once the ad has been earned.
                        pendingFeature = "cari";
                        MainActivity.mainActivity.checkDailyLimit();
                        // Example: the first click finds isDialogShownCari false and opens
                        // rewardAdDialog. The reward calls doCari, which sets the flag, so the
                        // second click calls doCari directly.
                        if(isDialogShownCari) {
                            doCari();
                        } else {
                            rewardAdDialog();
                        }

                    }
                }
            } else {
                doCari();
            }

        });

        Arcane = findViewById(R.id.arcane);
        Arcane.setOnClickListener(v -> {

            // Arcane uses no reward sheet. For a user with ads, the first click shows the rewarded
            // ad if it is ready and then applies the style in the same click, without waiting for
            // onUserRewarded.
            if (iapUser) {
                if ( MainActivity.mainActivity.clickCount > MainActivity.mainActivity.maxCountValue) {
                    dailyLimitdialog();
                } else {
                    MainActivity.mainActivity.checkDailyLimit();
                    // With no Splash instance, no ad is tried and the ad icon stays as it is, and
                    // the style is still applied below.
                    if(Splash.splashInstance != null) {
                        if (!Splash.splashInstance.checkSubcription()) { // ads aa rhe hain
                            if (RewardAdLoadedInArcane) {
                                // A tag onUserRewarded does not route, so this ad's reward does
                                // not re-apply the style last tagged by Caricature or Pixar.
                                pendingFeature = "arcane";
                                // The first null check is repeated in the condition inside it.
                                // showAd runs only when the MAX ad reports isReady().
                                if( rewardedAdloadedinCg != null) {
                                    if (rewardedAdloadedinCg != null && rewardedAdloadedinCg.isReady()) {
                                        rewardedAdloadedinCg.showAd();
                                    }

                                }
                                // Cleared whether or not an ad was actually shown, so an ad that
                                // was not ready is skipped for the rest of this instance.
                                RewardAdLoadedInArcane = false;
                                if (CommonMethods.getInstance() != null) {
                                    CommonMethods.getInstance().setRewardAdLoadedInArcane(false);
                                }

                                // Hidden with GONE here, so the label no longer reserves the
                                // icon's space. The subscriber branch uses INVISIBLE, which keeps
                                // it.
                                ArcaneAdIcon.setVisibility(View.GONE);
                            }
                        } else{ // pro user h
                            ArcaneAdIcon.setVisibility(View.INVISIBLE);
                        }
                    }

                    // Set before any request, because onPostExecute reads the model name to decide
                    // which cache field takes the result.
                    CommonMethods.getInstance().setModelName("ARCANEFILTER");
                    arcaneText.setBackgroundResource(R.drawable.bg_on_sel);

                    arcaneText.setTextColor(color);

                    // Resets the other three text labels to the unselected background and white
                    // text so only Arcane looks selected.
                    cartoonText.setBackgroundColor(getResources().getColor(R.color.background));
                    cartoonText.setTextColor(color2);

                    caricatureText.setBackgroundColor(getResources().getColor(R.color.background));
                    caricatureText.setTextColor(color2);

                    pixarText.setBackgroundColor(getResources().getColor(R.color.background));
                    pixarText.setTextColor(color2);
                    cartoonGeneratorAnlyticsBundle.putString("content_type", "Arcane");
                    if (mFirebaseAnaytics != null) {
                        mFirebaseAnaytics.logEvent("arcane_clicked", cartoonGeneratorAnlyticsBundle);
                    }

                    // A cached Arcane result is shown with no request and is also published as
                    // MainActivity's universalBitmap.
                    if (arcaneBitmap != null) {
                        userImage.setImageBitmap(arcaneBitmap);
                        MainActivity.mainActivity.universalBitmap = arcaneBitmap;
                    } else {

                        // "FRISTPESRON", "SECOND" and "THIRD" pick bundled drawables. "CAM" and
                        // "GAL" send the photo to the server. Any other value, or null, leaves the
                        // screen unchanged.
                        if (Crop.crop.fromHomeDemoPerson != null) {
                            if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {

                                arcaneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_3);
                                applyDemoImagesWithAD(arcaneBitmap);

                            } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {

                                arcaneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_3);
                                applyDemoImagesWithAD(arcaneBitmap);

                            } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {

                                arcaneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_3);
                                applyDemoImagesWithAD(arcaneBitmap);

                            } else if (Crop.crop.fromHomeDemoPerson.equals("CAM")) {

                                // BASEURL changes only when the Arcane URL is set. Otherwise the
                                // task posts to whatever BASEURL already held.
                                if (RootData.getOurRemote().getArcaneUrl() != null && !RootData.getOurRemote().getArcaneUrl().equals("")) {
                                    BASEURL = RootData.getOurRemote().getArcaneUrl();
                                }

                                // A new task per request. An AsyncTask instance can run only once.
                                ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                                task.execute();


                            } else if (Crop.crop.fromHomeDemoPerson.equals("GAL")) {

                                if (RootData.getOurRemote().getArcaneUrl() != null && !RootData.getOurRemote().getArcaneUrl().equals("")) {
                                    BASEURL = RootData.getOurRemote().getArcaneUrl();
                                }

                                ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                                task.execute();

                            }


                        }
                    }
                }
            } else {
                // Users without the daily-limit flag get the same Arcane flow with no limit check
                // and no ad.
                CommonMethods.getInstance().setModelName("ARCANEFILTER");
                arcaneText.setBackgroundResource(R.drawable.bg_on_sel);

                arcaneText.setTextColor(color);

                cartoonText.setBackgroundColor(getResources().getColor(R.color.background));
                cartoonText.setTextColor(color2);

                caricatureText.setBackgroundColor(getResources().getColor(R.color.background));
                caricatureText.setTextColor(color2);

                pixarText.setBackgroundColor(getResources().getColor(R.color.background));
                pixarText.setTextColor(color2);
                cartoonGeneratorAnlyticsBundle.putString("content_type", "Arcane");
                if (mFirebaseAnaytics != null) {
                    mFirebaseAnaytics.logEvent("arcane_clicked", cartoonGeneratorAnlyticsBundle);
                }

                if (arcaneBitmap != null) {
                    userImage.setImageBitmap(arcaneBitmap);
                    MainActivity.mainActivity.universalBitmap = arcaneBitmap;
                } else {

                    if (Crop.crop.fromHomeDemoPerson != null) {
                        if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {

                            arcaneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_3);
                            applyDemoImagesWithAD(arcaneBitmap);

                        } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {

                            arcaneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_3);
                            applyDemoImagesWithAD(arcaneBitmap);

                        } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {

                            arcaneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_3);
                            applyDemoImagesWithAD(arcaneBitmap);

                        } else if (Crop.crop.fromHomeDemoPerson.equals("CAM")) {

                            if (RootData.getOurRemote().getArcaneUrl() != null && !RootData.getOurRemote().getArcaneUrl().equals("")) {
                                BASEURL = RootData.getOurRemote().getArcaneUrl();
                            }

                            ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                            task.execute();


                        } else if (Crop.crop.fromHomeDemoPerson.equals("GAL")) {

                            if (RootData.getOurRemote().getArcaneUrl() != null && !RootData.getOurRemote().getArcaneUrl().equals("")) {
                                BASEURL = RootData.getOurRemote().getArcaneUrl();
                            }

                            ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                            task.execute();

                        }


                    }
                }
            }

        });

        Pixar = findViewById(R.id.pixar);
        Pixar.setOnClickListener(v -> {

            // Same gating as Caricature, but tagged "arc" and guarded by isDialogShownPix, so the
            // reward ends in doPix.
            if (iapUser) {
                if (MainActivity.mainActivity != null) {

                    if (MainActivity.mainActivity.clickCount > MainActivity.mainActivity.maxCountValue) {
                        dailyLimitdialog();
                    } else {
                        pendingFeature = "arc";
                        MainActivity.mainActivity.checkDailyLimit();
                        if(isDialogShownPix) {
                            doPix();
                        } else {
                            rewardAdDialog();
                        }
                    }
                }

            } else {
                doPix();
            }

        });

        Comic = findViewById(R.id.comic);
        Comic.setOnClickListener(v -> {
            // Comic has no iapUser branch, so the daily limit applies to every user here.
            if (MainActivity.mainActivity.clickCount > MainActivity.mainActivity.maxCountValue) {
                dailyLimitdialog();
            } else {
                // checkDailyLimit is called twice in a row on each accepted Comic click.
                MainActivity.mainActivity.checkDailyLimit();

                MainActivity.mainActivity.checkDailyLimit();
                // The model name is set first so a server result is filed into comicBitmap by
                // onPostExecute.
                CommonMethods.getInstance().setModelName("COMIC");
                cartoonGeneratorAnlyticsBundle.putString("content_type", "Comic");
                if (mFirebaseAnaytics != null) {
                    mFirebaseAnaytics.logEvent("comic_clicked", cartoonGeneratorAnlyticsBundle);
                }

                // A cached Comic result is reused with no request. The text labels are not touched
                // because Comic has none.
                if (comicBitmap != null) {
                    userImage.setImageBitmap(comicBitmap);

                    MainActivity.mainActivity.universalBitmap = comicBitmap;
                } else {

                    if (Crop.crop.fromHomeDemoPerson != null) {
                        if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {

                            comicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_5);
                            applyDemoImagesWithAD(comicBitmap);

                        } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {

                            comicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_5);
                            applyDemoImagesWithAD(comicBitmap);

                        } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {

                            comicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_5);
                            applyDemoImagesWithAD(comicBitmap);

                        } else if (Crop.crop.fromHomeDemoPerson.equals("CAM")) {

                            // Uses the Comic URL only when it is set. Otherwise BASEURL keeps its
                            // previous value.
                            if (RootData.getOurRemote().getComicUrl() != null && !RootData.getOurRemote().getComicUrl().equals("")) {
                                BASEURL = RootData.getOurRemote().getComicUrl();
                            }
                            ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                            task.execute();

                        } else if (Crop.crop.fromHomeDemoPerson.equals("GAL")) {

                            if (RootData.getOurRemote().getComicUrl() != null && !RootData.getOurRemote().getComicUrl().equals("")) {
                                BASEURL = RootData.getOurRemote().getComicUrl();
                            }

                            ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                            task.execute();

                        }


                    }
                }
            }
        });

        Illustration = findViewById(R.id.illustration);
        Illustration.setOnClickListener(v -> {

            // Illustration, like Comic, applies the daily limit to every user and shows no ad.
            if (MainActivity.mainActivity.clickCount > MainActivity.mainActivity.maxCountValue) {
                dailyLimitdialog();
            } else {

                MainActivity.mainActivity.checkDailyLimit();
                // Sets ILLUSTRATION so onPostExecute stores the result in illustrationBitmap.
                CommonMethods.getInstance().setModelName("ILLUSTRATION");
                cartoonGeneratorAnlyticsBundle.putString("content_type", "Illustration");
                if (mFirebaseAnaytics != null) {
                    mFirebaseAnaytics.logEvent("illustration_clicked", cartoonGeneratorAnlyticsBundle);
                }

                if (illustrationBitmap != null) {
                    userImage.setImageBitmap(illustrationBitmap);

                    MainActivity.mainActivity.universalBitmap = illustrationBitmap;
                } else {

                    if (Crop.crop.fromHomeDemoPerson != null) {
                        if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {

                            illustrationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_6);
                            applyDemoImagesWithAD(illustrationBitmap);

                        } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {

                            illustrationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_6);
                            applyDemoImagesWithAD(illustrationBitmap);

                        } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {

                            illustrationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_6);
                            applyDemoImagesWithAD(illustrationBitmap);

                        } else if (Crop.crop.fromHomeDemoPerson.equals("CAM")) {

                            // The URL is replaced only when the remote Illustration URL is
                            // non-null and non-empty.
                            if (RootData.getOurRemote().getIllustrationUrl() != null && !RootData.getOurRemote().getIllustrationUrl().equals("")) {
                                BASEURL = RootData.getOurRemote().getIllustrationUrl();
                            }

                            ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                            task.execute();

                        } else if (Crop.crop.fromHomeDemoPerson.equals("GAL")) {

                            if (RootData.getOurRemote().getIllustrationUrl() != null && !RootData.getOurRemote().getIllustrationUrl().equals("")) {
                                BASEURL = RootData.getOurRemote().getIllustrationUrl();
                            }

                            ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                            task.execute();

                        }


                    }
                }
            }
        });

        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only asks for confirmation. The exit itself happens in the dialog's exit
                // button.
                confirmationDialog();
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next hands the current result on through MoveImage.
                MoveImage();
            }
        });


        // Press and hold compares: while the finger is down the original shows, and lifting it
        // shows the styled result again.
        Compare2.setOnTouchListener((v, event) -> {

            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The isTapped guard makes a second ACTION_DOWN before an ACTION_UP do
                    // nothing.
                    if (!isTapped) {
                        userImage.setVisibility(View.INVISIBLE);
                        // Shows universalRealBitmap. After a server request this is the 512x512
                        // copy that doInBackground wrote back.
                        BackgroundUserImage.setImageBitmap(MainActivity.mainActivity.universalRealBitmap);
                        // Navigation and three of the style tabs are made unclickable while the
                        // original is shown. Arcane, Comic and Illustration keep their click
                        // state.
                        Next.setClickable(false);
                        Close.setClickable(false);
                        Cartoon.setClickable(false);
                        Caricature.setClickable(false);
                        Pixar.setClickable(false);
                        cartoons.setClickable(false);
                        isTapped = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    // Only userImage is made visible again. BackgroundUserImage keeps the
                    // original, now covered by the result.
                    if (isTapped) {
                        userImage.setVisibility(View.VISIBLE);
                        Next.setClickable(true);
                        Close.setClickable(true);
                        Cartoon.setClickable(true);
                        Caricature.setClickable(true);
                        Pixar.setClickable(true);
                        cartoons.setClickable(true);
                        isTapped = false;
                    }
                    break;
            }

            // Returning true consumes the whole gesture, so the button keeps getting events up to
            // ACTION_UP.
            return true;

        });

        // Pan and zoom act on the zoomingg container, which holds the two image views.
        multiTouchListener2view = new MultiTouchListener2(CartoonGenerator.this, zoomingg);

        zoomingg.setOnTouchListener(multiTouchListener2view);

    }

    /**
     * Offers either a rewarded ad or premium for the style named by pendingFeature. The sheet is
     * cancelable, and dismissing it applies nothing.
     */
    public  void rewardAdDialog (){

        // A new sheet is built on each call and stored in rewardAd, which checkFeature then
        // dismisses.
        rewardAd = new BottomSheetDialog(this);
        rewardAd.setContentView(R.layout.reward_ad_dialog);
        rewardAd.setCancelable(true);
        LinearLayout watchAdLayout = rewardAd.findViewById(R.id.watch_reward_ad);
        LinearLayout goPremiumLayout = rewardAd.findViewById(R.id.go_premium);

        // Shown before the click listeners are attached. The listeners run on later clicks, so the
        // order does no harm.
        rewardAd.show();

        watchAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed before checkFeature shows the ad, so it is not left under
                // the full-screen ad.
                if(rewardAd.isShowing()){
                    rewardAd.dismiss();
                }

                // The style is not applied here. With a ready ad, it is applied from
                // onUserRewarded once MAX reports the reward.
                checkFeature();

            }
        });
        // go premium call
        goPremiumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the premium screen and leaves the sheet showing behind it.
                startActivity(new Intent(CartoonGenerator.this, PremiumScreen.class));
            }
        });

    }

    /**
     * Called from the reward sheet, so rewardAd is already set. Both tags show the same ad; the
     * tag matters only later, in onUserRewarded. A null tag or "arcane" shows nothing.
     */
    public void checkFeature() {
        if(pendingFeature != null) {
            // == compares references, not contents. It matches only because this class assigns
            // pendingFeature from these same literals, and Java interns equal string literals. A value
            // built at runtime, such as one read from an Intent extra, would never match.
            if (pendingFeature == "cari") {

                // Dismisses the sheet again in case it is still up. If the ad is not ready,
                // nothing else happens and the user is left without the style.
                if(rewardAd.isShowing()){

                    rewardAd.dismiss();
                }

                // If the ad is missing or not ready, nothing is shown, and the style stays
                // unapplied until a later click.
                if (rewardedAdloadedinCg != null && rewardedAdloadedinCg.isReady()) {
                    rewardedAdloadedinCg.showAd();
                }

            } else if(pendingFeature == "arc"){
                if(rewardAd.isShowing()){
                    rewardAd.dismiss();
                }

                if (rewardedAdloadedinCg != null && rewardedAdloadedinCg.isReady()) {
                    rewardedAdloadedinCg.showAd();
                }

            }
        }
    }

    public  void showRewardAdHere(MaxRewardedAd rewardedAdCg, Activity cartoonGenerator) {

        // With an ad, the style is applied only if that ad's listener applies it. For
        // rewardedAdloadedinCg, that listener is this activity's onUserRewarded.
        if(rewardedAdCg != null){

            rewardedAdCg.showAd();

        } else {

            // With no ad, the interstitial is requested instead, and only when the remote flag
            // allows it.
            showInterstitialIfEnabled();

            // interload becomes true only inside showInterstitialIfEnabled and is never reset, so
            // the style is applied right after the interstitial request, without waiting for it to
            // close.
            if ( interload) {

                if ( pendingFeature == "cari") {

                    doCari();

                } else if (pendingFeature == "arc") {

                    doPix();

                }
            }

        }
    }

    public void loadAndStoreTheRewardAd(){

        // MAX returns the rewarded ad instance for this ad unit id, with this activity as context.
        rewardedAdloadedinCg = MaxRewardedAd.getInstance(getString(R.string.applovin_reward_id), this);
        // The listener must be set before loadAd so the load callbacks reach this activity.
        rewardedAdloadedinCg.setListener(this);

        // Loading is asynchronous. Success arrives in onAdLoaded, failure in onAdLoadFailed.
        rewardedAdloadedinCg.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // A rewarded ad that has been shown cannot be shown again, so a new one is loaded as soon
        // as it is closed.
        rewardedAdloadedinCg.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Counts this failure. onAdLoaded resets the count to 0.
        retryAttempt++;
        // Back-off is 2 to the power of retryAttempt seconds, capped at 2^6. Attempt 1 waits 2 s,
        // attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        // The Handler binds to the calling thread's Looper, and the delayed reload runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reloads the same ad instance. A further failure comes back to this method with a
                // higher count.
                rewardedAdloadedinCg.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display also triggers a reload, so a later click can find a ready ad.
        rewardedAdloadedinCg.loadAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

        // "cari" applies Caricature and "arc" applies Pixar. A null tag or "arcane" earns the
        // reward but applies no style.
        if( pendingFeature == "cari"){
            doCari();
        } else if(pendingFeature == "arc"){
            doPix();
        }


    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }


    /**
     * Applies Caricature. It marks the style as granted for this instance, highlights its tab and
     * logs the choice. It then shows the cached caricatureBitmap, decodes a demo image, or starts a
     * server request.
     */
    public void doCari() {
        // Set first, so later Caricature clicks skip the reward sheet even if the request below
        // fails.
        isDialogShownCari = true; // ad dialog
        // onPostExecute reads this model name to file the server result into caricatureBitmap.
        CommonMethods.getInstance().setModelName("CARICATURE");
        caricatureText.setBackgroundResource(R.drawable.bg_on_sel);
        caricatureText.setTextColor(color);
        cartoonText.setBackgroundColor(getResources().getColor(R.color.background));
        cartoonText.setTextColor(color2);

        arcaneText.setBackgroundColor(getResources().getColor(R.color.background));
        arcaneText.setTextColor(color2);

        pixarText.setBackgroundColor(getResources().getColor(R.color.background));
        pixarText.setTextColor(color2);

        cartoonGeneratorAnlyticsBundle.putString("content_type", "Caricature");
        if (mFirebaseAnaytics != null) {
            mFirebaseAnaytics.logEvent("caricature_clicked", cartoonGeneratorAnlyticsBundle);
        }

        // A cached result is shown with no request and is also published to MainActivity for the
        // next screen.
        if (caricatureBitmap != null) {
            userImage.setImageBitmap(caricatureBitmap);

            MainActivity.mainActivity.universalBitmap = caricatureBitmap;
        } else {
            // Crop.crop is null-checked here. With no Crop instance nothing is shown, though the
            // label already looks selected.
            if( Crop.crop!= null && Crop.crop.fromHomeDemoPerson != null) {
                if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {

                    caricatureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_2);
                    applyDemoImagesWithAD(caricatureBitmap);


                } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {

                    caricatureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_2);
                    applyDemoImagesWithAD(caricatureBitmap);

                } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {

                    caricatureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_2);
                    applyDemoImagesWithAD(caricatureBitmap);
                } else if (Crop.crop.fromHomeDemoPerson.equals("CAM")) {

                    // BASEURL is replaced, and logged, only when the Caricature URL is set.
                    // Otherwise the previous endpoint is used.
                    if (RootData.getOurRemote().getCaricatureUrl() != null && !RootData.getOurRemote().getCaricatureUrl().equals("")) {

                        BASEURL = RootData.getOurRemote().getCaricatureUrl();
                        Log.d(TAG, "doCari: " + BASEURL);
                    }

                    ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                    task.execute();
                } else if (Crop.crop.fromHomeDemoPerson.equals("GAL")) {
                    if (RootData.getOurRemote().getCaricatureUrl() != null && !RootData.getOurRemote().getCaricatureUrl().equals("")) {
                        BASEURL = RootData.getOurRemote().getCaricatureUrl();
                    }

                    ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                    task.execute();
                }
            }


        }
    }

    /**
     * Applies Pixar the same way doCari does, using pixarBitmap and the Pixar URL.
     */
    public void doPix(){
        // Set first, so later Pixar clicks skip the reward sheet.
        isDialogShownPix = true;

        // onPostExecute files the server result into pixarBitmap under this model name.
        CommonMethods.getInstance().setModelName("PIXARFILTER");
        pixarText.setBackgroundResource(R.drawable.bg_on_sel);

        pixarText.setTextColor(color);

        cartoonText.setBackgroundColor(getResources().getColor(R.color.background));
        cartoonText.setTextColor(color2);

        arcaneText.setBackgroundColor(getResources().getColor(R.color.background));
        arcaneText.setTextColor(color2);

        caricatureText.setBackgroundColor(getResources().getColor(R.color.background));
        caricatureText.setTextColor(color2);

        cartoonGeneratorAnlyticsBundle.putString("content_type", "Pixar");
        if (mFirebaseAnaytics != null) {
            mFirebaseAnaytics.logEvent("pixar_clicked", cartoonGeneratorAnlyticsBundle);
        }

        if (pixarBitmap != null) {
            userImage.setImageBitmap(pixarBitmap);

            MainActivity.mainActivity.universalBitmap = pixarBitmap;

        } else {
            // Unlike the Arcane and Comic handlers, this one also checks that Crop.crop exists.
            if( Crop.crop!= null && Crop.crop.fromHomeDemoPerson != null) {
                if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {

                    pixarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_4);
                    applyDemoImagesWithAD(pixarBitmap);


                } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {

                    pixarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_4);
                    applyDemoImagesWithAD(pixarBitmap);

                } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {

                    pixarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_4);
                    applyDemoImagesWithAD(pixarBitmap);

                } else if (Crop.crop.fromHomeDemoPerson.equals("CAM")) {

                    // BASEURL is replaced only when the Pixar URL is set.
                    if (RootData.getOurRemote().getPixarUrl() != null && !RootData.getOurRemote().getPixarUrl().equals("")) {
                        BASEURL = RootData.getOurRemote().getPixarUrl();
                    }

                    ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                    task.execute();
                } else if (Crop.crop.fromHomeDemoPerson.equals("GAL")) {
                    if (RootData.getOurRemote().getPixarUrl() != null && !RootData.getOurRemote().getPixarUrl().equals("")) {
                        BASEURL = RootData.getOurRemote().getPixarUrl();
                    }

                    ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                    task.execute();


                }
            }
        }
    }


    public void confirmationDialog() {

        // Returns early when the activity is finishing, so no dialog is built on a window that is
        // going away.
        if (isFinishing()) {
            return;
        }

        // A new dialog on each call. Repeated back presses can stack more than one.
        Dialog editConfirm = new Dialog(CartoonGenerator.this);
        editConfirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editConfirm.setContentView(R.layout.edit_exit);
        editConfirm.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editConfirm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editConfirm.getWindow().setGravity(Gravity.CENTER);
        // Not cancelable, so only the two buttons close it.
        editConfirm.setCancelable(false);

        CardView cancelBtn = editConfirm.findViewById(R.id.cancelBtn);
        CardView exitBtn = editConfirm.findViewById(R.id.exitBtn);

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MainActivity with fromSplash set to "onback". This activity is not
                // finished here.
                editConfirm.dismiss();
                Intent resultIntent = new Intent(CartoonGenerator.this, MainActivity.class);
                resultIntent.putExtra("fromSplash", "onback");
                startActivity(resultIntent);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog and keeps the current result.
                editConfirm.dismiss();
            }
        });
        editConfirm.show();

    }

    public void dailyLimitdialog() {
        // Any limit dialog still showing is dismissed before a new one is built, so at most one
        // from this method stays on screen.
        if (dailyLimit != null && dailyLimit.isShowing()){
            dailyLimit.dismiss();
        }

        dailyLimit = new Dialog(CartoonGenerator.this);
        dailyLimit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dailyLimit.setContentView(R.layout.daily_limit_dialog);
        dailyLimit.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dailyLimit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailyLimit.getWindow().setGravity(Gravity.CENTER);
        // Not cancelable, so the close icon is the way out besides the premium button.
        dailyLimit.setCancelable(false);

        ImageView closeThis = dailyLimit.findViewById(R.id.close_this);
        CardView goPro = dailyLimit.findViewById(R.id.goPro);

        dailyLimit.show();

        closeThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShowing guards against dismissing a dialog that is already gone.
                if (dailyLimit.isShowing()) {
                    dailyLimit.dismiss();
                }
            }
        });
        goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the premium screen and leaves the limit dialog under it.
                startActivity(new Intent(CartoonGenerator.this, PremiumScreen.class));
            }
        });

    }

    private void cartoon() {
        // Example: a count of 1 styles the photo, 0 shows noFaceFound, and 2 or -1 (detector
        // unavailable) fall to multipleFacesFound.
        if (numberOfFaces == 1) {
            // For limited users, a null MainActivity.mainActivity means nothing happens.
            if( iapUser) {
                if (MainActivity.mainActivity != null) {
                    // Same strict test as the other tabs: a clickCount equal to maxCountValue
                    // still passes.
                    if ( MainActivity.mainActivity.clickCount > MainActivity.mainActivity.maxCountValue) {
                        dailyLimitdialog();
                    } else {
                        // The model name is set before the limit call so a request started below
                        // is filed into cartoonBitmap.
                        CommonMethods.getInstance().setModelName("2DCARTOON");
                        MainActivity.mainActivity.checkDailyLimit();
                        // Marks Cartoon as selected and resets the other three labels.
                        cartoonText.setBackgroundResource(R.drawable.bg_on_sel);

                        cartoonText.setTextColor(color);

                        caricatureText.setBackgroundColor(getResources().getColor(R.color.background));
                        caricatureText.setTextColor(color2);

                        arcaneText.setBackgroundColor(getResources().getColor(R.color.background));
                        arcaneText.setTextColor(color2);

                        pixarText.setBackgroundColor(getResources().getColor(R.color.background));
                        pixarText.setTextColor(color2);

                        cartoonGeneratorAnlyticsBundle.putString("content_type", "Cartoon");
                        if (mFirebaseAnaytics != null) {
                            mFirebaseAnaytics.logEvent("cartoon_clicked", cartoonGeneratorAnlyticsBundle);
                        }

                        // cartoonBitmap caches the 2D cartoon result. Once it is set, picking the
                        // filter again shows it with no request and no fake wait.
                        if (cartoonBitmap != null) {
                            userImage.setImageBitmap(cartoonBitmap);

                            MainActivity.mainActivity.universalBitmap = cartoonBitmap;
                        } else {
                            // Crop.crop must exist, because fromHomeDemoPerson decides between
                            // demo drawables and a server request.
                            if (Crop.crop != null) {
                                if (Crop.crop.fromHomeDemoPerson != null) {
                                    if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {

                                        cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_1);
                                        applyDemoImagesWithAD(cartoonBitmap);


                                    } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {

                                        cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_1);
                                        applyDemoImagesWithAD(cartoonBitmap);


                                    } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {

                                        cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_1);
                                        applyDemoImagesWithAD(cartoonBitmap);


                                    } else if (Crop.crop.fromHomeDemoPerson.equals("CAM")) {
                                        // BASEURL is replaced and logged only when the remote
                                        // cartoon URL is set. Otherwise the previous endpoint, or
                                        // null, is used.
                                        if (RootData.getOurRemote().getCrtnurlfromFB() != null && !RootData.getOurRemote().getCrtnurlfromFB().equals("")) {
                                            BASEURL = RootData.getOurRemote().getCrtnurlfromFB();
                                            Log.d(TAG, "cartoon: " + BASEURL);
                                        }

                                        // With a null BASEURL, the task returns null and
                                        // onPostExecute shows the server dialog.
                                        ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                                        task.execute();


                                    } else if (Crop.crop.fromHomeDemoPerson.equals("GAL")) {
                                        if (RootData.getOurRemote().getCrtnurlfromFB() != null && !RootData.getOurRemote().getCrtnurlfromFB().equals("")) {
                                            BASEURL = RootData.getOurRemote().getCrtnurlfromFB();
                                            Log.d(TAG, "cartoon: " + BASEURL);
                                        }

                                        ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                                        task.execute();


                                    }


                                }
                            } else {
                                // With no Crop instance, only a toast is shown, and the label
                                // stays selected without a new image.
                                Toast.makeText(this, "Restart application", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }else {
                // Users without the daily-limit flag take the same steps with no limit check.
                CommonMethods.getInstance().setModelName("2DCARTOON");


                cartoonText.setBackgroundResource(R.drawable.bg_on_sel);

                cartoonText.setTextColor(color);

                caricatureText.setBackgroundColor(getResources().getColor(R.color.background));
                caricatureText.setTextColor(color2);

                arcaneText.setBackgroundColor(getResources().getColor(R.color.background));
                arcaneText.setTextColor(color2);

                pixarText.setBackgroundColor(getResources().getColor(R.color.background));
                pixarText.setTextColor(color2);

                cartoonGeneratorAnlyticsBundle.putString("content_type", "Cartoon");
                if (mFirebaseAnaytics != null) {
                    mFirebaseAnaytics.logEvent("cartoon_clicked", cartoonGeneratorAnlyticsBundle);
                }

                // Reuses the cached cartoon result and republishes it to MainActivity.
                if (cartoonBitmap != null) {
                    userImage.setImageBitmap(cartoonBitmap);

                    MainActivity.mainActivity.universalBitmap = cartoonBitmap;
                } else {
                    if (Crop.crop != null) {
                        if (Crop.crop.fromHomeDemoPerson != null) {
                            if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {

                                cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_1);
                                applyDemoImagesWithAD(cartoonBitmap);


                            } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {

                                cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_1);
                                applyDemoImagesWithAD(cartoonBitmap);


                            } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {

                                cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_1);
                                applyDemoImagesWithAD(cartoonBitmap);


                            } else if (Crop.crop.fromHomeDemoPerson.equals("CAM")) {
                                if (RootData.getOurRemote().getCrtnurlfromFB() != null && !RootData.getOurRemote().getCrtnurlfromFB().equals("")) {
                                    BASEURL = RootData.getOurRemote().getCrtnurlfromFB();
                                    Log.d(TAG, "cartoon: " + BASEURL);
                                }

                                ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                                task.execute();


                            } else if (Crop.crop.fromHomeDemoPerson.equals("GAL")) {
                                if (RootData.getOurRemote().getCrtnurlfromFB() != null && !RootData.getOurRemote().getCrtnurlfromFB().equals("")) {
                                    BASEURL = RootData.getOurRemote().getCrtnurlfromFB();
                                    Log.d(TAG, "cartoon: " + BASEURL);
                                }

                                ApplyfilterToImageAsyncTask task = new ApplyfilterToImageAsyncTask();
                                task.execute();


                            }


                        }
                    } else {
                        Toast.makeText(this, "Restart application", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        }
        else if (numberOfFaces==0){
            // Zero faces, including the case where face detection never ran, opens the no-face
            // dialog.
            noFaceFound();
            Log.d(TAG, "cartoon: " + numberOfFaces + " No faces found");
        }
        else {
            // Any other count, more than one face or the -1 "detector unavailable" result, opens
            // the multiple-faces dialog.
            multipleFacesFound();
            Log.d(TAG, "cartoon: "+ numberOfFaces + " More than one face");
        }
    }


    public void noFaceFound() {
        // Builds a new dialog, not cancelable, so OK is the only way out.
        noFaceFoundDialog = new Dialog(this);
        noFaceFoundDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noFaceFoundDialog.setContentView(R.layout.no_faces_in);
        noFaceFoundDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noFaceFoundDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noFaceFoundDialog.getWindow().setGravity(Gravity.CENTER);
        noFaceFoundDialog.setCancelable(false);
        noFaceFoundDialog.show();

        TextView okButton = noFaceFoundDialog.findViewById(R.id.ok_no_faces_in);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK closes the dialog and starts MainActivity, without finishing this screen.
                if (noFaceFoundDialog.isShowing()) {
                    noFaceFoundDialog.dismiss();
                    Intent intent = new Intent(CartoonGenerator.this, MainActivity.class);
                    startActivity(intent);

                }
            }
        });
    }

    public void multipleFacesFound() {
        // Same shape as noFaceFound, with the multiple-faces layout.
        multipleFacesDialog = new Dialog(this);
        multipleFacesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        multipleFacesDialog.setContentView(R.layout.no_of_faces);
        multipleFacesDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        multipleFacesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        multipleFacesDialog.getWindow().setGravity(Gravity.CENTER);
        multipleFacesDialog.setCancelable(false);
        multipleFacesDialog.show();

        TextView okButton = multipleFacesDialog.findViewById(R.id.ok_no_of_faces);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multipleFacesDialog.isShowing()) {
                    multipleFacesDialog.dismiss();
                    // Returns to MainActivity and leaves this activity in the back stack.
                    Intent intent = new Intent(CartoonGenerator.this, MainActivity.class);
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * Single entry point for showing a demo drawable. It defers to universalDemoImagesWithAd.
     */
    private void applyDemoImagesWithAD(Bitmap bitmap) {
        universalDemoImagesWithAd(bitmap);
    }

    /**
     * Six one-shot flags. Each finished fake load clears the first flag still set, so the first
     * six completed demo results get the wait and later ones appear at once.
     */
    boolean demoFiltersApplyCount1 = true;
    boolean demoFiltersApplyCount2 = true;
    boolean demoFiltersApplyCount3 = true;
    boolean demoFiltersApplyCount4 = true;
    boolean demoFiltersApplyCount5 = true;
    boolean demoFiltersApplyCount6 = true;
    /**
     * Only userImage is updated for demo drawables. MoveImage publishes the matching demo drawable
     * to MainActivity later.
     */
    private void universalDemoImagesWithAd(Bitmap bitmap) {

        // True while any of the six flags is still set. Example: after five finished waits only
        // demoFiltersApplyCount6 is set, so a wait still happens; after the sixth, the else branch
        // shows the bitmap at once.
        boolean demoFiltersApplyCount = false;
        if (demoFiltersApplyCount1) {
            demoFiltersApplyCount = true;
        } else if (demoFiltersApplyCount2) {
            demoFiltersApplyCount = true;
        } else if (demoFiltersApplyCount3) {
            demoFiltersApplyCount = true;
        } else if (demoFiltersApplyCount4) {
            demoFiltersApplyCount = true;
        } else if (demoFiltersApplyCount5) {
            demoFiltersApplyCount = true;
        } else if (demoFiltersApplyCount6) {
            demoFiltersApplyCount = true;
        }

        // A flag is cleared only when a wait finishes, so two demo picks started within the same
        // five seconds both get a wait.
        if (demoFiltersApplyCount) {

        // each of the first six demo filters is shown behind a short fake loading screen
        loadingDialog();
        // Fixed five-second wait with a tick every 50 ms, about 100 ticks.
        new CountDownTimer(5000, 50) { // Adjust interval for smoother animation
            // Local progress for this timer only. Nothing outside onTick reads it.
            int currentProgress = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                // Fraction of the 5000 ms that has passed, as a percentage. With 3750 ms left,
                // (5000 − 3750) / 5000 × 100 = 25.
                currentProgress = (int) ((5000 - millisUntilFinished) / 5000f * 100);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFinish() {

                // Runs on the UI thread because it touches views and the loading dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismisses the dialog currently held by the loading_dialog field.
                        loading_dialog.dismiss();
                        // Shows the bitmap that was passed in when the wait began, even if another
                        // tab was picked during the five seconds.
                        userImage.setImageBitmap(bitmap);
                        // Next is revealed only once a result is on screen.
                        Next.setVisibility(View.VISIBLE);
                        // Clears only the first flag still set, counting one finished wait.
                        if (demoFiltersApplyCount1) {
                            demoFiltersApplyCount1 = false;
                        } else if (demoFiltersApplyCount2) {
                            demoFiltersApplyCount2 = false;
                        } else if (demoFiltersApplyCount3) {
                            demoFiltersApplyCount3 = false;
                        } else if (demoFiltersApplyCount4) {
                            demoFiltersApplyCount4 = false;
                        } else if (demoFiltersApplyCount5) {
                            demoFiltersApplyCount5 = false;
                        } else if (demoFiltersApplyCount6) {
                            demoFiltersApplyCount6 = false;
                        }

                    }
                });

            }
        }.start();

        } else {
            // After all six waits are used up, demo results appear with no loading dialog.
            userImage.setImageBitmap(bitmap);
        }

    }

    /**
     * Runs on the usual AsyncTask thread split: onPreExecute and onPostExecute on the UI thread,
     * doInBackground on a worker thread. Results go into the activity's fields.
     */
    public class ApplyfilterToImageAsyncTask extends AsyncTask<Void, Integer, Bitmap> {
        private int totalItems = 100;
        private int currentProgress = 0;
        private Context context;

        @Override
        protected void onPreExecute() {
            // The loading dialog is built before the worker starts. onPostExecute dismisses it in
            // every outcome, so it must exist by then.
            loadingDialog();
            // Makes sure the result view is visible, for example after the compare button was left
            // pressed.
            userImage.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Only exact values change the status text. Example: 30 shows "Processing...", while
            // 40 leaves the current text.
            switch (values[0]) {
                case 10:
                    Status.setText("Sending...");
                    break;
                case 30:
                    Status.setText("Processing...");
                    break;
                case 50:
                    Status.setText("Converting...");
                    break;
                case 70:
                    Status.setText("Applying...");
                    break;
                case 100:
                    Status.setText("Generating...");
                    break;
            }
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // A failed request returns null, never an earlier request's result.
            apiResultBitmap = null;

            //Base URL of the API
            if (BASEURL != null) {
                if (BASEURL != null && BASEURL.contains("https") || BASEURL.contains("http")) {
                    try {
                        // 15-second connect, write and read timeouts. A timeout throws an
                        // IOException, which is caught below and leaves the result null.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(15, TimeUnit.SECONDS)
                                .writeTimeout(15, TimeUnit.SECONDS)
                                .readTimeout(15, TimeUnit.SECONDS)
                                .build();

                        /* CAM BITMAP*/
                        if(MainActivity.mainActivity !=null) {
                            // Without an original bitmap, the previous value of the bitmap field
                            // is compressed.
                            if (MainActivity.mainActivity.universalRealBitmap != null) {

                                // Scaled to exactly 512x512 whatever its shape, so a 1080x1920
                                // photo is squeezed to a square.
                                bitmap = Bitmap.createScaledBitmap(MainActivity.mainActivity.universalRealBitmap, 512,
                                        512, true);
                                // The scaled copy replaces MainActivity's original, so later
                                // requests and the compare view use 512x512.
                                MainActivity.mainActivity.universalRealBitmap = bitmap;

                            }
                        }


                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // JPEG at quality 100. The size grows with the detail in the 512x512
                        // image.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        // Base64.DEFAULT adds line breaks to the encoded text. JSON escapes them
                        // inside the string value.
                        String base64String = Base64.encodeToString(byteArray, Base64.DEFAULT);

                        JSONObject jsonObject = new JSONObject();
                        // Request body: the encoded image under "Base64", a fixed style_id and the
                        // app tag under "fromApp".
                        jsonObject.put("Base64", base64String);
                        jsonObject.put("style_id", 26);
                        jsonObject.put("fromApp", "pictureCraft");
                        // Sent as application/json. The same body goes to whichever endpoint
                        // BASEURL holds.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

                        // Call API
                        Request request;
                        if (BASEURL != null) {
                            // An empty BASEURL logs cartoon_null_complete_url and shows the server
                            // dialog, and the result stays null.
                            if (!BASEURL.equals("")) {
                                request = new Request.Builder()
                                        .url(BASEURL)
                                        .post(body)
                                        .addHeader("Content-Type", "application/json")
                                        .build();

                                // Synchronous call, which is allowed here because doInBackground
                                // runs off the main thread.
                                Response response = client.newCall(request).execute();
                                // The HTTP code is printed to standard output only. The decision
                                // below uses isSuccessful(), which covers 200 to 299.
                                int statusCode = response.code();
                                System.out.println("HTTP Status Code: " + statusCode);
                                // A non-2xx response is closed and decodes nothing, leaving the
                                // outcome to onPostExecute.
                                if (response.isSuccessful()) {
                                    // string() reads the whole body into memory and closes it.
                                    String responseBody = response.body().string();
                                    JSONObject jsonObject1 = new JSONObject(responseBody);
                                    // The API's own status, separate from the HTTP code. getString
                                    // also turns a numeric 200 into "200", so either JSON form
                                    // matches.
                                    String apiStatus = jsonObject1.getString("Status");
                                    if (apiStatus.equals("200")) {
                                        JSONObject responseObject = jsonObject1.getJSONObject("Response");
                                        // The image comes back as base64 text under
                                        // Response.output_base64.
                                        String base64Data = responseObject.getString("output_base64");
                                        // Error text containing "Traceback" is returned in place
                                        // of image data. Nothing is decoded and the result stays
                                        // null.
                                        if (base64Data.contains("Traceback")) {

                                            // Dialogs must be created on the UI thread, so the
                                            // event and server dialog are posted there.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    if (mFirebaseAnaytics != null) {
                                                        cartoonGeneratorAnlyticsBundle.putString("content_type", "cartoon_contains_traceback");
                                                        mFirebaseAnaytics.logEvent("cartoon_contains_traceback", cartoonGeneratorAnlyticsBundle);
                                                    }
                                                    noServerFound();
                                                }
                                            });

                                        } else {
                                            // The DEFAULT flag also accepts line breaks in the
                                            // encoded text.
                                            byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);
                                            // decodeByteArray returns null when the bytes are not
                                            // an image. A null result then goes to onPostExecute's
                                            // server-dialog branch.
                                            apiResultBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                                            // Shows the result at once on the UI thread.
                                            // onPostExecute shows it again, caches it and
                                            // publishes it.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    if (mFirebaseAnaytics != null) {
                                                        cartoonGeneratorAnlyticsBundle.putString("content_type", "success_in_cartoon");
                                                        mFirebaseAnaytics.logEvent("success_in_cartoon", cartoonGeneratorAnlyticsBundle);
                                                    }

                                                    userImage.setImageBitmap(apiResultBitmap);

                                                    // Keeps the last server result in FinalBitmap as
                                                    // well.
                                                    FinalBitmap = apiResultBitmap;

                                                }
                                            });
                                        }

                                    } else if (apiStatus.equals("404")) {
                                        // API status "404" logs face_not_found, shows the server
                                        // dialog, and leaves the result null.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                if (mFirebaseAnaytics != null) {
                                                    cartoonGeneratorAnlyticsBundle.putString("content_type", "face_not_found");
                                                    mFirebaseAnaytics.logEvent("face_not_found", cartoonGeneratorAnlyticsBundle);
                                                }

                                                noServerFound();
                                            }
                                        });
                                    } else {
                                        // Any API status other than "200" or "404" is logged under
                                        // its own event and handled like a server failure.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mFirebaseAnaytics != null) {
                                                    cartoonGeneratorAnlyticsBundle.putString("content_type", "cartoon_other_than_200_and_404");
                                                    mFirebaseAnaytics.logEvent("cartoon_other_than_200_and_404", cartoonGeneratorAnlyticsBundle);
                                                }
                                                noServerFound();
                                            }
                                        });
                                    }
                                } else {
                                    // A non-2xx response is closed to free the connection, and the
                                    // result stays null.
                                    response.close();
                                }
                            } else {
                                // Reached only for an empty BASEURL, which the http check above
                                // already turns away.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mFirebaseAnaytics != null) {
                                            cartoonGeneratorAnlyticsBundle.putString("content_type", "cartoon_null_complete_url");
                                            mFirebaseAnaytics.logEvent("cartoon_null_complete_url", cartoonGeneratorAnlyticsBundle);
                                        }
                                        noServerFound();
                                    }
                                });
                            }
                        }


                    } catch (IOException e) {
                        // Network errors and timeouts are logged on the UI thread. No dialog is
                        // shown here, so onPostExecute's null branch handles the failure.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                e.printStackTrace();
                                Log.d(TAG, "doInBackground: " + e.getMessage());
                            }
                        });

                    } catch (JSONException e) {
                        // Malformed JSON, or a response missing Status, Response or output_base64,
                        // ends here with a null result.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                e.printStackTrace();
                                Log.d(TAG, "doInBackground: " + e.getMessage());
                            }
                        });

                    }
                } else {
                    // An endpoint without "http" shows the server dialog with no request made.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mFirebaseAnaytics != null) {
                                cartoonGeneratorAnlyticsBundle.putString("content_type", "cartoon_null_base_url_and_not_contains_https");
                                mFirebaseAnaytics.logEvent("cartoon_null_base_url_and_no_https", cartoonGeneratorAnlyticsBundle);
                            }
                            noServerFound();
                        }
                    });
                }
            }
            // Null on every failure path, because the field was cleared at the start of this call.
            return apiResultBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            // Results that arrive while the activity is finishing, and null results, both go to
            // the else branch.
            if (!isFinishing() && bitmap != null) {


                // Limited users get the same display and caching, plus checkLimit and the optional
                // premium screen.
                if (iapUser) {

                    userImage.setImageBitmap(bitmap);

                    // Publishing to MainActivity is what lets MoveImage and later screens use this
                    // result.
                    MainActivity.mainActivity.universalBitmap = bitmap;

                    // Tells MainActivity that the shared bitmap now holds a server-styled result.
                    MainActivity.mainActivity.CheckActivity = "CartoonBitmap";

                    // Called only for limited users, after a successful result.
                    CommonMethods.getInstance().checkLimit();
                    Next.setVisibility(View.VISIBLE);
                    if (CommonMethods.getInstance() != null) {

                        // The cache field is picked from the model name CommonMethods holds when
                        // the task finishes. Example: "PIXARFILTER" stores into pixarBitmap, so
                        // the next Pixar tap shows it with no request.
                        if (CommonMethods.getInstance().getModelName().equals("2DCARTOON")) {

                            cartoonBitmap = bitmap;

                        } else if (CommonMethods.getInstance().getModelName().equals("CARICATURE")) {

                            caricatureBitmap = bitmap;

                        } else if (CommonMethods.getInstance().getModelName().equals("ARCANEFILTER")) {

                            arcaneBitmap = bitmap;

                        } else if (CommonMethods.getInstance().getModelName().equals("PIXARFILTER")) {

                            pixarBitmap = bitmap;

                        } else if (CommonMethods.getInstance().getModelName().equals("COMIC")) {

                            comicBitmap = bitmap;

                        } else if (CommonMethods.getInstance().getModelName().equals("ILLUSTRATION")) {

                            illustrationBitmap = bitmap;

                        }

                        // The loading dialog is dismissed before the premium screen opens, so it
                        // does not stay above the result.
                        if (loading_dialog.isShowing()) {
                            loading_dialog.dismiss();
                        }

                        // The premium screen opens after each successful result when the remote
                        // flag is on.
                        if (RootData.getOurRemote() != null && RootData.getOurRemote().isEnableIAPOnResult()) {
                            Intent premiumScreenIntent = new Intent(CartoonGenerator.this, PremiumScreen.class);
                            // Request code 111 ties the premium screen's result to
                            // onActivityResult.
                            startActivityForResult(premiumScreenIntent, 111);
                        }

                    }
                }
                else {

                    // Same display and publishing as above, without the limit call or premium
                    // offer.
                    userImage.setImageBitmap(bitmap);

                    MainActivity.mainActivity.universalBitmap = bitmap;

                    MainActivity.mainActivity.CheckActivity = "CartoonBitmap";

                    Next.setVisibility(View.VISIBLE);

                    // The cache is filled only when CommonMethods has an instance. The common code
                    // after the branches still reveals Next and dismisses the dialog.
                    if (CommonMethods.getInstance() != null) {

                        if (CommonMethods.getInstance().getModelName().equals("2DCARTOON")) {

                            cartoonBitmap = bitmap;

                        } else if (CommonMethods.getInstance().getModelName().equals("CARICATURE")) {

                            caricatureBitmap = bitmap;

                        } else if (CommonMethods.getInstance().getModelName().equals("ARCANEFILTER")) {

                            arcaneBitmap = bitmap;

                        } else if (CommonMethods.getInstance().getModelName().equals("PIXARFILTER")) {

                            pixarBitmap = bitmap;

                        } else if (CommonMethods.getInstance().getModelName().equals("COMIC")) {

                            comicBitmap = bitmap;

                        } else if (CommonMethods.getInstance().getModelName().equals("ILLUSTRATION")) {

                            illustrationBitmap = bitmap;

                        }

                        if (loading_dialog.isShowing()) {
                            loading_dialog.dismiss();
                        }

                    }

                }

                // Runs after either branch, so Next appears and the dialog closes even if no cache
                // field matched.
                Next.setVisibility(View.VISIBLE);

                if (loading_dialog.isShowing()) {
                    loading_dialog.dismiss();
                }
            } else {

                // A null result shows the server dialog only while the loading dialog is still up.
                // The isShowing check avoids dismissing a dialog that is already gone.
                if (loading_dialog.isShowing()) {
                    loading_dialog.dismiss();
                    noServerFound();
                }

            }

        }
    }

    /**
     * Shown for any failed request. OK goes back to MainActivity and, unlike the face dialogs,
     * also finishes this screen.
     */
    public void noServerFound() {
        try {
            // A new dialog on each call, stored in the field that the OK listener reads.
            noServerDialog = new Dialog(this);
            noServerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noServerDialog.setContentView(R.layout.server_unavialblity);
            noServerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            noServerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView okBtn = noServerDialog.findViewById(R.id.cancel_warning_dialog);
            noServerDialog.getWindow().setGravity(Gravity.CENTER);
            // Not cancelable, so OK is the only way out.
            noServerDialog.setCancelable(false);
            noServerDialog.show();

            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isShowing keeps a second tap from starting MainActivity twice.
                    if (noServerDialog.isShowing()) {
                        noServerDialog.dismiss();


                        startActivity(new Intent(CartoonGenerator.this, MainActivity.class));
                        // Finishing removes this screen from the back stack after a failure.
                        finish();

                    }
                }
            });
        } catch (WindowManager.BadTokenException e) {
            // Android throws BadTokenException when a window cannot be added, such as when the
            // activity is going away. It is logged instead of ending the app.
            Log.e("DialogException", "WindowManager.BadTokenException: " + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelling the premium screen opened from onPostExecute, for example with back, leads to
        // an interstitial when the remote flag allows it.
        if (requestCode == 111 && resultCode == RESULT_CANCELED) {
            showInterstitialIfEnabled();
        }

    }

    /**
     * Set only by showInterstitialIfEnabled. showRewardAdHere reads it to decide whether to apply
     * the pending style.
     */
    boolean interload = false;

    /**
     * Requests an interstitial only when the remote config exists and its flag equals the string
     * "true". Otherwise interload keeps its previous value.
     */
    private void showInterstitialIfEnabled(){
        if (RootData.getOurRemote() != null) {
            if (RootData.getOurRemote().getEnableInterstitial() != null) {
                if (RootData.getOurRemote().getEnableInterstitial().equals("true")) {
                    interload = true;
                    // The activity is passed both as the first argument and as the second.
                    CommonMethods.commonMethods.viewInterstitialAd(CartoonGenerator.this, this);
                }
            }
        }
    }

    /**
     * Starts MainActivity on top of this screen without finishing it.
     */
    private void gotohome() {
        Intent intent = new Intent(CartoonGenerator.this, MainActivity.class);

        startActivity(intent);
    }

    /**
     * Builds a full-screen, non-cancelable dialog that blocks touches until code dismisses it.
     */
    private void loadingDialog() {
        // Replaces the field each call, so only the newest loading dialog can be reached from
        // other methods.
        loading_dialog = new Dialog(this);
        loading_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading_dialog.setContentView(R.layout.loading_dialog);
        // Status points at this dialog's text view. A task's progress text follows the newest
        // dialog.
        Status = loading_dialog.findViewById(R.id.status);
        loading_dialog.setCancelable(false);
        // MATCH_PARENT in both directions, so the transparent window covers the whole screen.
        loading_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loading_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loading_dialog.getWindow().setGravity(Gravity.CENTER);
        loading_dialog.show();
    }

    public void MoveImage() {

        // The launching intent decides the route. "cartoongenerator" opens Edit, and a missing
        // extra returns a result to the caller.
        String fromAction = getIntent().getStringExtra("fromAction");

        if (fromAction != null) {
            // Any other non-null value does nothing, so Next appears to do nothing.
            if (fromAction.equals("cartoongenerator")){

                // For the demo people, MainActivity's universalBitmap is set below to the demo
                // drawable for the current model before Edit opens.
                Intent intent = new Intent(CartoonGenerator.this, Edit.class);

                // CAM and GAL match no branch below, so universalBitmap keeps the last result set
                // by a tab or by onPostExecute.
                if (CommonMethods.getInstance() != null) {
                    if (CommonMethods.getInstance().getModelName() != null) {
                        if (CommonMethods.getInstance().getModelName().equals("2DCARTOON")) {
                            // Example: model CARICATURE with "SECOND" decodes the second person's
                            // caricature drawable and publishes it, refreshing caricatureBitmap
                            // too.
                            if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {
                                cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_1);
                                MainActivity.mainActivity.universalBitmap = cartoonBitmap;
                            } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {
                                cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_1);
                                MainActivity.mainActivity.universalBitmap = cartoonBitmap;
                            } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {
                                cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_1);
                                MainActivity.mainActivity.universalBitmap = cartoonBitmap;
                            }
                        } else if (CommonMethods.getInstance().getModelName().equals("CARICATURE")) {
                            if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {
                                caricatureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_2);
                                MainActivity.mainActivity.universalBitmap = caricatureBitmap;
                            } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {
                                caricatureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_2);
                                MainActivity.mainActivity.universalBitmap = caricatureBitmap;
                            } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {
                                caricatureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_2);
                                MainActivity.mainActivity.universalBitmap = caricatureBitmap;
                            }
                        } else if (CommonMethods.getInstance().getModelName().equals("ARCANEFILTER")) {
                            if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {
                                arcaneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_3);
                                MainActivity.mainActivity.universalBitmap = arcaneBitmap;
                            } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {
                                arcaneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_3);
                                MainActivity.mainActivity.universalBitmap = arcaneBitmap;
                            } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {
                                arcaneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_3);
                                MainActivity.mainActivity.universalBitmap = arcaneBitmap;
                            }
                        } else if (CommonMethods.getInstance().getModelName().equals("PIXARFILTER")) {
                            if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {
                                pixarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_4);
                                MainActivity.mainActivity.universalBitmap = pixarBitmap;
                            } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {
                                pixarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_4);
                                MainActivity.mainActivity.universalBitmap = pixarBitmap;
                            } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {
                                pixarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_4);
                                MainActivity.mainActivity.universalBitmap = pixarBitmap;
                            }
                        } else if (CommonMethods.getInstance().getModelName().equals("COMIC")) {
                            if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {
                                comicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_5);
                                MainActivity.mainActivity.universalBitmap = comicBitmap;
                            } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {
                                comicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_5);
                                MainActivity.mainActivity.universalBitmap = comicBitmap;
                            } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {
                                comicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_5);
                                MainActivity.mainActivity.universalBitmap = comicBitmap;
                            }
                        } else if (CommonMethods.getInstance().getModelName().equals("ILLUSTRATION")) {
                            if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {
                                illustrationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_6);
                                MainActivity.mainActivity.universalBitmap = illustrationBitmap;
                            } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {
                                illustrationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_6);
                                MainActivity.mainActivity.universalBitmap = illustrationBitmap;
                            } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {
                                illustrationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_6);
                                MainActivity.mainActivity.universalBitmap = illustrationBitmap;
                            }
                        }
                    }
                }

                // Edit gets fromAction "cartoon". This screen stays in the back stack behind it.
                intent.putExtra("fromAction", "cartoon");
                // Not finished, so returning from Edit comes back here with the cached results in
                // place.
                startActivity(intent);
            }

        } else {
            // An empty intent that carries only fromAction back to the caller.
            Intent intent = new Intent();

            if (CommonMethods.getInstance() != null) {
                if (CommonMethods.getInstance().getModelName() != null) {
                    if (CommonMethods.getInstance().getModelName().equals("2DCARTOON")) {
                        // Same demo mapping as the Edit branch, so the caller finds the demo
                        // drawable in universalBitmap.
                        if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {
                            cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_1);
                            MainActivity.mainActivity.universalBitmap = cartoonBitmap;
                        } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {
                            cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_1);
                            MainActivity.mainActivity.universalBitmap = cartoonBitmap;
                        } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {
                            cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_1);
                            MainActivity.mainActivity.universalBitmap = cartoonBitmap;
                        }
                    } else if (CommonMethods.getInstance().getModelName().equals("CARICATURE")) {
                        if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {
                            caricatureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_2);
                            MainActivity.mainActivity.universalBitmap = caricatureBitmap;
                        } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {
                            caricatureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_2);
                            MainActivity.mainActivity.universalBitmap = caricatureBitmap;
                        } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {
                            caricatureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_2);
                            MainActivity.mainActivity.universalBitmap = caricatureBitmap;
                        }
                    } else if (CommonMethods.getInstance().getModelName().equals("ARCANEFILTER")) {
                        if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {
                            arcaneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_3);
                            MainActivity.mainActivity.universalBitmap = arcaneBitmap;
                        } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {
                            arcaneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_3);
                            MainActivity.mainActivity.universalBitmap = arcaneBitmap;
                        } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {
                            arcaneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_3);
                            MainActivity.mainActivity.universalBitmap = arcaneBitmap;
                        }
                    } else if (CommonMethods.getInstance().getModelName().equals("PIXARFILTER")) {
                        if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {
                            pixarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_4);
                            MainActivity.mainActivity.universalBitmap = pixarBitmap;
                        } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {
                            pixarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_4);
                            MainActivity.mainActivity.universalBitmap = pixarBitmap;
                        } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {
                            pixarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_4);
                            MainActivity.mainActivity.universalBitmap = pixarBitmap;
                        }
                    } else if (CommonMethods.getInstance().getModelName().equals("COMIC")) {
                        if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {
                            comicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_5);
                            MainActivity.mainActivity.universalBitmap = comicBitmap;
                        } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {
                            comicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_5);
                            MainActivity.mainActivity.universalBitmap = comicBitmap;
                        } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {
                            comicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_5);
                            MainActivity.mainActivity.universalBitmap = comicBitmap;
                        }
                    } else if (CommonMethods.getInstance().getModelName().equals("ILLUSTRATION")) {
                        if (Crop.crop.fromHomeDemoPerson.equals("FRISTPESRON")) {
                            illustrationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn1_6);
                            MainActivity.mainActivity.universalBitmap = illustrationBitmap;
                        } else if (Crop.crop.fromHomeDemoPerson.equals("SECOND")) {
                            illustrationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn2_6);
                            MainActivity.mainActivity.universalBitmap = illustrationBitmap;
                        } else if (Crop.crop.fromHomeDemoPerson.equals("THIRD")) {
                            illustrationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.democrtn3_6);
                            MainActivity.mainActivity.universalBitmap = illustrationBitmap;
                        }
                    }
                }
            }

            // The caller can tell from fromAction that the bitmap came from this screen.
            intent.putExtra("fromAction", "cartoon");
            // RESULT_OK is delivered only if the caller started this screen for a result.
            setResult(RESULT_OK, intent);
            // Returns to the caller after the shared bitmap has been set above.
            finish();
        }

    }

    /*FACE DETECTION */
    public static int detectFaces(Context context, Bitmap bitmap) {
        // Create a FaceDetector instance
        FaceDetector faceDetector = new FaceDetector.Builder(context)
                .setTrackingEnabled(false)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .build();

        // Check if the detector is operational
        if (!faceDetector.isOperational()) {
            // Handle the case where the face detector dependencies are not yet available
            faceDetector.release();
            // -1 separates "detector unavailable" from zero faces. cartoon() sends it to the
            // multiple-faces dialog.
            return -1;
        }

        // Create a Frame with the provided Bitmap
        Frame frame = new Frame.Builder().setBitmap(bitmap).build();

        // Detect faces in the frame
        SparseArray<Face> faces = faceDetector.detect(frame);

        // The number of entries in the SparseArray is the face count. The landmarks that were
        // requested are not read.
        int count = faces.size();

        // Release resources used by the detector
        faceDetector.release();

        // The detector is released on both return paths before the count is returned.
        return count;
    }




    /**
     * Back never leaves at once. It opens the same exit confirmation as the close button.
     */
    @Override
    public void onBackPressed() {
        confirmationDialog();
    }

    /**
     * Listens for connectivity broadcasts while the activity is registered, between onCreate and
     * onDestroy.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Losing the network raises the offline sheet, unless the activity is finishing.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                if (!isFinishing()) {
                    noInternetDialog();
                }
            } else {
                // Getting the network back dismisses the sheet, so the user does not have to close
                // it.
                if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
                    noInternetBottomSheet.dismiss();
                }
            }
        }
    }

    /**
     * Returns early when the activity is finishing, so no sheet is built on a window that is going
     * away.
     */
    private void noInternetDialog() {
        if (isFinishing()) {
            return;
        }

        // A second offline event while the sheet is showing leaves it up instead of stacking
        // another; the receiver dismisses it once the device is back online.
        if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
            // The sheet already showing stays as it is.
            return;
        } else {
            // Each offline event after the sheet was dismissed builds a new sheet.
            noInternetBottomSheet = new BottomSheetDialog(CartoonGenerator.this);
            noInternetBottomSheet.setContentView(R.layout.no_internet_dialog);
            // Not cancelable, so the sheet closes only when the receiver sees the network again.
            noInternetBottomSheet.setCancelable(false); // Dialog cannot be canceled by outside touch or back button

            TextView turnOnButton = noInternetBottomSheet.findViewById(R.id.turnOnButton);

            if (noInternetBottomSheet != null) {
                noInternetBottomSheet.show();
            }

            // findViewById returns null if the layout lacks the button. Then the sheet shows with
            // no action.
            if (turnOnButton != null) {
                turnOnButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button opens the system wireless and network settings screen.
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The super call runs before the receiver is removed.
        super.onDestroy();
        // Matches registerReceiver in onCreate. It stops broadcasts from reaching a destroyed
        // activity.
        unregisterReceiver(networkChangeReceiver);
    }
}
