// Stand-in for the Sigmob SDK's native ad loader: it loads the requested count at once, on the main looper.
package com.sigmob.windad.natives;

import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.ArrayList;
import java.util.List;

public class WindNativeUnifiedAd {

    public interface WindNativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> ads, String placementId);

        void onAdError(WindAdError error, String placementId);
    }

    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<WindNativeAdData> ads = new ArrayList<>();
            for (int i = 0; i < request.count; i++) {
                ads.add(new WindNativeAdData());
            }
            // Every load succeeds with request.count empty WindNativeAdData, and onAdError is
            // never called, while the Sigmob SDK fetches ads from its servers and can report a
            // load error.
            listener.onAdLoad(ads, request.placementId);
        });
    }
}
