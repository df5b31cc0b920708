/*
 * Extends the generic AdLoader with a host ViewGroup, so banner subclasses have a container to put
 * their view into. Every other constructor argument goes unchanged to AdLoader, which is typed
 * with AdCallbackHolder.
 */
package com.seldenix.ssp.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.feed.AdCallbackHolder;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.loader.AdLoader;

import java.lang.ref.WeakReference;

public class ContainerBannerAd extends AdLoader<AdCallbackHolder> {

    /**
     * Set by the constructor; subclasses add their banner view to it, and GdtBannerAd checks it
     * for null before using it.
     */
    protected ViewGroup container = null;
	
    public ContainerBannerAd(WeakReference<Activity> activity, String slotId, String appId, String appKey, String sdkType, String platform, ViewGroup container, AdMacros requestConfig, SAAllianceAdData adData, AdStatus loadParams, AdCallbackHolder cb, Listener tracker, String crequestId, Double realTimePriceNoLoss) {
        super(activity, slotId, appId, appKey, sdkType, platform, requestConfig, adData, loadParams, cb, tracker, crequestId, realTimePriceNoLoss);
        this.container = container;
    }

}
