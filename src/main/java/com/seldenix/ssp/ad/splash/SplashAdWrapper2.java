/*
 * Splash ad type with no members of its own, so it behaves exactly as AbstractSplashAd.
 */
package com.seldenix.ssp.ad.splash;

public class SplashAdWrapper2 extends AbstractSplashAd {


}
