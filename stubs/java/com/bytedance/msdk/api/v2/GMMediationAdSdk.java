// Stand-in for the GroMore SDK's GMMediationAdSdk: its config is always loaded.
package com.bytedance.msdk.api.v2;

import com.bytedance.msdk.api.StandIn;

public class GMMediationAdSdk {
    public interface ConfigCallback {
        void configLoad();
    }

    public static boolean configLoadSuccess() { return true; }

    public static void registerConfigCallback(ConfigCallback callback) {
        StandIn.post(callback::configLoad);
    }
}
