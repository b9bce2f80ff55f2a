package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics: one instance for the process that keeps each logged event, its
 * name and a copy of its parameters, in memory instead of sending it.
 */
public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> loggedEvents = Collections.synchronizedList(new ArrayList<Pair<String, Bundle>>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(new Pair<>(name, new Bundle(params)));
    }

    /**
     * The events logged so far, oldest first.
     */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        return loggedEvents;
    }

    /**
     * Event parameter names.
     */
    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
    }
}
