package com.google.firebase.appcheck.debug;

import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.AppCheckToken;

import java.util.UUID;

/**
 * Stand-in for Firebase App Check's DebugAppCheckProviderFactory (firebase-appcheck-debug, not
 * served): makes random debug tokens on this machine.
 */
public class DebugAppCheckProviderFactory implements AppCheckProviderFactory {

    private static final DebugAppCheckProviderFactory instance = new DebugAppCheckProviderFactory();

    public static DebugAppCheckProviderFactory getInstance() {
        return instance;
    }

    @Override
    public AppCheckToken getToken() {
        return new AppCheckToken("debug-" + UUID.randomUUID());
    }
}
