package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxError: why a load or a show failed.
 */
public interface MaxError {

    String getMessage();
}
