package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Stand-in for AppLovin MAX's MaxNativeAdLoader: an ad is always available. loadAd reports
 * onNativeAdLoaded with the given view asynchronously on the main looper; render reports the
 * revenue of the shown ad.
 */
public class MaxNativeAdLoader {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setNativeAdListener(MaxNativeAdListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    public void loadAd(final MaxNativeAdView nativeAdView) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                nativeAdListener.onNativeAdLoaded(nativeAdView, new MaxAd());
            }
        });
    }

    public void render(MaxNativeAdView nativeAdView, MaxAd ad) {
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
    }

    public void destroy(MaxAd ad) {
    }
}
