/*
 * Runs background work on one shared fixed-size pool and hands Runnables to the Android main
 * thread, inline or by posting.
 */
package com.raldador.youzi.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * At least 5 threads: 4 cores give 5, 8 give 8. Core and maximum are equal, so the 30-second
     * keep-alive never ends threads.
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5);
    /**
     * With every thread busy and 128 tasks queued, the default policy rejects further work by
     * throwing RejectedExecutionException.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(
            POOL_SIZE, POOL_SIZE, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(128));
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> Future<T> submit(Callable<T> callable) {
        return executor.submit(callable);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Always hops through a pool thread before posting, so the Runnable never runs inline, even
     * from the main thread.
     */
    public static void postToMainThreadAsync(final Runnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(runnable);
            }
        });
    }
}
