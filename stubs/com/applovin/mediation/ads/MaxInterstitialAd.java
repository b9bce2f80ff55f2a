package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for AppLovin MAX's MaxInterstitialAd: an ad is always available. Callbacks come
 * asynchronously on the main looper: loadAd reports onAdLoaded, and showing a ready ad reports
 * displayed, then hidden, to the listener if one is set. It is ready from the load until it is
 * shown. MaxRewardedAd shares this loading and showing.
 */
public class MaxInterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd ad;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ad = new MaxAd();
                ready = true;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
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
                if (listener != null) {
                    reportShown(shown);
                }
            }
        });
    }

    /** The callbacks of one showing; a rewarded ad adds its video and reward between these. */
    protected void reportShown(MaxAd shown) {
        listener.onAdDisplayed(shown);
        listener.onAdHidden(shown);
    }
}
