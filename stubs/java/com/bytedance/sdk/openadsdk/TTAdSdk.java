// Stand-in for the Pangle SDK's TTAdSdk: always initialised.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() { return MANAGER; }

    /**
     * Always true, even before init.
     */
    public static boolean isInitSuccess() { return true; }
}
