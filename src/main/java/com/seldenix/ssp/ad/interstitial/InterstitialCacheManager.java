/*
 * Keeps static per-type lists of loaded interstitials, created for three fixed keys, and reports
 * whether a type holds any ad whose isCacheReady() is true.
 */
package com.seldenix.ssp.ad.interstitial;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class InterstitialCacheManager {
    private static final Map<String, CopyOnWriteArrayList<InterstitialAdBase>> cacheMap = new HashMap<>();

    static {
        cacheMap.put("groInter", new CopyOnWriteArrayList<>());
        cacheMap.put("ksInter", new CopyOnWriteArrayList<>());
        cacheMap.put("ksFullInter", new CopyOnWriteArrayList<>());
    }

    public static CopyOnWriteArrayList<InterstitialAdBase> getCache(String adType) {
        // An unknown key returns null, which hasAvailableAd treats as having no ad.
        return cacheMap.get(adType);
    }

    public static Boolean hasAvailableAd(String adType) {
        CopyOnWriteArrayList<InterstitialAdBase> adList = getCache(adType);
        if (adList == null || adList.size() == 0) return false;
        for (InterstitialAdBase ad : adList) {
            if (ad.isCacheReady()) {
                return true;
            }
        }
        return false;
    }
}
