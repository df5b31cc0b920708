package com.seldenix.ssp.ad.api.splash;

import com.seldenix.ssp.ad.api.ErrorListener;

/**
 * Splash load callback that receives the ad handle, a ready signal, or an error.
 */
public interface AdStrategyConfig  extends ErrorListener{

    void bindSplash(AdListenerProvider adRenderer);

    void onSplashReady();


}
