/*
 * Holds the shared state of one ad request, which its loaders read and update: the id strings, two
 * thresholds fixed at construction, two atomic counters and a ready flag that is never reset here.
 */
package com.seldenix.ssp.ad.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The state of one ad request, shared by the loaders it starts: its ids, how many ads and network
 * loaders it has, the shared error and load counters, and whether it has been answered (ready).
 */
public class AdStatus {
    /**
     * The id strings start empty rather than null.
     */
    public String requestId = "";
    public String sessionId = "";
    public String posId = "";
    public String title = "";
    /** The SSP engine id for the SDK's own ads. */
    public String extra = "";

    private final int loadCount;
    private final int showCount;
    /**
     * The getters return these live counters, so callers update the shared counts in place, and
     * concurrent increments from several loaders are not lost.
     */
    private final AtomicInteger requestCount = new AtomicInteger();
    private final AtomicInteger failCount = new AtomicInteger();
    /**
     * Volatile, so a setReady from one loader thread is seen by the others, though isReady
     * followed by setReady is not atomic.
     */
    private volatile boolean ready;

    /**
     * @param loadCount the number of loaded ads that completes the request
     * @param showCount the number of network loaders; that many errors fail it
     */
    public AdStatus(int loadCount, int showCount) {
        this.loadCount = loadCount;
        this.showCount = showCount;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public int getShowCount() {
        return showCount;
    }

    /** Errors so far. */
    public AtomicInteger getRequestCount() {
        return requestCount;
    }

    /** Loaded ads so far. */
    public AtomicInteger getFailCount() {
        return failCount;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
