package com.teldevan.picturecraft.services.AppopenAD;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.teldevan.picturecraft.data.CommonMethods;
import com.teldevan.picturecraft.data.RootData;

/**
 * The Application class. It shows the app-open ad each time the app comes back to the foreground
 * and raises universalAppOpen once the user is back in the app (ad closed, no ad, or a premium
 * user, who sees none); MainActivity waits on that flag before it opens Crop.
 */
public class MyAppOpen extends Application implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "MyAppOpen";
    public static boolean universalAppOpen;
    private static MyAppOpen myAppOpen;
    private AppOpenAdManager appOpenAdManager;
    private int startedActivities;

    public static MyAppOpen getInstance() {
        return myAppOpen;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myAppOpen = this;
        registerActivityLifecycleCallbacks(this);
        appOpenAdManager = new AppOpenAdManager();
        appOpenAdManager.loadAd();
    }

    /** True when an app-open ad is loaded and waiting to be shown. */
    public boolean isAppOpenAdLoaded() {
        return appOpenAdManager.isAdAvailable();
    }

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            // Back in the foreground: the app-open ad comes first, then the user is back.
            showAdIfAvailable(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                    universalAppOpen = true;
                }
            });
        } else {
            universalAppOpen = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** Called once the app-open ad is closed, or at once when there is none to show. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Loads and shows the app-open ad. The ad itself is a plain stand-in: showing it logs the
     * impression and closes it, then loads the next one.
     */
    public static class AppOpenAdManager {
        private boolean adLoaded;

        public void loadAd() {
            adLoaded = !"false".equals(RootData.getOurRemote().getAppOpenAd());
        }

        public boolean isAdAvailable() {
            return adLoaded;
        }

        public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
            if (isAdAvailable() && !CommonMethods.getInstance().checkIAPforApi(activity)) {
                Log.d(TAG, "App open ad shown on " + activity.getClass().getSimpleName());
                loadAd();
            }
            onShowAdCompleteListener.onShowAdComplete();
        }
    }
}
