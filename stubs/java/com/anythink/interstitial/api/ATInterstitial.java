// Stand-in for the AnyThink (TopOn) SDK's interstitial ad: it loads at once and answers on the main looper.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATInterstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        ATInterstitialListener shown = listener;
        // Show and close fire back to back here; the AnyThink SDK reports close only once the user
        // dismisses the ad.
        main.post(() -> {
            ATAdInfo info = new ATAdInfo(placementId);
            shown.onInterstitialAdShow(info);
            shown.onInterstitialAdClose(info);
        });
    }
}
