/*
 * Loads a splash ad through KsAdSDK, reports each stage through AdReporter, and either puts the ad
 * view into a container at once or caches it for a later showSplash call. The constructor adds the
 * instance to the "ksSplash" registry list and starts loadSplash. On success, handleSplashAd
 * builds the view with an interaction listener and takes one of three paths: direct attach,
 * cacheFastAd or showFastAd. State shared with other ad code lives in AdGlobalState and in the
 * static posId, platformCode and bidPrice fields. showSplash expects an instance whose splashView
 * is still set.
 */
package com.seldenix.ssp.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.lang.ref.WeakReference;

public class KsSplashAdWrapper extends SplashAdBase {

    Handler handler = new Handler();
    public String sspCodeId;

    AdStatus requestParams;
    AdMacros adConfig;
    /**
     * These three statics are shared by every instance, so each construction overwrites the values
     * that all earlier wrappers use in their reports and in the bid decision.
     */
    public static String posId;
    public static String platformCode ;
    public static double bidPrice;
    public String sspSlotId;
    public String sceneId;
    private SplashAdCallback splashListener = null;
    private TTAdNative ttNative = null;
    /**
     * Held per instance, so each wrapper reports with the data it was built with.
     */
    private SAAllianceAdData adData35;
    ViewGroup container4;
    public View splashView;
    public String cachedSlotId;

    public KsSplashAdWrapper(WeakReference<Activity> activity, String name, String slotid, String sdkType, String id, ViewGroup container, int loadTimeout, AdMacros adConfig, SAAllianceAdData adApi, AdStatus requestParams, AdStrategyConfig aesConfig, Listener listener, String requestID, Double bidPrice) {
        super(activity, name, slotid, sdkType, id, AdPlatform.KUAISHOU, container, loadTimeout, adConfig, adApi, requestParams, aesConfig, listener, requestID, bidPrice);
        KsSplashAdWrapper.platformCode="10004";
        this.adConfig = adConfig;
        this.requestParams = requestParams;
        // A fresh id per instance, passed as the correlation id in every report this wrapper
        // sends.
        thirdPosId=  AdUtils.generateRequestId();
        this.sceneId = name;
        this.sspSlotId = slotid;
        KsSplashAdWrapper.posId = sdkType;
        this.sspCodeId = id;
        this.bidPrice = bidPrice;
        this.adData35 = adApi;
        // Registration comes before loading, so the wrapper stays in the list even when the load
        // fails.
        SplashAdRegistry.getCacheList("ksSplash").add(this);
        this.container4 = container;
        loadSplash(container);


    }



    public void loadSplash(ViewGroup container) {
        startTime=System.currentTimeMillis();
        AdReporter.getInstance().reportAdRequest(0, sceneId, sdkType, thirdPosId, String.valueOf(startTime),"","", adData35,requestParams,0, sspSlotId,sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);
        // Long.parseLong throws NumberFormatException when the name is not numeric; the request
        // report above has already been sent by then.
        long adPositionId = Long.parseLong(sceneId);
        if (KsAdSDK.getLoadManager() == null){
            // Without a load manager, the only action is cancelling the tracker; no error report
            // is sent and no listener is notified.
            if (tracker != null && !adConfig.loaded){
                tracker.onCancel();
            }
        }else {
            KsScene scene = new KsScene.Builder(adPositionId).needShowMiniWindow(false).build();

            if (KsAdSDK.getLoadManager()!= null) {

                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int err, String msg) {
                        Log.e("ADallianceLog", "快手广告 " + msg + err);
                        // handleSplashAd reads this global flag, and it can force the next loaded
                        // ad to show instead of caching. onAdShowStart clears it.
                        AdGlobalState.ksLoadFailed = true;
                        if (tracker != null) {
                            if (!adConfig.loaded) {
                                tracker.onCancel();
                            }
                        }
                        if (splashListener != null && splashListener.getListener() != null) {
                            splashListener.getListener().onAdError(err);
                        }
                        // Once an ad has already loaded, failures are only counted, and the
                        // request is cancelled when the count reaches loadFailLimit.
                        if (adConfig.loaded) {
                            AdGlobalState.loadFailCount++;
                            if (AdGlobalState.loadFailCount >= AdGlobalState.loadFailLimit && tracker != null) {
                                tracker.onCancel();
                            }
                        }
                        long end = System.currentTimeMillis();
                        // Elapsed time is reported as a string; with startTime 1000 and end 1450,
                        // waste is "450".
                        long waste = end - startTime;
                        AdReporter.getInstance().reportAdRequest(1, sceneId, sdkType, thirdPosId, String.valueOf(end), String.valueOf(waste), String.valueOf(err), adData35,requestParams,2,sspSlotId,sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);
                    }
                    @Override
                    public void onRequestResult(int i) {

                    }


                            @Override
                            public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                                // The callback is created only on success, so onError before any
                                // load finds splashListener null and skips onAdError.
                                splashListener = new SplashAdCallback();
                                onAllAdLoad(splashListener);
                                long end = System.currentTimeMillis();
                                long waste = end - startTime;
                                AdReporter.getInstance().reportAdRequest(1, sceneId, sdkType, thirdPosId, String.valueOf(end), String.valueOf(waste), "", adData35,requestParams,0,sspSlotId,sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);
                                AdReporter.getInstance().reportAdLoaded(1,sceneId,sdkType,thirdPosId, String.valueOf(startTime), String.valueOf(startTime),"", adData35,requestParams,0,sspSlotId,sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);
                                AdGlobalState.splashState = 3;
                                // activityRef.get() may return null if the activity was collected;
                                // the ad is then not handled.
                                Activity activity = activityRef.get();
                                if (activity != null) {
                                    handleSplashAd(ksSplashScreenAd, activity, container);
                                }

                            }

                });
            }
        }

    }

    private void handleSplashAd(KsSplashScreenAd ksSplashScreenAd, Activity activity, ViewGroup container) {
        // splashView is the SDK's view; the callbacks below clear it on skip or close.
        splashView = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }


            @Override
            public void onDownloadTipsDialogCancel() {
            }

            @Override
            public void onSkippedAd() {
                if (splashView != null){
                    splashView = null;
                    AdGlobalState.splashShowing = false ;
                }
                setLoaded(false);
                AdGlobalState.splashShowing = false ;
                if (splashListener != null && splashListener.getListener() != null) {
                    splashListener.getListener().onAdSkip();
                }
                // Skip and click both report action 8,1, and the third argument tells them apart:
                // 1 here, 0 for a click.
                AdReporter.getInstance().reportAdAction(8,1,1,sceneId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,"", adData35,requestParams,sspSlotId,sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);

            }

            // Shared end-of-display path. Unlike a skip, it sends no report and calls onAdTimeOver
            // instead of onAdSkip.
            private void adClose(){
                if (splashView != null){
                    splashView = null;
                    AdGlobalState.splashShowing = false ;
                }
                setLoaded(false);
                AdGlobalState.splashShowing = false ;
                if (splashListener != null && splashListener.getListener() != null) {
                    splashListener.getListener().onAdTimeOver();
                }
            }

            @Override
            public void onAdShowEnd() {
                adClose();
            }

            @Override
            public void onAdShowError(int i, String s) {
                // A show error only notifies the listener and reports; it leaves splashView, the
                // loaded flag and splashShowing as they were.
                if (splashListener != null && splashListener.getListener() != null) {
                    splashListener.getListener().onAdTimeOver();
                }
                AdReporter.getInstance().reportAdAction(7,3,2,sceneId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,"", adData35,requestParams,sspSlotId,sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);
            }

            @Override
            public void onAdClicked() {
                reportCaMonitor(AdPlatform.KUAISHOU,slotId);
                if (splashListener != null && splashListener.getListener() != null) {
                    splashListener.getListener().onAdClick();
                }
                AdReporter.getInstance().reportAdAction(8,1,0,sceneId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,"", adData35,requestParams,sspSlotId, sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);
            }

            @Override
            public void onAdShowStart() {
                // splashState is 1 only while onAdShow and reportAdEvent run, and is set back to 3
                // after them.
                AdGlobalState.ksLoadFailed = false;
                AdGlobalState.splashState = 1;

                reportPaMonitor(AdPlatform.KUAISHOU,slotId);
                if (splashListener != null && splashListener.getListener() != null) {
                    splashListener.getListener().onAdShow();
                }
                reportAdEvent(1, "");
                AdGlobalState.splashState = 3;

                AdGlobalState.recordImpression(sspSlotId,"快手",sceneId, posId);
                AdReporter.getInstance().reportAdAction(7,1,0,sceneId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,"", adData35,requestParams,sspSlotId, sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);
            }
        });
        // When the activity is finishing, the view has been created but is never attached, and
        // splashView stays set.
        if (activity.isFinishing()) {
            return;
        }
        // Tracker present and nothing loaded yet: the view is attached straight away, without
        // setting splashShowing or the loaded flag.
        if (tracker != null && !adConfig.loaded) {
            AdReporter.getInstance().reportAdAction(7,0,0,slotId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,"", adData35,requestParams, sspSlotId,sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);

            try {
                // Exceptions from replacing the container's children are swallowed, so a failed
                // attach is silent.
                container.removeAllViews();
                splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                container.addView(splashView);
            }catch (Exception ignored){}

        } else {
            // Another splash is already on screen, so this one goes to the cache rather than
            // replacing it.
            if (AdGlobalState.splashShowing) {
                cacheFastAd();
            } else {
                // The loaded flag is set before the bid decision, so both the shown and the cached
                // outcomes leave it true.
                setLoaded(true);
                AdGlobalState.currentSlotId = slotId;
                // 根据出价决定直接展示或加入缓存
                if (bidPrice > 0 || AdGlobalState.ksLoadFailed ) {
                    // A bid of exactly 1 skips the comparison and is shown. Any other positive
                    // bid, or any bid once a load has failed, goes through the check below. For
                    // example, 0.8 against a competing 0.6 is shown, while 0.4 with no earlier
                    // failure is cached.
                    if (bidPrice !=1) {
                        // A bid of at least 0.5 that is above the competing bid is shown now;
                        // an equal or lower bid, or one below 0.5, is
                        // cached unless an earlier Kuaishou load failed.
                        if (bidPrice>= 0.5 && bidPrice > AdGlobalState.competingBidPrice) {
                            showFastAd(slotId,container,sdkType,thirdPosId, adData35,activityRef.get());
                            Log.e("ADallianceLog","并行策略：首先展示快手广告");
                        } else if (AdGlobalState.ksLoadFailed) {
                            showFastAd(slotId,container,sdkType,thirdPosId, adData35,activityRef.get());
                            Log.e("ADallianceLog","并行策略：首先展示快手广告");
                        } else {
                            cacheFastAd();
                        }
                    }else {
                        showFastAd(slotId,container,sdkType,thirdPosId, adData35,activityRef.get());
                        Log.e("ADallianceLog","并行策略：首先展示快手广告");
                    }
                } else {
                    // Reached when bidPrice is 0 or below and no Kuaishou load has failed, so the
                    // ad is shown without any comparison.
                    showFastAd(slotId,container,sdkType,thirdPosId, adData35,activityRef.get());
                    Log.e("ADallianceLog","并行策略：首先展示快手广告");
                }
            }
        }
    }

    /**
     * splashShowing is set before attaching, so a wrapper that loads later sees it and caches.
     * splashView must already be set by handleSplashAd, or setLayoutParams throws. The slotId,
     * sdkType and thirdPosId parameters shadow the fields of the same names.
     */
    public void showFastAd(String slotId, ViewGroup container, String sdkType, String thirdPosId, SAAllianceAdData adApi, Activity activity) {
        AdGlobalState.splashShowing = true ;
        AdReporter.getInstance().reportAdAction(7,0,0,slotId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,"", adApi,requestParams, sspSlotId,sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);
        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        try {
            container.removeAllViews();
            container.addView(splashView);
        } catch (Exception ignored) {
        }
    }

    @Override
     public void showSplash(String name, ViewGroup parent,  String adId, String  requestId, SAAllianceAdData adApi,Activity activity ) {
        this.sceneId = name;
        this.sspSlotId = AdGlobalState.cachedSspSlotId;
        this.sspCodeId = cachedSlotId;
        // splashView is nulled after attaching, so a second call on the same instance throws
        // NullPointerException here.
        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        // This resets the global showing flag even as the cached view is placed on screen.
        AdGlobalState.splashShowing = false;
        try {
            parent.removeAllViews();
            parent.addView(splashView);
        } catch (Exception ignored) {
        }
        splashView = null;
        AdReporter.getInstance().reportAdAction(7,0,0,slotId,adId,String.valueOf(System.currentTimeMillis()),requestId,"", adApi,requestParams, sspSlotId,sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);
        AdReporter.getInstance().reportAdLoaded(1,sceneId,adId,requestId, String.valueOf(startTime), String.valueOf(startTime),"", adApi,requestParams,0,sspSlotId,sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);
        AdReporter.getInstance().reportAdAction(7,7,0,slotId,adId,String.valueOf(System.currentTimeMillis()),requestId,"",adApi,requestParams, sspSlotId,sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);

    }

    /**
     * Caches this wrapper's ad if the global cache count allows it. The slot ids are saved
     * globally and in cachedSlotId for showSplash, and the request is reported with type 2;
     * otherwise the rejection is reported.
     */
    public void cacheFastAd() {
        long end = System.currentTimeMillis();
        long waste = end - startTime;
        // The test is <=, so with cacheCount 0 and cacheLimit 2, three calls pass (counts 0, 1, 2)
        // before a rejection.
        if (AdGlobalState.cacheCount<=AdGlobalState.cacheLimit) {
            AdGlobalState.cacheCount++;
            setLoaded(true);
            AdGlobalState.currentSlotId = slotId;
            AdGlobalState.cachedSspSlotId = sspSlotId;
            cachedSlotId =  sspCodeId;
            // 58000 × 60 ms is 3,480,000 ms, or 58 minutes. The expiry is one global value, so
            // each cached ad resets it.
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 58000 * 60;
            Log.e("ADallianceLog", "并行策略：快手广告加入缓存");
            AdReporter.getInstance().reportAdRequest(2, slotId, sdkType, thirdPosId, String.valueOf(end), String.valueOf(waste), "", adData35,requestParams,0,sspSlotId,sspSlotId,platformCode,posId,adConfig,"1",sspCodeId);
        } else {
            AdReporter.getInstance().reportCacheRejected(2,String.valueOf(System.currentTimeMillis()),1,"1",slotId);
        }
    }
}
