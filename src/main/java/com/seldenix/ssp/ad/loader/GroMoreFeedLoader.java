/*
 * Wraps the native-ad loads for one slot. load builds a new GMUnifiedNativeAd with the given style
 * and count and passes it the caller's callback. The ad list and the loading flag change only
 * through handleLoaded, handleAd and finishLoad, so the code that handles the callback must call
 * them. Until finishLoad is called, every later load is ignored.
 */
package com.seldenix.ssp.ad.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.seldenix.ssp.ad.api.AdMacros;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads GroMore native feed ads for one slot, one load at a time, and keeps the ads of the last
 * answer until the next one.
 */
public class GroMoreFeedLoader {
    private final Activity activity;
    private final GMNativeAdLoadCallback callback;
    private final List<GMNativeAd> ads = new ArrayList<>();
    /**
     * Replaced on each load, so only the latest instance is referenced.
     */
    private GMUnifiedNativeAd nativeAd;
    private boolean loading;

    public GroMoreFeedLoader(Activity activity, GMNativeAdLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Starts a load unless one is running; adStyleType 1 is the template (express) style. */
    public void load(String slotId, int adStyleType, int adCount, AdMacros macros) {
        // A second call while a load is running is dropped, not queued, even if it asks for
        // another slot or count.
        if (loading) {
            return;
        }
        loading = true;
        nativeAd = new GMUnifiedNativeAd(activity, slotId);
        nativeAd.loadAd(new GMAdSlotNative.Builder().setAdStyleType(adStyleType).setAdCount(adCount).build(), callback);
    }

    /** An answer came: the ads of the last one are dropped. */
    public void handleLoaded() {
        ads.clear();
    }

    public void finishLoad() {
        loading = false;
    }

    public void handleAd(GMNativeAd ad) {
        ads.add(ad);
    }
}
