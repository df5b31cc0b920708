// Stand-in for the Kuaishou SDK's KsFeedAd: its view is a plain placeholder.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    /**
     * Ignored here.
     */
    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {}

    /** The view reports the ad shown once it is on screen. */
    public View getFeedView(Context context) {
        return StandIn.view(context, () -> {
            if (listener != null) listener.onAdShow();
        });
    }

    /**
     * The shared StandIn.ecpm for every ad; setBidEcpm below is ignored.
     */
    public int getECPM() { return StandIn.ecpm; }

    public void setBidEcpm(int ecpm) {}
}
