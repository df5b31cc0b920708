// Stand-in for the Tencent GDT SDK's UnifiedBannerADListener.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();
    void onADClicked();
    void onADClosed();
    void onADExposure();
    void onADLeftApplication();
    void onNoAD(AdError error);
}
