// Stand-in for the Kuaishou SDK's KsFullScreenVideoAd.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onSkippedVideo();
        void onVideoPlayEnd();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayStart();
    }

    /**
     * Always true here.
     */
    public boolean isAdEnable() { return true; }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        // Plays no video: start, end and dismiss arrive in one post.
        StandIn.post(() -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        });
    }
}
