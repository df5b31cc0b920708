// Stand-in for the Beizi SDK's full screen video listener.
package com.beizi.fusion;

public interface FullScreenVideoAdListener {
    void onAdShown();

    void onAdFailed(int code);

    void onAdLoaded();

    void onAdClosed();

    void onAdClick();
}
