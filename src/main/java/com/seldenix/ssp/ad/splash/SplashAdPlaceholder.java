/*
 * Empty AbstractSplashAd subclass that adds no fields or behavior.
 */
package com.seldenix.ssp.ad.splash;

public class SplashAdPlaceholder extends AbstractSplashAd {
}
