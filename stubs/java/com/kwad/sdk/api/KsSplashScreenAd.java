// Stand-in for the Kuaishou SDK's KsSplashScreenAd: its view reports the ad shown and ended once on screen.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String extra);
        void onAdShowEnd();
        void onAdShowStart();
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    public View getView(Activity activity, SplashScreenAdInteractionListener listener) {
        // Shows and ends at once when attached, with no countdown.
        return StandIn.view(activity, () -> {
            listener.onAdShowStart();
            listener.onAdShowEnd();
        });
    }

    public int getECPM() { return StandIn.ecpm; }

    public void setBidEcpm(int ecpm) {}
}
