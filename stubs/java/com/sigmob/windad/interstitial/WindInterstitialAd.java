// Stand-in for the Sigmob SDK's interstitial ad: it loads at once and answers on the main looper.
package com.sigmob.windad.interstitial;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class WindInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.placementId = request.placementId;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Load always succeeds, whereas the SDK calls onInterstitialAdLoadError when it has no ad.
     */
    public void loadAd() {
        main.post(() -> {
            ready = true;
            listener.onInterstitialAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Map<String, String> options) {
        ready = false;
        main.post(() -> {
            listener.onInterstitialAdPlayStart(placementId);
            listener.onInterstitialAdClosed(placementId);
        });
    }
}
