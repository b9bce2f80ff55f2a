package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's Purchase. The stand-in store only makes completed ones.
 */
public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    Purchase() {
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }
}
