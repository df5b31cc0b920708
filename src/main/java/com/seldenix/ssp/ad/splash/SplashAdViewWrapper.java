/*
 * AbstractSplashAd subclass that keeps the View given to its constructor in a private field.
 */
package com.seldenix.ssp.ad.splash;

import android.view.View;

public class SplashAdViewWrapper extends AbstractSplashAd {
    private View view = null;
    public SplashAdViewWrapper(View view) {
        this.view = view;
    }
}
