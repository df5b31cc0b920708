/*
 * Hands FutureTasks to one shared cached thread pool, which reuses idle threads and adds new
 * threads when all are busy, with no fixed limit.
 */
package com.seldenix.ssp.ad.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/** Runs the SDK's HTTP tasks off the main thread. */
public class TaskExecutor {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(FutureTask<?> task) {
        executor.execute(task);
    }
}
