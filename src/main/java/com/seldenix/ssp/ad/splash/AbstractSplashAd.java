/*
 * Holds one SplashListener for a splash ad handle: setSplashListener replaces any earlier one, and
 * getListener returns it, or null until one is set.
 */
package com.seldenix.ssp.ad.splash;

import com.seldenix.ssp.ad.api.splash.AdListenerProvider;
import com.seldenix.ssp.ad.api.splash.SplashListener;
import com.seldenix.ssp.ad.loader.AbstractAdLoader;

public abstract class AbstractSplashAd extends AbstractAdLoader implements AdListenerProvider {
    private SplashListener listener = null;//绑定监听器
    @Override
    public void setSplashListener(SplashListener listener) {
        this.listener = listener;
    }

    public SplashListener getListener() {
        return listener;
    }
}
