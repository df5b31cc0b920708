/*
 * Creates one Handler bound to the main Looper when the class loads; work posted to it runs on the
 * UI thread.
 */
package com.seldenix.ssp.ad.utils;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler, for handing results back to the UI thread. */
public class ThreadUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }
}
