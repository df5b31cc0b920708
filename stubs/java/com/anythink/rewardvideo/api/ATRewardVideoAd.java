// Stand-in for the AnyThink (TopOn) SDK's reward video: it loads at once and answers on the main looper.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class ATRewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        ATRewardVideoListener shown = listener;
        // Start, end, reward and close fire back to back here; in the AnyThink SDK they follow
        // real playback.
        main.post(() -> {
            ATAdInfo info = new ATAdInfo(placementId);
            shown.onRewardedVideoAdPlayStart(info);
            shown.onRewardedVideoAdPlayEnd(info);
            shown.onReward(info);
            shown.onRewardedVideoAdClosed(info);
        });
    }
}
