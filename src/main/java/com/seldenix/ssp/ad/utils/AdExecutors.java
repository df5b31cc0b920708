/*
 * Keeps process-wide static values: one single-thread executor named BIDDING_THREAD that runs
 * submitted tasks one at a time in order, a main-looper handler, and settable name and tag
 * strings.
 */
package com.seldenix.ssp.ad.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdExecutors {

    public static String sdkName;
    public static String sdkVersion;

    public static final ExecutorService biddingExecutor = Executors.newSingleThreadExecutor(
            r -> new Thread(r, "BIDDING_THREAD")
    );
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static String logTag = "";
    public static String mainTag = "";
}
