package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAdRevenueListener: told when an ad earns revenue.
 */
public interface MaxAdRevenueListener {

    void onAdRevenuePaid(MaxAd ad);
}
