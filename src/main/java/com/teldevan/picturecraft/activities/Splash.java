/*
 * onCreate runs its steps in a fixed order. Remote settings go into RootData first, because the
 * interstitial decision reads one of them. The subscription check comes next and sets the ad or
 * daily-limit state, and after 2000 ms the home screen opens regardless of network or ad state.
 */
package com.teldevan.picturecraft.activities;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.data.CommonMethods;
import com.teldevan.picturecraft.data.RootData;
import com.teldevan.picturecraft.databinding.ActivitySplashBinding;
import com.teldevan.picturecraft.services.NetworkUtils;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Method;

/**
 * The launcher. It fills RootData from the remote settings, checks the subscription, loads the
 * interstitial that later screens show, and then opens the home screen.
 */
public class Splash extends AppCompatActivity {

    private static final String TAG = "Splash";
    /**
     * This is set in every onCreate, so later screens can reach maxinterstitialAd through
     * getInstance(). It stays null until the first onCreate.
     */
    public static Splash splashInstance;
    public static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * This stays null for premium users and when interstitials are disabled, so callers must check
     * it before use.
     */
    public MaxInterstitialAd maxinterstitialAd;
    ActivitySplashBinding binding;

    public static Splash getInstance() {
        return splashInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        splashInstance = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        loadRemoteSettings();
        boolean premium = checkSubcription();
        binding.noInternetLay.setVisibility(NetworkUtils.isNetworkAvailable(this) ? View.GONE : View.VISIBLE);

        // "true".equals also handles a null setting: any value other than the exact string true
        // leaves the ad unloaded.
        if (!premium && "true".equals(RootData.getOurRemote().getEnableInterstitial())) {
            maxinterstitialAd = new MaxInterstitialAd(getString(R.string.admob_interstitial_id_main), this);
            maxinterstitialAd.loadAd();
        }

        // The ad load and this delay run independently, so the home screen can open before the ad
        // has loaded.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash.this, MainActivity.class);
                intent.putExtra("fromSplash", "splash");
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    /**
     * Premium users get every ad and limit lifted; free users are held to the daily limit.
     */
    public boolean checkSubcription() {
        boolean premium = CommonMethods.getInstance().checkIAPforApi(this);
        if (premium) {
            CommonMethods.getInstance().disableAds();
        } else {
            CommonMethods.getInstance().setDailyLimitUser(true);
        }
        return premium;
    }

    /**
     * Copies each key of res/xml/remote_config_defaults into RootData through its setter.
     */
    private void loadRemoteSettings() {
        // Any exception, from parsing or from a setter, is logged and stops the reading. Keys
        // applied before it stay set, and the remaining keys are skipped.
        try (XmlResourceParser parser = getResources().getXml(R.xml.remote_config_defaults)) {
            String key = null;
            String tag = null;
            // tag holds the element the current text belongs to and is cleared at every end tag,
            // so whitespace between elements counts as neither key nor value. Each value is paired
            // with the most recent key.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    setRemoteValue(key, parser.getText());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "remote settings: " + e);
        }
    }

    private void setRemoteValue(String key, String value) throws Exception {
        for (Method method : RootData.class.getMethods()) {
            // The match ignores case and covers every public one-argument method of RootData,
            // including inherited ones. A key with no matching setter is silently ignored.
            if (method.getName().equalsIgnoreCase("set" + key) && method.getParameterTypes().length == 1) {
                Class<?> type = method.getParameterTypes()[0];
                // int setters get Integer.valueOf, which throws on text such as 12.5. boolean
                // setters get Boolean.valueOf, which gives false for anything except true in any
                // case. Every other parameter type receives the raw String.
                method.invoke(RootData.getOurRemote(), type == int.class ? Integer.valueOf(value)
                        : type == boolean.class ? Boolean.valueOf(value) : value);
            }
        }
    }
}
