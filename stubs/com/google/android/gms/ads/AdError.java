package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError: why an ad failed to show.
 */
public class AdError {
}
