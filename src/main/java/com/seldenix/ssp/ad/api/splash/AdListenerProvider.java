package com.seldenix.ssp.ad.api.splash;

import com.seldenix.ssp.ad.api.AdCallback;

/**
 * Splash ad handle that accepts a SplashListener for its display events.
 */
public interface AdListenerProvider extends AdCallback {
    void setSplashListener(SplashListener adRenderer);
}
