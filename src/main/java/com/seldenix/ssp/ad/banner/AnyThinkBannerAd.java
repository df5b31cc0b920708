/*
 * Loads and shows an AnyThink banner inside the supplied container, and reports each stage through
 * AdReporter. The constructor stores the request config and placement id, then calls
 * loadAnyThinkBanner at once, so loading starts as soon as the object is built. That method
 * reports the request, adds the banner view to the container, reports an exposure straight away,
 * registers a listener and only then calls loadAd. The listener turns SDK failure, click, show and
 * close events into load, action and impression reports. The failure and show reports carry the
 * time elapsed since the shared startTime field.
 */
package com.seldenix.ssp.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.feed.AdCallbackHolder;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.lang.ref.WeakReference;

public class AnyThinkBannerAd extends ContainerBannerAd {

    private TTAdNative ttAdNative = null;

    /**
     * These are static, so every instance shares the same values; this class only reads them and
     * passes them into each report call.
     */
    public static String subPosIdStatic;
    public static String channelCode;
    public static String appId3;
    public static String appKey;

    AdMacros requestConfig;
    /**
     * Holds the slotId argument, and is the placement id the ATBannerView loads.
     */
    String placementId;

    public AnyThinkBannerAd(WeakReference<Activity> activity, String slotId,
                            ViewGroup container, AdMacros requestConfig,
                            SAAllianceAdData adData, AdStatus loadParams, AdCallbackHolder cb, Listener tracker, String crequestId, Double realTimePriceNoLoss) {
        // App id, app key and sdk type go to the parent as empty strings, with AdPlatform.ANYTHINK
        // as the platform.
        super(activity, slotId, "", "", "", AdPlatform.ANYTHINK, container, requestConfig, adData, loadParams, cb, tracker, crequestId, realTimePriceNoLoss);
        this.requestConfig = requestConfig;
        // Sets the inherited thirdPosId, which each report sends alongside slotId.
        this.thirdPosId = AdUtils.getAnyThinkThirdPosId();
        this.placementId = slotId;

        // Loading runs inside the constructor, so the fields above must already be set, and the
        // activity and container must be usable at construction time.
        loadAnyThinkBanner();
    }

    void loadAnyThinkBanner(){
        // Base time for the elapsed-time values that onBannerFailed and onBannerShow compute.
        startTime = System.currentTimeMillis();
        long requestTimeLong = startTime;
        // The first argument is 0 for this request report; the failure and show callbacks send 1
        // and fill in the elapsed time and error code.
        AdReporter.getInstance().reportLoad(0, slotId, sdkType, thirdPosId, String.valueOf(requestTimeLong), "", "", adData, loadParams, 0, "", appId3, channelCode, appKey, requestConfig, "3", subPosIdStatic);

        // activityRef.get() is used directly here and two lines below, so the referenced activity
        // must still be alive.
        final ATBannerView bannerView = new ATBannerView(activityRef.get());
        bannerView.setPlacementId(placementId);
        int width = activityRef.get().getResources().getDisplayMetrics().widthPixels;
        // Full screen width and wrap-content height, given as FrameLayout params whatever the
        // container's type.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The view joins the container before loading, so it stays in place even if the load later
        // fails.
        container.addView(bannerView);

        //直接曝光
        AdReporter.getInstance().reportAction(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId3, channelCode, appKey, requestConfig, "4", subPosIdStatic);

        //ATSDK
        bannerView.setBannerAdListener(new ATBannerListener() {
            // Nothing is reported here; the success load report is sent from onBannerShow.
            @Override
            public void onBannerLoaded() {}

            @Override
            public void onBannerFailed(AdError adError) {
                String errorCode = adError.getCode();
                long nowTime = System.currentTimeMillis();
                long timeCost = nowTime - startTime;
                AdReporter.getInstance().reportLoad(1, slotId, sdkType, thirdPosId, String.valueOf(nowTime), String.valueOf(timeCost), errorCode, adData, loadParams, 1, "", appId3, channelCode, appKey, requestConfig, "3", subPosIdStatic);
                // The tracker is cancelled only while requestConfig.loaded is false, and
                // requestConfig must be non-null at this point.
                if (tracker != null && !requestConfig.loaded){
                    tracker.onCancel();
                }
                // onAllAdError gets -1 rather than the SDK code; the SDK code appears only in the
                // report above.
                onAllAdError(-1, adError.getDesc());
            }
            @Override
            public void onBannerClicked(ATAdInfo entity) {
                // A click is stage 8 with flags 1 and 0; close uses stage 8 with 1 and 2.
                AdReporter.getInstance().reportAction(8, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId3, channelCode, appKey, requestConfig, "4", subPosIdStatic);
            }
            @Override
            public void onBannerShow(ATAdInfo entity) {
                //内部曝光
                long nowTime = System.currentTimeMillis();
                long timeCost = nowTime - startTime;
                // A show sends an impression and a success load report, both timed from startTime;
                // for example, a show 1200 ms after startTime sends "1200".
                AdReporter.getInstance().reportImpression(1, slotId, sdkType, thirdPosId, String.valueOf(nowTime), String.valueOf(timeCost), "", adData, loadParams, 0, appId3, appId3, channelCode, appKey, requestConfig, "4", subPosIdStatic);
                AdReporter.getInstance().reportLoad(1, slotId, sdkType, thirdPosId, String.valueOf(nowTime), String.valueOf(timeCost), "", adData, loadParams, 0, "", appId3, channelCode, appKey, requestConfig, "3", subPosIdStatic);
                //SDK内曝光
                AdReporter.getInstance().reportAction(7, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId3, channelCode, appKey, requestConfig, "4", subPosIdStatic);
            }
            @Override
            public void onBannerClose(ATAdInfo adInfo) {
                // Detaches the banner from whatever parent holds it, so a closed banner no longer
                // takes up the container.
                if (bannerView != null && bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
                AdReporter.getInstance().reportAction(8, 1, 2, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId3, channelCode, appKey, requestConfig, "4", subPosIdStatic);
            }
            @Override
            public void onBannerAutoRefreshed(ATAdInfo adInfo) {}
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {}
        });
        // Called after the listener is set, so no callback can arrive before it is registered.
        bannerView.loadAd();
    }

}
