// Stand-in for the Beizi SDK's full screen video: it loads at once and answers on the main looper.
package com.beizi.fusion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FullScreenVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FullScreenVideoAdListener listener;
    private boolean loaded;

    public FullScreenVideoAd(Activity activity, String adUnitId, FullScreenVideoAdListener listener, long timeoutMillis) {
        this.listener = listener;
    }

    public void setAdVersion(int version) {
    }

    public void loadAd() {
        main.post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void showAd(Activity activity) {
        loaded = false;
        // Close follows shown at once here; the Beizi SDK reports it when the user closes the ad.
        main.post(() -> {
            listener.onAdShown();
            listener.onAdClosed();
        });
    }
}
