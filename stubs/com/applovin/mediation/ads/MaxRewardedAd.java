package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Stand-in for AppLovin MAX's MaxRewardedAd: an ad is always available. It loads and shows as the
 * interstitial stand-in does; showing a ready ad reports displayed, video started, video completed,
 * the reward, then hidden.
 */
public class MaxRewardedAd extends MaxInterstitialAd {

    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        super.setListener(listener);
        this.listener = listener;
    }

    @Override
    protected void reportShown(MaxAd shown) {
        listener.onAdDisplayed(shown);
        listener.onRewardedVideoStarted(shown);
        listener.onRewardedVideoCompleted(shown);
        listener.onUserRewarded(shown, new MaxReward());
        listener.onAdHidden(shown);
    }
}
