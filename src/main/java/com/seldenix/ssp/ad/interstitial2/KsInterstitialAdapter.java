/*
 * Adapts the KsAdSDK interstitial API to the shared interstitial base class. Each instance adds
 * itself to the "ksInter" cache list, and its constructor starts one of two load paths based on
 * AdGlobalState. The loadAd path keeps the ad in loadedAd and marks it ready for a later
 * onCacheReady call. The loadAndShowAd path keeps it in interstitialAd and goes straight to
 * showAd, which shows at once, decides by ecpm against the global threshold, or hands the ad to
 * cacheAd. Static AdGlobalState fields, shared by every instance, decide between showing and
 * caching: showingInterstitial, pendingPlay, showCounter, retryTimes, pendingAdId,
 * lastAdSourceName and videoFallback. Each load, show, click and close is reported through
 * AdReporter, and ad callbacks reach listeners through the ExpressAdHolder built on each
 * successful load.
 */
package com.seldenix.ssp.ad.interstitial2;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.interstitial.AdEventListener;
import com.seldenix.ssp.ad.api.interstitial.InterstitialListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.interstitial.AdCacheManager;
import com.seldenix.ssp.ad.interstitial.InterstitialAdBase;
import com.seldenix.ssp.ad.interstitial.InterstitialCacheManager;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

/**
 * 快手
  */
public class KsInterstitialAdapter extends InterstitialAdBase {
    /**
     * Ad from the loadAd path; it is reset to null at the start of each loadAd and used by
     * onCacheReady when interstitialAd is null.
     */
    private KsInterstitialAd loadedAd;
    /**
     * Ad from the loadAndShowAd path; showAd does nothing while it is null, and the dismiss and
     * skip callbacks set in showAd clear it again.
     */
    private KsInterstitialAd interstitialAd;
    private static InterstitialListener adListener;
    /**
     * Replaced with a new holder on every successful load; every interaction callback forwards
     * through it, so callbacks reach whichever holder the latest load created.
     */
    ExpressAdHolder listenerHolder;
    /**
     * Position id given to the SDK; it is parsed with Long.parseLong on every load and overwritten
     * with the tag argument in onCacheReady.
     */
    String ksPositionId;
    public String adSourceName;
    /**
     * Holds the constructor's thirdPosId argument, because the thirdPosId field itself is replaced
     * by a generated id.
     */
    public  String placementId;
    /**
     * Price tested in showAd: 1 and values of zero or less are shown at once, other values go by
     * the 0.5 floor and AdGlobalState.threshold.
     */
    public double ecpm;
    private SAAllianceAdData sharedAdData;
    private AdStatus slotInfo;
    /**
     * Static, so one value covers every instance; each constructor writes it again, and every
     * report of every instance sends it.
     */
    public static  String channelCode;
    private AdMacros slotConfig;
    /**
     * Static one-shot flag, read only by the loadAd path's onAdShow, which sends the show report
     * and clears the flag so that report goes out once.
     */
    private static boolean showReportPending;
    public  String secondarySource;
    /**
     * Copied into secondarySource by onCacheReady, so a cached ad's show reports the source that
     * was current when it was cached.
     */
    public String pendingSource;
    /**
     * Passed to KsScene.Builder.screenOrientation on every load.
     */
    private int orientation = 1;
    /**
     * While true, a successful loadAndShowAd calls showVideoAdFallback instead of showVideoAd;
     * both build the same config.
     */
    private boolean autoShow = true;

    /**
     * Stores the inputs, registers in the cache list and then starts a load, so every field the
     * callbacks read must be set before the branch at the end.
     */
    public KsInterstitialAdapter(WeakReference<Activity> activityRef, String positionId, String sourceName, String thirdPosId, String secondarySourceName,
                                 AdMacros macros, SAAllianceAdData adData, AdStatus slot, AdEventListener listener,
                                 Listener tracker, String placementId, Double ecpm) {
        super(activityRef, positionId, sourceName, thirdPosId, secondarySourceName,
                AdPlatform.KS, macros, adData, slot, listener, tracker, placementId, ecpm);
        // The slot, config, placement, ecpm and ad data are this adapter's own fields, which its
        // callbacks read.
        this.slotInfo = slot;
        KsInterstitialAdapter.channelCode = "10004";
        this.slotConfig = macros;
        // thirdPosId is replaced by a generated id here, while the thirdPosId argument is kept in
        // placementId.
        this.thirdPosId = AdUtils.generateId();
        this.ksPositionId = positionId;
        this.adSourceName = sourceName;
        this.placementId = thirdPosId;
        this.secondarySource = secondarySourceName;
        this.ecpm = ecpm;
        this.sharedAdData = adData;
        // Adds this instance to the list fetched under "ksInter" before any load starts, so it is
        // in that list even when the constructor returns without loading.
        InterstitialCacheManager.getCache("ksInter").add(this);
        // preloadEnabled takes the load-and-show path; otherwise a pending play with showCounter
        // below zero starts no load, and every other case calls loadAd, which loads and caches.
        // Example: pendingPlay true with showCounter -1 returns at once, while showCounter 0 still
        // calls loadAd.
        if(AdGlobalState.preloadEnabled){
            loadAndShowAd();
        }else if(AdGlobalState.pendingPlay && AdGlobalState.showCounter < 0){
            return;
        }else {
            loadAd();
        }
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // Clears the previous ad so that a failed or empty load leaves nothing from this path for
        // onCacheReady to show.
        loadedAd = null;
        String requestId = slotInfo.requestId;
        // When the slot config is already loaded, the report carries the last source name in place
        // of the request id.
        String currentSlotId = slotConfig.loaded ? AdGlobalState.lastAdSourceName : requestId;
        // startTime is the base for the cost times the callbacks below report.
        this.startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoad(0, ksPositionId, sdkType, thirdPosId, String.valueOf(this.startTime), "", "",
                sharedAdData, slotInfo, 0, currentSlotId, adSourceName, KsInterstitialAdapter.channelCode, placementId, slotConfig, "5", this.secondarySource);
        //1.配置广告展示场景
        long posId = Long.parseLong(ksPositionId);
        // ksPositionId must be a decimal long; Long.parseLong above throws NumberFormatException
        // otherwise, after the start report has already gone out.
        KsScene scene = new KsScene.Builder(posId)
                .screenOrientation(orientation)
                .build();

        // With no load manager the request ends here: the tracker is cancelled only for a first,
        // not-yet-loaded slot, and no result report is sent.
        if (KsAdSDK.getLoadManager() == null) {
            if (tracker != null && !slotConfig.loaded) {
                tracker.onCancel();
            }
            return;
        }
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("ADallianceLog", "快手广告 "+msg+code);
                try{
                    // A failed first load cancels the tracker at once; for an already loaded slot
                    // the failure is counted and cancels only when failCount reaches maxFailCount.
                    // Example: maxFailCount 3 and failCount 2 becomes 3, so it cancels.
                    if (tracker != null && !slotConfig.loaded) {
                        tracker.onCancel();
                    }
                    if (slotConfig.loaded) {
                        AdGlobalState.failCount++;
                        if (AdGlobalState.failCount >= AdGlobalState.maxFailCount) {
                            tracker.onCancel();
                        }
                    }
                    // The error report then names the last cached source instead of this adapter's
                    // own name, and the field keeps that value for later reports.
                    if (slotConfig.loaded) {
                        adSourceName = AdGlobalState.lastAdSourceName;
                    }
                    long endTimeMillis = System.currentTimeMillis();
                    // Cost is milliseconds since loadAd set startTime.
                    long costTimeMillis=endTimeMillis-startTime;
                    AdReporter.getInstance().reportLoad(1, ksPositionId, sdkType, thirdPosId, String.valueOf(endTimeMillis),String.valueOf(costTimeMillis),String.valueOf(code), sharedAdData, slotInfo, 2, adSourceName,adSourceName,channelCode,placementId,slotConfig,"5",secondarySource);
                } catch (Exception e){
                    if (tracker != null && !slotConfig.loaded) {
                        tracker.onCancel();
                    }
                }

            }
            @Override
            public void onRequestResult(int adNumber) {

            }
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                // An empty or null list returns with no report and no tracker call.
                if (adList == null || adList.size() <= 0) {
                    return;
                }
                long endTimeMillis = System.currentTimeMillis();
                long costTimeMillis=endTimeMillis-startTime;
                // A new holder per load; onAllAdLoad receives it before the ad is stored.
                listenerHolder=new ExpressAdHolder();
                onAllAdLoad(listenerHolder);
                // Only the first ad in the list is kept.
                loadedAd = adList.get(0);
                reportPaMonitor(AdPlatform.KS,ksPositionId);
                // adStage moves to 3 on load here and to 8 on show in the callbacks below.
                AdGlobalState.adStage=3;
                String requestId = slotInfo.requestId;
                String currentSlotId = slotConfig.loaded ? AdGlobalState.lastAdSourceName : requestId;
                AdReporter.getInstance().reportLoad(1, ksPositionId, sdkType, thirdPosId, String.valueOf(endTimeMillis), String.valueOf(costTimeMillis),"",
                        sharedAdData, slotInfo, 0, currentSlotId,adSourceName ,KsInterstitialAdapter.channelCode,placementId, slotConfig, "5",secondarySource);
                if (loadedAd != null) {
                    loadedAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // 广告次数>0时，广告次数减一
                            if (AdGlobalState.showCounter > 0) {
                                AdGlobalState.showCounter--;
                            }
                            // 广告次数为0时，pendingPlay=false
                            if (AdGlobalState.showCounter <= 0) {
                                AdGlobalState.pendingPlay = false;
                            }
                            if (listenerHolder.getAdListener() != null) {
                                listenerHolder.getAdListener().onAdShow();
                            }
                            AdGlobalState.adStage=8;
                            AdGlobalState.trackAdShow(adSourceName, "快手", ksPositionId, placementId);
                            // The show report here depends on the static showReportPending flag;
                            // after it is cleared, later shows from this path send no show report.
                            if (showReportPending) {
                                showReportPending = false;
                                AdReporter.getInstance().reportEvent(7, 1, 0, ksPositionId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sharedAdData,
                                        slotInfo, "", adSourceName, KsInterstitialAdapter.channelCode, placementId, slotConfig, "5",KsInterstitialAdapter.this.secondarySource);
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            String requestId = slotInfo.requestId;
                            // A loaded slot reports the last source name in place of the request
                            // id, as loadAd does.
                            String currentSlotId = slotConfig.loaded ? AdGlobalState.lastAdSourceName : requestId;
                            if (listenerHolder.getAdListener() != null) {
                                listenerHolder.getAdListener().onAdClick();
                            }
                            AdReporter.getInstance().reportEvent(8, 1, 0, ksPositionId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sharedAdData,
                                    slotInfo, currentSlotId, adSourceName, KsInterstitialAdapter.channelCode, placementId, slotConfig, "5", KsInterstitialAdapter.this.secondarySource);
                        }

                        @Override
                        public void onPageDismiss() {
                            // 标记广告已使用
                            setCacheReady(false);
                            AdGlobalState.showingInterstitial = false;
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            AdGlobalState.showingInterstitial = false;
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            // Completion goes to the extra listener, which is separate from the ad
                            // listener used for show, click and dismiss.
                            if (listenerHolder != null) {
                                if (listenerHolder.getExtraListener() != null) {
                                    listenerHolder.getExtraListener().onVideoComplete();
                                }
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {

                        }


                        @Override
                        public void onSkippedAd() {
                            AdGlobalState.showingInterstitial = false;
                            if (listenerHolder.getAdListener() != null) {
                                listenerHolder.getAdListener().onSkippedVideo();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            // Closing clears the global showing flag and the cache-ready mark, so
                            // another ad can be shown or cached next.
                            AdGlobalState.showingInterstitial = false;
                            setCacheReady(false);
                            if (listenerHolder.getAdListener() != null) {
                                listenerHolder.getAdListener().onAdDismiss();
                            }

                            AdReporter.getInstance().reportEvent(8, 1, 2, ksPositionId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sharedAdData,
                                    slotInfo, "", adSourceName, KsInterstitialAdapter.channelCode, placementId, slotConfig, "5",KsInterstitialAdapter.this.secondarySource);
                        }
                    });

                    // A stage-2 load report goes out for every non-null ad, before the cache
                    // decision below.
                    AdReporter.getInstance().reportLoad(2, ksPositionId, sdkType, thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()),
                            "", sharedAdData, slotInfo, 0, adSourceName, adSourceName, channelCode, placementId, slotConfig, "5", secondarySource);

                    // A first load with a tracker marks a play pending, adds one to showCounter
                    // and sets nextAllowedTime 58 minutes ahead (58 * 60 * 1000 = 3,480,000 ms);
                    // this branch leaves retryTimes alone.
                    if (tracker != null && !slotConfig.loaded) {
                        AdGlobalState.pendingPlay = true;
                        AdGlobalState.showCounter++;
                        setCacheReady(true);
                        AdGlobalState.pendingAdId = ksPositionId;
                        AdGlobalState.nextAllowedTime = System.currentTimeMillis() + 58 * 60 * 1000;
                    } else {
                        // Otherwise the ad is cached only while retryTimes is at most
                        // maxRetryTimes, so maxRetryTimes + 1 ads fit. With maxRetryTimes 2,
                        // retryTimes 0, 1 and 2 pass and the fourth ad reports failure. This
                        // branch also stores the source names onCacheReady reads and resets
                        // AdCacheManager.
                        if (AdGlobalState.retryTimes <= AdGlobalState.maxRetryTimes) {
                            AdGlobalState.retryTimes++;
                            AdGlobalState.pendingPlay = true;
                            AdGlobalState.showCounter++;
                            setCacheReady(true);
                            AdGlobalState.pendingAdId = ksPositionId;
                            AdGlobalState.lastAdSourceName = adSourceName;
                            pendingSource=secondarySource;
                            AdGlobalState.nextAllowedTime = System.currentTimeMillis() + 58 * 60 * 1000;
                            AdCacheManager.getInstance().resetCache();
                            Log.e("ADallianceLog", "并行策略：快手广告加入缓存");
                        } else {
                            AdReporter.getInstance().reportFail(2, String.valueOf(System.currentTimeMillis()), 1, "5",ksPositionId);
                        }
                    }
                }


            }
        });
    }

    /**
     * 展示视频广告
     */
    public void showVideoAd() {
        //5.广告展示设置，可选打开音效和打开横屏展示
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true)
                .showLandscape(false)
                .build();
        // Sound on and landscape off; showAd returns without effect while interstitialAd is null,
        // so this shows only after loadAndShowAd has succeeded.
        showAd(config);
    }

    /**
     * 展示视频广告
     */
    public void showVideoAdFallback() {
        //5.广告展示设置，可选打开音效和打开横屏展示
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true)
                .showLandscape(false)
                .build();
        // Same config as showVideoAd; loadAndShowAd picks this method while autoShow is true.
        showAd(config);
    }

    /**
     * 展示广告
     */
    private void showAd(KsVideoPlayConfig config) {

        //4.设置回调
        if (null != interstitialAd) {
            // Replaces any listener on the ad; these callbacks clear interstitialAd on dismiss or
            // skip, so a second showAd on the same instance does nothing.
            interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdShow() {
                    // Clears the fallback flag set by a failed loadAndShowAd, so later showAd
                    // calls go back to the plain ecpm rules.
                    AdGlobalState.videoFallback=false;
                    if (listenerHolder.getAdListener() != null) {
                        listenerHolder.getAdListener().onAdShow();
                    }
                    AdGlobalState.adStage=8;
                    // Unlike the loadAd path, this tracks the show under the request id and sends
                    // the show report every time.
                    AdGlobalState.trackAdShow(slotInfo.requestId, "快手", ksPositionId, placementId);
                    //展示上报
                    AdReporter.getInstance().reportEvent(7, 1, 0, ksPositionId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sharedAdData,
                            slotInfo, "", adSourceName, channelCode, placementId, slotConfig, "5",KsInterstitialAdapter.this.secondarySource);
                }

                @Override
                public void onAdClicked() {
                    String requestId = slotInfo.requestId;
                    String currentSlotId = slotConfig.loaded ? AdGlobalState.lastAdSourceName : requestId;

                    if (listenerHolder != null) {
                        if (listenerHolder.getAdListener() != null) {
                            listenerHolder.getAdListener().onAdClick();
                        }
                    }
                    Log.e("ADallianceLog", "快手广告点击");
                    //点击上报
                    AdReporter.getInstance().reportEvent(8, 1, 0, ksPositionId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sharedAdData,
                            slotInfo, currentSlotId, adSourceName, channelCode, placementId, slotConfig, "5", KsInterstitialAdapter.this.secondarySource);
                }

                @Override
                public void onPageDismiss() {
                    // currentAd and the showing flag are cleared only when currentAd is set, but
                    // the ad field and cache mark are cleared on every dismiss.
                    if (AdGlobalState.currentAd != null) {
                        AdGlobalState.currentAd = null;
                        AdGlobalState.showingInterstitial = false;
                    }
                    interstitialAd = null;
                    setCacheReady(false);
                    if (listenerHolder != null) {
                        if (listenerHolder.getAdListener() != null) {
                            listenerHolder.getAdListener().onAdDismiss();
                        }
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    if (AdGlobalState.currentAd != null) {
                        AdGlobalState.currentAd = null;
                        AdGlobalState.showingInterstitial = false;
                    }
                    // The showing flag is cleared on every play error, whether or not currentAd
                    // was set.
                    AdGlobalState.showingInterstitial = false;
                }

                @Override
                public void onVideoPlayEnd() {
                    if (listenerHolder != null) {
                        if (listenerHolder.getExtraListener() != null) {
                            listenerHolder.getExtraListener().onVideoComplete();
                        }
                    }
                }

                @Override
                public void onVideoPlayStart() {

                }


                @Override
                public void onAdClosed() {
                    Log.d("ADallianceLog", "onAdClose");
                    //广告关闭回调
                    if (listenerHolder.getAdListener() != null) {
                        listenerHolder.getAdListener().onAdDismiss();
                    }
                    // Closing does not clear interstitialAd or the cache mark here; onPageDismiss
                    // and onSkippedAd do that.
                    AdGlobalState.showingInterstitial = false;

                    AdReporter.getInstance().reportEvent(8, 1, 2, ksPositionId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sharedAdData,
                            slotInfo, "", adSourceName, channelCode, placementId, slotConfig, "5", KsInterstitialAdapter.this.secondarySource);
                }

                @Override
                public void onSkippedAd() {
                    if (AdGlobalState.currentAd != null) {
                        AdGlobalState.currentAd = null;
                        AdGlobalState.showingInterstitial = false;
                    }
                    interstitialAd = null;
                    setCacheReady(false);
                    AdGlobalState.showingInterstitial = false;
                    if (listenerHolder != null) {
                        if (listenerHolder.getAdListener() != null) {
                            listenerHolder.getAdListener().onSkippedVideo();
                        }
                    }

                }


            });

            //7.展示广告
            if (tracker != null) {
                // A first, not-yet-loaded slot with a tracker shows at once and returns, bypassing
                // the ecpm rules and the cache; useLastSource is false inside, so the report
                // carries the request id.
                boolean useLastSource = slotConfig.loaded;
                if (!useLastSource) {
                    String requestId = slotInfo.requestId;
                    String currentSlotId = useLastSource ? AdGlobalState.cachedSourceName : requestId;
                    interstitialAd.showInterstitialAd(activityRef.get(), config);
                    AdReporter.getInstance().reportEvent(7, 0, 0, ksPositionId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sharedAdData,
                            slotInfo, currentSlotId, adSourceName, KsInterstitialAdapter.channelCode, placementId, slotConfig, "5",secondarySource);
                    return;
                }
            }
            // If another interstitial is marked as showing, this ad is cached; otherwise it is
            // marked ready and its id stored before the ecpm rules decide.
            if (!AdGlobalState.showingInterstitial) {
                setCacheReady(true);
                AdGlobalState.pendingAdId = ksPositionId;
                // 并行策略：根据ecpm价格和阈值判断直接展示还是加入缓存
                if (ecpm > 0 || AdGlobalState.videoFallback) {
                    // With threshold 1.0 and videoFallback false: ecpm 2.0 shows at once, 0.8 is
                    // cached, 0.3 is cached because values under 0.5 skip the threshold test, and
                    // 1 or any value of 0 or less shows at once. With videoFallback true, every
                    // ecpm shows at once.
                    if (ecpm != 1) {
                        if (ecpm >= 0.5) {
                            // With ecpm at 0.5 or above, a value above the threshold is shown at
                            // once; a value at or below the threshold falls through to the
                            // videoFallback check and then to caching.
                            if (ecpm > AdGlobalState.threshold) {
                                showAdDirectly(ksPositionId, sdkType, thirdPosId, sharedAdData, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示快手广告");
                                return;
                            }
                        }
                        if (AdGlobalState.videoFallback) {
                            showAdDirectly(ksPositionId, sdkType, thirdPosId, sharedAdData, activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示快手广告");
                            return;
                        }
                        cacheAd();
                        return;
                    }
                }
                showAdDirectly(ksPositionId, sdkType, thirdPosId, sharedAdData, activityRef.get());
                Log.e("ADallianceLog", "并行策略：首先展示快手广告");
            } else {
                // This is the path taken while another interstitial is marked as showing.
                cacheAd();
            }
        }
    }

    @Override
    public void onCacheReady(String ksInter, String sdkType, String thirdPosId, SAAllianceAdData adData, Activity activity) {
        // A new 32-character request id, a UUID without its hyphens, is set on the shared ad data
        // before the reports, so this show is reported under a fresh id.
        String randomId = UUID.randomUUID().toString().replace("-", "");
        sharedAdData.setCrequestid(randomId);
        // Marked as showing before the ad opens, so any showAd call in the meantime goes to
        // cacheAd.
        AdGlobalState.showingInterstitial = true;
        // The tag argument becomes the position id, and the source names come from what cacheAd or
        // the loadAd cache branch stored when this ad was cached.
        ksPositionId = ksInter;
        adSourceName = AdGlobalState.lastAdSourceName;
        secondarySource=this.pendingSource;
        AdReporter.getInstance().reportEvent(7, 0, 0, ksInter, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sharedAdData,
                slotInfo, adSourceName, adSourceName, channelCode, placementId, slotConfig, "5",secondarySource);
        // The cache report uses startTime for both times, so it carries the load start rather than
        // the show time.
        AdReporter.getInstance().reportCache(1, ksInter, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime),"", sharedAdData, slotInfo, 0, adSourceName,adSourceName,channelCode,placementId,slotConfig,"5",secondarySource);

        //5.广告展示设置，可选打开音效和打开横屏展示
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true)
                .showLandscape(false)
                .build();
        // loadAndShowAd sets interstitialAd; the loadAd path leaves its ad in loadedAd.
        KsInterstitialAd adToShow = interstitialAd != null ? interstitialAd : loadedAd;
        adToShow.showInterstitialAd(activity, config);
        // A second show report follows the show call, after the one sent before it.
        AdReporter.getInstance().reportEvent(7, 7, 0, ksInter, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sharedAdData,
                slotInfo, adSourceName, adSourceName, channelCode, placementId, slotConfig, "5",secondarySource);
    }

    /**
     * 展示广告
     *
     * @param currentTag 当前广告标签
     * @param sdkType    SDK类型
     * @param posId      广告位ID
     * @param adData     广告数据
     * @param activity   活动上下文
     */
    public void showAdDirectly(String currentTag, String sdkType, String posId, SAAllianceAdData adData, Activity activity) {
        // Set before the show so that a showAd call running meanwhile caches its ad instead.
        AdGlobalState.showingInterstitial = true;
        //展示上报
        AdReporter.getInstance().reportEvent(7, 0, 0, currentTag, sdkType, String.valueOf(System.currentTimeMillis()), posId, "", sharedAdData,
                slotInfo, adSourceName, adSourceName, channelCode, placementId, slotConfig, "5",secondarySource);

        //5.广告展示设置，可选打开音效和打开横屏展示
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true)
                .showLandscape(false)
                .build();

        // Shows interstitialAd, the field loadAndShowAd fills, in the given activity; currentTag
        // and posId only feed the report above.
        interstitialAd.showInterstitialAd(activity, config);
    }

    /**
     * Makes the same request as loadAd, but keeps the ad in interstitialAd and, on success, moves
     * straight to showAd instead of marking it ready for later.
     */
    public void loadAndShowAd() {
        interstitialAd = null;
        String requestId = slotInfo.requestId;
        String currentSlotId = slotConfig.loaded ? AdGlobalState.lastAdSourceName : requestId;
        this.startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoad(0, ksPositionId, sdkType, thirdPosId, String.valueOf(this.startTime), "", "",
                sharedAdData, slotInfo, 0, currentSlotId, adSourceName, KsInterstitialAdapter.channelCode, placementId, slotConfig, "5", this.secondarySource);
        //1.配置广告展示场景
        long posId = Long.parseLong(ksPositionId);
        KsScene scene = new KsScene.Builder(posId)
                .screenOrientation(orientation)
                .build();

        if (KsAdSDK.getLoadManager() == null) {
            if (tracker != null && !slotConfig.loaded) {
                tracker.onCancel();
            }
            return;
        }
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("ADallianceLog", "快手广告 "+msg+code);
                // A failure first sets the global videoFallback flag, which makes showAd's ecpm
                // rules show a later ad at once instead of caching it, until an onAdShow set by
                // showAd clears the flag.
                AdGlobalState.videoFallback=true;
                try{
                    if (tracker != null && !slotConfig.loaded) {
                        tracker.onCancel();
                    }
                    if (slotConfig.loaded) {
                        AdGlobalState.failCount++;
                        if (AdGlobalState.failCount >= AdGlobalState.maxFailCount) {
                            tracker.onCancel();
                        }
                        // For an already loaded slot the showing flag is also cleared, so a later
                        // ad is not sent to the cache because of this failed attempt.
                        AdGlobalState.showingInterstitial=false;
                    }
                    if (slotConfig.loaded) {
                        adSourceName = AdGlobalState.lastAdSourceName;
                    }
                    long endTimeMillis = System.currentTimeMillis();
                    long costTimeMillis=endTimeMillis-startTime;
                    AdReporter.getInstance().reportLoad(1, ksPositionId, sdkType, thirdPosId, String.valueOf(endTimeMillis),String.valueOf(costTimeMillis),String.valueOf(code), sharedAdData, slotInfo, 2, adSourceName,adSourceName,channelCode,placementId,slotConfig,"5",secondarySource);
                } catch (Exception e){
                    if (tracker != null && !slotConfig.loaded) {
                        tracker.onCancel();
                    }
                }

            }
            @Override
            public void onRequestResult(int adNumber) {

            }
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                // As in loadAd, an empty or null list ends the load with no report.
                if (adList == null || adList.size() <= 0) {
                    return;
                }
                long endTimeMillis = System.currentTimeMillis();
                long costTimeMillis=endTimeMillis-startTime;
                listenerHolder=new ExpressAdHolder();
                onAllAdLoad(listenerHolder);
                // Kept in interstitialAd, the field that showAd and showAdDirectly read.
                interstitialAd = adList.get(0);
                reportPaMonitor(AdPlatform.KS,ksPositionId);
                AdGlobalState.adStage=3;
                String requestId = slotInfo.requestId;
                String currentSlotId = slotConfig.loaded ? AdGlobalState.lastAdSourceName : requestId;
                AdReporter.getInstance().reportLoad(1, ksPositionId, sdkType, thirdPosId, String.valueOf(endTimeMillis), String.valueOf(costTimeMillis),"",
                        sharedAdData, slotInfo, 0, currentSlotId,adSourceName ,KsInterstitialAdapter.channelCode,placementId, slotConfig, "5",secondarySource);
                // Both the load report and the cache report go out before the show decision.
                AdReporter.getInstance().reportCache(1, ksPositionId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime),"", sharedAdData,
                        slotInfo, 0, currentSlotId,adSourceName,channelCode,placementId,slotConfig,"5",secondarySource);
                // autoShow is true unless it is changed, so showVideoAdFallback runs; both show
                // methods build the same config.
                if (autoShow) {
                    showVideoAdFallback();
                } else {
                    showVideoAd();
                }
            }
        });
    }

    /**
     * 在重试次数（maxRetryTimes）内将广告加入缓存并上报，
     * 超过重试次数则上报失败
     */
    public void cacheAd() {
        // Works like the loadAd cache branch but leaves pendingPlay and showCounter alone and does
        // not reset AdCacheManager. Example: maxRetryTimes 0 lets one ad in (retryTimes 0 becomes
        // 1), and the next ad reports failure.
        if (AdGlobalState.retryTimes <= AdGlobalState.maxRetryTimes) {
            AdGlobalState.retryTimes++;
            setCacheReady(true);
            AdGlobalState.pendingAdId = ksPositionId;
            // lastAdSourceName and pendingSource are what onCacheReady later copies into the
            // report fields.
            AdGlobalState.lastAdSourceName = adSourceName;
            pendingSource=secondarySource;
            // nextAllowedTime is set 58 minutes ahead, 3,480,000 ms from now.
            AdGlobalState.nextAllowedTime = System.currentTimeMillis() + 58 * 60 * 1000;
            AdReporter.getInstance().reportLoad(2, ksPositionId, sdkType, thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()),
                    "", sharedAdData, slotInfo, 0, adSourceName,adSourceName,channelCode,placementId,slotConfig,"5",secondarySource);
            Log.e("ADallianceLog", "并行策略：快手广告加入缓存");
        } else {
            AdReporter.getInstance().reportFail(2, String.valueOf(System.currentTimeMillis()), 1, "5",ksPositionId);
        }
    }
}
