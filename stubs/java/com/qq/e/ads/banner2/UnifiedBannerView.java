// Stand-in for the Tencent GDT SDK's UnifiedBannerView: a plain placeholder view.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import com.qq.e.comm.StandIn;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Ignored, so this banner never refreshes, unlike the SDK's.
     */
    public void setRefresh(int seconds) {}

    /** Loads, then reports the banner shown. */
    public void loadAD() {
        StandIn.post(() -> {
            listener.onADReceive();
            listener.onADExposure();
        });
    }
}
