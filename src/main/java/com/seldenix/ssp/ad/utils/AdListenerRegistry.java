/*
 * Keeps static lists of reward video ads under two fixed keys and answers whether any ad under a
 * key has finished its bid load.
 */
package com.seldenix.ssp.ad.utils;

import com.seldenix.ssp.ad.reward.BaseRewardVideoAd;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdListenerRegistry {

    /**
     * The map is filled only in the static block and only read afterwards; the lists are
     * copy-on-write so they can be changed while another caller iterates them.
     */
    private static final Map<String, CopyOnWriteArrayList<BaseRewardVideoAd>> listenersByType = new HashMap<>();

    static {

        CopyOnWriteArrayList<BaseRewardVideoAd> ksListeners = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<BaseRewardVideoAd> groListeners = new CopyOnWriteArrayList<>();

        listenersByType.put("ksReward", ksListeners);
        listenersByType.put("groReward", groListeners);
    }

    /**
     * Returns the live list, so callers add to or remove from the registry through it; an unknown
     * key gives null.
     */
    public static CopyOnWriteArrayList<BaseRewardVideoAd> getListeners(String placementType) {
        return listenersByType.get(placementType);
    }

    public static boolean hasReadyListener(String placementType) {
        CopyOnWriteArrayList<BaseRewardVideoAd> listeners = getListeners(placementType);
        // An unknown key and an empty list both mean no ready ad.
        if (listeners == null || listeners.size() == 0) return false;

        for (BaseRewardVideoAd ad : listeners) {
            if (ad.isBidLoaded()) {
                return true;
            }
        }
        return false;
    }

}
