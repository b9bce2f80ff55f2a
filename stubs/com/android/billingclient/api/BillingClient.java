package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play Billing's BillingClient. There is no Play Store here, so it acts as a
 * store whose user never pays: it connects at once, knows the app's subscriptions with fixed
 * display prices, ends every purchase flow with USER_CANCELED and holds no purchases. Callbacks
 * run at once on the caller's thread. Only a test's call to {@link #simulatePurchase} makes it
 * report a purchase.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    // The store's catalog: subscription id and its display price.
    private static final Map<String, String> PRICES = new HashMap<>();
    static {
        PRICES.put("weekly_subscription", "$1.99");
        PRICES.put("monthly_subscription", "$4.99");
        PRICES.put("yearly_subscription", "$29.99");
        PRICES.put("offer_weekly_subscription", "$0.99");
    }

    private static String simulatedPurchase;

    /**
     * For tests only. The next purchase flow for productId ends with that product bought, or, if a
     * purchase query comes first, that query lists it; either one uses the hook up. Null clears it.
     */
    public static void simulatePurchase(String productId) {
        simulatedPurchase = productId;
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            String price = PRICES.get(product.productId);
            if (price != null) {
                details.add(new ProductDetails(product.productId, price));
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        if (productId.equals(simulatedPurchase)) {
            simulatedPurchase = null;
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(new Purchase()));
        } else {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        if (simulatedPurchase != null) {
            simulatedPurchase = null;
            purchases.add(new Purchase());
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
    }
}
