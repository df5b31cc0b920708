/*
 * Loads a GDT unified banner, places it in the container and reports each stage through
 * AdReporter. The constructor copies its arguments into instance fields and starts loading at
 * once. The class is its own UnifiedBannerADListener: the SDK calls back into onADReceive,
 * onADExposure, onADClicked, onADClosed or onNoAD. These forward to the holder's FeedListener, the
 * tracker and the loader's onAllAdLoad or onAllAdError. The GdtBannerHolder wraps the view and is
 * what onAllAdLoad receives, while startTime, set just before the request, gives the elapsed times
 * in later reports.
 */
package com.seldenix.ssp.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.feed.AdCallbackHolder;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.utils.AdLog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;

public class GdtBannerAd extends ContainerBannerAd implements UnifiedBannerADListener {
	
	private UnifiedBannerView unifiedBannerView = null;
	
	/**
	 * Built together with the view in loadBannerAd, and stays null if loading stopped on missing
	 * params, so the callbacks check it before use.
	 */
	private GdtBannerHolder bannerViewHolder;

	public String channelCode;
	public String appId2;
	public String appKey;
	/**
	 * Holds slotId; it is the GDT placement id and the slot sent in every report.
	 */
	public String thirdPosId2;
	/**
	 * Holds the sdkType argument, reported as the sub position id.
	 */
	public String subPosId;
	
	AdMacros requestConfig;
	
	public GdtBannerAd(WeakReference<Activity> activity, String slotId, String appId, String appKey, String sdkType, ViewGroup container, AdMacros requestConfig, SAAllianceAdData adData, AdStatus loadParams, AdCallbackHolder cb, Listener tracker, String crequestId, Double realTimePriceNoLoss) {
        super(activity, slotId, appId, appKey, sdkType, AdPlatform.GDT, container, requestConfig, adData, loadParams, cb, tracker, crequestId, realTimePriceNoLoss);
        this.requestConfig = requestConfig;

        // These fields belong to this instance, so each ad keeps its own values.
        this.channelCode = "10003";
        // Inherited field, reported next to thirdPosId2 in each report.
        this.thirdPosId = AdUtils.getGdtThirdPosId();
        this.appId2 = appId;
        this.appKey = appKey;
        this.thirdPosId2 = slotId;
        this.subPosId = sdkType;

        // Loading starts here, so every field above must be set before this call.
        loadBannerAd(this.requestConfig);
	}

	private void loadBannerAd(AdMacros requestConfig) {

        AdLog.debug(this, "load gdt banner ad, params: " + requestConfig + "; third pos id: " + this.thirdPosId2);
    	// With no config or no container, nothing is requested; the OR short-circuits, so loaded
    	// is read only when requestConfig is non-null.
    	if(requestConfig == null || this.container == null) {
    		if (this.tracker != null && (requestConfig == null || !requestConfig.loaded)) {
    			this.tracker.onCancel();
    		}
    		onAllAdError(-1, "gdt banner ad params or container is null");
    		return;
    	}

        startTime = System.currentTimeMillis();
        long requestTimeLong = startTime;
        AdReporter.getInstance().reportLoad(0, this.thirdPosId2, this.sdkType, this.thirdPosId, String.valueOf(requestTimeLong), "", "", this.adData, this.loadParams, 0, "", this.appId2, this.channelCode, this.appKey, requestConfig, "4", this.subPosId);

    	// Passes this object as the listener, so the SDK callbacks below arrive on this instance.
    	this.unifiedBannerView = new UnifiedBannerView(this.activityRef.get(), this.thirdPosId2, this);
        this.unifiedBannerView.setRefresh(0);
    	this.bannerViewHolder = new GdtBannerHolder(this.unifiedBannerView);
        // Requested last, after the holder exists, so onADReceive can hand a non-null holder to
        // onAllAdLoad.
        this.unifiedBannerView.loadAD();

	}

    @Override
    public void onADReceive() {

        AdLog.debug(this, "gdt banner ad receiver, container: " + this.container + "; unified banner view: " + this.unifiedBannerView + "; gdt banner ad view: " + this.bannerViewHolder + "; listener: " + (this.bannerViewHolder == null ? null : this.bannerViewHolder.getListener()));

        // Runs before the ready check, so the load is signalled even on the early-return path
        // below.
        onAllAdLoad(this.bannerViewHolder);

        String crId = this.adData.getCrequestid();
        long nowTime = System.currentTimeMillis();
        // Render time runs from the request time AdUtils keeps for this crequestid, not from
        // startTime.
        long renderTime = nowTime - AdUtils.getRequestTime(crId);
        if (loadParams != null) {
            // The first receive for a given loadParams finds isReady false, marks it ready and
            // goes on; a later one while loaded is false reports render stage 3 and returns
            // without adding the view. requestConfig is read without a null check and must be
            // non-null here.
            if (loadParams.isReady() && !requestConfig.loaded) {
                AdLog.debug(this, "gdt banner ad receiver, banner ad HAD render ...");
                AdReporter.getInstance().reportRender(3, thirdPosId2, this.sdkType, this.thirdPosId, String.valueOf(nowTime), String.valueOf(renderTime), "", this.adData);
                return;
            }else {//标注埋点已经render
                AdLog.debug(this, "gdt banner ad receiver, banner ad NOT render ...");
                loadParams.setReady(true);
            }
        }

        // removeAllViews clears any earlier content, so the container holds only this banner.
        if(this.container != null && this.unifiedBannerView != null){
        	this.container.removeAllViews();
	        this.container.addView(this.unifiedBannerView);
	        
	        String stageId = "7";
            long nowTime2 = System.currentTimeMillis();
			// Stage 7 with flag 0 marks the view being placed; onADExposure sends stage 7 with
			// flag 1 once the SDK reports exposure.
			AdReporter.getInstance().reportAction(Integer.parseInt(stageId), 0, 0, this.thirdPosId2, this.sdkType, String.valueOf(nowTime2), this.thirdPosId, "", this.adData, this.loadParams, "", this.appId2, this.channelCode, this.appKey, this.requestConfig, "4", this.subPosId);
        }
        // The tracker completes only while loaded is false, matching the cancel condition in
        // onNoAD.
        if (this.tracker != null && !requestConfig.loaded) {
			this.tracker.onComplete();
		}
        
        if(this.bannerViewHolder != null && this.bannerViewHolder.getListener() != null){
        	this.bannerViewHolder.getListener().onAdShow();
        }

        // Elapsed time from startTime; for example, startTime 1000 and stageTime 1800 give "800".
        long stageTime = System.currentTimeMillis();
        long timeCost2 = stageTime - startTime;
        AdReporter.getInstance().reportImpression(1, this.thirdPosId2, this.sdkType, this.thirdPosId, String.valueOf(stageTime), String.valueOf(timeCost2), "", this.adData, this.loadParams, 0, this.appId2, this.appId2, this.channelCode, this.appKey, this.requestConfig, "4", this.subPosId);
        AdReporter.getInstance().reportLoad(1, this.thirdPosId2, this.sdkType, this.thirdPosId, String.valueOf(stageTime), String.valueOf(timeCost2), "", this.adData, this.loadParams, 0, "", this.appId2, this.channelCode, this.appKey, this.requestConfig, "4", this.subPosId);

        //render开始
        long nowTime1 = System.currentTimeMillis();
        // Render stage 0 is sent after the impression and load reports.
        AdReporter.getInstance().reportRender(0, thirdPosId2, this.sdkType, this.thirdPosId, String.valueOf(nowTime1), "", "", this.adData);

        // Event 1 with no code marks success; onNoAD sends event 2 with the code only for error
        // 5011.
        reportAdEvent(1, "");
        
	}

	@Override
	public void onADClicked() {

        AdLog.debug(this, "gdt banner ad click... gdt banner ad view: " + this.bannerViewHolder + "; listener: " + (this.bannerViewHolder == null ? null : this.bannerViewHolder.getListener()));

		// Click monitoring runs before the listener and the action report.
		reportCaMonitor(AdPlatform.GDT, this.thirdPosId2);

        if(this.bannerViewHolder != null && this.bannerViewHolder.getListener() != null){
        	this.bannerViewHolder.getListener().onAdClick();
        }
		
		String stageId = "8";
        long nowTime2 = System.currentTimeMillis();
		// Click is stage 8 with flags 1 and 0; onADClosed sends stage 8 with 1 and 2.
		AdReporter.getInstance().reportAction(Integer.parseInt(stageId), 1, 0, this.thirdPosId2, this.sdkType, String.valueOf(nowTime2), this.thirdPosId, "", this.adData, this.loadParams, "", this.appId2, this.channelCode, this.appKey, this.requestConfig, "4", this.subPosId);
	}

	@Override
	public void onADClosed() {

        if(this.bannerViewHolder != null && this.bannerViewHolder.getListener() != null){
        	this.bannerViewHolder.getListener().onAdClose();
        }
		
		String stageId = "8";
        long nowTime2 = System.currentTimeMillis();
		AdReporter.getInstance().reportAction(Integer.parseInt(stageId), 1, 2, this.thirdPosId2, this.sdkType, String.valueOf(nowTime2), this.thirdPosId, "", this.adData, this.loadParams, "", this.appId2, this.channelCode, this.appKey, this.requestConfig, "4", this.subPosId);
	}

	@Override
	public void onADExposure() {

        AdLog.debug(this, "gdt banner ad exposure...");

        reportPaMonitor(AdPlatform.GDT, this.thirdPosId2);

        // Writes the global show status, which is visible to any code that reads AdGlobalState.
        AdGlobalState.showStatus = 2;

        String stageId = "7";
        long nowTime2 = System.currentTimeMillis();
        AdReporter.getInstance().reportAction(Integer.parseInt(stageId), 1, 0, this.thirdPosId2, this.sdkType, String.valueOf(nowTime2), this.thirdPosId, "", this.adData, this.loadParams, "", this.appId2, this.channelCode, this.appKey, this.requestConfig, "4", this.subPosId);
	}

	/**
	 * Leaving the application is ignored and produces no report.
	 */
	@Override
	public void onADLeftApplication() {}

	@Override
	public void onNoAD(AdError error) {
		// The tracker is cancelled before any reporting, and only while loaded is false.
		if (this.tracker != null && !requestConfig.loaded) {
			this.tracker.onCancel();
		}

        long nowTime = System.currentTimeMillis();
        long timeCost = nowTime - startTime;
		// With a null error, the code stays -1 and the message stays empty.
		int errorCode = -1;
		String errorMsg = "";
		if(error != null){
			errorCode = error.getErrorCode();
			errorMsg = error.getErrorMsg();
		}

        AdLog.debug(this, "gdt banner no ad, error code: " + errorCode + "; error message: " + errorMsg);

		// Code 5011 also sends reportAdEvent and uses load status 2; every other code uses status
		// 1.
		if (errorCode == 5011){
			reportAdEvent(2, String.valueOf(errorCode));

            AdReporter.getInstance().reportLoad(1, this.thirdPosId2, this.sdkType, this.thirdPosId, String.valueOf(nowTime), String.valueOf(timeCost), String.valueOf(errorCode), this.adData, this.loadParams, 2, "", this.appId2, this.channelCode, this.appKey, this.requestConfig, "4", this.subPosId);
		}else {
            AdReporter.getInstance().reportLoad(1, this.thirdPosId2, this.sdkType, this.thirdPosId, String.valueOf(nowTime), String.valueOf(timeCost), String.valueOf(errorCode), this.adData, this.loadParams, 1, "", this.appId2, this.channelCode, this.appKey, this.requestConfig, "4", this.subPosId);
		}
		// Unlike the AnyThink banner, the SDK error code itself goes to onAllAdError.
		onAllAdError(errorCode, errorMsg);
	}

}
