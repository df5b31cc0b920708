/*
 * Implements the native ad load callback with empty bodies, so both successful and failed loads
 * are silently ignored.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;

import java.util.List;

class NativeFeedLoadCallback implements GMNativeAdLoadCallback {

    @Override
    public void onAdLoaded(List<GMNativeAd> list) {
    }



    @Override
    public void onAdLoadedFail(AdError adError) {

    }


}
