/*
 * Adds a splash layer over AdLoader. It keeps the container and timeout given at construction, a
 * loaded flag that only its accessors read and write, and the handle of the last loaded ad.
 * onAllAdLoad records that handle before passing the callback to AdLoader.
 */
package com.seldenix.ssp.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdCallback;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.splash.AdListenerProvider;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.loader.AdLoader;

import java.lang.ref.WeakReference;

public class SplashAdBase extends AdLoader<AdStrategyConfig> {

    protected ViewGroup container = null;
    /**
     * Defaults to 3000, but the constructor always replaces it with its timeout argument.
     */
    protected int timeoutMillis2 = 3000;
    private boolean loaded = false;

    /**
     * The loaded ad's handle, which the request's config was given; a later request that shows
     * this ad from the cache is given it too.
     */
    public AdListenerProvider loadedAd;

    public SplashAdBase(WeakReference<Activity> ac, String key, String posId, String key_slot, String osChannel, String placementId, ViewGroup container, int timeout, AdMacros adConfig, SAAllianceAdData sAAllianceAdData, AdStatus adStrategy, AdStrategyConfig adStrategyConfig, Listener listener, String json, Double price) {
        super(ac, key, posId, key_slot, osChannel,placementId, adConfig, sAAllianceAdData, adStrategy, adStrategyConfig, listener, json, price);
        this.container = container;
        timeoutMillis2 = timeout;
    }


    public boolean getLoaded() {
        return this.loaded;
    }

    public void setLoaded(boolean loaded2) {
        this.loaded = loaded2;
    }

    @Override
    public void onAllAdLoad(AdCallback callback) {
        // Only callbacks that are AdListenerProvider instances, such as a SplashAdSession, are
        // kept. Any other callback leaves loadedAd unchanged, and the base handling runs in both
        // cases.
        if (callback instanceof AdListenerProvider) {
            loadedAd = (AdListenerProvider) callback;
        }
        super.onAllAdLoad(callback);
    }


    /**
     * The body is empty, so calling this on this class does nothing; showing is left to
     * subclasses.
     */
    public void showSplash(String key,ViewGroup container, String sdkTypeName, String thirdPositionId, SAAllianceAdData sAAllianceAdData, Activity activity) {
    }

}
