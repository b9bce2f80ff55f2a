package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAdViewAdListener: adds the expand and collapse callbacks of a
 * banner.
 */
public interface MaxAdViewAdListener extends MaxAdListener {

    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
