/*
 * Wraps one SDK TTFeedAd in the shared BaseFeedAd display model and only stores it.
 */
package com.seldenix.ssp.ad.nativefeed;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class TtFeedAdView extends BaseFeedAd {

    private TTFeedAd feedAd = null;

    public TtFeedAdView(TTFeedAd feedAd) {
        super();
        this.feedAd = feedAd;
    }
}
