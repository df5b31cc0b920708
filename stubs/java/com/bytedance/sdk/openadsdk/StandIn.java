// Stand-in for the Pangle (TT open ad) SDK: the main-looper post its callbacks use.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
