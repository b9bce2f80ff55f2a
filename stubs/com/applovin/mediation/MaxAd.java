package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAd: one loaded ad, handed to the listeners. The app only passes it
 * around, so it carries nothing.
 */
public class MaxAd {
}
