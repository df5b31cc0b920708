/*
 * Base for feed ads that can wait in a cache before being shown. It keeps the target container,
 * the shared AdGlobalState and the state flag. A subclass calls addToCache once its ad has loaded;
 * showCachedAd later marks it shown and reports the fill and an exposure event.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.express.AdEventListener;
import com.seldenix.ssp.ad.loader.AdLoader;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.FeedCache;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.core.SdkManager;

import java.lang.ref.WeakReference;

public class BaseFeedAd  extends AdLoader<AdEventListener> {
    protected ViewGroup container = null;
    public int state = 0;//0 ad未加载到；1 ad已加载（已加入缓存）未展现；2 ad已展现

    /**
     * Shared settings and counters; GdtExpressFeedAd2 reads and writes feedShown and feedFailCount
     * on it, so one object may steer several ads.
     */
    public AdGlobalState config;
    /**
     * In this class it only changes the log text, adding " Bidding".
     */
    protected boolean bidding = false;


    public BaseFeedAd(
        WeakReference<Activity> weakActivity,
        String aid, String appId,
        String adPositionTypeName,
        String adPatternTypeName,

        ViewGroup container,
        String sdkType,
        AdMacros request,
        SAAllianceAdData adData,
        AdStatus loadParams,
        AdEventListener listener,
        Listener tracker,
        String thirdPosId,
        Double ecpmDouble,
        AdGlobalState config
    ) {
        super(weakActivity, aid, appId,
            adPositionTypeName,
            adPatternTypeName,
            sdkType, request,
            adData, loadParams,
            listener, tracker, thirdPosId, ecpmDouble);
        this.container = container;
        this.config = config;

    }

    public void addToCache() {
        state = 1;
        // The entry is registered under the custom data of adParams, after state is set to 1 so it
        // counts as loaded but not shown.
        FeedCache.getInstance().addToCache(this, adParams.getCustomData());
        Log.e("ADallianceLog", "并行策略：  " + SdkManager.getChannelName(requestId) + (bidding ? " Bidding" : "" ) + "  广告加入缓存");
        // Both time fields get the current time here, since no load duration is measured on this
        // path.
        AdReporter.getInstance().reportLoad(2, slotId, sdkType, thirdPosId, String.valueOf(System.currentTimeMillis()),
            String.valueOf(System.currentTimeMillis()), "", adData, loadParams, 0, appId,
            appId, requestId, source, adParams, "3", ext);
    }

    /**
     * The base version does not touch the container; GdtExpressFeedAd2 calls this and then adds
     * and renders its own view.
     */
    public void showCachedAd(ViewGroup container) {
        state = 2;
        Log.e("ADallianceLog", "并行策略：" + "消耗缓存 "+ SdkManager.getChannelName(requestId) + (bidding ? " Bidding" : "") + " 广告");

        AdReporter.getInstance().reportFill(1, slotId, sdkType, thirdPosId, String.valueOf(startTime),
            String.valueOf(startTime), "", adData, loadParams, 0, "", appId,
            requestId, source,adParams, "3", ext);
        AdReporter.getInstance().reportEvent(7, 7, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, appId,
            appId, requestId, source, adParams, "3", ext);
    }
}
