// Stand-in for the AnyThink (TopOn) SDK's entry point: init succeeds; the channel is kept for ATAdInfo.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    static String channel;

    public static void setChannel(String channel) {
        ATSDK.channel = channel;
    }

    /**
     * Does nothing here, unlike the AnyThink SDK, which sets itself up.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }
}
