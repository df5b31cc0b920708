/*
 * An empty AbstractSplashAd subclass; the splash loader creates one on each load and reads its
 * listener.
 */
package com.seldenix.ssp.ad.splash;

public class SplashCallbackHolder extends AbstractSplashAd {

    public SplashCallbackHolder() {}

}
