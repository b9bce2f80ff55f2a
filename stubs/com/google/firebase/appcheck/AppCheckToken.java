package com.google.firebase.appcheck;

/**
 * Stand-in for Firebase App Check's AppCheckToken (firebase-appcheck, not served): a token string
 * and the time it expires.
 */
public class AppCheckToken {

    private final String token;
    private final long expireTimeMillis;

    public AppCheckToken(String token, long expireTimeMillis) {
        this.token = token;
        this.expireTimeMillis = expireTimeMillis;
    }

    public String getToken() {
        return token;
    }

    public long getExpireTimeMillis() {
        return expireTimeMillis;
    }
}
