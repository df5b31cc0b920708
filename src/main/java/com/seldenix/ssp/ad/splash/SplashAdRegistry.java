/*
 * Keeps static per-SDK lists of splash ads, keyed by a type string, and tells whether any listed
 * ad has loaded.
 */
package com.seldenix.ssp.ad.splash;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SplashAdRegistry {
    /**
     * The static block fills this map once, with empty lists for three keys. getCacheList returns
     * null for any other key.
     */
    private static final Map<String, CopyOnWriteArrayList<SplashAdBase>> cacheMap = new HashMap<>();

    static {
        CopyOnWriteArrayList<SplashAdBase> groList = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<SplashAdBase> ksList = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<SplashAdBase> gdtList = new CopyOnWriteArrayList<>();
        cacheMap.put("groSplash", groList);
        cacheMap.put("ksSplash", ksList);
        cacheMap.put("gdtSplash", gdtList);
    }

    public static CopyOnWriteArrayList<SplashAdBase> getCacheList(String sdkType) {
        return cacheMap.get(sdkType);
    }

    public static Boolean hasReadyAd(String sdkType) {
        CopyOnWriteArrayList<SplashAdBase> list = getCacheList(sdkType);
        // An unknown key or an empty list counts as no ready ad. Otherwise the first ad whose
        // getLoaded() is true ends the scan.
        if (list == null || list.size() == 0) return false;
        for (SplashAdBase ad : list) {
            if (ad.getLoaded()) {
                return true;
            }
        }
        return false;
    }
}
