/*
 * Reads the raw privacy_policy resource into a single string and loads it into the layout's
 * WebView as HTML.
 */
package com.teldevan.picturecraft.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.databinding.ActivityPrivacyPolicyBinding;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Shows the privacy policy shipped with the app in a WebView.
 */
public class PrivacyPolicy extends AppCompatActivity {

    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        InputStream policy = getResources().openRawResource(R.raw.privacy_policy);
        // The \\A delimiter matches only the start of the input, so next() returns the whole
        // resource as one token. An empty resource makes next() throw NoSuchElementException.
        String html = new Scanner(policy, "UTF-8").useDelimiter("\\A").next();
        binding.webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
