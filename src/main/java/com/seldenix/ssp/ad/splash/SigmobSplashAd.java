/*
 * Loads one Sigmob splash ad as soon as it is constructed. When the SDK reports a ready ad, it
 * either shows the ad at once, shows it directly under the parallel strategy, or parks it in the
 * shared AdGlobalState slot to show later. The class is its own WindSplashADListener, so SDK
 * callbacks land in the methods below, and most of them forward to the listener held by the
 * SplashAdWrapper and send an AdReporter event. Instances coordinate only through AdGlobalState
 * statics: the cached ad and placement, cacheLocked, lastLoadFailed, the cache and failure
 * counters, and the shared requestId.
 */
package com.seldenix.ssp.ad.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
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
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

import java.lang.ref.WeakReference;

/**
 * Sigmob开屏广告
 *
 */
public class SigmobSplashAd extends SplashAdBase implements WindSplashADListener {

    /**
     * Created in startLoad. It is also copied into AdGlobalState.cachedSigmobSplashAd whenever it
     * is cached or about to be shown directly.
     */
    private WindSplashAD sigmobAd;
    public static String platformId;
    AdStatus adRecord;
    /**
     * Set in startLoad before loadAd is called. Callbacks still null-check it and its listener,
     * and skip the forward when either is absent.
     */
    private SplashAdWrapper adListenerHolder = null;   // 广告监听器包装器(统一管理SDK回调)
    AdMacros adConfig;

    /**
     * These fields belong to each instance, so every ad reports with its own values.
     */
    public String placementId;
    public String slotId;
    public String appKey;
    public String sourceTag;
    public double ecpm;

    /**
     * Per instance as well, so callbacks report with this ad's own adData.
     */
    private SAAllianceAdData splashAdData;

    public SigmobSplashAd(WeakReference<Activity> activityWeakReference, String placementId,
                          String slotId, String appKey, String sourceTag, ViewGroup container, int win, AdMacros adConfig,
                          SAAllianceAdData adData, AdStatus adRecord, AdStrategyConfig openMode,
                          Listener tracker, String requestId, Double ecpm) {
        // The superclass gets the constructor values before the copies below are assigned.
        super(activityWeakReference, placementId, slotId, appKey, sourceTag, AdPlatform.SIGMOB, container,
                win, adConfig, adData, adRecord, openMode, tracker, requestId, ecpm);
        // A fresh id per instance, passed as thirdPosId in every report this ad sends.
        this.thirdPosId = AdUtils.generateId();
        this.adRecord = adRecord;
        this.platformId = "10007";

        this.placementId = placementId;
        this.slotId = slotId;
        this.appKey = appKey;
        this.sourceTag = sourceTag;
        this.ecpm = ecpm;
        splashAdData = adData;

        // Initialises the Sigmob SDK before startLoad builds the WindSplashAD and calls loadAd.
        SdkManager.initSigmob();

        // Loading begins inside the constructor, so SDK callbacks can reach this instance as soon
        // as construction returns.
        this.startLoad(adConfig);
    }




    /**
     * The check uses <=, so with maxCacheCount 2 the counts 0, 1 and 2 all pass and cacheCount can
     * reach 3. Each pass overwrites the shared slot and replaces any earlier cached ad. Once the
     * limit is exceeded, only reportCache is sent and the slot is left untouched.
     */
    public void addToCache() {
        long end = System.currentTimeMillis();
        // Measured from startTime, which startLoad sets just before the load request.
        long elapsed = end - startTime;
        if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
            AdGlobalState.cacheCount++;

            AdGlobalState.cachedSigmobSplashAd = sigmobAd;
            AdGlobalState.cachedPlacementId = placementId;

            Log.e("ADallianceLog", "并行策略：sigmob广告加入缓存");

            // Load report with first argument 2, distinct from the 0 sent at load start and the 1
            // sent on a load result.
            AdReporter.getInstance().reportLoad(2, this.placementId,  this.sdkType,  this.thirdPosId, String.valueOf(end), String.valueOf(elapsed),     "", splashAdData, adRecord, 0, slotId,slotId, platformId, appKey, adConfig,"1", sourceTag);
        }else{
            AdReporter.getInstance().reportCache(2,String.valueOf(System.currentTimeMillis()),1,"1",placementId);
        }
    }

    /**
     * Shows whatever sits in AdGlobalState.cachedSigmobSplashAd, not necessarily this instance's
     * sigmobAd. The slot must be non-null when this is called.
     */
    public void showCached(String placementId, ViewGroup container, String sdkType, String thirdPosId, SAAllianceAdData mAdData, Activity activity) {
        AdGlobalState.cachedSigmobSplashAd.show(null);
        AdReporter.getInstance().reportAction(7, 0, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mAdData, adRecord, "", slotId, platformId, appKey, adConfig, "1", sourceTag);
        // The show report carries AdGlobalState.cachedStatus instead of this instance's adRecord.
        AdReporter.getInstance().reportShow(1, placementId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", mAdData, AdGlobalState.cachedStatus, 0, slotId,slotId, platformId, appKey, adConfig, "1", sourceTag);
        AdReporter.getInstance().reportAction(7, 7, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mAdData, adRecord, slotId, slotId, platformId, appKey, adConfig, "1", sourceTag);
    }

    /**
     * Sets cacheLocked before showing, so a later successful Sigmob load goes through addToCache
     * instead of overwriting the slot being shown. onSplashAdShowError and onSplashAdClose clear
     * the lock. Each caller in onSplashAdLoadSuccess first stores this sigmobAd in the slot, so
     * the ad shown here is this one.
     */
    public void showDirect(String placementId, ViewGroup container, String sdkType, String thirdPosId, SAAllianceAdData mAdData, Activity activity) {
        AdGlobalState. cacheLocked = true;
        AdGlobalState.cachedSigmobSplashAd.show(null);

        AdReporter.getInstance().reportAction(7, 0, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mAdData, adRecord, "", slotId, platformId, appKey, adConfig, "1", sourceTag);
        AdReporter.getInstance().reportShow(1, placementId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", mAdData, AdGlobalState.cachedStatus, 0, slotId,slotId, platformId, appKey, adConfig, "1", sourceTag);
    }

    private void startLoad(AdMacros adConfig) {
        this.adConfig = adConfig;

        // The wrapper is handed to onAllAdLoad and kept in adListenerHolder before loading, so the
        // callbacks can reach the listener it carries.
        SplashAdWrapper splashAdWrapper = new SplashAdWrapper();
        this.adListenerHolder = splashAdWrapper;
        this.onAllAdLoad(splashAdWrapper);

        // Must be set before loadAd, because every latency reported by the callbacks is measured
        // from this value.
        startTime = System.currentTimeMillis();
        String finalRequestId = adRecord.requestId;
        // When adParams.loaded is set, reports use the shared requestId instead of this
        // record's own requestId. The same choice is repeated in each callback.
        if (adParams.loaded) {
            finalRequestId = AdGlobalState.requestId;
        }
        AdReporter.getInstance().reportLoad(0, this.placementId,  this.sdkType,  this.thirdPosId, String.valueOf(startTime),     "", "", splashAdData, adRecord, 0, finalRequestId,slotId, platformId, appKey, this.adConfig,"1", sourceTag);

        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(this.placementId, "", null);
        splashAdRequest.setDisableAutoHideAd(true);
        splashAdRequest.setFetchDelay(5);
        String userId = "";
        if (TextUtils.isEmpty(userId)){
            userId = "";
        }

        // Passing this as the listener routes all load, show, click and close results to the
        // overrides below.
        sigmobAd = new WindSplashAD(splashAdRequest,this);

        sigmobAd.loadAd();
    }

    @Override
    public void onSplashAdLoadSuccess(String s) {

        long end = System.currentTimeMillis();
        long delta = end - startTime;

        String finalRequestId = adRecord.requestId;
        if (adParams.loaded) {
            finalRequestId = AdGlobalState.requestId;
        }
        AdReporter.getInstance().reportLoad(1, this.placementId,  this.sdkType,  this.thirdPosId, String.valueOf(end), String.valueOf(delta),     "", splashAdData, adRecord, 0, finalRequestId,slotId, platformId, appKey, this.adConfig,"1", sourceTag);

        // The show, cache and completion steps run only when the SDK says the ad is ready.
        // Otherwise only the load report above is sent.
        if(sigmobAd.isReady()){
            // Immediate path: a tracker is present and adConfig is not loaded. The ad shows
            // without touching the shared slot.
            if (tracker != null && !adConfig.loaded) {
                sigmobAd.show(null);
                AdReporter.getInstance().reportShow(1, this.placementId, this.sdkType, this.thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", splashAdData, AdGlobalState.cachedStatus, 0, finalRequestId, slotId, platformId, appKey, adConfig, "1", sourceTag);
                AdReporter.getInstance().reportAction(7, 0, 0, this.placementId, this.sdkType, String.valueOf(System.currentTimeMillis()), this.thirdPosId, "", splashAdData, adRecord, finalRequestId, slotId, platformId, appKey, adConfig, "1", sourceTag);
            } else {
                // A locked cache means a Sigmob ad is already being shown through showDirect, so
                // this one can only go to the counted cache.
                if (AdGlobalState.cacheLocked) {
                    addToCache();
                } else {
                    // The slot is filled before the decision, because both showDirect and
                    // addToCache work from it.
                    AdGlobalState.cachedSigmobSplashAd = sigmobAd;
                    AdGlobalState.cachedPlacementId = placementId;
                    // 并行策略
                    if (ecpm <= 0 && !AdGlobalState.lastLoadFailed || ecpm == 1) {
                        showDirect(placementId, container, sdkType, thirdPosId, splashAdData, this.activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示sigmob广告");
                    } else {
                        // The second comparison means ecpm is above priorityThreshold. For
                        // example, with a threshold of 0.8, an ecpm of 0.9 shows directly and an
                        // ecpm of 0.8 or 0.6 falls through.
                        if (ecpm >= 0.5 && ecpm > AdGlobalState.priorityThreshold) {
                            showDirect(placementId, container, sdkType, thirdPosId, splashAdData, this.activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示sigmob广告");
                        } else {
                            if (AdGlobalState.lastLoadFailed) {
                                showDirect(placementId, container, sdkType, thirdPosId, splashAdData, this.activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示sigmob广告");
                            } else {
                                // Reached only when the last load succeeded, ecpm is above 0 but
                                // not 1, and ecpm does not clear both 0.5 and priorityThreshold.
                                // For example, ecpm 0.7 with a threshold of 0.8 lands here.
                                addToCache();
                            }
                        }
                    }
                }
            }

            //请求结束
            String requestKey = splashAdData.getCrequestid();
            long currentTime = System.currentTimeMillis();
            // Records the ad data's crequestid through AdUtils.markRequest.
            AdUtils.markRequest(requestKey);

            if (this.adRecord != null) {
                // A record that is already ready and not loaded returns here, before
                // tracker.onComplete. The second ready load for the same record therefore does not
                // complete the tracker again.
                if (adRecord.isReady() && !adConfig.loaded) {
                    return;
                }
                adRecord.setReady(true);
            }

            String reqId = adRecord.requestId;
            if (placementId.equals(AdGlobalState.pendingPlacementId)) {
                String pendingRequestId = AdGlobalState.requestId;
            }

            long cost = System.currentTimeMillis() - currentTime;
            // Completion is signalled only when a tracker exists and adConfig is not loaded.
            if (tracker != null) {
                if (!adConfig.loaded) {
                    tracker.onComplete();
                }
            }
        }
    }

    @Override
    public void onSplashAdLoadFail(WindAdError windAdError, String s) {
        Log.e("ADallianceLog","Sigmob广告 加载fail"+windAdError.getMessage()+windAdError.getErrorCode());
        // Makes the next successful Sigmob load in the parallel path show directly whatever its
        // ecpm. onSplashAdShow clears the flag.
        AdGlobalState.lastLoadFailed = true;
        if (tracker != null) {
            if (!adConfig.loaded) {
                tracker.onCancel();
            }
        }
        if (adListenerHolder != null && adListenerHolder.getListener() != null) {
            adListenerHolder.getListener().onAdError(windAdError.getErrorCode());
        }
        // Counts failures only in loaded mode. The counter is not reset here, so with maxFailures
        // 3 the third failure and every later one calls onCancel.
        if (adConfig.loaded) {
            AdGlobalState.failureCount++;
            if (AdGlobalState.failureCount >= AdGlobalState.maxFailures && tracker != null) {
                // Like the call above, this runs only when a tracker is present.
                tracker.onCancel();
            }
        }

        String finalRequestId = adRecord.requestId;
        if (adParams.loaded) {
            finalRequestId = AdGlobalState.requestId;
        }
        long currentTime = System.currentTimeMillis();
        long delta = currentTime - startTime;
        // Carries the SDK error code and a 2 in the status position, where the success report
        // sends 0.
        AdReporter.getInstance().reportLoad(1, this.placementId,  this.sdkType,  this.thirdPosId, String.valueOf(currentTime), String.valueOf(delta), String.valueOf(windAdError.getErrorCode()), splashAdData, adRecord, 2, finalRequestId,slotId, platformId, appKey, this.adConfig,"1", sourceTag);
    }

    @Override
    public void onSplashAdShow(String s) {
        // A shown ad clears the failure flag, so later parallel loads go back to comparing ecpm
        // against the threshold.
        AdGlobalState.lastLoadFailed = false;
        AdGlobalState.adState = 1;
        reportPaMonitor(AdPlatform.SIGMOB, placementId);

        if (adListenerHolder != null && adListenerHolder.getListener() != null) {
            adListenerHolder.getListener().onAdShow();
        }
        reportAdEvent(1,"");
        AdGlobalState.adState = 1;

        String finalRequestId = adRecord.requestId;
        // Unlike the other callbacks, the choice here depends on adConfig.loaded.
        if (adConfig.loaded) {
            finalRequestId = AdGlobalState.requestId;
        }

        String cacheReqId = adRecord.requestId;

        String statId;
        // When this placement is the one last stored in the shared slot, the show event is
        // recorded under the shared requestId. Otherwise it uses this record's own requestId.
        if (placementId.equals(AdGlobalState.cachedPlacementId)) {
            statId = AdGlobalState.requestId;
        } else {
            statId = cacheReqId;
        }
        AdGlobalState. recordShowEvent(statId, "SigMob", placementId, appKey);

        AdReporter.getInstance().reportAction(7, 1, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", splashAdData, adRecord, finalRequestId,slotId, platformId, appKey, adConfig, "1", sourceTag);
    }

    @Override
    public void onSplashAdShowError(WindAdError windAdError, String s) {
        // Releases the cache lock, so later loads can take the slot again.
        AdGlobalState.cacheLocked = false;
        if (adListenerHolder != null && adListenerHolder.getListener() != null) {
            adListenerHolder.getListener().onAdError(windAdError.getErrorCode());
        }
    }

    @Override
    public void onSplashAdClick(String s) {
        reportCaMonitor(AdPlatform.SIGMOB, placementId);
        if (adListenerHolder != null && adListenerHolder.getListener() != null) {
            adListenerHolder.getListener().onAdClick();
        }

        String finalRequestId = adRecord.requestId;
        if (adParams.loaded) {
            finalRequestId = AdGlobalState.requestId;
        }
        AdReporter.getInstance().reportAction(8, 1, 0,
                placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", splashAdData,adRecord,finalRequestId,slotId, platformId, appKey, adConfig,"1", sourceTag);

    }

    @Override
    public void onSplashAdClose(String s) {

        // The slot is cleared and the lock released only when the slot holds an ad. A close on an
        // empty slot leaves cacheLocked unchanged.
        if (AdGlobalState.cachedSigmobSplashAd != null) {
            AdGlobalState.cachedSigmobSplashAd = null;
            AdGlobalState.cacheLocked = false;
        }
        if (adListenerHolder != null && adListenerHolder.getListener() != null) {
            // Closing is reported to the listener as onAdSkip.
            adListenerHolder.getListener().onAdSkip();
        }
        String finalRequestId = adRecord.requestId;
        if (adParams.loaded) {
            finalRequestId = AdGlobalState.requestId;
        }
        AdReporter.getInstance().reportAction(8, 1, 1, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", splashAdData, adRecord, finalRequestId,slotId, platformId, appKey, adConfig,"1", sourceTag);
    }

    /**
     * Empty, so the listener's onAdSkip comes only from onSplashAdClose.
     */
    @Override
    public void onSplashAdSkip(String s) {    }

}
