package com.teldevan.picturecraft.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Carries the path of the file the camera writes across the capture round trip. The path is kept in
 * preferences, so it survives the activity being recreated while the camera is open.
 */
public class PhotoData {

    private final SharedPreferences preferences;

    public PhotoData(Context context) {
        preferences = context.getSharedPreferences("photo_data", Context.MODE_PRIVATE);
    }

    public void saveUriPath(String path) {
        preferences.edit().putString("URI_PATH", path).apply();
    }

    public String getUriPath() {
        return preferences.getString("URI_PATH", "");
    }
}
