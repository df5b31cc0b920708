package com.seldenix.ssp.ad.api.banner;

/**
 * Receives banner display events, with errors given as a code and message.
 */
public interface BannerListener {

    void onError(int code, String msg);

    void onAdShow();

    void onAdSkip();

    void onAdClick();


}
