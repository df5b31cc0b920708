/*
 * Empty AbstractSplashAd subclass; SplashAdController creates one for each loaded ad and reads its
 * listener.
 */
package com.seldenix.ssp.ad.splash;

public class SplashAdCallback extends AbstractSplashAd {

    public SplashAdCallback() {

    }
}
