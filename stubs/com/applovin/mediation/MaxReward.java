package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxReward: the reward a rewarded ad grants. The app only receives it.
 */
public class MaxReward {
}
