// Stand-in for the Pangle SDK's TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTAdManager {
    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative(activity);
    }
}
