/*
 * Starts a Toutiao splash load and provides the two ways a loaded ad is put into a container. The
 * constructor copies its arguments into fields, most of them static and read directly by
 * SplashLoadListener and SplashInteractionListener, requests SDK initialisation if needed and
 * immediately calls loadAd. loadAd reports the start, builds an AdSlot from the request and hands
 * a SplashLoadListener to the SDK; that listener later calls showSplashViewImmediately or leaves
 * the ad in AdGlobalState for showSplashView. Both show methods add the view of
 * AdGlobalState.cachedTtSplashAd, not an ad passed in, so that field must be set first.
 */
package com.seldenix.ssp.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.core.SdkManager;
import com.seldenix.ssp.ad.utils.AdLog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.WeakReference;

public class TtSplashAdLoader extends SplashAdBase {
    /**
     * These static fields hold the values of the last constructed loader and are shared by every
     * instance and by both listener classes; a second loader overwrites them for any callbacks
     * still due to the first.
     */
    public static String platformId;
    public static String mediaId;
    public static String placementId;
    public static String sourceTag;
    public static double priorityRatio;
    public static String thirdPartyPosId;
    private TTAdNative ttAdNative = null;
    /**
     * Replaced by SplashLoadListener on each successful load and null until then; the interaction
     * callbacks read the host listener through it.
     */
    SplashAdWrapper2 adWrapper = null;
    TTSplashAd ttSplashAd = null;
    AdStatus adStateInfo;
    /**
     * Static like the fields above, so reports from any loader use the last assigned ad data.
     */
    static SAAllianceAdData adData;
    AdMacros adRequest;

    public TtSplashAdLoader(WeakReference<Activity> activityRef, String thirdPartyPosId, String mediaId, String placementId, final String sourceTag, ViewGroup container, int timeoutMillis2, AdMacros adRequest, SAAllianceAdData allianceAdData, AdStatus adStateInfo, AdStrategyConfig adStrategyConfig, Listener callback, String channel, Double priorityRatio) {
        super(activityRef, thirdPartyPosId, mediaId, placementId, sourceTag, AdPlatform.TOUTIAO, container, timeoutMillis2, adRequest, allianceAdData, adStateInfo, adStrategyConfig, callback, channel,priorityRatio);
        // A new session id per loader, sent as the session argument of every report.
        thirdPosId = AdUtils.getSessionId();
        this.adStateInfo = adStateInfo;
        // Assigning through this writes the shared static fields, not per-instance copies.
        this.thirdPartyPosId = thirdPartyPosId;
        this.mediaId = mediaId;
        this.placementId = placementId;
        this.sourceTag = sourceTag;
        this.priorityRatio = priorityRatio;
        this.adRequest = adRequest;
        this.adData = allianceAdData;
        // Fixed platform id passed in every report made by these classes.
        platformId = "10002";
        // Both branches call loadAd, so the load always starts in the constructor, after SDK
        // initialisation is requested when it has not yet succeeded.
        if (!TTAdSdk.isInitSuccess()) {//如果没有初始化就初始化聚合 sdk
            SdkManager.initTouTiao();
            loadAd(this.adRequest);
        } else {
            loadAd(this.adRequest);
        }
    }

    /**
     * 加载广告
     *
     * @param adParams 广告参数
     */
    private void loadAd(AdMacros adParams) {
        AdLog.debug(this, "load tt splash ad, params: " + adParams + "; third pos id: " + thirdPartyPosId + "; time out: " + timeoutMillis2);
        // A null request cancels the tracker and returns without reporting or loading.
        if (adParams == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }
        String source = adStateInfo.requestId;
        if (adParams.loaded) {
            source = AdGlobalState.defaultSource;
        }
        // startTime is set before the SDK call, so SplashLoadListener's durations cover the whole
        // wait; the start report uses first argument 0 with empty end time and duration.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoad(0, thirdPartyPosId, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData, adStateInfo, 0, mediaId, mediaId, platformId, placementId, adParams, "1", sourceTag);
        // Auto play is turned off only for orientation 2; every other value, including 0, leaves
        // it on.
        boolean autoPlay = adParams.getOrientation() != 2;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(thirdPartyPosId)
                .setAdCount(1)
                .setImageAcceptedSize(adParams.getSkipSeconds(), adParams.getCloseSeconds())
                .setExpressViewAcceptedSize(adParams.getMinDuration(), adParams.getMaxDuration())
                .setIsAutoPlay(autoPlay)
                .setSupportDeepLink(true)
                .build();
        // The activity comes from a weak reference, so it is null if the activity has already been
        // collected.
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        // The listener receives the request so it can check its loaded flag, and the loader's
        // timeout is passed on to the SDK.
        ttAdNative.loadSplashAd(adSlot, new SplashLoadListener(this, adParams), timeoutMillis2);
    }

    /**
     * @param currentPosId 当前真实的posId
     * @param container    开屏容器
     * @param channel      渠道信息
     * @param sessionId    会话id
     */
    public void showSplashView(String currentPosId, ViewGroup container, String channel, String sessionId, SAAllianceAdData allianceAdData, Activity activity) {
        // Reports a request with startTime as both times, then event 7 twice: once with flags 0
        // and 0 and an empty first media id, and once with second flag 7.
        AdReporter.getInstance().reportRequest(1, currentPosId, channel, sessionId, String.valueOf(startTime), String.valueOf(startTime), "", allianceAdData, adStateInfo, 0, mediaId, mediaId, platformId, placementId, adRequest, "1", sourceTag);
        AdReporter.getInstance().reportSplashEvent(7, 0, 0, currentPosId, channel, String.valueOf(System.currentTimeMillis()), sessionId, "", allianceAdData, adStateInfo, "", mediaId, platformId, placementId, adRequest, "1", sourceTag);
        AdReporter.getInstance().reportSplashEvent(7, 7, 0, currentPosId, channel, String.valueOf(System.currentTimeMillis()), sessionId, "", allianceAdData, adStateInfo, mediaId, mediaId, platformId, placementId, adRequest, "1", sourceTag);
        // removeAllViews runs before addView. If addView throws, for example because
        // cachedTtSplashAd is null, the exception is swallowed and the container is left empty.
        try {
            container.removeAllViews();
            container.addView(AdGlobalState.cachedTtSplashAd.getSplashView());
        } catch (Exception e) {
        }
    }

    /**
     * 立即展示开屏
     *
     * @param currentPosId 当前真实的posId
     * @param container    开屏容器
     * @param channel      渠道信息
     * @param sessionId    会话id
     */
    public void showSplashViewImmediately(String currentPosId, ViewGroup container, String channel, String sessionId, SAAllianceAdData allianceAdData, Activity activity) {
        // The flag is set before the view is added, so later loads take SplashLoadListener's
        // cache-only branch until a click, skip or time-over clears it; it is cleared here if
        // removing or adding throws, for example when no ad is cached.
        AdGlobalState.directShowing = true;
        AdReporter.getInstance().reportSplashEvent(7, 0, 0, currentPosId, channel, String.valueOf(System.currentTimeMillis()), sessionId, "", allianceAdData, adStateInfo, mediaId, mediaId, platformId, placementId, adRequest, "1", sourceTag);
        try {
            container.removeAllViews();
            container.addView(AdGlobalState.cachedTtSplashAd.getSplashView());
        } catch (Exception e) {
            AdGlobalState.directShowing = false;
        }
    }
}
