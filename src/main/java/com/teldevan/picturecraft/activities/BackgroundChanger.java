/*
 * Replaces the background behind a photo's subject. It takes the bitmap from MainActivity's shared
 * universalBitmap and runs an on-device image segmentation analyzer on it. The cut-out foreground
 * is shown in userImage, stacked over BackgroundImage inside MainLayout, and five category
 * fragments in a tabbed ViewPager offer backgrounds. The Erase button round-trips through
 * ManualErase and re-applies toErase. Next captures MainLayout as a bitmap, writes it back to
 * MainActivity, then either opens Edit or returns a result. A nested AsyncTask can instead post
 * the image as base64 JPEG to BASEURL and show the returned bitmap, while a connectivity receiver
 * shows or hides a no-internet sheet.
 */
package com.teldevan.picturecraft.activities;

import static android.content.ContentValues.TAG;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.data.CommonMethods;
import com.teldevan.picturecraft.data.RootData;
import com.teldevan.picturecraft.fragments.Fantasy;
import com.teldevan.picturecraft.fragments.Floral;
import com.teldevan.picturecraft.fragments.Street;
import com.teldevan.picturecraft.fragments.Travel;
import com.teldevan.picturecraft.fragments.WallArt;
import com.teldevan.picturecraft.services.Localize;
import com.teldevan.picturecraft.services.NetworkUtils;
import com.teldevan.picturecraft.touch.MultiTouchListener2;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundChanger extends AppCompatActivity {
    /**
     * Set to the running instance in onCreate; onCreate also uses it as the Toast context when no
     * image view is found.
     */
    public static BackgroundChanger backgroundChanger;
    public ImageView BackgroundImage;
    /**
     * Set to 1 just before savePhoto runs on a Next tap; nothing else in this class reads it.
     */
    public int background;
    public MultiTouchListener2 multiTouchListener2m;
    /**
     * Holds the latest cut-out shown in userImage, either the segmentation foreground or the
     * server result. When ManualErase returns RESULT_OK, whatever this holds at that moment is put
     * back on userImage.
     */
    public Bitmap toErase;
    public FirebaseAnalytics mFirebaseAnaytics;
    /**
     * One bundle is reused for every analytics event. The "Activity" key set in onCreate stays,
     * and "content_type" is overwritten before each logEvent.
     */
    Bundle bgChangerAnlyticsBundle = new Bundle();
    ImageView next;
    ImageView close;
    Dialog loading_dialog;
    TabLayout tabLayout;
    ImageView userImage;
    ViewPager viewPager;
    TextView tabOne;
    TextView tabTwo;
    TextView tabZero;
    TextView tabThree;
    TextView Status;
    TextView bgTitle;
    TextView tabFour;
    RelativeLayout MainLayout;
    FloatingActionButton Erase;
    Dialog noServerDialog;
    Dialog noFaceFoundDialog;
    /**
     * Read once in onCreate from CommonMethods and left false when there is no instance. It picks
     * the branch in onPostExecute that also checks the limit and may open PremiumScreen.
     */
    boolean iapUser;
    /**
     * The 512x512 scaled copy built in doInBackground. It stays as it was when MainActivity has no
     * bitmap.
     */
    Bitmap bitmap;
    /**
     * Decoded server output. doInBackground returns this field rather than a local, so a run that
     * fails keeps whatever an earlier run stored, or null on a first run.
     */
    Bitmap apiResultBitmap = null;
    FrameLayout adContainerView;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * doInBackground sends a request only when this is neither null nor equal to the empty string.
     * Otherwise it hides userImage and shows the server dialog.
     */
    private String BASEURL = "";
    /**
     * Kept as a field so onDestroy can stop the analyzer that analyzer() created.
     */
    private MLImageSegmentationAnalyzer analyzer;
    /**
     * A single sheet reference, so the receiver can dismiss the same sheet that noInternetDialog
     * showed.
     */
    private BottomSheetDialog noInternetBottomSheet;
    /**
     * Input to segmentation, copied from MainActivity in onCreate. If it stays null, analyzer()
     * starts no analysis.
     */
    private Bitmap realImageBitmap;

    /**
     * Order matters here. The views are bound, realImageBitmap is filled and the loading dialog is
     * shown before analyzer() starts, because every segmentation outcome ends by dismissing
     * loading_dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_changer);
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);
        bgChangerAnlyticsBundle.putString("Activity", "BackgroundChanger");
        networkChangeReceiver = new NetworkChangeReceiver();
        // Listens for connectivity broadcasts for the whole life of the activity. onDestroy
        // unregisters the same receiver object.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);
        backgroundChanger = this;
        viewPager = findViewById(R.id.viewPagers);
        tabLayout = findViewById(R.id.tabLayouts);
        // With no CommonMethods instance, iapUser stays false and the free-user path in
        // onPostExecute applies.
        if (CommonMethods.getInstance() != null) {
            iapUser = CommonMethods.getInstance().getDailyLimitUser();
        }
        adContainerView = findViewById(R.id.ad_banner_photo);
        // The posted block runs after the container is attached. A banner loads only when both
        // remote flags are the string "true". For example, enableBanner "true" with
        // bannerOnBgchanger "false" hides the container, and enableBanner "false" hides it too. If
        // the remote config or enableBanner is null, the container is left as the layout sets it.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                if (RootData.getOurRemote() != null && RootData.getOurRemote().getEnableBanner() != null) {
                    if (RootData.getOurRemote().getEnableBanner().equals("true")) {
                        if (RootData.getOurRemote().getBannerOnBgchanger().equals("true")) {
                            CommonMethods.commonMethods.showBannerAd(adContainerView, BackgroundChanger.this);
                            adContainerView.setBackgroundColor(ContextCompat.getColor(BackgroundChanger.this, R.color.transparent));
                        } else {
                            adContainerView.setVisibility(View.INVISIBLE);
                        }
                    }
                    else {
                        adContainerView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        close = findViewById(R.id.close);
        next = findViewById(R.id.next);
        userImage = findViewById(R.id.userImageBC);
        BackgroundImage = findViewById(R.id.backgroundImage);
        MainLayout = findViewById(R.id.mainLayout);
        Erase = findViewById(R.id.custom_erasew);
        bgTitle = findViewById(R.id.bgTitle);
        bgTitle.setSelected(true);
        // Request code 505 ties this launch to the branch in onActivityResult that re-applies
        // toErase.
        Erase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BackgroundChanger.this, ManualErase.class);
                startActivityForResult(intent, 505);
            }
        });
        // Flags 1, 2 and 3 all take the same bitmap. Any other flag value, or no MainActivity
        // instance, leaves realImageBitmap null.
        if (MainActivity.mainActivity != null) {
            if (MainActivity.finalFlag == 1) {
                realImageBitmap = MainActivity.mainActivity.universalBitmap;
                userImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
            } else if (MainActivity.finalFlag == 2) {
                realImageBitmap = MainActivity.mainActivity.universalBitmap;
                userImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
            } else if (MainActivity.finalFlag == 3) {
                realImageBitmap = MainActivity.mainActivity.universalBitmap;
                userImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
            }
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationDialog();
            }
        });
        // A Next tap saves what is currently composed in MainLayout. savePhoto decides whether to
        // open Edit or to return to the caller.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                background = 1;
                savePhoto();
            }
        });
        // The adapter must be set before setupWithViewPager, because the tabs are built from the
        // adapter's page titles at that call.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // All three callbacks are empty. Switching pages is driven by setupWithViewPager, not by
        // this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener gets touch events on the cut-out image. savePhoto captures MainLayout
        // exactly as it is displayed, so any change made to userImage through touch ends up in the
        // saved bitmap.
        multiTouchListener2m = new MultiTouchListener2(userImage, this);
        userImage.setOnTouchListener(multiTouchListener2m);
        // userImage comes from findViewById. When it is present, the loading dialog is shown first
        // so that displaySuccess or displayFailure has a dialog to close.
        if (userImage != null) {
            loadingDialog();
            analyzer();
        } else {
            Toast.makeText(backgroundChanger, "Please Upload Image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the segmentation analyzer from the given setting values and stores it in the field
     * for onDestroy. It then starts an asynchronous analysis whose listeners run later.
     */
    private void analyzer() {
        // Creating an  image segmentation analyzer.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setExact(false)
                .setAnalyzerType(0)
                .setScene(0)
                .create();
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        // With no input bitmap, no task is started and no listener will ever dismiss the loading
        // dialog.
        if (realImageBitmap != null) {
            Task<MLImageSegmentation> task = analyzer.asyncAnalyseFrame(new MLFrame.Creator().setBitmap(realImageBitmap).create());
            // A non-null result goes to displaySuccess. A null result and a task failure both go
            // to displayFailure.
            task.addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>() {
                @Override
                public void onSuccess(MLImageSegmentation mlImageSegmentation) {
                    if (mlImageSegmentation != null) {
                        displaySuccess(mlImageSegmentation);
                    } else {
                        displayFailure();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    displayFailure();
                }
            });
        }
    }

    // Counts foreground pixels along six scan lines; none at all means no subject was found.
    private void displaySuccess(MLImageSegmentation mlImageSegmentation) {
        // Input is checked again because the listeners run after onCreate has returned.
        if (realImageBitmap == null) {
            displayFailure();
            return;
        }
        Bitmap foreground = mlImageSegmentation.getForeground();
        if (foreground != null) {
            // A pixel counts when its ARGB int is not 0, so only fully transparent black is
            // treated as background, while opaque black (0xFF000000) counts. For a 400x600
            // foreground, m scans row 300 across 400 columns, A scans column 200 down 600 rows, l1
            // and l2 scan columns 100 and 300, and h1 and h2 scan rows 150 and 450.
            double m = 0;
            for (int s = 0; s < foreground.getWidth(); s++)
                if (foreground.getPixel(s, foreground.getHeight() / 2) != 0) m++;

            double A = 0;
            for (int s = 0; s < foreground.getHeight(); s++) {
                if (foreground.getPixel(foreground.getWidth() / 2, s) != 0) {
                    A++;
                }
            }
            double l1 = 0;
            for (int s = 0; s < foreground.getHeight(); s++) {
                if (foreground.getPixel(foreground.getWidth() / 4, s) != 0) {
                    l1++;
                }
            }
            double l2 = 0;
            for (int s = 0; s < foreground.getHeight(); s++) {
                if (foreground.getPixel(foreground.getWidth() * 3 / 4, s) != 0) {
                    l2++;
                }
            }
            double h1 = 0;
            for (int s = 0; s < foreground.getWidth(); s++) {
                if (foreground.getPixel(s, foreground.getHeight() / 4) != 0) {
                    h1++;
                }
            }
            double h2 = 0;
            for (int s = 0; s < foreground.getWidth(); s++) {
                if (foreground.getPixel(s, foreground.getHeight() * 3 / 4) != 0) {
                    h2++;
                }
            }
            // A subject is rejected only when all six counts are zero. One counted pixel on any
            // line is enough to accept the foreground.
            if (m == 0 && A == 0 && l1 == 0 && l2 == 0 && h1 == 0 && h2 == 0) {
                System.out.println(m);
                System.out.println(A);
                System.out.println(l1);
                System.out.println(l2);
                System.out.println(h1);
                System.out.println(h2);
                // The no-subject dialog is shown only if the loading dialog was still showing at
                // this point.
                if (loading_dialog != null && loading_dialog.isShowing()) {
                    loading_dialog.dismiss();
                    noFaceFound();
                }
            } else {
                // The foreground is stored as toErase before being shown, so ManualErase's return
                // can re-apply it.
                if (loading_dialog != null && loading_dialog.isShowing()) {
                    loading_dialog.dismiss();
                    toErase = foreground;
                    userImage.setImageBitmap(foreground);
                }
            }
        } else {
            displayFailure();
        }
        // Dismiss is called again so every path, including the null-foreground one, ends with the
        // loading dialog closed. Dismissing a dialog that is no longer showing has no effect.
        loading_dialog.dismiss();
    }

    /**
     * Reached from a failed task, a null segmentation result, a missing input bitmap or a null
     * foreground.
     */
    private void displayFailure() {
        // This shows a short toast and closes the loading dialog, so the screen is usable again.
        Toast.makeText(getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
        loading_dialog.dismiss();
    }

    /**
     * Builds a new non-cancelable dialog on each call, unless the activity is finishing. Its OK
     * button dismisses it and starts MainActivity without finishing this activity.
     */
    public void noFaceFound() {
        if (!isFinishing()) {
            noFaceFoundDialog = new Dialog(this);
            noFaceFoundDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noFaceFoundDialog.setContentView(R.layout.no_faces_in);
            noFaceFoundDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            noFaceFoundDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noFaceFoundDialog.getWindow().setGravity(Gravity.CENTER);
            noFaceFoundDialog.setCancelable(false);
            noFaceFoundDialog.show();
            TextView okNoFaceFound = noFaceFoundDialog.findViewById(R.id.ok_no_faces_in);
            okNoFaceFound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (noFaceFoundDialog.isShowing()) {
                        noFaceFoundDialog.dismiss();
                        Intent intent = new Intent(BackgroundChanger.this, MainActivity.class);
                        startActivity(intent);
                    }
                }
            });
            // If a server-unavailable dialog was built earlier and is now hidden, it is shown
            // again alongside this one.
            if (!isFinishing() && !isDestroyed() && noServerDialog != null) {
                if (!noServerDialog.isShowing()) {
                    noServerDialog.show();
                }
            }
            if (!isFinishing() && !isDestroyed() && noServerDialog != null) {
                if (!noServerDialog.isShowing()) {
                    noServerDialog.show();
                }
            }
        }
    }

    /**
     * Makes the banner container visible again after the remote-config block may have hidden it.
     */
    public void enableBannerView() {
        adContainerView.setVisibility(View.VISIBLE);
        System.out.println("Enabled View    : Yes");
    }

    /**
     * Shared by the close button and the back key. Nothing happens while finishing, because a
     * dialog cannot be shown then.
     */
    public void confirmationDialog() {
        if (isFinishing()) return;
        final Dialog exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.edit_exit);
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.getWindow().setGravity(Gravity.CENTER);
        exitDialog.setCancelable(false);
        CardView exitBtn = exitDialog.findViewById(R.id.exitBtn);
        CardView cancelBtn = exitDialog.findViewById(R.id.cancelBtn);
        // Exit starts MainActivity with the extra fromSplash=onback. It does not call finish() on
        // this activity.
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                Intent intent = new Intent(BackgroundChanger.this, MainActivity.class);
                intent.putExtra("fromSplash", "onback");
                startActivity(intent);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    /**
     * Requires MainActivity.mainActivity to be set, because it is written without a null check.
     */
    public void savePhoto() {
        // Renders MainLayout through its drawing cache. The bitmap therefore holds the chosen
        // background and the cut-out as positioned on screen, and it is taken before the cache is
        // turned off.
        MainLayout.setDrawingCacheEnabled(true);
        MainLayout.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(MainLayout.getDrawingCache());
        MainLayout.setDrawingCacheEnabled(false);
        // CheckActivity "BG" and the new universalBitmap are written before either navigation, so
        // the next screen sees them.
        MainActivity.mainActivity.universalBitmap = bitmap;
        MainActivity.mainActivity.CheckActivity = "BG";
        // The route depends on the "fromAction" extra. With "backgroundchanger", Edit is opened
        // with fromAction=background. With null, RESULT_OK carrying the same extra is returned and
        // this activity finishes. With any other value, the bitmap is stored and nothing
        // navigates.
        String fromAction = getIntent().getStringExtra("fromAction");
        if (fromAction != null) {
            if (fromAction.equals("backgroundchanger")) {
                Intent intent = new Intent(BackgroundChanger.this, Edit.class);
                intent.putExtra("fromAction", "background");
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("fromAction", "background");
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * Builds SkyChanger's adapter with five pages in the order Street, Floral, Fantasy, Travel,
     * WallArt, and takes the tab titles from string resources. Page index i matches tab i.
     */
    private void setupViewPager(ViewPager viewPager) {
        SkyChanger.ViewPagerAdapter adapter = new SkyChanger.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Street(), getString(R.string.street));
        adapter.addFragment(new Floral(), getString(R.string.floral));
        adapter.addFragment(new Fantasy(), getString(R.string.fantasy));
        adapter.addFragment(new Travel(), getString(R.string.travel));
        adapter.addFragment(new WallArt(), getString(R.string.wall_art));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Passes the base context through Localize.onAttach before the activity resolves any
     * resources, so later lookups use the returned context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Localize.onAttach(newBase));
    }

    /**
     * Keeps fragments and titles in two parallel lists, and addFragment appends to both, so index
     * i in one matches index i in the other. A position at or beyond the count throws
     * IndexOutOfBoundsException from the list.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }

    /**
     * Code 505 is the ManualErase launch from the Erase button, and 111 is the PremiumScreen
     * launch from onPostExecute. Any other code only reaches super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 505) {
            if (resultCode == RESULT_OK) {
                userImage.setImageBitmap(toErase);
            }
        }
        // The interstitial is considered only when PremiumScreen is left without a result.
        if(requestCode == 111){
            if (resultCode == RESULT_CANCELED) {
                showInterstitialIfEnabled();
            }
        }
    }

    /**
     * Nothing happens when the remote config or its interstitial flag is null. Only the exact
     * string "true" shows the ad.
     */
    private void showInterstitialIfEnabled(){
        if(RootData.getOurRemote()!=null){
            if(RootData.getOurRemote().getEnableInterstitial()!=null){
                if (RootData.getOurRemote().getEnableInterstitial().equals("true")){
                    CommonMethods.commonMethods.viewInterstitialAd(BackgroundChanger.this,BackgroundChanger.this);}
            }
        }
    }

    /**
     * Each call builds a new dialog and replaces the field, so the earlier dialog reference is
     * lost. Its cancel button only dismisses and leaves the user on this screen.
     */
    public void noServerFound() {
        if (!isFinishing()) {
            noServerDialog = new Dialog(this);
            noServerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noServerDialog.setContentView(R.layout.server_unavialblity);
            noServerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            noServerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noServerDialog.getWindow().setGravity(Gravity.CENTER);
            noServerDialog.setCancelable(false);
            noServerDialog.show();
            TextView cancel = noServerDialog.findViewById(R.id.cancel_warning_dialog);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (noServerDialog != null && noServerDialog.isShowing()) {
                        noServerDialog.dismiss();
                    }
                }
            });
            // Re-shows the dialog if it is not showing, as long as the activity is still alive.
            if (!isFinishing() && !isDestroyed() && noServerDialog != null) {
                if (!noServerDialog.isShowing()) {
                    noServerDialog.show();
                }
            }
        }
    }

    /**
     * Opens MainActivity on top of this activity without finishing it.
     */
    private void gotohome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Each call makes a new full-screen, non-cancelable dialog and rebinds Status to its text
     * view. Later dismiss calls and progress texts therefore act on the most recent dialog only.
     */
    private void loadingDialog() {
        loading_dialog = new Dialog(this);
        loading_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading_dialog.setContentView(R.layout.loading_dialog);
        Status = loading_dialog.findViewById(R.id.status);
        loading_dialog.setCancelable(false);
        loading_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loading_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loading_dialog.getWindow().setGravity(Gravity.CENTER);
        loading_dialog.show();
    }

    /**
     * Back does not leave directly; it goes through the same exit confirmation as the close
     * button.
     */
    @Override
    public void onBackPressed() {
        confirmationDialog();
    }

    /**
     * Runs the server-based background change off the main thread. The UI is touched only in
     * onPreExecute, onProgressUpdate, onPostExecute and through runOnUiThread.
     */
    public class ApplyfilterToImageAsyncTask extends AsyncTask<Void, Integer, Bitmap> {
        private int totalItems = 100;
        private int currentProgress = 0;
        private Context context;

        /**
         * Runs on the UI thread before the request and makes userImage visible again, because the
         * failure paths of an earlier run hide it.
         */
        @Override
        protected void onPreExecute() {
            loadingDialog();
            userImage.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            int progress = values[0];

            // Only the exact values 10, 30, 50, 70 and 100 change the status text. For example, 40
            // leaves the previous text in place.
            switch (progress) {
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


        /**
         * Works on the worker thread. Each failure is posted to the UI thread as an analytics
         * event plus the server dialog.
         */
        @Override
        protected Bitmap doInBackground(Void... voids) {
            if (BASEURL != null) {
                try {
                    // Allows up to one minute to connect and one minute to read before execute()
                    // throws IOException, which the catch below handles.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(1, TimeUnit.MINUTES)
                            .readTimeout(1, TimeUnit.MINUTES)
                            .build();
                    // Scaling to a fixed 512x512 does not keep the aspect ratio, so a 1024x768
                    // photo is squeezed to square. The scaled copy is also published as
                    // universalRealBitmap.
                    if (MainActivity.mainActivity != null && MainActivity.mainActivity.universalBitmap != null) {
                        bitmap = Bitmap.createScaledBitmap(MainActivity.mainActivity.universalBitmap, 512, 512, true);
                        MainActivity.mainActivity.universalRealBitmap = bitmap;
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // JPEG at quality 100 keeps as much detail as the format allows. A null bitmap
                    // queues the server dialog and a "user_bitmap_null" event.
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                noServerFound();
                                if (mFirebaseAnaytics != null) {
                                    bgChangerAnlyticsBundle.putString("content_type" , "user_bitmap_null");
                                    mFirebaseAnaytics.logEvent("user_bitmap_null", bgChangerAnlyticsBundle);
                                }
                            }
                        });
                    }
                    byte[] imageBytes = byteArrayOutputStream.toByteArray();
                    String base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    // The body is {"in_img": <base64 JPEG>, "fromApp": "pictureCraft"}, sent as
                    // application/json.
                    JSONObject requestData = new JSONObject();
                    requestData.put("in_img", base64Image);
                    requestData.put("fromApp", "pictureCraft");
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
                    String baseurl = BASEURL;
                    // This check happens at send time, so an empty URL takes the
                    // "null_complete_url" branch before any network call.
                    if (baseurl != null) {
                        if (!baseurl.equals("")) {
                            Request request = new Request.Builder()
                                    .url(baseurl)
                                    .addHeader("Content-Type", "application/json")
                                    .post(requestBody)
                                    .build();
                            Response response = client.newCall(request).execute();
                            int statusCode = response.code();
                            System.out.println("HTTP Status CodeBG: " + statusCode);
                            Log.d(TAG, "Status CodeBG: " + statusCode);
                            // For a non-2xx HTTP code, the response is only closed, with no dialog
                            // and no event. The task then returns whatever apiResultBitmap already
                            // holds.
                            if (response.isSuccessful()) {
                                String responseBody = response.body().string();
                                // Process the response here
                                JSONObject responseObject = new JSONObject(responseBody);
                                // getString and getJSONObject throw JSONException when a key is
                                // missing, which the second catch handles. The expected shape is
                                // {"Status":"200","Response":{"output_base64":...}}, with Status
                                // compared as a string.
                                String status = responseObject.getString("Status");
                                if (status.equals("200")) {
                                    JSONObject responseObject1 = responseObject.getJSONObject("Response");
                                    String base64String = responseObject1.getString("output_base64");
                                    // An output string containing "Traceback" is treated as a
                                    // server-side error rather than image data.
                                    if (base64String.contains("Traceback")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                userImage.setVisibility(View.GONE);
                                                if (mFirebaseAnaytics != null) {
                                                    bgChangerAnlyticsBundle.putString("content_type" , "bg_changer_contains_traceback");
                                                    mFirebaseAnaytics.logEvent("bg_changer_contains_traceback", bgChangerAnlyticsBundle);
                                                }
                                                noServerFound();
                                            }
                                        });
                                    } else {
                                        // Decoding is done here on the worker thread. The result
                                        // is stored in the field, which the UI runnable and
                                        // onPostExecute both read.
                                        byte[] decodedBytes = Base64.decode(base64String, Base64.DEFAULT);
                                        apiResultBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mFirebaseAnaytics != null) {
                                                    bgChangerAnlyticsBundle.putString("content_type" , "bg_success");
                                                    mFirebaseAnaytics.logEvent("bg_success", bgChangerAnlyticsBundle);
                                                }
                                                userImage.setImageBitmap(apiResultBitmap);
                                            }
                                        });
                                    }
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            userImage.setVisibility(View.GONE);
                                            if (mFirebaseAnaytics != null) {
                                                bgChangerAnlyticsBundle.putString("content_type" , "bgchanger_not_200");
                                                mFirebaseAnaytics.logEvent("bgchanger_not_200", bgChangerAnlyticsBundle);
                                            }
                                            noServerFound();
                                        }
                                    });
                                }
                            } else {
                                response.close();
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    userImage.setVisibility(View.GONE);
                                    if (mFirebaseAnaytics != null) {
                                        bgChangerAnlyticsBundle.putString("content_type" , "bgchanger_null_complete_url");
                                        mFirebaseAnaytics.logEvent("bgchanger_null_complete_url", bgChangerAnlyticsBundle);
                                    }
                                    noServerFound();
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    // IOException covers timeouts and connection errors from execute() and body
                    // reading. The stack trace and dialog are sent to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            noServerFound();
                            Log.d(TAG, "doInBackground: " + e.getMessage());
                        }
                    });
                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            noServerFound();
                            Log.d(TAG, "doInBackground: " + e.getMessage());
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        userImage.setVisibility(View.GONE);
                        if (mFirebaseAnaytics != null) {
                            bgChangerAnlyticsBundle.putString("content_type" , "bgchanger_null_base_url");
                            mFirebaseAnaytics.logEvent("bgchanger_null_base_url", bgChangerAnlyticsBundle);
                        }
                        noServerFound();
                    }
                });
            }
            // The returned field feeds onPostExecute.
            return apiResultBitmap;
        }

        /**
         * A non-null result while the activity is not finishing goes through one of two branches.
         * Both store the result in MainActivity, show the s1 background and the Erase button, set
         * toErase and close the loading dialog.
         */
        @Override
        protected void onPostExecute(Bitmap stylisedImageBitmap) {
            if (!isFinishing() && stylisedImageBitmap != null) {
                // The iapUser branch also calls checkLimit. When the remote config enables it, it
                // opens PremiumScreen with code 111, whose cancellation leads to the interstitial
                // check.
                if (iapUser){
                    MainActivity.mainActivity.universalBitmap = stylisedImageBitmap;
                    CommonMethods.getInstance().checkLimit();
                    BackgroundImage.setImageResource(R.drawable.s1);
                    Erase.setVisibility(View.VISIBLE);
                    toErase = apiResultBitmap;
                    if (stylisedImageBitmap != null) {
                        userImage.setImageBitmap(stylisedImageBitmap);
                        if (loading_dialog.isShowing()) {
                            loading_dialog.dismiss();
                        }
                        if(RootData.getOurRemote()!=null){
                            if(RootData.getOurRemote().isEnableIAPOnResult()){
                                Intent intent = new Intent(BackgroundChanger.this, PremiumScreen.class);
                                startActivityForResult(intent, 111);}}
                    } else {
                        if (loading_dialog.isShowing()) {
                            loading_dialog.dismiss();
                        }
                        noServerFound();
                    }
                }else {
                    // The non-iapUser branch does the same display work without the limit check or
                    // the PremiumScreen launch.
                    MainActivity.mainActivity.universalBitmap = stylisedImageBitmap;
                    BackgroundImage.setImageResource(R.drawable.s1);
                    Erase.setVisibility(View.VISIBLE);
                    toErase = apiResultBitmap;
                    if (stylisedImageBitmap != null) {
                        userImage.setImageBitmap(stylisedImageBitmap);
                        if (loading_dialog.isShowing()) {
                            loading_dialog.dismiss();
                        }
                    } else {
                        if (loading_dialog.isShowing()) {
                            loading_dialog.dismiss();
                        }
                    }
                }

            } else {
                // A null result, or a finishing activity, shows the server dialog only if the
                // loading dialog was still showing. This avoids a second dialog when the worker
                // already reported an error.
                if (loading_dialog.isShowing()) {
                    loading_dialog.dismiss();
                    noServerFound();
                }
            }
        }
    }

    /**
     * Returns early while finishing, because showing a sheet then is not possible.
     */
    private void noInternetDialog() {
        if (isFinishing()) {
            return;
        }
        // If no sheet is showing, a fresh one is built and shown. One already showing stays up;
        // the receiver closes it when the device is back online.
        if (noInternetBottomSheet == null || !noInternetBottomSheet.isShowing()) {
            noInternetBottomSheet = new BottomSheetDialog(this);
            noInternetBottomSheet.setContentView(R.layout.no_internet_dialog);
            noInternetBottomSheet.setCancelable(false);
            // findViewById on the sheet can return null, so the button is wired only when it
            // exists.
            TextView btnTurnON = noInternetBottomSheet.findViewById(R.id.turnOnButton);
            if (noInternetBottomSheet != null) {
                noInternetBottomSheet.show();
            }
            if (btnTurnON != null) {
                btnTurnON.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This opens the platform's wireless and network settings screen.
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Each connectivity broadcast re-checks
     * availability through NetworkUtils.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Offline shows the sheet unless the activity is finishing. Online dismisses the sheet
            // only if one exists and is showing.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                if (!isFinishing()) {
                    noInternetDialog();
                }
            } else {
                if (noInternetBottomSheet != null ){
                    if (noInternetBottomSheet.isShowing() ){
                        noInternetBottomSheet.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Undoes onCreate's setup: the receiver registration and the analyzer created in analyzer().
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, so no broadcast reaches the receiver
        // after the activity is destroyed.
        unregisterReceiver(networkChangeReceiver);
        // Releases the segmentation analyzer made in analyzer().
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
