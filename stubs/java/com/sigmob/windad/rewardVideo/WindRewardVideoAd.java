// Stand-in for the Sigmob SDK's reward video: it loads at once and answers on the main looper.
package com.sigmob.windad.rewardVideo;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class WindRewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.placementId = request.placementId;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> listener.onRewardAdLoadSuccess(placementId));
    }

    /**
     * The bid token is dropped and the plain load runs, whereas the Sigmob SDK uses the token to
     * load the ad won in a bid.
     */
    public void loadAd(String bidToken) {
        loadAd();
    }

    public void show(Map<String, String> options) {
        main.post(() -> {
            listener.onRewardAdPlayStart(placementId);
            listener.onRewardAdPlayEnd(placementId);
            listener.onRewardAdRewarded(new WindRewardInfo(), placementId);
            listener.onRewardAdClosed(placementId);
        });
    }
}
