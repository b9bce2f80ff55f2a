package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Stand-in for AppLovin MAX's MaxRewardedAd: an ad is always available. Callbacks come
 * asynchronously on the main looper: loadAd reports onAdLoaded, and showing a ready ad reports
 * displayed, video started, video completed, the reward, then hidden. It is ready from the load
 * until it is shown.
 */
public class MaxRewardedAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private MaxAd ad;
    private boolean ready;

    private MaxRewardedAd() {
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ad = new MaxAd();
                ready = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        final MaxAd shown = ad;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDisplayed(shown);
                listener.onRewardedVideoStarted(shown);
                listener.onRewardedVideoCompleted(shown);
                listener.onUserRewarded(shown, new MaxReward());
                listener.onAdHidden(shown);
            }
        });
    }
}
