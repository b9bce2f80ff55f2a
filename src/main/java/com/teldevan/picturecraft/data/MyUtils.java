/*
 * Static helpers for ads: three of them open the LoadingAd screen, two tagging the request with a
 * "fromAd" extra of "onLaunch" or "onSave". getAdSize works out an anchored adaptive banner size
 * from a view's width. A shared instance also switches the banner, interstitial, native and launch
 * ad settings off in RootData and sets the remove-ads setting.
 */
package com.teldevan.picturecraft.data;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdSize;
import com.teldevan.picturecraft.activities.LoadingAd;

public class MyUtils {

    /**
     * Shared instance returned by getInstance; the static helpers do not need it.
     */
    public static MyUtils myUtils = new MyUtils();




    /**
     * Opens LoadingAd without a "fromAd" extra, unlike onLaunch and onSave.
     */
    public static void showAd(Context context) {
        Intent intent = new Intent(context, LoadingAd.class);

        context.startActivity(intent);

    }

    public static void onLaunch(Context activity) {
        Intent intent = new Intent(activity, LoadingAd.class).putExtra("fromAd", "onLaunch");
        activity.startActivity(intent);

    }

    public static void onSave(Context context) {
        Intent intent = new Intent(context, LoadingAd.class).putExtra("fromAd", "onSave");
        context.startActivity(intent);

    }


    /**
     * Turns the view's width into dp and asks for an anchored adaptive banner of that width for
     * the current orientation.
     */
    public static AdSize getAdSize(Context context, View adsView) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adsView.getWidth();
        // A view that has not been laid out yet reports width 0, so the full screen width is used;
        // a 1080 px screen at density 2.75 gives 392 dp.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


    public void DisableAds() {
        RootData.getOurRemote().setEnableBanner(false + "");
        RootData.getOurRemote().setEnableInterstitial(false + "");
        RootData.getOurRemote().setEnableNative(false + "");

        RootData.getOurRemote().setEnableOnLaunchInterstitial(false + "");

        // Stored as the text "true", matching the string form of the other switches.
        RootData.getOurRemote().setRemoveads(true + "");

    }

    public static MyUtils getInstance() {
        return myUtils;
    }

}
