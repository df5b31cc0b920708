/*
 * Receives a request's first load result through two methods. Each default alias forwards to
 * onComplete or onCancel, so an implementer writes only those two; finish counts as a failure.
 */
package com.seldenix.ssp.ad.core;

/**
 * Told once whether a request's first load succeeded (onComplete) or failed (onCancel). The
 * default methods are the other names the adapters call these by.
 */
public interface Listener {
    void onComplete();

    void onCancel();

    default void onLoaded() { onComplete(); }
    default void onLoadSuccess() { onComplete(); }

    default void onFailed() { onCancel(); }
    default void onLoadFail() { onCancel(); }
    default void onLoadFailed() { onCancel(); }
    default void onAdFailed() { onCancel(); }
    default void finish() { onCancel(); }
}
