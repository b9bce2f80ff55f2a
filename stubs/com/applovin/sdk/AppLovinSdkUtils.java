package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for AppLovin's AppLovinSdkUtils: dp to pixel conversion and the ad size holder.
 */
public class AppLovinSdkUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * An ad size; the app reads only its height in dp.
     */
    public static class Size {
        private final int height;

        public Size(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
