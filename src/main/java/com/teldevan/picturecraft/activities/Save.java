/*
 * Shows a finished picture and lets the user share it with one fixed target app or through the
 * system chooser. It also lets a non-subscriber remove the watermark by watching a rewarded ad.
 * onCreate wires the views, places ads according to string flags in RootData's remote config, and
 * registers a connectivity receiver that shows or dismisses a blocking bottom sheet. init then
 * takes the image path from the launching intent into savePath. When the ad rewards the user,
 * onUserRewarded sets rewardAdDisplayed and calls saveWithoutWatermark, which redraws the preview
 * from MainActivity's bitmap, writes it through savePhoto and repoints savePath, so later shares
 * send the new file.
 */
package com.teldevan.picturecraft.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.data.CommonMethods;
import com.teldevan.picturecraft.data.RootData;
import com.teldevan.picturecraft.myTouch.MultiTouchListener2;
import com.teldevan.picturecraft.services.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class Save extends AppCompatActivity implements MaxRewardedAdListener {

    /**
     * Static, so it is shared by every Save instance; savePhoto sets it to the absolute path of
     * the last successful write and leaves it untouched on failure.
     */
    public static String LASTSAVEIMAGE;
    ImageView Back;
    ImageView Home;
    ImageView Facebook;
    ImageView Telegram;
    ImageView Twitter;
    ImageView Instagram;
    ImageView WhatsApp;
    ImageView UserImage;
    LinearLayout saveLayout;
    TextView share;
    LinearLayout shareLayout;
    private FrameLayout adContainerView;
    String[] adUnitIds;
    private Dialog watchRewardDialog;
    LinearLayout watermarkClose;
    /**
     * Path that every share method turns into a content URI; init sets it from the intent extras
     * and savePhoto overwrites it after each successful write.
     */
    public String savePath;
    /**
     * Stays 0 until the user taps the watch-ad button. With 0, the share methods build a URI only
     * when savePath is non-null; with 1 they build it unconditionally.
     */
    int fileValue;
    File file;
    private String filename;
    String imagePath;
    /**
     * Kept between share calls, so when no new URI is built the previous value, or null, is what
     * gets attached.
     */
    Uri imgUri = null;
    private int currentAdIndex = 0;
    private NativeAd nativeAdhome;
    private MaxRewardedAd rewardedAdloaded;
    /**
     * Number of consecutive failed rewarded loads; onAdLoadFailed uses it to size the retry delay
     * and onAdLoaded resets it to 0.
     */
    private int retryAttempt;
    /**
     * Set only by onUserRewarded; saveWithoutWatermark does nothing until it is true.
     */
    boolean rewardAdDisplayed = false;
    FrameLayout frameLayout;
    private String convertedImageFileName = "";
    private ImageView savedImage;
    String finalSavedImagePath;

    String fn;
    String img;

    TextView SaveText;


    /**
     * Field initializers run at construction in declaration order, so convertedImageFileName must
     * stay declared above this line. savedFile is replaced by savePhoto with the timestamped file.
     */
    String saveImageName = convertedImageFileName + ".png";
    File fileSaveDir = new File(Save.saveFolderPath());
    File savedFile = new File(fileSaveDir.getAbsolutePath() + File.separator + saveImageName);
    /**
     * Becomes true in showInterstitialIfEnabled only when the remote config enables interstitials,
     * before the ad is requested. showRewardAdHere reads it right afterwards to decide on the
     * fallback save.
     */
    boolean interstitialLoaded=false;


    /**
     * Acts only once the reward flag is set. The preview is switched to MainActivity's bitmap
     * before savePhoto because savePhoto captures whatever UserImage is currently drawing. Edit's
     * previous file is deleted once the new copy is saved, so only that copy stays in the gallery
     * folder.
     */
    private void saveWithoutWatermark() {
        if (rewardAdDisplayed) {
            watermarkClose.setVisibility(View.GONE);
            UserImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
            // savePhoto returns "" on any failure, so Edit's earlier file is deleted only after
            // the new copy exists on disk.
            if (!savePhoto().equals("")) {
                deleteImageByName(Edit.LASTSAVEIMAGE);
            }
        }
    }



    /**
     * Calling this while the sheet is showing leaves it up rather than stacking a second one.
     */
    private void noInternetDialog() {
        if (isFinishing()) {
            // If the activity is finishing, do not show the dialog
            return;
        }

        if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
            // Still offline: the sheet stays until the receiver sees the network return.
        } else {
            noInternetBottomSheet = new BottomSheetDialog(this);
            noInternetBottomSheet.setContentView(R.layout.no_internet_dialog);

            noInternetBottomSheet.setCancelable(false);

            TextView turnOnButton = noInternetBottomSheet.findViewById(R.id.turnOnButton);

            if (Objects.nonNull(noInternetBottomSheet)) {
                noInternetBottomSheet.show();
            }


            // findViewById on the sheet returns null when the inflated layout has no such id, so
            // the listener is attached only when the button exists.
            if (turnOnButton != null) {
                turnOnButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet cannot be cancelled, so the user has to restore the network
                        // here; the receiver then dismisses the sheet when a connected broadcast
                        // arrives.
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }
                });
            }

        }


    }


    /**
     * Receives each connectivity broadcast. It shows the sheet while NetworkUtils reports no
     * network and dismisses it once the network is back; noInternetDialog keeps repeated offline
     * events from stacking sheets.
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

    private NetworkChangeReceiver networkChangeReceiver;
    private BottomSheetDialog noInternetBottomSheet;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);


        // Registered here and unregistered in onDestroy; the two calls must stay paired or the
        // receiver outlives the activity.
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);

        Back = findViewById(R.id.back);
        Home = findViewById(R.id.home);
        Facebook = findViewById(R.id.facebook);
        Telegram = findViewById(R.id.telegram);
        Twitter = findViewById(R.id.twitter);
        Instagram = findViewById(R.id.instagram);
        WhatsApp = findViewById(R.id.whatsapp);
        UserImage = findViewById(R.id.userImageS);
        saveLayout = findViewById(R.id.saveLayout);
        share = findViewById(R.id.shareText);
        shareLayout = findViewById(R.id.shareLayout);
        frameLayout = findViewById(R.id.native_ad_main_save);
        SaveText = findViewById(R.id.saveText);

        watermarkClose = findViewById(R.id.watermarkClose);

        // The toast appears only when the launching intent carries fromEdit with exactly
        // "yesFromEdit".
        String fromEdit = getIntent().getStringExtra("fromEdit");
        if (fromEdit != null && "yesFromEdit".equals(fromEdit)) {
            Toast.makeText(Save.this, "Image saved Successfully", Toast.LENGTH_SHORT).show();
        }

        // The rewarded ad starts loading before the watermark button is wired, so it has time to
        // become ready before the user taps.
        loadAndStoreTheRewardAd();

        // Edit.edit is static and may be null; in that case the watermark button keeps its layout
        // visibility and no arrival interstitial is shown.
        if (Edit.edit != null) {
            if (Edit.edit.checkIapUser) {
                watermarkClose.setVisibility(View.INVISIBLE);
            } else {
                watermarkClose.setVisibility(View.VISIBLE);
            }

            if (RootData.getOurRemote()!=null)
            {
                // Remote flags are strings compared with "true"; a null flag or any other value
                // skips the interstitial.
                if (RootData.getOurRemote().getEnableInterstitial()!=null && RootData.getOurRemote().getEnableInterstitial().equals("true")) {
                   CommonMethods.commonMethods.viewInterstitialAd(Save.this, this);
                }
            }

        }

        // If the config or its native flag is null, no branch runs and the native frame keeps its
        // layout visibility.
        if (RootData.getOurRemote()!=null)
        {
            if (RootData.getOurRemote().getEnableNative()!=null)
            {
                if (RootData.getOurRemote().getEnableNative().equals("true")) {
                    if (RootData.getOurRemote().getnativeOnSave().equals("true")){
                        CommonMethods.getInstance().loadAndDisplayNativeAd(frameLayout, this);
                    }else {
                        frameLayout.setVisibility(View.GONE);
                    }

                } else {
                    frameLayout.setVisibility(View.GONE);
                }
            }

        }
        adContainerView = findViewById(R.id.ad_banner_photos);
        // The banner setup is posted so it runs on the UI thread once the container is attached.
        // It is gated by the same getBannerOnEdit flag used on the edit screen.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {

                if (RootData.getOurRemote()!=null)
                {
                    if (RootData.getOurRemote().getEnableBanner()!=null)
                    {
                        if (RootData.getOurRemote().getEnableBanner().equals("true")) {
                            if (RootData.getOurRemote().getBannerOnEdit().equals("true")) {
                                CommonMethods.commonMethods.showBannerAd(adContainerView, Save.this);
                                adContainerView.setBackgroundColor(ContextCompat.getColor(Save.this, R.color.transparent));
                            }
                            else {
                                adContainerView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            adContainerView.setVisibility(View.INVISIBLE);
                        }
                    }

                }
            }
        });

        // Touch events on the preview go to MultiTouchListener2, which gets both this activity and
        // UserImage.
        MultiTouchListener2 multiTouchListener2=new MultiTouchListener2(this,UserImage);
        UserImage.setOnTouchListener(multiTouchListener2);
        watermarkClose.setOnClickListener(v -> {
            askToRemoveWatermark();
        });
        Back.setOnClickListener(v -> {
            // Calls the superclass back handling directly, skipping the override below that opens
            // MainActivity, so this button returns to the previous screen while system back goes
            // home.
            Save.super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        });
        Home.setOnClickListener(v -> {
            Intent intent = new Intent(Save.this, MainActivity.class);
            startActivity(intent);
        });
        Facebook.setOnClickListener(v -> {
            shareImageOnfacebook();
        });
        Telegram.setOnClickListener(v -> {
            shareImageOnTelegram();
        });
        Twitter.setOnClickListener(v -> {
            shareImageAnyWhere();

        });
        Instagram.setOnClickListener(v -> {
            shareImageOnInstagram();
        });
        WhatsApp.setOnClickListener(v -> {
            shareImageOnWhatsapp();
        });


        // The name comes from the current epoch milliseconds; for 12345 it is "img_12345.jpg".
        filename = "img_" + String.format("%d.jpg", System.currentTimeMillis());
        init();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Ad is displayed
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // Ad is clicked
    }

    /**
     * Queues a fresh load after each close so that a later watermark request has an ad to show.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        // Fired when an ad is closed
        rewardedAdloaded.loadAd();

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Ad loaded, reset retry attempts
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        // Reward ad failed to load
        // Retry with exponentially higher delays up to a maximum delay

        retryAttempt++;
        // The delay is 2^min(6, retryAttempt) seconds: the first failure waits 2 s, the second 4
        // s, and the sixth and every later one 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // A Handler built without a Looper binds to the calling thread's looper, so the reload
        // runs on the thread that delivered the failure.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedAdloaded.loadAd();
            }
        }, delayMillis);
    }

    /**
     * A failed display also starts a new load, so the next tap does not reuse the ad that failed.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Reward ad failed to display
        // Load the next reward ad
        rewardedAdloaded.loadAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Reward that the user achieved in the ad
        rewardAdDisplayed = true;

        // The flag must be set before this call because saveWithoutWatermark checks it first.
        saveWithoutWatermark();
    }


    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
    }

    public void loadAndStoreTheRewardAd() {
        // getInstance takes the ad unit id from string resources; the listener must be set before
        // loadAd so the load callbacks reach this activity.
        rewardedAdloaded = MaxRewardedAd.getInstance(getString(R.string.applovin_reward_id), this);
        rewardedAdloaded.setListener(this);
        rewardedAdloaded.loadAd();
    }


    /**
     * With no rewarded ad it falls back to the interstitial. It then calls saveWithoutWatermark
     * only when interstitials are enabled, and that call still saves nothing unless
     * rewardAdDisplayed is already true.
     */
    public void showRewardAdHere(MaxRewardedAd rewardedAd, Activity activity) {
        if (rewardedAd != null) {
            rewardedAd.showAd();
        }
        else {
            showInterstitialIfEnabled();
            if (interstitialLoaded){
                saveWithoutWatermark();
            }
        }
    }

    private void showInterstitialIfEnabled() {
        if (RootData.getOurRemote()!=null)
        {
            if (RootData.getOurRemote().getEnableInterstitial()!=null && RootData.getOurRemote().getEnableInterstitial().equals("true"))
            {
                interstitialLoaded=true;
                CommonMethods.commonMethods.viewInterstitialAd(Save.this, this);
            }
        }
    }

    /**
     * A new Dialog is built on each call. The window is set to full width with a transparent
     * background so the layout's own shape shows.
     */
    private void askToRemoveWatermark() {
        watchRewardDialog = new Dialog(this);
        watchRewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        watchRewardDialog.setContentView(R.layout.ask_to_watch_ad_watermark);
        Objects.requireNonNull(watchRewardDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(watchRewardDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(watchRewardDialog.getWindow()).setGravity(Gravity.CENTER);
        watchRewardDialog.setCancelable(true);
        watchRewardDialog.show();
        ImageView close = watchRewardDialog.findViewById(R.id.cancel_dialog);
        LinearLayout watchadandremove = watchRewardDialog.findViewById(R.id.watchAdandremove);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watchRewardDialog.dismiss();
            }
        });

        // fileValue is set before the ad is shown, so any share after this tap builds its URI from
        // savePath unconditionally.
        watchadandremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileValue = 1;
                watchAdToRemoveWatermark();
                watchRewardDialog.dismiss();
            }
        });
    }

    private void watchAdToRemoveWatermark() {
        // If MainActivity has no instance or the ad is not ready, the tap does nothing and shows
        // no message. Checking mainActivity here also means saveWithoutWatermark can read its
        // bitmap after the reward.
        if (MainActivity.mainActivity != null && rewardedAdloaded != null && rewardedAdloaded.isReady()) {
            rewardedAdloaded.showAd();
        }

    }

    /**
     * Deletes only when the argument equals Edit.LASTSAVEIMAGE. saveWithoutWatermark passes that
     * same field, so the file is removed whenever Edit's instance and path are both non-null.
     */
    private void deleteImageByName(String lastImagePath) {
        if (Edit.edit != null && Edit.LASTSAVEIMAGE != null) {
            String imagePath = Edit.LASTSAVEIMAGE;
            File imageFile = new File(imagePath);

            if (imagePath.equals(lastImagePath)) {
                boolean deleted = imageFile.delete();
                if (deleted) {
                    Log.d("deletedImage", "" + imagePath);
                }
            }
        }
    }


    /**
     * Only asks the media scanner to index the file; the file must already be written.
     */
    public static void saveImageToGallery(Context context, File toSave) {
        scanMediaFile(context, toSave);
    }

    /**
     * scanFile works asynchronously and the completion callback ignores the result, so a save
     * counts as done before indexing finishes.
     */
    private static void scanMediaFile(Context context, File photo) {
        MediaScannerConnection.scanFile(context,
                new String[]{photo.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * Captures UserImage's drawing cache and writes it under the PictureCraft folder. If anything
     * throws, the result stays empty, the user is told, and LASTSAVEIMAGE and savePath keep the
     * last saved file.
     */
    public String savePhoto() {
        String file = "";

        try {
            UserImage.setDrawingCacheEnabled(true);
            UserImage.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // The drawing cache holds what the view currently renders at its on-screen size, not
            // the source bitmap. If the cache is null, compress throws, the outer catch ends up
            // handling it, and the result stays empty.
            Bitmap bitmap = UserImage.getDrawingCache();
            // Epoch milliseconds keep the names distinct between saves; at 12345 the name is
            // "PC12345.png".
            String imageName = "PC" + String.valueOf(System.currentTimeMillis()) + ".png";
            File path = new File(pathtoSave());
            // imagePath is recorded before the write, so it changes even when the write then
            // fails.
            setImagePath(path+"/"+imageName);
            if (!path.exists()) {
                path.mkdirs();
            }
             savedFile = new File(path.getAbsolutePath() + File.separator + imageName);
            try (FileOutputStream out = new FileOutputStream(savedFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                Save.saveImageToGallery(Save.this, savedFile);
                file = path.getAbsolutePath() + File.separator + imageName;
                // Below Android Q a MediaStore row with the DATA path is also inserted; from Q on,
                // only the scan above registers the image.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    addImageGallery(file);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            UserImage.setDrawingCacheEnabled(false);
        } catch (Exception ignored) {

        }
        // Callers test the result against "" to detect failure, so an empty string must remain the
        // only failure value.
        if (file.equals("")) {
            Toast.makeText(Save.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            return file;
        }
        LASTSAVEIMAGE = file;
        savePath=file;

        return file;
    }


    /**
     * From Android R the root is the public Pictures directory; before that it is the storage
     * root. With a root of /sdcard this gives /sdcard/Pictures/PictureCraft on R and
     * /sdcard/PictureCraft before it.
     */
    public static String pathtoSave() {
        String rootPath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            rootPath = Environment.getExternalStorageDirectory().toString();
        }
        File folder = new File(rootPath + "/PictureCraft");
        return folder.getPath();
    }


    /**
     * Returns the same path as pathtoSave; it is static so the fileSaveDir field initializer can
     * call it during construction.
     */
    public static String saveFolderPath() {
        String rootPath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            rootPath = Environment.getExternalStorageDirectory().toString();
        }
        File folder = new File(rootPath + "/PictureCraft");
        return folder.getPath();
    }

    /**
     * Inserts a bare MediaStore row holding the absolute path and a PNG MIME type; savePhoto calls
     * it only below Android Q.
     */
    private void addImageGallery(String file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The FileProvider authority is the package name plus ".provider" and must match the authority
     * declared for the provider, or getUriForFile throws.
     */
    private void shareImageOnWhatsapp() {

        if (fileValue == 0) {
            if (savePath != null) {
                imgUri = FileProvider.getUriForFile(Save.this, getApplicationContext().getPackageName() + ".provider", new File(savePath));

            }
        } else {
            imgUri = FileProvider.getUriForFile(Save.this, getApplicationContext().getPackageName() + ".provider", new File(savePath));
        }


        Intent intentwhatsapp = new Intent(Intent.ACTION_SEND);
        intentwhatsapp.setType("text/plain");
        intentwhatsapp.setPackage("com.whatsapp");


        intentwhatsapp.putExtra(Intent.EXTRA_TEXT, "I am using " + getResources().getString(R.string.app_name) + " " + "Install from playstore :- " + " : " + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());

        intentwhatsapp.putExtra(Intent.EXTRA_STREAM, imgUri);
        // setType replaces the earlier "text/plain", so the intent goes out typed "image/images";
        // setPackage limits it to that one app.
        intentwhatsapp.setType("image/images");

        // Lets the receiving app open the content URI, which it otherwise could not read.
        intentwhatsapp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivity(intentwhatsapp);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means no installed app matches the fixed package, so the
            // user gets a toast and nothing else happens.
            Toast.makeText(this, "Whatsapp have not been installed", Toast.LENGTH_SHORT).show();
        }


    }

    private void shareImageOnTelegram() {

        if (fileValue == 0) {
            if (savePath != null) {
                imgUri = FileProvider.getUriForFile(Save.this, getApplicationContext().getPackageName() + ".provider", new File(savePath));
            }

        } else {
            imgUri = FileProvider.getUriForFile(Save.this, getApplicationContext().getPackageName() + ".provider", new File(savePath));
        }
        // Built like the other share methods, but sent to a different fixed package.
        Intent shareTelegram = new Intent(Intent.ACTION_SEND);
        shareTelegram.setType("image/images");
        shareTelegram.putExtra(Intent.EXTRA_TEXT, "I'm using " + getResources().getString(R.string.app_name) + " " + "Install from playstore :- " + " : " + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        shareTelegram.putExtra(Intent.EXTRA_STREAM, imgUri);
        shareTelegram.setPackage("org.telegram.messenger");
        try {
            startActivity(shareTelegram);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Telegram is not installed", Toast.LENGTH_SHORT).show();
        }


    }

    private void shareImageOnInstagram() {

        if (fileValue == 0) {
            if (savePath != null) {
                imgUri = FileProvider.getUriForFile(Save.this, getApplicationContext().getPackageName() + ".provider", new File(savePath));

            }
        } else {
            imgUri = FileProvider.getUriForFile(Save.this, getApplicationContext().getPackageName() + ".provider", new File(savePath));
        }

        // Same URI rule and text as the other targets; only the package and the toast text differ.
        Intent shareInsta = new Intent(Intent.ACTION_SEND);
        shareInsta.setType("image/images");
        shareInsta.putExtra(Intent.EXTRA_TEXT, "I'm using " + getResources().getString(R.string.app_name) + " " + "Install from playstore :- " + " : " + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        shareInsta.putExtra(Intent.EXTRA_STREAM, imgUri);
        shareInsta.setPackage("com.instagram.android");
        try {
            startActivity(shareInsta);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(this, "Instagram is not installed", Toast.LENGTH_SHORT).show();
        }

    }

    private void shareImageOnfacebook() {

        if (fileValue == 0) {
            if (savePath != null) {
                imgUri = FileProvider.getUriForFile(Save.this, getApplicationContext().getPackageName() + ".provider", new File(savePath));

            }
        } else {
            imgUri = FileProvider.getUriForFile(Save.this, getApplicationContext().getPackageName() + ".provider", new File(savePath));
        }


        // Same URI rule and text as the other targets; only the package and the toast text differ.
        Intent shareFacebook = new Intent(Intent.ACTION_SEND);
        shareFacebook.setType("image/images");
        shareFacebook.putExtra(Intent.EXTRA_TEXT, "I'm using " + getResources().getString(R.string.app_name) + " " + "Install from playstore :- " + " : " + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        shareFacebook.putExtra(Intent.EXTRA_STREAM, imgUri);
        shareFacebook.setPackage("com.facebook.katana");
        try {
            startActivity(shareFacebook);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Facebook have not been installed", Toast.LENGTH_SHORT).show();
        }


    }


    // Lets the user pick any app to share the image with
    public void shareImageAnyWhere() {
        if (fileValue == 0) {
            if (savePath != null) {
                imgUri = FileProvider.getUriForFile(Save.this, getApplicationContext().getPackageName() + ".provider", new File(savePath));

            }
        } else {
            imgUri = FileProvider.getUriForFile(Save.this, getApplicationContext().getPackageName() + ".provider", new File(savePath));
        }
        System.out.println(imgUri);
        Intent shareAnyWhere = new Intent(Intent.ACTION_SEND);
        shareAnyWhere.setType("text/plain");

        shareAnyWhere.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name));

        // Uses the same EXTRA_TEXT key as the line above, so this text replaces the plain app
        // name.
        shareAnyWhere.putExtra(Intent.EXTRA_TEXT, "I'm using " + getResources().getString(R.string.app_name) + " " + "Install from playstore :- " + " : " + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());


        shareAnyWhere.putExtra(Intent.EXTRA_STREAM, imgUri);

        shareAnyWhere.setType("image/images");

        shareAnyWhere.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            // The chooser lists every app that accepts the intent, so ActivityNotFoundException is
            // expected only when none can.
            startActivity(Intent.createChooser(shareAnyWhere, "Share Image"));
        } catch (ActivityNotFoundException e) {

            Toast.makeText(this, "Not Supported", Toast.LENGTH_SHORT).show();
        }
    }


    public void init() {
        // The savedImage extra feeds both savePath and finalSavedImagePath, and Glide loads it
        // into the preview. A null extra leaves savePath null, so shares with fileValue 0 attach
        // no new URI.
        savePath = finalSavedImagePath = getIntent().getStringExtra("savedImage");
        Glide.with(this).load(savePath).into(UserImage);
        img = getIntent().getStringExtra("SAVED_IMG");
        File file = null;
        // SAVED_IMG switches to preview mode. savePath points at that file, and the watermark and
        // share controls are hidden once it decodes.
        if (img != null) {
            savePath = img;
            watermarkClose.setVisibility(View.GONE);
            file = new File(img);
        }
        if (file != null) {
            Bitmap bitmaps = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmaps != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmaps);
                // The bitmap is scaled to a fixed 1000x500 whatever its aspect ratio, for example
                // 2000x2000 becomes 1000x500. The unscaled bitmap is also set as the background.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmaps, 1000, 500, true);
                UserImage.setImageBitmap(scaledBitmap);
                UserImage.setBackgroundDrawable(bitmapDrawable);
                Back.setVisibility(View.VISIBLE);
                share.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                watermarkClose.setVisibility(View.GONE);
                SaveText.setText(R.string.preview);
            } else {
                Log.e("Error", "Failed to decode image file.");
            }

        }

    }

    /**
     * Starts MainActivity on top without finishing this activity, so system back never returns to
     * the previous screen.
     */
    @Override
    public void onBackPressed() {
        Intent it = new Intent(Save.this, MainActivity.class);
        startActivity(it);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the registerReceiver call in onCreate.
        unregisterReceiver(networkChangeReceiver);
    }

}
