// Stand-in for the Mintegral SDK's MBSplashHandler.
package com.mbridge.msdk.out;

import android.view.ViewGroup;
import com.mbridge.msdk.StandIn;

public class MBSplashHandler {
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean ready;

    /**
     * canSkip and countDownSeconds are ignored, while the SDK uses them for the skip button and
     * countdown.
     */
    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countDownSeconds) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) { loadListener = listener; }

    public void setSplashShowListener(MBSplashShowListener listener) { showListener = listener; }

    public boolean isReady() { return ready; }

    public boolean isReady(String token) { return ready; }

    public void preLoad() {
        StandIn.post(() -> {
            ready = true;
            loadListener.onLoadSuccessed(ids, 1);
        });
    }

    public void preLoadByToken(String token) { preLoad(); }

    public void show(ViewGroup container) {
        ready = false;
        StandIn.post(() -> {
            showListener.onShowSuccessed(ids);
            showListener.onDismiss(ids, 1);
        });
    }

    public void show(ViewGroup container, String token) { show(container); }
}
