/*
 * Concrete AbstractSplashAd with no additions; SplashAd2 forwards callbacks through it.
 */
package com.seldenix.ssp.ad.splash;

public class SplashListener extends AbstractSplashAd  {

}
