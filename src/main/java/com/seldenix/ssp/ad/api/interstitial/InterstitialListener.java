package com.seldenix.ssp.ad.api.interstitial;

/**
 * Interstitial display events, including dismissal and a skipped video.
 */
public interface InterstitialListener {
    void onError(int code, String msg);


    void onAdShow();


    void onAdClick();


    void onAdDismiss();

    void onSkippedVideo();
}
