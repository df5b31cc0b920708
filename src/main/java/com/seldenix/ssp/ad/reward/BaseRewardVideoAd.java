/*
 * Base loader for reward video ads that take part in bidding. It passes its construction values
 * straight to AdLoader. When a load finishes, it keeps the callback as loadedAd if that callback
 * is an AdBidListenerHolder, then hands it to the superclass. It also holds a bidLoaded flag for
 * callers to set and read, and two win hooks that take the winning request's values.
 */
package com.seldenix.ssp.ad.reward;

import android.app.Activity;

import com.seldenix.ssp.ad.api.AdCallback;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.reward.AdBidListenerHolder;
import com.seldenix.ssp.ad.api.reward.AdEventListener;
import com.seldenix.ssp.ad.api.reward.RewardListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.loader.AdLoader;

import java.lang.ref.WeakReference;

public class BaseRewardVideoAd extends AdLoader<AdEventListener> {
    private boolean bidLoaded = false;

    /**
     * The loaded ad's handle, which the request's listener was given; a later request that plays
     * this kept ad is given it too.
     */
    public AdBidListenerHolder loadedAd;

    public BaseRewardVideoAd(WeakReference<Activity> activity, String slotId, String channelId, String advRewardId, String adSource,
                             String sdkType, AdMacros adMacros, SAAllianceAdData tempAd, AdStatus adMeta,
                             AdEventListener listener, Listener tracker, String adId, Double bidPrice) {
        super(activity, slotId, channelId, advRewardId, adSource, sdkType, adMacros, tempAd, adMeta, listener, tracker, adId, bidPrice);
    }

    @Override
    public void onAllAdLoad(AdCallback callback) {
        // Callbacks of any other type still reach the superclass but leave loadedAd unchanged, so
        // it can keep a handle from an earlier load.
        if (callback instanceof AdBidListenerHolder) {
            loadedAd = (AdBidListenerHolder) callback;
        }
        super.onAllAdLoad(callback);
    }

    public boolean isBidLoaded() {
        return bidLoaded;
    }

    public void setBidLoaded(boolean bidLoaded) {
        this.bidLoaded = bidLoaded;
    }

    public void onBidWin(String requestId, String currentSdkType, String thirdPosId, SAAllianceAdData currentAdData, Activity realActivity) {

    }

    public void onBidWinWithListener(String requestId, String currentSdkType, String thirdPosId, SAAllianceAdData currentAdData, Activity realActivity, RewardListener bidListener) {

    }

}
