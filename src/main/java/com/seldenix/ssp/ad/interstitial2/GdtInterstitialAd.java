/*
 * Wraps one interstitial request made through the UnifiedInterstitialAD SDK. The constructor
 * records the request identifiers and may start loadAd, after which the SDK drives the instance
 * through its ad and media listener callbacks. onADReceive uses AdGlobalState flags such as
 * parallelStrategy and adShowing, plus the bid price, to choose one of three outcomes: show the ad
 * at once through showPriorityAd, park it in the shared cachedGdtAd slot through cacheAd, or keep
 * it as preloadedGdtAd with counters for a later show. Exposure, click, close and video callbacks
 * update those shared slots and counters, forward each event to the wrapper view's listeners and
 * to adListener, and report it to AdReporter. Whenever requestParams.loaded is true, the request
 * id becomes AdGlobalState.specialSource and the status object becomes cachedStatus.
 */
package com.seldenix.ssp.ad.interstitial2;

import android.app.Activity;
import android.util.Log;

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
import com.seldenix.ssp.ad.utils.AdLog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;

/**
 * 优量汇 插屏(插全屏) 2.0
 */
public class GdtInterstitialAd extends InterstitialAdBase implements
		UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

	/**
	 * Built in loadAd around the SDK object and null until then, so every callback checks it
	 * before forwarding to its listeners.
	 */
	private GdtInterstitialAdView adWrapper = null;
	/**
	 * Set only in loadAd. onADClosed and onVideoComplete compare it by identity with
	 * AdGlobalState.cachedGdtAd to tell whether the shared slot holds this instance's ad.
	 */
	private UnifiedInterstitialAD interstitialAd;
	/**
	 * The adConfig status passed in. When requestParams.loaded is false it supplies the request id
	 * and the ready flag.
	 */
	private AdStatus slot;
	public static String sourceId;
	public static String thirdPositionId;
	public static String appId;
	public static String unitId;
	private AdMacros requestParams;
	public static String extraInfo;
	/**
	 * Taken from the priority argument. onADReceive compares it with
	 * AdGlobalState.parallelThreshold to choose between showing and caching.
	 */
	public static double bidPrice;
	private SAAllianceAdData adData;
	private static InterstitialListener adListener;
	/**
	 * The public fields and adListener above are static, so each new instance
	 * overwrites the values seen by all earlier instances, including their pending SDK callbacks.
	 */
	public GdtInterstitialAd(WeakReference<Activity> activityRef, final String positionId, String appId, String unitId,
							 String requestId, AdMacros requestParams, SAAllianceAdData adData, AdStatus adConfig, AdEventListener adEventListener,
							 Listener listener, String platform, Double priority) {
		super(activityRef, positionId, appId, unitId, requestId, AdPlatform.gdt, requestParams, adData, adConfig, adEventListener, listener, platform, priority);
		slot = adConfig;
		this.requestParams = requestParams;
		sourceId = "10003";
		thirdPositionId = positionId;
		GdtInterstitialAd.appId = appId;
		GdtInterstitialAd.unitId = unitId;
		GdtInterstitialAd.extraInfo = requestId;
		bidPrice = priority;
		this.adData = adData;
		// The inherited thirdPosId gets a new trace id for each instance, so each instance's
		// reports carry their own id, unlike the static identifiers.
		thirdPosId = AdUtils.generateTraceId();
		// With the parallel strategy every instance loads at once. Otherwise loading is skipped
		// only when hasCachedAd is true and cachedAdCount is negative.
		if (AdGlobalState.parallelStrategy) {
			loadAd(requestParams);
		} else {
			if (!AdGlobalState.hasCachedAd || AdGlobalState.cachedAdCount >= 0) {
				loadAd(requestParams);
			}
		}

	}

	@Override
	public void onADReceive() {
		AdLog.debug(this, "gdt interstitial ad receive...");
		// The wrapper goes to onAllAdLoad before any show or cache decision below.
		onAllAdLoad(adWrapper);
		long end = System.currentTimeMillis();
		String requestId = slot.requestId;
		// Preloaded requests (loaded true) report under AdGlobalState.specialSource instead of the
		// slot's request id. The same swap repeats in each reporting callback.
		if (requestParams.loaded) {
			requestId = AdGlobalState.specialSource;
		}

		long timeConsuming = end - startTime;
		AdReporter.getInstance().reportLoad(1, thirdPositionId, sdkType, thirdPosId, String.valueOf(end),
				String.valueOf(timeConsuming), "", adData, slot, 0, requestId, appId, sourceId, unitId, requestParams, "5", extraInfo);
		// 视频类型广告才设置媒体回调
		if (interstitialAd.getAdPatternType() == 2) {
			interstitialAd.setMediaListener(this);
		}

		// The ready flag acts as a once-only claim on the status. If a live request's status is
		// already ready, this response is only marked rendered by its crequestid, and nothing is
		// shown, cached or reported to the tracker.
		if (getAdConfig() != null) {
			if (getAdConfig().isReady() && !requestParams.loaded) {
				AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad HAD render ...");
				String crequestId = adData.getCrequestid();
				long current = System.currentTimeMillis();
				AdUtils.markRendered(crequestId);
				return;
			} else {
				AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
				// The first response to arrive sets ready, so later responses sharing the same
				// status take the early return above.
				getAdConfig().setReady(true);
			}
		}
		if (tracker != null && !requestParams.loaded) {
			tracker.onComplete();
		}

		// In parallel mode, a live request with a tracker is shown through its own SDK object.
		// Otherwise the ad is cached while another ad is on screen, or judged by price.
		if (AdGlobalState.parallelStrategy) {
			if (tracker != null && !requestParams.loaded) {
				interstitialAd.show(activityRef.get());
				AdGlobalState.reportShow(slot.requestId, "优量汇", thirdPositionId, unitId);
				long current = System.currentTimeMillis();
				AdReporter.getInstance().reportShow(1, thirdPositionId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime),
						"", adData, slot, 0, requestId, appId, sourceId, unitId, requestParams, "5", extraInfo);
				AdReporter.getInstance().reportEvent(7, 0, 0, thirdPositionId, sdkType, String.valueOf(current), thirdPosId,
						"", adData, slot, requestId, appId, sourceId, unitId, requestParams, "5", extraInfo);
			} else {
				if (AdGlobalState.adShowing) {
					cacheAd();
				} else {
					// Stored before the price check because showPriorityAd shows whatever
					// cachedGdtAd holds, not interstitialAd directly.
					AdGlobalState.cachedGdtAd = interstitialAd;
					AdGlobalState.cachedThirdPosId = thirdPositionId;
					// The ad is shown now when the price is zero or below and no no-ad was
					// flagged, when it is exactly 1, or when it is at least 0.5 and differs from
					// parallelThreshold. For example, 0.8 with threshold 0.6 shows, while 0.6 with
					// threshold 0.6 falls through, and so does 0.3.
					if ((bidPrice <= 0 && !AdGlobalState.gdtNoAd) ||
							bidPrice == 1 ||
							(bidPrice >= 0.5 && (bidPrice > AdGlobalState.parallelThreshold || bidPrice < AdGlobalState.parallelThreshold))) {
						showPriorityAd(thirdPositionId, sdkType, thirdPosId, adData, activityRef.get());
						Log.e("ADallianceLog", "并行策略：首先展示优量汇广告");
						return;
					} else {
						// A pending no-ad flag from onNoAD also forces an immediate show. Only
						// when that flag is clear does the ad go to the cache.
						if (AdGlobalState.gdtNoAd) {
							showPriorityAd(thirdPositionId, sdkType, thirdPosId, adData, activityRef.get());
							Log.e("ADallianceLog", "并行策略：首先展示优量汇广告");
							return;
						}
						//优量汇广告加入到缓存中
						cacheAd();
						Log.e("ADallianceLog", "GDT reereeee111 ");
					}
				}
			}
		} else {
			// Non-parallel live request: the ad is kept as preloadedGdtAd and counted, without the
			// cacheCount ceiling or expiry that the other branch applies.
			if (tracker != null && !requestParams.loaded) {
				AdGlobalState.hasCachedAd = true;
				AdGlobalState.cachedAdCount++;
				AdGlobalState.preloadedGdtAd = interstitialAd;
				AdGlobalState.cachedThirdPosId = thirdPositionId;
			} else {
				// Once cacheCount exceeds maxCacheCount, the ad is dropped with an error report.
				// With a maximum of 3, adds happen at counts 0 through 3, so the fifth attempt is
				// refused.
				if (AdGlobalState.cacheCount > AdGlobalState.maxCacheCount) {
					AdReporter.getInstance().reportError(2, String.valueOf(end), 1, "5", thirdPositionId);
					return;
				}
				AdGlobalState.cacheCount++;
				AdGlobalState.hasCachedAd = true;
				AdGlobalState.cachedAdCount++;
				AdGlobalState.preloadedGdtAd = interstitialAd;
				AdGlobalState.cachedThirdPosId = thirdPositionId;
				//缓存有效期28分钟
				AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 1680000;
				// The cache manager is reset only after the new preloaded ad and its expiry are in
				// place.
				AdCacheManager.getInstance().resetCache();
				Log.e("ADallianceLog", "并行策略：优量汇广告加入缓存");
				AdReporter.getInstance().reportLoad(2, thirdPositionId, sdkType, thirdPosId, String.valueOf(end), String.valueOf(timeConsuming), "",
						adData, slot, 0, appId, appId, sourceId, unitId, requestParams, "5", extraInfo);
			}
		}
	}

	@Override
	public void onADExposure() {
		// Without the parallel strategy, an exposure uses up one counted preload. cachedAdCount
		// never goes below zero, and hasCachedAd is cleared once the count reaches zero.
		if (!AdGlobalState.parallelStrategy) {
			if (AdGlobalState.cachedAdCount > 0) {
				AdGlobalState.cachedAdCount--;
			}
			if (AdGlobalState.cachedAdCount <= 0) {
				AdGlobalState.hasCachedAd = false;
			}
		}
		// A shown ad clears the no-ad flag, so the next parallel onADReceive no longer forces a
		// show on that account.
		AdGlobalState.gdtNoAd = false;
		String requestId = slot.requestId;
		if (requestParams.loaded) {
			requestId = AdGlobalState.specialSource;
		}
		AdLog.debug(this, "gdt interstitial ad exposure...");
		reportPaMonitor(AdPlatform.gdt, thirdPositionId);
		// onADOpened sets the same phase, so whichever callback comes first sets it.
		AdGlobalState.adPhase = 2;
		long currentTime = System.currentTimeMillis();
		AdReporter.getInstance().reportEvent(7, 1, 0, thirdPositionId, sdkType, String.valueOf(currentTime), thirdPosId,
				"", adData, slot, requestId, appId, sourceId, unitId, requestParams, "5", extraInfo);
	}

	@Override
	public void onADClicked() {
		AdLog.debug(this, "gdt interstitial ad click, ad view: " + adWrapper
				+ "; listener: " + (adWrapper == null ? null : adWrapper.getAdListener()));
		reportCaMonitor(AdPlatform.gdt, thirdPositionId);
		// The wrapper listener and adListener are notified independently, and either may be null.
		if (adWrapper != null && adWrapper.getAdListener() != null) {
			adWrapper.getAdListener().onAdClick();
		}
		if (adListener != null) {
			adListener.onAdClick();
		}
		String requestId = slot.requestId;
		if (requestParams.loaded) {
			requestId = AdGlobalState.specialSource;
		}
		long currentTime = System.currentTimeMillis();
		AdReporter.getInstance().reportEvent(8, 1, 0, thirdPositionId, sdkType, String.valueOf(currentTime), thirdPosId,
				"", adData, slot, requestId, appId, sourceId, unitId, requestParams, "5", extraInfo);
	}


	@Override
	public void onADClosed() {
		// Closing releases the global slots (the cached one only if it holds this ad) and clears
		// adShowing, so a later response in onADReceive can be shown instead of cached.
		if (AdGlobalState.cachedGdtAd != null) {
			if (AdGlobalState.cachedGdtAd == interstitialAd) {
				AdGlobalState.cachedGdtAd = null;
			}
			AdGlobalState.adShowing = false;
			Log.e("ADallianceLog", "GDT reereeee222 ");
		}
		// Unlike the cached slot, preloadedGdtAd is cleared on any close without an identity
		// check, whichever instance filled it.
		if (AdGlobalState.preloadedGdtAd != null) {
			AdGlobalState.preloadedGdtAd = null;
			AdGlobalState.adShowing = false;
			Log.e("ADallianceLog", "GDT preloadreereeee222 ");
		}

		AdLog.debug(this, "gdt interstitial ad close, ad view: " + adWrapper
				+ "; listener: " + (adWrapper == null ? null : adWrapper.getAdListener()));
		if (adWrapper != null && adWrapper.getAdListener() != null) {
			adWrapper.getAdListener().onAdDismiss();
		}
		if (adListener != null) {
			adListener.onAdDismiss();
		}
		String requestId = slot.requestId;
		if (requestParams.loaded) {
			requestId = AdGlobalState.specialSource;
		}
		long currentTime = System.currentTimeMillis();
		AdReporter.getInstance().reportEvent(8, 1, 2, thirdPositionId, sdkType, String.valueOf(currentTime), thirdPosId,
				"", adData, slot, requestId, appId, sourceId, unitId, requestParams, "5", extraInfo);
	}

	@Override
	public void onADLeftApplication() {
		AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
	}

	@Override
	public void onADOpened() {
		AdLog.debug(this, "gdt interstitial ad open, ad view: " + adWrapper
				+ "; listener: " + (adWrapper == null ? null : adWrapper.getAdListener()));
		if (adWrapper != null && adWrapper.getAdListener() != null) {
			adWrapper.getAdListener().onAdShow();
		}
		AdGlobalState.adPhase = 2;
		if (adListener != null) {
			adListener.onAdShow();
		}
		reportAdEvent(1, "");
	}

	@Override
	public void onNoAD(AdError error) {
		// Setting gdtNoAd here makes the next parallel onADReceive show immediately instead of
		// caching.
		AdGlobalState.gdtNoAd = true;
		if (tracker != null && !requestParams.loaded) {
			tracker.onCancel();
		}
		// For preloaded requests, failures build up in noAdCount, and the tracker is cancelled
		// once the count reaches maxNoAdCount. With a maximum of 3, the third failure cancels, and
		// each later one cancels again because nothing here resets the count.
		if (requestParams.loaded) {
			AdGlobalState.noAdCount++;
			if (tracker != null && AdGlobalState.noAdCount >= AdGlobalState.maxNoAdCount) {
				tracker.onCancel();
			}
		}
		// -1 and empty text are what gets reported when the SDK passes no error.
		int errorCode = -1;
		String errorMsg = "";
		if (error != null) {
			errorCode = error.getErrorCode();
			errorMsg = error.getErrorMsg();
			Log.e("ADallianceLog", "优量汇广告 " + errorMsg + errorCode);
		}
		AdLog.debug(this, "gdt interstitial ad no ad, error code: " + errorCode + "; error message: " + errorMsg);
		// Code 5011 goes through reportAdEvent with the code as text. Any other code is reported
		// as a failed load, with the time elapsed since loadAd.
		if (errorCode == 5011) {
			reportAdEvent(2, String.valueOf(errorCode));
		} else {
			String requestId = slot.requestId;
			if (requestParams.loaded) {
				requestId = AdGlobalState.specialSource;
			}
			long end = System.currentTimeMillis();
			long timeConsuming = end - startTime;
			AdReporter.getInstance().reportLoad(1, thirdPositionId, sdkType, thirdPosId, String.valueOf(end), String.valueOf(timeConsuming),
					String.valueOf(errorCode), adData, slot, 2, requestId, appId, sourceId, unitId, requestParams, "5", extraInfo);
		}
	}

	@Override
	public void onRenderFail() {
		AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
	}

	@Override
	public void onRenderSuccess() {
		AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
	}

	@Override
	public void onVideoComplete() {
		// Video completion frees the cached slot and adShowing the way onADClosed does, but leaves
		// preloadedGdtAd as it is.
		if (AdGlobalState.cachedGdtAd != null) {
			if (AdGlobalState.cachedGdtAd == interstitialAd) {
				AdGlobalState.cachedGdtAd = null;
			}
			AdGlobalState.adShowing = false;
			Log.e("ADallianceLog", "GDT reereeee333 ");
		}
		AdLog.debug(this, "gdt interstitial ad video complete, ad view: " + adWrapper
				+ "; listener: " + (adWrapper == null ? null : adWrapper.getExtraListener()));
		if (adWrapper != null && adWrapper.getExtraListener() != null) {
			adWrapper.getExtraListener().onVideoComplete();
		}
	}

	@Override
	public void onVideoError(AdError error) {
		int errorCode = -1;
		String errorMsg = "";
		if (error != null) {
			errorCode = error.getErrorCode();
			errorMsg = error.getErrorMsg();
		}
		AdLog.debug(this, "gdt interstitial ad video error, error code: " + errorCode
				+ "; error message: " + errorMsg + "; ad view: " + adWrapper
				+ "; listener: " + (adWrapper == null ? null : adWrapper.getExtraListener()));
		// When the SDK passes no error, the wrapper's listener receives -1 and empty text.
		if (adWrapper != null && adWrapper.getExtraListener() != null) {
			adWrapper.getExtraListener().onError(errorCode, errorMsg);
		}
		String requestId = slot.requestId;
		if (requestParams.loaded) {
			requestId = AdGlobalState.specialSource;
		}
		long currentTime = System.currentTimeMillis();
		AdReporter.getInstance().reportEvent(7, 3, 2, thirdPositionId, sdkType, String.valueOf(currentTime), thirdPosId,
				"", adData, slot, requestId, appId, sourceId, unitId, requestParams, "5", extraInfo);
	}


	@Override
	public void onVideoInit() {
		AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
	}

	@Override
	public void onVideoLoading() {
		AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
	}


	@Override
	public void onVideoReady(long duration) {
		AdLog.debug(this, "gdt interstitial ad video ready, ad view: " + adWrapper
				+ "; listener: " + (adWrapper == null ? null : adWrapper.getExtraListener()));
		if (adWrapper != null && adWrapper.getExtraListener() != null) {
			adWrapper.getExtraListener().onVideoLoad();
		}
	}

	@Override
	public void onVideoPageClose() {
		AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
	}

	@Override
	public void onVideoPageOpen() {
		AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
	}

	@Override
	public void onVideoPause() {
		AdLog.debug(this, "gdt interstitial ad video pause, ad view: " + adWrapper
				+ "; listener: " + (adWrapper == null ? null : adWrapper.getExtraListener()));
		if (adWrapper != null && adWrapper.getExtraListener() != null) {
			adWrapper.getExtraListener().onVideoPause();
		}
	}


	@Override
	public void onVideoCached() {
		AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
	}

	@Override
	public void onVideoStart() {
		AdLog.debug(this, "gdt interstitial ad video start, ad view: " + adWrapper
				+ "; listener: " + (adWrapper == null ? null : adWrapper.getExtraListener()));
		if (adWrapper != null && adWrapper.getExtraListener() != null) {
			adWrapper.getExtraListener().onVideoStart();
		}
	}

	/**
	 * load ad
	 */
	private void loadAd(AdMacros params) {
		AdLog.debug(this, "load gdt interstitial ad, params: " + params
				+ "; third pos id: " + thirdPositionId);
		// A null params cancels the tracker and returns before the SDK object is created, so
		// interstitialAd stays unset and no SDK callbacks follow.
		if (params == null) {
			if (tracker != null) {
				tracker.onCancel();
			}
			return;
		}
		String requestId = slot.requestId;
		if (params.loaded) {
			requestId = AdGlobalState.specialSource;
		}
		// The startTime set here is the base for every timeConsuming value computed in later
		// callbacks and in cacheAd.
		startTime = System.currentTimeMillis();
		AdReporter.getInstance().reportLoad(0, thirdPositionId, sdkType, thirdPosId, String.valueOf(startTime),
				"", "", adData, slot, 0, requestId, appId, sourceId, unitId, params, "5", extraInfo);
		VideoOption option = new VideoOption.Builder()
				.setAutoPlayMuted(params.isAutoPlay())
				.setAutoPlayPolicy(params.getVolumeLevel())
				.build();
		// The SDK object has to exist before configureVideoOption and the wrapper, since both use
		// interstitialAd. loadAD comes last, so callbacks find all three already set.
		interstitialAd = createInterstitialAd();
		configureVideoOption();
		adWrapper = new GdtInterstitialAdView(interstitialAd);
		interstitialAd.loadAD();
	}


	private UnifiedInterstitialAD createInterstitialAd() {
		// 初始化插屏
		String positionId = GdtInterstitialAd.thirdPositionId;
		UnifiedInterstitialAD gdtInterstitial = new UnifiedInterstitialAD(
				activityRef.get(), positionId, this);
		ServerSideVerificationOptions options = new ServerSideVerificationOptions
				.Builder()
				.setCustomData("APP's custom data")
				.setUserId("APP's user id for server verify")
				.build();
		gdtInterstitial.setServerSideVerificationOptions(options);

		return gdtInterstitial;
	}

	/**
	 * Sets on the SDK object a video option with muted autoplay turned off, after creation and
	 * before loadAD.
	 */
	private void configureVideoOption() {
		VideoOption option1 = new VideoOption.Builder().setAutoPlayMuted(false).build();
		interstitialAd.setVideoOption(option1);

	}

	/**
	 * Puts this ad in the shared cachedGdtAd slot, replacing any ad already there. It applies the
	 * same cacheCount ceiling as the preload branch and the same 28-minute expiry.
	 */
	public void cacheAd() {
		long currentTime = System.currentTimeMillis();
		long timeConsuming = currentTime - startTime;
		if (AdGlobalState.cacheCount > AdGlobalState.maxCacheCount) {
			AdReporter.getInstance().reportError(2, String.valueOf(currentTime), 1, "5", thirdPositionId);
			return;
		}
		AdGlobalState.cacheCount++;
		AdGlobalState.cachedGdtAd = interstitialAd;
		AdGlobalState.cachedThirdPosId = thirdPositionId;
		AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 1680000;
		Log.e("ADallianceLog", "并行策略：优量汇广告加入缓存");
		AdReporter.getInstance().reportLoad(2, thirdPositionId, sdkType, thirdPosId, String.valueOf(currentTime), String.valueOf(timeConsuming), "",
				adData, slot, 0, appId, appId, sourceId, unitId, requestParams, "5", extraInfo);
	}

	/**
	 * Live requests use their own slot, and preloaded ones use the shared cachedStatus.
	 * onADReceive checks the result for null before using it.
	 */
	AdStatus getAdConfig() {
		if (!requestParams.loaded) {
			return slot;
		} else {
			return AdGlobalState.cachedStatus;
		}
	}

	/**
	 * 优量汇展示广告方法
	 */
	public void showAd(final String platformAdId, String sdkType, String thirdPosId, SAAllianceAdData informationAd, Activity activity) {
		// Unlike showPriorityAd, all three reports go out before the show is attempted, and
		// adShowing is left unchanged.
		AdReporter.getInstance().reportEvent(7, 0, 0, platformAdId, sdkType, String.valueOf(System.currentTimeMillis()),
				thirdPosId, "", informationAd, slot, appId, appId, sourceId, unitId, requestParams, "5", extraInfo);
		AdReporter.getInstance().reportShow(1, platformAdId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "",
				informationAd, slot, 0, appId, appId, sourceId, unitId, requestParams, "5", extraInfo);
		AdReporter.getInstance().reportEvent(7, 7, 0, platformAdId, sdkType, String.valueOf(System.currentTimeMillis()),
				thirdPosId, "", informationAd, slot, appId, appId, sourceId, unitId, requestParams, "5", extraInfo);
		try {
			AdGlobalState.reportShow(slot.requestId, "优量汇", platformAdId, unitId);
			AdGlobalState.cachedGdtAd.show(activity);
		} catch (Exception e) {
		}
	}

	/**
	 * 优量汇展示广告方法
	 */
	public void showPriorityAd(final String platformAdId, String sdkType, String thirdPosId, SAAllianceAdData informationAd, Activity activity) {
		try {
			// adShowing is raised before the show, so responses arriving meanwhile are cached. If
			// the show throws, for example when cachedGdtAd is null, the flag is lowered again and
			// the reports after the show are skipped.
			AdGlobalState.adShowing = true;
			//上报展示
			AdGlobalState.reportShow(slot.requestId, "优量汇", platformAdId, unitId);
			AdGlobalState.cachedGdtAd.show(activity);
			//成功展示
			AdReporter.getInstance().reportEvent(7, 0, 0, platformAdId, sdkType, String.valueOf(System.currentTimeMillis()),
					thirdPosId, "", informationAd, slot, appId, appId, sourceId, unitId, requestParams, "5", extraInfo);
			AdReporter.getInstance().reportShow(1, platformAdId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "",
					informationAd, slot, 0, appId, appId, sourceId, unitId, requestParams, "5", extraInfo);
		} catch (Exception e) {
			AdGlobalState.adShowing = false;
			Log.e("ADallianceLog", "优量汇广告展示失败", e);
		}
	}
}
