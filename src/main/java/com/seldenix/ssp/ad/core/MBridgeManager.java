/*
 * Caches reward video handlers in one process-wide instance, keyed by placement and unit. A cached
 * handler is replaced when it is asked for with a different activity, so each handler stays tied
 * to the activity it was built with.
 */
package com.seldenix.ssp.ad.core;

import android.app.Activity;

import com.mbridge.msdk.out.MBRewardVideoHandler;

import java.util.HashMap;
import java.util.Map;

/** Keeps one Mintegral reward video handler per placement and unit. */
public class MBridgeManager {
    private static final MBridgeManager instance = new MBridgeManager();
    private final Map<String, MBRewardVideoHandler> handlers = new HashMap<>();
    private final Map<String, Activity> handlerActivities = new HashMap<>();

    public static MBridgeManager getInstance() {
        return instance;
    }

    public synchronized MBRewardVideoHandler getRewardVideoHandler(Activity activity, String placementId, String unitId) {
        // Example: placement "p1" and unit "u2" give the key "p1_u2".
        String key = placementId + "_" + unitId;
        MBRewardVideoHandler handler = handlers.get(key);
        // Activities are compared by reference, so an activity that is equal but a different
        // object still gets a new handler.
        if (handler == null || handlerActivities.get(key) != activity) {
            handler = new MBRewardVideoHandler(activity, placementId, unitId);
            handlers.put(key, handler);
            handlerActivities.put(key, activity);
        }
        return handler;
    }
}
