/*
 * Load listener for the Lemon reward path that uses playRewardVideo. It keeps the manager, the
 * caller's callback, the provider and the AdMacros, so RewardInteractionListener can reach the
 * caller and reuse the same request when preloading.
 */
package com.raldador.youzi.analysissdk;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.AdProvider;
import com.seldenix.ssp.ad.api.reward.AdBidListenerHolder;
import com.seldenix.ssp.ad.api.reward.AdEventListener;

class RewardLoadCallback implements AdEventListener {

    final FuseAdManager fuseAdManager;

    final FuseAdManager.AdCallback callback;

    final AdProvider provider;

    final AdMacros macros;

    RewardLoadCallback(FuseAdManager fuseAdManager, FuseAdManager.AdCallback callback, AdProvider provider, AdMacros macros) {
        this.fuseAdManager = fuseAdManager;
        this.callback = callback;
        this.provider = provider;
        this.macros = macros;
    }

    @Override
    public void setRewardVideoListener(AdBidListenerHolder rewardAd) {
        // A null holder is dropped silently: no listener is attached, and the caller is not told.
        if (rewardAd == null) return;

        rewardAd.setRewardListener(new RewardInteractionListener(this));
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(String.valueOf(code), message);
        }
    }
}
