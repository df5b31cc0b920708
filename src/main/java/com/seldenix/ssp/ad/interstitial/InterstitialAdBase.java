/*
 * Extends the generic AdLoader for interstitials with a record of the last loaded ad handle and a
 * cache-ready flag. onAllAdLoad keeps the callback as loadedAd when it implements ListenerAware,
 * then passes it to AdLoader, so loadedAd is set before the superclass handles the load.
 */
package com.seldenix.ssp.ad.interstitial;

import android.app.Activity;

import com.seldenix.ssp.ad.api.AdCallback;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.interstitial.AdEventListener;
import com.seldenix.ssp.ad.api.interstitial.ListenerAware;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.loader.AdLoader;

import java.lang.ref.WeakReference;

public class InterstitialAdBase extends AdLoader<AdEventListener> {

    /**
     * Changed only through setCacheReady; isCacheReady is the only reader here.
     */
    private boolean cacheReady = false;

    /**
     * The loaded ad's handle, which the request's listener was given; a later request that shows
     * this ad from the cache is given it too.
     */
    public ListenerAware loadedAd;

    /**
     * Passes every argument to AdLoader in the same order; BaiduInterstitialAd fills sdkType with
     * the platform constant and vendor with its own type string.
     */
    public InterstitialAdBase(WeakReference<Activity> activityRef, String posId, String slotId, String requestId, String bidSource, String sdkType, AdMacros config,
                              SAAllianceAdData adData, AdStatus reporter, AdEventListener listener, Listener tracker, String vendor,
                              Double ecpm) {
        super(activityRef, posId, slotId, requestId, bidSource, sdkType, config, adData, reporter, listener,
                tracker, vendor, ecpm);
    }

    public boolean isCacheReady() {
        return cacheReady;
    }

    public void setCacheReady(boolean cacheReady) {
        this.cacheReady = cacheReady;
    }

    @Override
    public void onAllAdLoad(AdCallback callback) {
        // A callback that is not ListenerAware leaves loadedAd at its previous value.
        if (callback instanceof ListenerAware) {
            loadedAd = (ListenerAware) callback;
        }
        super.onAllAdLoad(callback);
    }

    /**
     * Empty here, so calling it on this class has no effect.
     */
    public void onCacheReady(String appId, String adposId, String bidSource, SAAllianceAdData adData, Activity activity) {
    }
}
