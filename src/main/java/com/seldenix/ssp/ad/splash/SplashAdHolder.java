/*
 * Concrete splash ad holder type that adds nothing to AbstractSplashAd.
 */
package com.seldenix.ssp.ad.splash;

public class SplashAdHolder extends AbstractSplashAd {

}
