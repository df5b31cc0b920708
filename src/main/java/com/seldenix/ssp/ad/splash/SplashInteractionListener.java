/*
 * Receives display callbacks for one loaded Toutiao splash ad and turns each into global state
 * changes, a call on the host listener and, for show, click and skip, a report. It is created by
 * SplashLoadListener after a successful load and reaches the loader, request and wrapper through
 * that listener. The position, media, placement and source values come from static fields of
 * TtSplashAdLoader, so they are those of the most recently constructed loader rather than values
 * tied to this ad. Skip and time-over clear the cached ad and the direct-showing flag, which lets
 * the next load choose between showing and caching again.
 */
package com.seldenix.ssp.ad.splash;

import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.adData;
import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.mediaId;
import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.placementId;
import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.platformId;
import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.sourceTag;
import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.thirdPartyPosId;

import android.view.View;

import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.utils.AdLog;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    /**
     * Gives access to the owning loader and to the request that produced this ad; it is set once
     * in the constructor.
     */
    final SplashLoadListener loadListener;

    SplashInteractionListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int i) {
        // Clearing the direct-showing flag on click means a later onSplashAdLoad takes the
        // weighted branch instead of the cache-only branch.
        AdGlobalState.directShowing = false;
        AdLog.debug(loadListener.loader,
                "tt splash ad click, view: " + view + "; i: " + i + "; ad view: " + loadListener.loader.adWrapper + "; listener: " + (loadListener.loader.adWrapper != null ? loadListener.loader.adWrapper.getListener() : null));
        loadListener.loader.reportCaMonitor(AdPlatform.TOUTIAO, thirdPartyPosId);
        // The host listener is notified only when both the wrapper and its listener exist;
        // otherwise the click is still reported but not forwarded.
        if (loadListener.loader.adWrapper != null && loadListener.loader.adWrapper.getListener() != null) {
            loadListener.loader.adWrapper.getListener().onAdClick();
        }
        String source = loadListener.loader.adStateInfo.requestId;
        if (loadListener.request.loaded) {
            source = AdGlobalState.defaultSource;
        }
        // A click is reported as event 8 with third argument 0; onAdSkip sends the same event with
        // 1.
        AdReporter.getInstance().reportSplashEvent(8, 1, 0, thirdPartyPosId, loadListener.loader.sdkType, String.valueOf(System.currentTimeMillis()), loadListener.loader.thirdPosId, "", adData, loadListener.loader.adStateInfo, mediaId, mediaId, platformId, placementId, loadListener.request, "1", sourceTag);

    }

    @Override
    public void onAdShow(View view, int i) {
        // A shown ad clears the global load-failure flag, so the next weighted decision in
        // SplashLoadListener no longer treats an earlier failure as having happened.
        AdGlobalState.loadFailed = false;
        AdGlobalState.showState = 1;
        AdLog.debug(loadListener.loader, "tt splash ad show, " + "container: " + loadListener.loader.container + "; view: " + view + "; i: " + i + "; ad view: " + loadListener.loader.adWrapper + "; listener: " + (loadListener.loader.adWrapper != null ? loadListener.loader.adWrapper.getListener() : null));
        loadListener.loader.reportPaMonitor(AdPlatform.TOUTIAO, thirdPartyPosId);
        if (loadListener.loader.adWrapper != null && loadListener.loader.adWrapper.getListener() != null) {
            loadListener.loader.adWrapper.getListener().onAdShow();
        }
        //记录穿山甲已展示
        loadListener.loader.reportAdEvent(1, "");
        // The show is attributed to the default source when this position matches the cached
        // position id, otherwise to this request's id; the chosen value goes to trackShow.
        String source = loadListener.loader.adStateInfo.requestId;
        if (thirdPartyPosId.equals(AdGlobalState.cachedPosId)) {
            source = AdGlobalState.defaultSource;
        }
        AdReporter.getInstance().reportSplashEvent(7, 1, 0, thirdPartyPosId, loadListener.loader.sdkType, String.valueOf(System.currentTimeMillis()), loadListener.loader.thirdPosId, "", adData, loadListener.loader.adStateInfo, mediaId, mediaId, platformId, placementId, loadListener.request, "1", sourceTag);
        AdGlobalState.trackShow(source, "穿山甲", thirdPartyPosId,placementId);

    }

    @Override
    public void onAdSkip() {
        // Dropping the cached ad leaves showSplashView with no view to add, and resetting the flag
        // lets the next load go through the weighted branch instead of straight to the cache.
        if (AdGlobalState.cachedTtSplashAd != null) {
            AdGlobalState.cachedTtSplashAd = null;
            AdGlobalState.directShowing = false;
        }
        AdGlobalState.directShowing = false;
        AdLog.debug(loadListener.loader, "tt splash ad skip, ad view: " + loadListener.loader.adWrapper + "; listener: " + (loadListener.loader.adWrapper != null ? loadListener.loader.adWrapper.getListener() : null));
        if (loadListener.loader.adWrapper != null && loadListener.loader.adWrapper.getListener() != null) {
            loadListener.loader.adWrapper.getListener().onAdSkip();
        }
        String source = loadListener.loader.adStateInfo.requestId;
        if (loadListener.request.loaded) {
            source = AdGlobalState.defaultSource;
        }
        // Same event as a click, but with third argument 1.
        AdReporter.getInstance().reportSplashEvent(8, 1, 1, thirdPartyPosId, loadListener.loader.sdkType, String.valueOf(System.currentTimeMillis()), loadListener.loader.thirdPosId, "", adData, loadListener.loader.adStateInfo, mediaId, mediaId, platformId, placementId, loadListener.request, "1", sourceTag);

    }

    @Override
    public void onAdTimeOver() {
        // Same cleanup as onAdSkip; the host's onAdTimeOver follows, and no splash event is
        // reported for a time-over.
        if (AdGlobalState.cachedTtSplashAd != null) {
            AdGlobalState.cachedTtSplashAd = null;
            AdGlobalState.directShowing = false;
        }
        AdGlobalState.directShowing = false;
        if (loadListener.loader.adWrapper.getListener() != null) {
            loadListener.loader.adWrapper.getListener().onAdTimeOver();
        }
        AdLog.debug(loadListener.loader, "tt splash ad time over, ad view: " + loadListener.loader.adWrapper + "; listener: " + (loadListener.loader.adWrapper != null ? loadListener.loader.adWrapper.getListener() : null));
    }
}
