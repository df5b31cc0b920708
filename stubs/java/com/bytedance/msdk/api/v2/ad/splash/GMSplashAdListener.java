// Stand-in for the GroMore SDK's GMSplashAdListener.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdClicked();
    void onAdDismiss();
    void onAdShow();
    void onAdShowFail(AdError error);
    void onAdSkip();
}
