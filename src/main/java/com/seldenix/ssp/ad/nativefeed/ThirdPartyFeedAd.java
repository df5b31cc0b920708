/*
 * Base for third-party feed loaders. It holds the platform's slot id and passes its constructor
 * arguments through to AdLoader, typed on AdCallback, filling three string arguments with empty
 * strings.
 */
package com.seldenix.ssp.ad.nativefeed;

import android.app.Activity;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.nativefeed.AdCallback;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.loader.AdLoader;

import java.lang.ref.WeakReference;

/**
 * 第三方信息流广告加载器基类
 */
public class ThirdPartyFeedAd extends AdLoader<AdCallback> {

    /** 第三方平台广告位号 **/
    protected String thirdPartyPosId = "";

    /**
     * thirdPartyPosId stays empty unless a subclass assigns it; GdtFeedAdLoader passes
     * AdPlatform.GDT in the appId position.
     */
    public ThirdPartyFeedAd(WeakReference<Activity> activityRef, String source, String appId,
                               AdMacros params, SAAllianceAdData adData, AdStatus loadParams, AdCallback adCallback, Listener tracker, String requestId,
                               Double cpmprice) {
        super(activityRef, source, "", "", "", appId, params, adData, loadParams, adCallback, tracker, requestId, cpmprice);
    }

}
