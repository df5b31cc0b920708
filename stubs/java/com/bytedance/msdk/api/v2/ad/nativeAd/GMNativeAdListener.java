// Stand-in for the GroMore SDK's GMNativeAdListener.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdShow();
    void onAdClick();
}
