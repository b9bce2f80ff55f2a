package com.google.firebase.appcheck;

/**
 * Stand-in for Firebase App Check's AppCheckToken (firebase-appcheck, not served): holds the token
 * string.
 */
public class AppCheckToken {

    private final String token;

    public AppCheckToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
