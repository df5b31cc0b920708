// Stand-in for the Oneway SDK's splash ad: it loads at once and answers on the main looper.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.OWSplashAdListener;

public class OWSplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OWSplashAdListener listener;

    public OWSplashAd(Activity activity, String placementId, OWSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadSplashAd() {
        main.post(listener::onAdReady);
    }

    public void showSplashAd(ViewGroup container) {
        main.post(() -> {
            listener.onAdShow();
            listener.onAdFinish();
        });
    }
}
