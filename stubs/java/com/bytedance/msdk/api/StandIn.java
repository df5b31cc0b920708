// Stand-in for the GroMore (msdk) SDK: the price its ads report and the main-looper post.
package com.bytedance.msdk.api;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** Pre-eCPM in cents that every GroMore ad reports; a test may set it. */
    public static String preEcpm = "100";

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
