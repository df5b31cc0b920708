package com.seldenix.ssp.ad.api.feed;

/**
 * Feed ad display events, with errors given as a code and message.
 */
public interface FeedListener {
    void onError(int code,String message);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
