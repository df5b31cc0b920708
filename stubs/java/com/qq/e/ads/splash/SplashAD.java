// Stand-in for the Tencent GDT SDK's SplashAD.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, long timeoutMillis) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIn.post(() -> {
            // Long.MAX_VALUE means the ad never expires, while the SDK passes its real expiry
            // time.
            if (StandIn.fill) listener.onADLoaded(Long.MAX_VALUE);
            else listener.onNoAD(new AdError(102006, "no ad"));
        });
    }

    public void showAd(ViewGroup container) {
        StandIn.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }

    public int getECPM() { return StandIn.ecpm; }

    public int getECPMLevel() { return 0; }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
}
