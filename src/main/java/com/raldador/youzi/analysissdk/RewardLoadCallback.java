package com.raldador.youzi.analysissdk;

import com.seldenix.ssp.ad.api.e_2;
import com.seldenix.ssp.ad.api.g;
import com.seldenix.ssp.ad.api.reward.a_2;
import com.seldenix.ssp.ad.api.reward.c_2;

/**
 * Lemon reward load result for the path through g. It keeps the loader and params so the next
 * reward can be preloaded after one is shown.
 */
class RewardLoadCallback implements c_2 {

    final FuseAdManager fuseAdManager;

    final FuseAdManager.AdCallback callback;

    final e_2 provider;

    final g macros;

    RewardLoadCallback(FuseAdManager fuseAdManager, FuseAdManager.AdCallback callback, e_2 provider, g macros) {
        this.fuseAdManager = fuseAdManager;
        this.callback = callback;
        this.provider = provider;
        this.macros = macros;
    }

    @Override
    public void f(a_2 rewardAd) {
        // A null ad is dropped without telling the callback.
        if (rewardAd == null) return;

        rewardAd.b(new RewardInteractionListener(this));
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(String.valueOf(code), message);
        }
    }
}
