/*
 * Every instance opens its own connection when it is built, and once setup reports OK it fetches
 * the three plan prices. Each later action, whether buying a plan, restoring or resuming, starts a
 * new connection and does its work inside the setup callback. All the callbacks share the activity
 * field. Premium is granted only through grantPremium, whether the purchase comes from the billing
 * flow or from the restore query.
 */
package com.teldevan.picturecraft.IAP;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.teldevan.picturecraft.activities.MainActivity;
import com.teldevan.picturecraft.data.CommonMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Google Play subscriptions for premium. It connects to the billing service, reads the weekly,
 * monthly and yearly prices into ProductPrice, runs the purchase flow of a plan and restores plans
 * already bought. A purchase the store confirms sets GO_PREMIUM in "Picture_Craft_S_Pref" and
 * turns the ads off; a new purchase then reopens the home screen in its premium state.
 */
public class BillingSubscription {

    private static final String TAG = "BillingSubscription";
    /**
     * These store product ids must match the ones configured in the store exactly, because
     * queryPrices puts each returned product into a price slot by comparing its id with these.
     */
    private static final String PRODUCT_ID_WEEKLY = "weekly_subscription";
    private static final String PRODUCT_ID_MONTHLY = "monthly_subscription";
    private static final String PRODUCT_ID_YEARLY = "yearly_subscription";

    /**
     * This field is not final because getBillingConnection and restorePurchases each store the
     * calling screen in it. The purchase listener and launchBillingFlow read it later, from
     * callbacks, so they act on the most recently passed activity.
     */
    private Activity activity;
    private final Context context;
    private final BillingClient billingClient;

    public BillingSubscription(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        billingClient = BillingClient.newBuilder(context)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        // The order of the checks matters. grantPremium runs only on an OK result
                        // with a non-null list, and the success branch also needs it to find a
                        // PURCHASED entry, so a pending purchase falls through to the log branch
                        // even when the code is OK.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null
                                && grantPremium(purchases)) {
                            Toast.makeText(BillingSubscription.this.activity, "Successfully Purchased", Toast.LENGTH_SHORT).show();
                            // NEW_TASK together with CLEAR_TASK drops the whole back stack, so the
                            // home screen starts in a fresh task with nothing behind it. finish()
                            // then ends the screen that hosted the flow.
                            BillingSubscription.this.activity.startActivity(new Intent(BillingSubscription.this.activity, MainActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            BillingSubscription.this.activity.finish();
                        } else {
                            Log.d(TAG, "Purchase not completed: " + billingResult.getResponseCode());
                        }
                    }
                })
                .enablePendingPurchases()
                .build();
        // Prices are fetched only after setup succeeds. If setup fails, ProductPrice.productPrice
        // keeps whatever it held before, which may be null.
        connect(new Runnable() {
            @Override
            public void run() {
                queryPrices();
            }
        });
    }

    /** Connects (or finds the connection ready) and starts the purchase flow of productId. */
    public void getBillingConnection(Activity activity, final String productId) {
        this.activity = activity;
        connect(new Runnable() {
            @Override
            public void run() {
                launchPurchase(productId);
            }
        });
    }

    /** Asks the store for the subscriptions the user holds and turns premium on if there is one. */
    public void restorePurchases(Activity activity) {
        this.activity = activity;
        connect(new Runnable() {
            @Override
            public void run() {
                // Only subscription purchases are queried. The result goes through grantPremium,
                // but its return value is not used, so a restore turns premium on silently and
                // does not reopen the home screen.
                billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                                // Nothing here ever sets GO_PREMIUM back to false, so a restore
                                // that finds no PURCHASED entry leaves an earlier grant in place.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    grantPremium(purchases);
                                }
                            }
                        });
            }
        });
    }

    /** Picks up purchases that completed while the screen was away. */
    public void onResume() {
        // This reuses the activity stored by the last call and starts a new connection each time.
        restorePurchases(activity);
    }

    private void connect(final Runnable onConnected) {
        // When setup fails, the Runnable is dropped and only a log line remains, so the caller's
        // work never happens for that call. A disconnect is only logged too, and the next public
        // call connects again.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onConnected.run();
                } else {
                    Log.d(TAG, "Billing setup failed: " + billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "Billing service disconnected");
            }
        });
    }

    private void queryPrices() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : new String[]{PRODUCT_ID_WEEKLY, PRODUCT_ID_MONTHLY, PRODUCT_ID_YEARLY}) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            return;
                        }
                        // A plan the store does not return stays null in the new ProductPrice. For
                        // example, an answer holding only the monthly and yearly products gives
                        // week == null.
                        String week = null, month = null, year = null;
                        for (ProductDetails details : productDetailsList) {
                            // Each returned product needs at least one offer with at least one
                            // pricing phase, because both are read with get(0). The price shown
                            // comes from the first phase of the first offer.
                            String price = details.getSubscriptionOfferDetails().get(0)
                                    .getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                            if (PRODUCT_ID_WEEKLY.equals(details.getProductId())) {
                                week = price;
                            } else if (PRODUCT_ID_MONTHLY.equals(details.getProductId())) {
                                month = price;
                            } else if (PRODUCT_ID_YEARLY.equals(details.getProductId())) {
                                year = price;
                            }
                        }
                        // The static is replaced as a whole object, so readers see either the old
                        // prices or the complete new set, never a mix.
                        ProductPrice.productPrice = new ProductPrice(week, month, year);
                    }
                });
    }

    private void launchPurchase(String productId) {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        // An empty list means the store does not know the id. In that case the
                        // user sees no purchase flow, and only a log line is written.
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
                            Log.d(TAG, "Product not found: " + productId);
                            return;
                        }
                        ProductDetails details = productDetailsList.get(0);
                        // A subscription flow needs an offer token. The offer used here is the
                        // first one, the same offer whose price queryPrices shows.
                        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(details)
                                .setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken())
                                .build();
                        // The flow opens on the activity last stored in the field. Its outcome
                        // arrives in the listener set in the constructor, not here.
                        billingClient.launchBillingFlow(activity,
                                BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
                    }
                });
    }

    /** Turns premium on when the store confirms one of the purchases; tells whether it did. */
    private boolean grantPremium(List<Purchase> purchases) {
        // The loop returns at the first PURCHASED entry, so several purchased plans still cause a
        // single write. An empty list, or one holding only pending entries, returns false and
        // writes nothing.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                SharedPreferences.Editor editor = context.getSharedPreferences("Picture_Craft_S_Pref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("GO_PREMIUM", true);
                editor.apply();
                CommonMethods.getInstance().disableAds();
                return true;
            }
        }
        return false;
    }
}
