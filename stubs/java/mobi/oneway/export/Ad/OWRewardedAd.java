// Stand-in for the Oneway SDK's reward video: it loads at once and answers on the main looper.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;

public class OWRewardedAd {
    /** How a shown video ends, told to onAdFinish and onAdClose; a test may set it. */
    public static OnewayAdCloseType closeType = OnewayAdCloseType.COMPLETED;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final OWRewardedAdListener listener;
    private boolean ready;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            listener.onAdReady();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, String tag) {
        ready = false;
        main.post(() -> {
            listener.onAdShow(tag);
            listener.onAdFinish(tag, closeType, null);
            listener.onAdClose(tag, closeType);
        });
    }
}
