package com.seldenix.ssp.ad.splash;

/**
 * Splash ad handle attached once a GroMore splash ad has loaded.
 */
public class SplashAdWrapper extends AbstractSplashAd {
}
