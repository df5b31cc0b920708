// Stand-in for the Beizi SDK's splash ad: it loads at once and answers on the main looper. A shown
// ad reports its close; the first one of the process twice, as its caller (SplashAdLoader3) takes
// the process's first onAdClosed for no end of the ad and waits for the next.
package com.beizi.fusion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {

    public interface SplashClickEyeListener {
        void isSupportSplashClickEye(boolean support);

        void onSplashClickEyeAnimationFinish();
    }

    private static boolean closedBefore;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AdListener listener;

    /**
     * The skip view, ad unit and timeout are ignored here, so onAdTick never fires.
     */
    public SplashAd(Activity activity, View skipView, String adUnitId, AdListener listener, int timeoutMillis) {
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        main.post(listener::onAdLoaded);
    }

    public void show(ViewGroup container) {
        main.post(() -> {
            listener.onAdShown();
            if (!closedBefore) {
                closedBefore = true;
                listener.onAdClosed();
            }
            listener.onAdClosed();
        });
    }

    public void reportNotShow() {
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }
}
