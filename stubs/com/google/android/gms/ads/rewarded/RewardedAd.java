package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' RewardedAd: the app only declares a field of this type.
 */
public abstract class RewardedAd {
}
