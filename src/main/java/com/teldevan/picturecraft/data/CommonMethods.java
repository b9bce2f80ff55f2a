/*
 * Holds shared app state in one static instance, returned by getInstance: premium and daily-limit
 * flags, click counts and times, a generated token, a model name and the last opened image path.
 * It also turns ads on and off and shows them through the AppLovin mediation SDK. disableAds
 * writes "false" into each ad switch of the RootData remote settings and marks the user as
 * premium. Banner and native ads are built and loaded into a FrameLayout given by the caller, and
 * failed native loads are retried after growing delays. Several methods reach into the static
 * instances of MainActivity, Splash, Edit and CartoonGenerator, so those screens must exist before
 * the matching calls.
 */
package com.teldevan.picturecraft.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.activities.CartoonGenerator;
import com.teldevan.picturecraft.activities.Edit;
import com.teldevan.picturecraft.activities.MainActivity;
import com.teldevan.picturecraft.activities.Splash;

import java.util.concurrent.TimeUnit;

public class CommonMethods implements MaxAdRevenueListener {

    public boolean fromEdit;
    public boolean dailyLimitUser;
    public Boolean RewardAdLoadedInArcane;
    public String modelName;
    /**
     * Static and reassigned on every checkIAPforApi call, so it holds whichever context's
     * preferences were read last.
     */
    public static SharedPreferences sharedPrefer;
    /**
     * Created eagerly when the class loads and returned by getInstance.
     */
    public static final CommonMethods commonMethods = new CommonMethods();
    public String tokenGenerated;
    public String saveImagepath;
    public InterstitialAd interstitialGoogleAd;

    private RewardedAd rewardedAd;
    /**
     * Last native ad shown, shared by all loadAndDisplayNativeAd calls; it is destroyed when a
     * newer ad arrives.
     */
    private MaxAd loadedNativeAd;
    private MaxNativeAdView nativeAdView;
    /**
     * Failure count that sets the retry delay; shared by every native loader of this object and
     * reset to 0 on a successful load.
     */
    private int retryAttempt;


    /**
     * Time in milliseconds of the latest counted click, set by checkLimit.
     */
    private long lastClickcount;
    boolean premiumUserFlag;
    private int finalValueCount;
    boolean nativeloaded;
    public boolean isNativeloaded() {
        return nativeloaded;
    }

    public void setNativeloaded(boolean nativeloaded) {
        this.nativeloaded = nativeloaded;
    }


    //for applovin
    String[] adUnitIds;
    private String[] bannerAdUnits;
    int currentAdIndex = 0;
    private int banneradindex=0;
    boolean nativeAdLoaded = false;
    MaxAd nativeAd = null;


    public boolean isPremiumUserFlag() {
        return premiumUserFlag;
    }

    public void setPremiumUserFlag(boolean premiumUserFlag) {
        this.premiumUserFlag = premiumUserFlag;
    }

    public boolean getDailyLimitUser() {
        return dailyLimitUser;
    }

    public void setDailyLimitUser(boolean dailyLimitUser) {
        this.dailyLimitUser = dailyLimitUser;
    }

    public Boolean getRewardAdLoadedInArcane() {
        return RewardAdLoadedInArcane;
    }

    public void setRewardAdLoadedInArcane(Boolean rewardAdLoadedInArcane) {
        RewardAdLoadedInArcane = rewardAdLoadedInArcane;
    }

    /**
     * The constructor is public, so other instances can be made, but getInstance always returns
     * the static one.
     */
    public CommonMethods() {

    }

    public String getTokenGenerated() {
        return tokenGenerated;
    }

    public void setTokenGenerated(String tokenGenerated) {
        this.tokenGenerated = tokenGenerated;
    }

    public String getSaveImagepath() {
        return saveImagepath;
    }

    public void setSaveImagepath(String saveImagepath) {
        this.saveImagepath = saveImagepath;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }


    public static CommonMethods getInstance() {
        return commonMethods;
    }



    public long getLastClickcount() {
        return lastClickcount;
    }

    public void setLastClickcount(long lastClickcount1) {
        lastClickcount = lastClickcount1;
    }

    public int getFinalValueCount() {
        return finalValueCount;
    }

    public void setFinalValueCount(int finalValueCount1) {
        finalValueCount = finalValueCount1;
    }

    /**
     * Reads the GO_PREMIUM flag from the private "Picture_Craft_S_Pref" preferences, treating a
     * missing key as false.
     */
    public boolean checkIAPforApi(Context context)
    {
        sharedPrefer = context.getSharedPreferences("Picture_Craft_S_Pref", Context.MODE_PRIVATE);
        boolean GoPremium = sharedPrefer.getBoolean("GO_PREMIUM", false);

        return  GoPremium;
    }

    // Counts a click, records its time and checks the daily limit
    public void checkLimit() {

        // Needs MainActivity.mainActivity to be set; it is read without a null check, and its
        // click counter is the value mirrored below.
        MainActivity.mainActivity.clickCount++;
        CommonMethods.getInstance().setFinalValueCount(MainActivity.mainActivity.clickCount);


        CommonMethods.getInstance().setLastClickcount(System.currentTimeMillis());


            // The daily limit is checked only after the count and time are stored, so
            // checkDailyLimit can use the new values.
            MainActivity.mainActivity.checkDailyLimit();


    }

    /**
     * Turns off every ad and in-app purchase switch in the remote settings and marks the user as
     * premium, with no daily limit.
     */
    public void disableAds() {
        // Most switches store strings, so false + "" writes the text "false"; the two result and
        // launch purchase switches take booleans.
        RootData.getOurRemote().setEnableInterstitial(false + "");
        RootData.getOurRemote().setEnableBanner(false + "");
        RootData.getOurRemote().setEnableNative(false + "");
        RootData.getOurRemote().setEnableNativeonMain(false + "");
        RootData.getOurRemote().setEnableOnLaunchInterstitial(false + "");
        RootData.getOurRemote().setOfferCard(false + "");
        //Here for main home Premium small tile
        RootData.getOurRemote().setProOnMain(false+"");
        //------------------------
        RootData.getOurRemote().setEnableIAPOnResult(false);
        RootData.getOurRemote().setEnableIAPOnLaunch(false);
        RootData.getOurRemote().setEnableIap(false + "");
        CommonMethods.getInstance().setDailyLimitUser(false);

        CommonMethods.getInstance().setPremiumUserFlag(true);


        // Reward flags on Edit and CartoonGenerator are cleared only when both screens' static
        // instances exist; if either is missing, none of them change.
        if(CartoonGenerator.cartoonGenerator!=null&&Edit.edit!=null){
            CartoonGenerator.cartoonGenerator.RewardAdLoadedInArcane=Edit.edit.RewardAdLoadedInRestore=Edit.edit.RewardAdLoadedInColorize=Edit.edit.RewardAdLoadedInSky=CartoonGenerator.cartoonGenerator.RewardAdLoadedInPixar=false;

        }
    }


    /**
     * Shows the interstitial held by the Splash instance, but only when that instance and its ad
     * exist and the ad is ready; otherwise nothing happens.
     */
    public boolean viewInterstitialAd(Activity activity, Context mContext) {
        if(Splash.splashInstance!=null) {
            if (Splash.splashInstance.maxinterstitialAd!= null) {
                if (Splash.splashInstance.maxinterstitialAd.isReady())
                {
                    Splash.splashInstance.maxinterstitialAd.showAd();
                }
            }
        }
        // The result is false whether or not an ad was shown.
        return false;
    }

    /**
     * Adds an adaptive AppLovin banner to the container and starts loading it; a null context does
     * nothing. The context must be an Activity because calculateBannerHeight casts it.
     */
    public void showBannerAd(FrameLayout adContainer, Context activity) {
        if (activity != null) {
            MaxAdView maxAdView = new MaxAdView(activity.getString(R.string.applovin_banner_id), activity);
            maxAdView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdExpanded(MaxAd ad) {
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }
            });
            // Fixes the view's height to the adaptive banner height in pixels before it is
            // attached.
            int bannerHeight = calculateBannerHeight(activity);

            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));

            // Asks for an adaptive banner whose local width parameter is 400.
            maxAdView.setExtraParameter("adaptive_banner", "true");
            maxAdView.setLocalExtraParameter("adaptive_banner_width", 400);

            int adaptiveBannerHeightInDp = maxAdView.getAdFormat().getAdaptiveSize(400, activity).getHeight();

            maxAdView.setBackgroundColor(Color.TRANSPARENT);
            adContainer.addView(maxAdView);
            // Loading starts only after the view is in the container, and the listener callbacks
            // ignore every result.
            maxAdView.loadAd();
        }
    }

    /**
     * Takes the adaptive banner height for the Activity in dp and converts it to pixels; a context
     * that is not an Activity fails the cast.
     */
    private int calculateBannerHeight(Context context) {

        return AppLovinSdkUtils.dpToPx(context, MaxAdFormat.BANNER.getAdaptiveSize((Activity) context).getHeight());
    }



    private MaxNativeAdView createNativeAdView(Context context) {

        // Maps the ad's title, body, advertiser, icon, media, options, rating and call-to-action
        // to view ids in the ad_unified_main_home layout.
        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_unified_main_home)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        // Also stored in the nativeAdView field, which each call overwrites.
        nativeAdView = new MaxNativeAdView(binder, context);

        return nativeAdView;
    }

    /**
     * Loads a medium native ad into the container and retries after failures; a null container
     * does nothing, and the context must be an Activity for the retry check.
     */
    public void loadAndDisplayNativeAd(FrameLayout container, Context context) {
        if (container != null) {

            MaxNativeAdView nativeAdView = createNativeAdView(context);

            MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(context.getString(R.string.applovin_native_medium_id), context);

            // Revenue callbacks from this loader go to onAdRevenuePaid.
            nativeAdLoader.setRevenueListener(this);

            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    // Ad Loaded: Use native ad
                    if (loadedNativeAd != null) {
                        // Frees the previously shown ad before the new one replaces it, so only
                        // one loaded ad is kept.
                        nativeAdLoader.destroy(loadedNativeAd);
                    }
                    loadedNativeAd = ad;
                    // Clears the container first so the new ad view does not stack on an older
                    // one.
                    container.removeAllViews();
                    retryAttempt = 0;
                    container.addView(nativeAdView);
                    nativeAdLoader.render(nativeAdView, ad);
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Retry loading ad with exponential backoff
                    retryAttempt++;
                    // The delay is 2 to the power of min(6, retryAttempt) seconds: attempt 1 waits
                    // 2 s, attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                    // The Handler uses the calling thread's Looper, so the retry runs on that
                    // thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Retries reuse the view created for this load, not the callback's
                            // parameter. They stop once the screen that asked is destroyed.
                            if (!((Activity) context).isDestroyed()) {
                                nativeAdLoader.loadAd(nativeAdView);
                            }
                        }
                    }, delayMillis);

                    Log.d("NativeAdLoading", "Ad failed to load. Error: " + error.getMessage());
                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {
                }
            });

            // First load attempt; later attempts come only from the failure callback.
            nativeAdLoader.loadAd(nativeAdView);
        }
    }

    /**
     * Receives revenue events from the native loader and does nothing with them.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }



}
