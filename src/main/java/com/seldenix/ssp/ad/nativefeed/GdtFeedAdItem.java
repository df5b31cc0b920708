/*
 * Wraps one unified native ad data object from the GDT SDK; GdtFeedAdLoader fills its display
 * fields.
 */
package com.seldenix.ssp.ad.nativefeed;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 优量汇信息流广告类
 */
public class GdtFeedAdItem extends BaseFeedAd {

    private NativeUnifiedADData nativeData = null;

    public GdtFeedAdItem(NativeUnifiedADData nativeData) {
        this.nativeData = nativeData;
    }

}
