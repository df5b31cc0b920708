/*
 * Keeps one shared instance whose resetCache empties the cached ads and position ids of three
 * other channels once the shared cached-ad count reaches the cache limit.
 */
package com.seldenix.ssp.ad.interstitial;

import com.seldenix.ssp.ad.interstitial2.GdtInterstitialAd2;
import com.seldenix.ssp.ad.reward.KsRewardVideoLoader;
import com.seldenix.ssp.ad.core.AdGlobalState;

public class AdCacheManager {
    private static AdCacheManager instance;

    private AdCacheManager() {}

    /**
     * Creates the instance on the first call and returns that same object after that.
     */
    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                instance = new AdCacheManager();
            }
        }
        return instance;
    }

    /**
     * 重置缓存
     */
    public void resetCache(){
        // Nothing is cleared below the limit: with cacheLimit 3, a cachedAdCount of 2 changes
        // nothing, while 3 or more runs the checks below.
        if (AdGlobalState.cachedAdCount >= AdGlobalState.cacheLimit){
            // A channel's cached ad and id are dropped only when its ready flag is false. A
            // channel already flagged as preloaded or ready keeps its cache.
            if (!GdtInterstitialAd2.preloaded) {
                AdGlobalState.cachedGdtInterstitialAd = null;
                AdGlobalState.cachedInterstitialPosId = "";
                GdtInterstitialAd2.preloaded = false;
            }
            if (!KsRewardVideoLoader.cacheReady) {
                AdGlobalState.cachedKsRewardAd = null;
                AdGlobalState.cachedKsPosId = "";
                KsRewardVideoLoader.cacheReady = false;
            }
            if (!BaiduInterstitialAd.biddingReady) {
                AdGlobalState.cachedBaiduInterstitialAd = null;
                AdGlobalState.cachedAdSlotId = "";
                BaiduInterstitialAd.biddingReady = false;
            }
        }
    }
}
