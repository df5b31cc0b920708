/*
 * Holds preloaded feed ads in one process-wide instance, with a first-in, first-out queue for each
 * custom-data key. addToCache appends to the key's queue and creates the queue on first use. poll
 * removes ads from the head of that queue, so ads for one key come out in the order they were
 * added.
 */
package com.seldenix.ssp.ad.core;

import com.seldenix.ssp.ad.impl.expressfeed.BaseFeedAd;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/** Feed ads loaded ahead of time, kept by the custom data of their request until shown. */
public class FeedCache {
    private static final FeedCache instance = new FeedCache();
    /**
     * Queues that have been emptied stay in the map, and poll on an empty queue returns null, as
     * it does for an unknown key.
     */
    private final Map<String, LinkedList<BaseFeedAd>> ads = new HashMap<>();

    public static FeedCache getInstance() {
        return instance;
    }

    public synchronized void addToCache(BaseFeedAd ad, String customData) {
        LinkedList<BaseFeedAd> list = ads.get(customData);
        if (list == null) {
            list = new LinkedList<>();
            ads.put(customData, list);
        }
        list.add(ad);
    }

    /** The oldest cached ad for the custom data, taken out of the cache, or null. */
    public synchronized BaseFeedAd poll(String customData) {
        LinkedList<BaseFeedAd> list = ads.get(customData);
        return list == null ? null : list.poll();
    }
}
