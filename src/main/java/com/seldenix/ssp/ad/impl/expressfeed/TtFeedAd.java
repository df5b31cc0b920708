/*
 * Ad holder subclass created in MtgBidFeedAd and passed to onAllAdLoad.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtFeedAd extends AdHolderBase {

    private TTNativeExpressAd ttAd = null;


}
