/*
 * Takes the image held in MainActivity's universalBitmap, sends it as Base64 JPEG inside JSON to a
 * remote endpoint, and shows the returned image in userImageSC. The endpoint is built from remote
 * config values, and the request carries a Firebase App Check token in a header. onCreate opens
 * the loading dialog, fetches a token, then runs ApplyfilterToImageAsyncTask. That task reports
 * server failures through noServerFound, and its onPostExecute either stores a non-null result
 * back into universalBitmap or shows the sky-not-found dialog. The next button snapshots
 * MainLayout2 into universalBitmap before opening Edit or returning a result, while back and close
 * both go through a confirmation dialog.
 */
package com.teldevan.picturecraft.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.data.CommonMethods;
import com.teldevan.picturecraft.data.RootData;
import com.teldevan.picturecraft.fragments.BlueSky;
import com.teldevan.picturecraft.fragments.Cloudy;
import com.teldevan.picturecraft.fragments.Night;
import com.teldevan.picturecraft.fragments.Sunset;
import com.teldevan.picturecraft.services.Localize;
import com.teldevan.picturecraft.touch.MultiTouchListener2;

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

public class SkyChanger extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    TextView tabZero, tabOne, tabTwo, tabThree, tabFour, scTitle;
    RelativeLayout MainLayout2;
    ImageView close, next, userImageSC;
    public ImageView BackgroundImageSC;
    public int sky = 1;
    Bitmap bitmap;
    public FirebaseAnalytics mFirebaseAnaytics;
    Bundle skyChangerAnlyticsBundle = new Bundle();
    /**
     * Static handle to the most recently created instance, assigned in onCreate so other classes
     * can reach the running screen.
     */
    public static SkyChanger skyChanger;
    /**
     * Starts empty and is replaced in onCreate only by a non-empty remote value; the request URL
     * is this string followed by SUB_URL_NAME.
     */
    private String BASEURL = "";
    /**
     * Label inside the loading dialog, bound in loadingDialog, so it is null until that dialog has
     * been built.
     */
    TextView Status;
    /**
     * Written on the worker thread and read by a runnable posted to the UI thread; it stays null
     * unless a response was decoded.
     */
    Bitmap apiResultBitmap = null;
    private String SUB_URL_NAME = "";
    private Bitmap realImageBitmap;
    /**
     * Read once in onCreate; it only decides whether onPostExecute calls checkLimit. It stays
     * false when no CommonMethods instance exists.
     */
    boolean iapUser;
    public MultiTouchListener2 multiTouchListener2m;

    Dialog loading_dialog;
    Dialog noServerDialog;
    Dialog skynofound;
    /**
     * Null until the App Check task succeeds; it is sent as the X-Firebase-AppCheck header.
     */
    String token;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sky_changer);
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);
        skyChangerAnlyticsBundle.putString("Activity", "SkyChanger");

        if (RootData.getOurRemote().getAibaseUrl()!=null && !RootData.getOurRemote().getAibaseUrl().equals("")){
            BASEURL = RootData.getOurRemote().getAibaseUrl();
        }

        if (CommonMethods.getInstance() != null)
            iapUser = CommonMethods.getInstance().getDailyLimitUser();

        adContainerView = findViewById(R.id.ad_banner_photo);
        // The banner check is queued to run later on the UI thread instead of inline. The banner
        // is shown only when both the global flag and the per-screen flag equal "true". If the
        // global flag is anything else, the container is left untouched.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                if (RootData.getOurRemote().getEnableBanner()!=null&&RootData.getOurRemote().getEnableBanner().equals("true")) {
                    if (RootData.getOurRemote().getBannerOnSkychanger().equals("true")) {
                        CommonMethods.commonMethods.showBannerAd(adContainerView, SkyChanger.this);
                    } else {
                        adContainerView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        skyChanger = this;

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        close = findViewById(R.id.close);
        next = findViewById(R.id.next);
        userImageSC = findViewById(R.id.userImageSC);
        BackgroundImageSC = findViewById(R.id.backgroundImageSC);
        MainLayout2 = findViewById(R.id.mainLayout2);
        scTitle = findViewById(R.id.scTitle);
        // The selected state is what lets a TextView set to marquee ellipsis scroll its text.
        scTitle.setSelected(true);

        // All three flag values load the same universalBitmap, and any other value leaves
        // userImageSC as the layout defines it.
        if (MainActivity.finalFlag == 1) {
            userImageSC.setImageBitmap(MainActivity.mainActivity.universalBitmap);

        } else if (MainActivity.finalFlag == 2) {
            userImageSC.setImageBitmap(MainActivity.mainActivity.universalBitmap);

        } else if (MainActivity.finalFlag == 3) {
            userImageSC.setImageBitmap(MainActivity.mainActivity.universalBitmap);

        }

        if(MainActivity.mainActivity != null && MainActivity.mainActivity.universalBitmap !=null){
            BackgroundImageSC.setImageBitmap(MainActivity.mainActivity.universalBitmap);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationDialog();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sky is reset to 1 before the layout snapshot is taken.
                sky = 1;
                savePhoto();
            }
        });
        // The adapter must be in place before setupWithViewPager, so the tabs take their labels
        // from getPageTitle.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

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


        // The loading dialog is built first because onProgressUpdate and onPostExecute use
        // loading_dialog and Status.
        if (userImageSC != null) {
            loadingDialog();
            if (RootData.getOurRemote().getSkychangerUrl() != null&&!RootData.getOurRemote().getSkychangerUrl().equals("")) {
                SUB_URL_NAME = RootData.getOurRemote().getSkychangerUrl();
            }
            // token is a fresh null field at this point in onCreate, so the App Check branch below
            // is the one that runs.
            if (token != null) {
                new ApplyfilterToImageAsyncTask().execute();
            } else {
                FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
                // The Play Integrity provider is installed before the request so the token comes
                // from it. Passing true to getAppCheckToken forces a refresh instead of reusing a
                // cached token.
                firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());

                Task<AppCheckToken> appCheckTokenTask = firebaseAppCheck.getAppCheckToken(true);
                appCheckTokenTask.addOnCompleteListener(task -> {
                    // A failed task shows the server dialog. A successful task whose token is null
                    // starts nothing.
                    if (task.isSuccessful()) {
                        AppCheckToken tokenResult = task.getResult();
                        token = tokenResult.getToken();
                        Log.d("ContentValues", "requestedsToken received");
                        if (token != null) {
                            new ApplyfilterToImageAsyncTask().execute();
                        }
                    } else {
                        noServerFound();
                    }
                });
            }
        } else {

            Toast.makeText(skyChanger, "Please Upload Image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns early while the activity is finishing, so no dialog is attached to a closing window.
     */
    public void confirmationDialog() {
        if (isFinishing()) {
            return;
        }
        final Dialog exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.edit_exit);
        exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.getWindow().setGravity(Gravity.CENTER);
        // Not cancelable, so only the exit and cancel buttons close it.
        exitDialog.setCancelable(false);

        CardView exitBtn = exitDialog.findViewById(R.id.exitBtn);
        CardView cancelBtn = exitDialog.findViewById(R.id.cancelBtn);

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitDialog.dismiss();
                // MainActivity is started without finishing this activity.
                gotohome();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               exitDialog.dismiss();
            }
        });

        exitDialog.show();
    }

    /**
     * Takes the snapshot while the drawing cache is enabled, then disables the cache again. The
     * resulting bitmap replaces universalBitmap whichever exit is taken below.
     */
    public void savePhoto() {
        MainLayout2.setDrawingCacheEnabled(true);
        MainLayout2.buildDrawingCache();
        Bitmap bm = Bitmap.createBitmap(MainLayout2.getDrawingCache());
        MainLayout2.setDrawingCacheEnabled(false);

        MainActivity.mainActivity.universalBitmap = bm;
        MainActivity.mainActivity.CheckActivity = "BG";
        String fromAction = getIntent().getStringExtra("fromAction");

        // When the extra is "skychanger", Edit is opened and this activity stays on the stack.
        // With no extra, RESULT_OK is returned to the caller and the activity finishes. Any other
        // non-null value only updates universalBitmap.
        if (fromAction != null) {
            if (fromAction.equals("skychanger")) {
                Intent intent = new Intent(SkyChanger.this, com.teldevan.picturecraft.activities.Edit.class);
                intent.putExtra("fromAction", "skychanger");
                startActivity(intent);
            }

        }else {
            Intent intent = new Intent();
            intent.putExtra("fromAction", "skychanger");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Page order fixes the tab positions: blue sky 0, cloudy 1, sunset 2, night 3.
        adapter.addFragment(new BlueSky(), getString(R.string.blue_sky));
        adapter.addFragment(new Cloudy(), getString(R.string.cloudy));
        adapter.addFragment(new Sunset(), getString(R.string.sunset));
        adapter.addFragment(new Night(), getString(R.string.night));

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the context returned by Localize is the one that
        // setContentView and getString resolve resources through.
        super.attachBaseContext(Localize.onAttach(newBase));
    }

    /**
     * Assigned in onCreate before the banner runnable that reads it is queued.
     */
    FrameLayout adContainerView;


    /**
     * Keeps two parallel lists that addFragment appends to together, so index i in each describes
     * the same page. getItem and getPageTitle throw for positions at or past getCount.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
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
     * Once noServerDialog has been created it is never cleared, so this dialog stays suppressed
     * after a server failure. For example, after an IOException the worker posts noServerFound
     * before onPostExecute runs. That sets noServerDialog, so the later skynotFound call returns
     * here.
     */
    public void skynotFound() {
        if (isFinishing() || noServerDialog != null) {
            return;
        }
        skynofound = new Dialog(this);
        skynofound.requestWindowFeature(Window.FEATURE_NO_TITLE);
        skynofound.setContentView(R.layout.sky_not_found);
        skynofound.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        skynofound.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        skynofound.getWindow().setGravity(Gravity.CENTER);
        skynofound.setCancelable(false);

        TextView ok = skynofound.findViewById(R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skynofound.dismiss();
                // Calling super skips this class's onBackPressed override, so the activity closes
                // without the confirmation dialog.
                SkyChanger.super.onBackPressed();
            }
        });
        skynofound.show();
    }

    public class ApplyfilterToImageAsyncTask extends AsyncTask<Void, Integer, Bitmap> {
        private Context context;
        private int totalItems = 100;
        private int currentProgress = 0;

        @Override
        protected void onPreExecute() {
            userImageSC.setVisibility(View.VISIBLE);
        }

        /**
         * Only the values 10, 30, 50, 70 and 100 change the status text; any other value leaves it
         * unchanged.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int progress = values[0];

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
                default:
                    break;
            }

        }


        @Override
        protected Bitmap doInBackground(Void... voids) {

            if (BASEURL != null && SUB_URL_NAME != null) {
                try {
                    // Connecting and reading each time out after one minute.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(1, TimeUnit.MINUTES)
                            .readTimeout(1, TimeUnit.MINUTES)
                            .build();
                    // The image is taken from universalBitmap only when universalRealBitmap is
                    // set, and universalRealBitmap is then overwritten with it. Otherwise bitmap
                    // keeps its earlier value, which is null on a first run.
                    if (MainActivity.mainActivity != null && MainActivity.mainActivity.universalRealBitmap != null) {
                        bitmap = MainActivity.mainActivity.universalBitmap;
                        MainActivity.mainActivity.universalRealBitmap = bitmap;
                    }

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    if (bitmap != null)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    else {
                        // Toast and navigation must run on the UI thread. The onBackPressed called
                        // here is this class's override, so it opens the confirmation dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(SkyChanger.this, "Restart application", Toast.LENGTH_SHORT).show();
                                onBackPressed();
                            }
                        });
                        return null;
                    }
                    byte[] encodedTempImageBytes = byteArrayOutputStream.toByteArray();
                    // Base64.DEFAULT wraps lines with newlines, and these stay in the JSON string
                    // as escaped characters.
                    String encodedTempImageString = Base64.encodeToString(encodedTempImageBytes, Base64.DEFAULT);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("in_img", encodedTempImageString);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                    // For example, if neither remote value is set, both parts are empty, url is
                    // "", and the else branch below shows the server dialog.
                    String url = BASEURL + SUB_URL_NAME;
                    if (url != null && !url.equals("")) {
                        Request postRequest = new Request.Builder()
                                .url(url)
                                .addHeader("Content-Type", "application/json")
                                .addHeader("X-Firebase-AppCheck", token)
                                .post(body)
                                .build();
                        // Blocks this worker thread until a response arrives or a timeout raises
                        // IOException.
                        Response response = client.newCall(postRequest).execute();
                        if (response.isSuccessful()) {

                            // The body can be read only once. A missing "result" key raises
                            // JSONException, which is caught below. BitmapFactory returns null for
                            // bytes it cannot decode, and that null then leads to the
                            // sky-not-found dialog.
                            String newStringResponse = response.body().string();
                            JSONObject jsonResponse = new JSONObject(newStringResponse);
                            // the processed image comes back Base64-encoded in "result"

                            byte[] decodedImageBytes = Base64.decode(jsonResponse.getString("result"), Base64.DEFAULT);
                            // Decode the blob back into an image
                            apiResultBitmap = BitmapFactory.decodeByteArray(decodedImageBytes, 0, decodedImageBytes.length);
                            // The image is shown at once here, and onPostExecute sets the same
                            // bitmap again.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    userImageSC.setImageBitmap(apiResultBitmap);
                                }
                            });
                        } else {
                            // A non-2xx response shows no dialog here. apiResultBitmap stays null,
                            // so onPostExecute shows the sky-not-found dialog.
                            response.close();
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                userImageSC.setVisibility(View.GONE);
                                noServerFound();
                                skyChangerAnlyticsBundle.putString("content_type", "failed");
                            }
                        });
                    }


                } catch (IOException | JSONException e) {
                    // Only IOException and JSONException are handled here; other exceptions leave
                    // doInBackground uncaught.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            userImageSC.setVisibility(View.GONE);
                            skyChangerAnlyticsBundle.putString("content_type", "failed");
                            noServerFound();
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        userImageSC.setVisibility(View.GONE);
                        skyChangerAnlyticsBundle.putString("content_type", "failed");
                        noServerFound();
                    }
                });

            }

            return apiResultBitmap;
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Nothing is touched once the activity is finishing, so no dialog is dismissed or
            // shown on a closing window.
            if (!isFinishing()) {
                // Both branches behave the same, except that checkLimit runs only for iapUser.
                if (iapUser) {
                    System.out.println(getStatus());
                    if (bitmap != null) MainActivity.mainActivity.universalBitmap = bitmap;
                    CommonMethods.getInstance().checkLimit();

                    if (bitmap != null) {
                        userImageSC.setImageBitmap(bitmap);
                        if (loading_dialog.isShowing()) {
                            loading_dialog.dismiss();
                        }
                    } else {
                        if (loading_dialog.isShowing()) {
                            loading_dialog.dismiss();
                        }
                        skynotFound();
                    }
                } else {
                    System.out.println(getStatus());
                    if (bitmap != null) MainActivity.mainActivity.universalBitmap = bitmap;
                    if (bitmap != null) {
                        userImageSC.setImageBitmap(bitmap);
                        if (loading_dialog.isShowing()) {
                            loading_dialog.dismiss();
                        }
                    } else {
                        if (loading_dialog.isShowing()) {
                            loading_dialog.dismiss();
                        }
                        skynotFound();
                    }
                }
            }
        }



    }

    /**
     * Creating noServerDialog also suppresses skynotFound for the rest of this activity's life.
     */
    public void noServerFound() {
        if (isFinishing()) {
            return;
        }
        noServerDialog = new Dialog(this);
        noServerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noServerDialog.setContentView(R.layout.server_unavialblity);
        noServerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        noServerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noServerDialog.getWindow().setGravity(Gravity.CENTER);
        noServerDialog.setCancelable(false);
        TextView ok = noServerDialog.findViewById(R.id.cancel_warning_dialog);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noServerDialog.dismiss();
                if (loading_dialog.isShowing()) {
                    loading_dialog.dismiss();
                }
                // Closes directly through super, bypassing the confirmation that the overridden
                // onBackPressed would show.
                SkyChanger.super.onBackPressed();


            }
        });
        noServerDialog.show();
    }

    private void gotohome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * A full-screen, non-cancelable dialog that also binds Status. It is closed only by
     * onPostExecute or the server dialog's button.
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
        loading_dialog.show();
    }

    /**
     * Every back press goes through the exit confirmation. Only the error dialogs' buttons leave
     * without it, by calling super directly.
     */
    @Override
    public void onBackPressed() {
        confirmationDialog();
    }
}
