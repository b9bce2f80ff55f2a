package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory;

/**
 * Stand-in for Firebase App Check's FirebaseAppCheck (firebase-appcheck, not served): hands out
 * tokens from the installed provider factory, keeping the last one until it expires or a refresh
 * is forced; without a factory the token task fails.
 */
public class FirebaseAppCheck {

    private static FirebaseAppCheck instance;

    private DebugAppCheckProviderFactory providerFactory;
    private AppCheckToken cachedToken;

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    public void installAppCheckProviderFactory(DebugAppCheckProviderFactory factory) {
        providerFactory = factory;
        cachedToken = null;
    }

    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (providerFactory == null) {
            return Tasks.forException(new FirebaseException("No AppCheckProvider installed."));
        }
        if (forceRefresh || cachedToken == null || cachedToken.getExpireTimeMillis() <= System.currentTimeMillis()) {
            cachedToken = providerFactory.getToken();
        }
        return Tasks.forResult(cachedToken);
    }
}
