// Stand-in for the Sigmob SDK's splash ad: it loads at once and answers on the main looper.
package com.sigmob.windad.Splash;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class WindSplashAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final WindSplashADListener listener;
    private boolean ready;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.placementId = request.placementId;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            listener.onSplashAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The container is ignored and the ad closes at once after showing, unlike the SDK.
     */
    public void show(ViewGroup container) {
        ready = false;
        main.post(() -> {
            listener.onSplashAdShow(placementId);
            listener.onSplashAdClose(placementId);
        });
    }
}
