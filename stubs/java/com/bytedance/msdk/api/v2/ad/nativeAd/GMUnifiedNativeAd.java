// Stand-in for the GroMore SDK's GMUnifiedNativeAd: a load answers with one ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import com.bytedance.msdk.api.StandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import java.util.Collections;

public class GMUnifiedNativeAd {
    private final Activity activity;

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    /**
     * Ignores the slot, so the ad count asked for makes no difference.
     */
    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        GMNativeAd ad = new GMNativeAd(activity);
        StandIn.post(() -> callback.onAdLoaded(Collections.singletonList(ad)));
    }
}
