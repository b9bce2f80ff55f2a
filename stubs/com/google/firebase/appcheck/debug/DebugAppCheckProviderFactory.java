package com.google.firebase.appcheck.debug;

import com.google.firebase.appcheck.AppCheckToken;

import java.util.UUID;

/**
 * Stand-in for Firebase App Check's DebugAppCheckProviderFactory (firebase-appcheck-debug, not
 * served): makes debug tokens on this machine, random and valid for one hour.
 */
public class DebugAppCheckProviderFactory {

    private static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000L;
    private static final DebugAppCheckProviderFactory instance = new DebugAppCheckProviderFactory();

    public static DebugAppCheckProviderFactory getInstance() {
        return instance;
    }

    public AppCheckToken getToken() {
        return new AppCheckToken("debug-" + UUID.randomUUID(), System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS);
    }
}
