package com.google.firebase.appcheck.playintegrity;

import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.AppCheckToken;

import java.util.UUID;

/**
 * Stand-in for Firebase App Check's PlayIntegrityAppCheckProviderFactory
 * (firebase-appcheck-playintegrity, not served): the production provider; here it makes random
 * tokens on this machine.
 */
public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {

    private static final PlayIntegrityAppCheckProviderFactory instance = new PlayIntegrityAppCheckProviderFactory();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return instance;
    }

    @Override
    public AppCheckToken getToken() {
        return new AppCheckToken("playintegrity-" + UUID.randomUUID());
    }
}
