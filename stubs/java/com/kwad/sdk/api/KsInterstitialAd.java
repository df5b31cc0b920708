// Stand-in for the Kuaishou SDK's KsInterstitialAd.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdClosed();
        void onAdShow();
        void onPageDismiss();
        void onSkippedAd();
        void onVideoPlayEnd();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayStart();
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        // Shows nothing: show, close and dismiss arrive in one post.
        StandIn.post(() -> {
            listener.onAdShow();
            listener.onAdClosed();
            listener.onPageDismiss();
        });
    }

    public int getECPM() { return StandIn.ecpm; }

    public void setBidEcpm(int ecpm) {}
}
