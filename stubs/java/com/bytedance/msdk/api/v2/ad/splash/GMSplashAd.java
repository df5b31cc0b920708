// Stand-in for the GroMore SDK's GMSplashAd.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.StandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import java.util.ArrayList;
import java.util.List;

public class GMSplashAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {}

    public void setAdSplashListener(GMSplashAdListener listener) { this.listener = listener; }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        StandIn.post(callback::onSplashAdLoadSuccess);
    }

    public void loadAd(GMAdSlotSplash slot, Object networkRequestInfo, GMSplashAdLoadCallback callback) {
        loadAd(slot, callback);
    }

    /**
     * Puts nothing in the container; show and dismiss follow straight away.
     */
    public void showAd(ViewGroup container) {
        StandIn.post(() -> {
            listener.onAdShow();
            listener.onAdDismiss();
        });
    }

    public GMAdEcpmInfo getShowEcpm() { return new GMAdEcpmInfo(); }

    public int getAdNetworkPlatformId() { return 0; }

    public List<Object> getAdLoadInfoList() { return new ArrayList<>(); }
}
