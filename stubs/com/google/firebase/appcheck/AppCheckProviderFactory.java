package com.google.firebase.appcheck;

/**
 * Stand-in for Firebase App Check's AppCheckProviderFactory (firebase-appcheck, not served): what
 * FirebaseAppCheck takes as its provider; here it hands out the token itself.
 */
public interface AppCheckProviderFactory {

    AppCheckToken getToken();
}
