// Stand-in for the Baidu SDK's interstitial listener.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    default void onLpClosed() {
    }

    void onAdFailed(int code, String message);

    void onNoAd(int code, String message);

    void onADLoaded();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onAdClick();

    void onAdClose();

    void onADExposed();

    void onADExposureFailed();
}
