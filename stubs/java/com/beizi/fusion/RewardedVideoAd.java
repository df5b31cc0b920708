// Stand-in for the Beizi SDK's reward video: it loads at once and answers on the main looper.
package com.beizi.fusion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Activity activity, String adUnitId, RewardedVideoAdListener listener, long timeoutMillis, int type) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void showAd(Activity activity) {
        loaded = false;
        // Shown, reward and close fire at once here, not over real playback as in the Beizi SDK.
        main.post(() -> {
            listener.onRewardedVideoAdShown();
            listener.onRewarded();
            listener.onRewardedVideoAdClosed();
        });
    }
}
