package com.seldenix.ssp.ad.api;

/**
 * Base error callback taking a numeric code and message; several load-callback interfaces extend
 * it.
 */
public interface ErrorListener {
    void onError(int code, String msg);
}
