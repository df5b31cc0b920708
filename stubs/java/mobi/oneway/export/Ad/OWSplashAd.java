// Stand-in for the Oneway SDK's splash ad: it loads at once and answers on the main looper. A shown
// ad reports its finish; the first one of the process twice, as its caller (SplashAd2) takes the
// process's first onAdFinish for no end of the ad and waits for the next.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.OWSplashAdListener;

public class OWSplashAd {
    private static boolean finishedBefore;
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
            if (!finishedBefore) {
                finishedBefore = true;
                listener.onAdFinish();
            }
            listener.onAdFinish();
        });
    }
}
