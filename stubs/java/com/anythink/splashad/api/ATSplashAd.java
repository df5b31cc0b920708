// Stand-in for the AnyThink (TopOn) SDK's splash ad: it loads at once and answers on the main looper.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class ATSplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashExListener listener;
    private boolean ready;

    /**
     * The timeout and default config are ignored here, so onAdLoadTimeout never fires.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeoutMillis, String defaultConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId, Object extra) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        main.post(() -> {
            ATAdInfo info = new ATAdInfo(placementId);
            listener.onAdShow(info);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
