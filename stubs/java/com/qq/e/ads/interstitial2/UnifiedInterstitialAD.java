// Stand-in for the Tencent GDT SDK's UnifiedInterstitialAD.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.constants.AdPatternType;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {}

    public void setVideoOption(VideoOption option) {}

    /** The ad is not a video, so no media callbacks follow. */
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {}

    public int getAdPatternType() { return AdPatternType.NATIVE_2IMAGE_2TEXT; }

    public int getECPM() { return StandIn.ecpm; }

    /**
     * Always succeeds without checking StandIn.fill, while the SDK calls onNoAD when nothing
     * fills.
     */
    public void loadAD() {
        StandIn.post(listener::onADReceive);
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        StandIn.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }
}
