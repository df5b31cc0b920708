// Stand-in for the Tencent GDT SDK: the price its ads report and the main-looper post.
package com.qq.e.comm;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** eCPM in cents that every GDT ad reports; a test may set it. */
    public static int ecpm = 100;

    /** Whether the network has ads; a test may clear it, and the bidding loads then answer no ad. */
    public static boolean fill = true;

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
