/*
 * Shows a loading image while an AdMob interstitial loads, then shows the ad and closes itself.
 * The ad unit comes from the fromAd extra: onLaunch selects the main interstitial ID and onSave
 * the save one. If the extra is absent or holds another value, interstitialId stays null, no ad is
 * requested and the screen stays open. Once a request completes, the activity finishes whether the
 * ad loaded or failed. Its resources resolve through the locale context returned by
 * LocaleHelper.onAttach.
 */
package com.teldevan.picturecraft.activities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.services.LocaleHelper;

public class LoadingAd extends AppCompatActivity {
    ImageView gifImage;
    /**
     * Ad unit ID for the load request; stays null unless fromAd matches one of the two known
     * values.
     */
    String interstitialId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_ad);
        gifImage= findViewById(R.id.gif_image);

        // Glide loads the yellow_loading drawable into gif_image, which stays visible while the ad
        // request is pending.
        Glide.with(this).load(R.drawable.yellow_loading)
                .into(gifImage);
        if(getIntent().hasExtra("fromAd")){
            String fromAd=getIntent().getStringExtra("fromAd");
            if(fromAd.equals("onLaunch")){
                interstitialId = getString(R.string.admob_interstitial_id_main);
            }else if(fromAd.equals("onSave")){
                interstitialId = getString(R.string.admob_interstitial_id_save);
            }

        }
        if(interstitialId!=null){
            loadAndServeAd(this);
        }

    }
    /**
     * Requests the interstitial asynchronously, and exactly one of the two load callbacks ends
     * this screen. context must be an Activity because show casts it; onCreate passes this.
     */
    private void loadAndServeAd(Context context) {
        AdRequest request=new AdRequest.Builder().build();
        InterstitialAd.load(context,interstitialId, request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        // The content callback is set before show, so no show event is missed.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                        // finish is called right after show, so this loading screen is already
                        // gone once the ad is dismissed.
                        interstitialAd.show((Activity) context);
                        finish();

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        finish();
                        // Code to be executed when the ad request fails.
                    }
                });
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

}
