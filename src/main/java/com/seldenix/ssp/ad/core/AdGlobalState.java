/*
 * Every ad call goes through request, which asks the SSP for the ad type's units, sorts them, and
 * splits them into bidders and a waterfall list. bid starts one loader per bidding unit, resets
 * the per-class answer counters, and registers the round together with a Runnable that starts the
 * waterfall. Each loader class later calls one of the instance's alias methods, which reaches
 * answered with a price, and the round's last answer posts either the best bid's show or the
 * waterfall to the main thread. waterfall starts the remaining loaders all at once for feeds,
 * interstitials and reward videos, and one after another for splashes. The static fields are
 * process-wide, so providers of different Activities share the same counters, flags and kept ads,
 * and current points at whichever provider made the latest request.
 */
package com.seldenix.ssp.ad.core;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.beizi.fusion.FullScreenVideoAd;
import com.beizi.fusion.InterstitialAd;
import com.beizi.fusion.RewardedVideoAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBSplashHandler;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.AdProvider;
import com.seldenix.ssp.ad.api.ErrorListener;
import com.seldenix.ssp.ad.api.reward.AdBidListenerHolder;
import com.seldenix.ssp.ad.api.reward.RewardListener;
import com.seldenix.ssp.ad.api.splash.AdListenerProvider;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.SAAllianceAdStrategyUnitData;
import com.seldenix.ssp.ad.bean.SAAllianceEngineStartegyData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.engine.ResponseCallback;
import com.seldenix.ssp.ad.engine.request.AdOriginRequest;
import com.seldenix.ssp.ad.engine.request.ExposureTask;
import com.seldenix.ssp.ad.impl.expressfeed.BaiduExpressFeedAd;
import com.seldenix.ssp.ad.impl.expressfeed.ExpressFeedAd;
import com.seldenix.ssp.ad.impl.expressfeed.ExpressFeedAd2;
import com.seldenix.ssp.ad.impl.expressfeed.ExpressFeedAd3;
import com.seldenix.ssp.ad.impl.expressfeed.ExpressFeedLoader;
import com.seldenix.ssp.ad.impl.expressfeed.ExpressFeedAd4;
import com.seldenix.ssp.ad.impl.expressfeed.ExpressFeedView;
import com.seldenix.ssp.ad.impl.expressfeed.GdtExpressFeedAd;
import com.seldenix.ssp.ad.impl.expressfeed.GroMoreExpressFeedAd;
import com.seldenix.ssp.ad.impl.expressfeed.MtgExpressFeedAd;
import com.seldenix.ssp.ad.impl.expressfeed.OnewayExpressFeedAd;
import com.seldenix.ssp.ad.impl.expressfeed.SigmobNativeFeedAd;
import com.seldenix.ssp.ad.impl.expressfeed.TtExpressFeedAdImpl;
import com.seldenix.ssp.ad.interstitial.BaiduInterstitialAd;
import com.seldenix.ssp.ad.interstitial.FullScreenVideoLoader;
import com.seldenix.ssp.ad.interstitial.GdtInterstitialAd;
import com.seldenix.ssp.ad.interstitial.GroMoreInterstitial;
import com.seldenix.ssp.ad.interstitial.InterstitialAdBase;
import com.seldenix.ssp.ad.interstitial.InterstitialCacheManager;
import com.seldenix.ssp.ad.interstitial.KuaishouFullScreenAd;
import com.seldenix.ssp.ad.interstitial.MintegralInterstitialAd;
import com.seldenix.ssp.ad.interstitial.NmInterstitialAd;
import com.seldenix.ssp.ad.interstitial.SigmobInterstitialAdapter;
import com.seldenix.ssp.ad.interstitial2.InterstitialLoader;
import com.seldenix.ssp.ad.reward.BaseRewardVideoAd;
import com.seldenix.ssp.ad.reward.GdtRewardVideoAd;
import com.seldenix.ssp.ad.reward.GdtRewardVideoAd2;
import com.seldenix.ssp.ad.reward.GroMoreRewardVideo;
import com.seldenix.ssp.ad.reward.KsRewardVideo;
import com.seldenix.ssp.ad.reward.KsRewardVideoLoader;
import com.seldenix.ssp.ad.reward.MtgRewardVideoLoader;
import com.seldenix.ssp.ad.reward.OnewayRewardAd;
import com.seldenix.ssp.ad.reward.RewardVideoAd2;
import com.seldenix.ssp.ad.reward.RewardVideoAdapter;
import com.seldenix.ssp.ad.reward.RewardVideoBidAd;
import com.seldenix.ssp.ad.reward.SigmobRewardAd;
import com.seldenix.ssp.ad.reward.TtRewardVideoLoader;
import com.seldenix.ssp.ad.splash.AbstractSplashAd;
import com.seldenix.ssp.ad.splash.GdtSplashBidding;
import com.seldenix.ssp.ad.splash.GdtSplashAd;
import com.seldenix.ssp.ad.splash.GroMoreSplashAd;
import com.seldenix.ssp.ad.splash.KsSplashAdWrapper;
import com.seldenix.ssp.ad.splash.MintegralSplashAd;
import com.seldenix.ssp.ad.splash.NmSplashAd;
import com.seldenix.ssp.ad.splash.SigmobSplashAd;
import com.seldenix.ssp.ad.splash.SplashAd2;
import com.seldenix.ssp.ad.splash.SplashAdBase;
import com.seldenix.ssp.ad.splash.SplashAdController;
import com.seldenix.ssp.ad.splash.SplashAdLoader3;
import com.seldenix.ssp.ad.splash.SplashAdLoader;
import com.seldenix.ssp.ad.splash.SplashAdRegistry;
import com.seldenix.ssp.ad.splash.TtSplashAdLoader;
import com.seldenix.ssp.ad.utils.AdListenerRegistry;
import com.seldenix.ssp.ad.utils.AdLog;
import com.seldenix.ssp.ad.utils.StrategyPriceComparator;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OWSplashAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's ad provider, one per Activity, and the state the SDK's
 * adapters share. For each ad the app asks for, the provider first shows an ad that an adapter
 * keeps from an earlier load (the adapters' registries), else asks the SSP which networks to load
 * from: those that bid are asked first, in one round that shows the ad of the highest bid, and the
 * others (the waterfall) after them, when no bidder has an ad. The adapters hand the loaded ad or
 * the error to the app's listener. The static fields are the provider in use, the app's settings,
 * and the adapters' cached ads, counters, limits and flags; fields that several adapters use under
 * one name are shared between them.
 */
public class AdGlobalState implements AdProvider {

    /** The provider in use; adapters tell it when a bidding round of an ad type is over. */
    public static AdGlobalState current;

    // The app's settings: channel, sub-channel, app id, and the extra ids sent with every ad request.
    public static String channel = "";
    public static String childChannel = "";
    public static String appId = "";
    public static String firstId = "";
    public static String secondId = "";
    public static String thirdId = "";
    public static String fourthId = "";
    public static String fifthId = "";
    public static String sixthId = "";
    public static String seventhId = "";
    // The networks' ids and names that the app sets before init, under the names the app uses.
    public static String A0, B0, C0, D0, E0, O, P, Q, R, S, T, U, V, W, X, Y, Z, a0, b0, c0, d0, e0, f0, g0, h0, i0, j0, k0, l0, m0, n0, o0, p0, q0, r0, s0, t0, u0, v0, w0, x0, y0, z0;

    // Ids of the current request (set by each loader) and ids, tags and prices that adapters keep.
    public static String activeAdKey = "";
    public static String adId = "";
    public static String adPositionOverride = "";
    public static String bidAdPrice = "";
    public static String biddingEcpm = "";
    public static String biddingFrom = "";
    public static String biddingPrice = "";
    public static String bidEcpm = "";
    public static String bidId = "";
    /**
     * Read through cents by onAllResponded (adType 3), finishBidding and reload, the answers of
     * ExpressFeedAd3, ExpressFeedLoader and GdtExpressFeedAd; all three bidder classes share this
     * one field.
     */
    public static String bidPrice = "";
    public static String bidPriceStr = "";
    public static String bidPriceText = "";
    public static String bidToken = "";
    /**
     * The slot id given to a kept interstitial when loadInterstitial shows it.
     */
    public static String cachedAdPosId = "";
    public static String cachedAdSlotId = "";
    public static String cachedBaiduSlotId = "";
    public static String cachedBaiduTag = "";
    public static String cachedBidPlacementId = "";
    public static String cachedInterstitialPosId = "";
    public static String cachedKsPosId = "";
    public static String cachedOnewayPlacementId = "";
    public static String cachedPlacement = "";
    public static String cachedPlacementId = "";
    public static String cachedPosCode = "";
    public static String cachedPosId = "";
    public static String cachedRequestKey = "";
    public static String cachedSigmobAdUnitId = "";
    public static String cachedSlotId = "";
    public static String cachedSourceName = "";
    public static String cachedSspSlotId = "";
    public static String cachedThirdPosId = "";
    public static String cachedUnitId = "";
    public static String channelId = "";
    public static String currentAdSourceId = "";
    public static String currentAppId = "";
    public static String currentCustomData = "";
    public static String currentEcpm = "";
    public static String currentPlacementId = "";
    public static String currentPosId = "";
    public static String currentSlotId = "";
    public static String debugMessage = "";
    public static String debugTag = "";
    public static String defaultId = "";
    public static String defaultSource = "";
    public static String ecpmReport = "";
    /**
     * The price that notifyBidFinished reads through cents as the GdtSplashBidding answer.
     */
    public static String ecpmValue = "";
    public static String EMPTY_TAG = "";
    public static String errorSourceTag = "";
    public static String fallbackPosId = "";
    public static String fallbackReportId = "";
    public static String fastAdUnitId = "";
    public static String fillPrice = "";
    /**
     * "-1" here tells onBiddingComplete that the GdtRewardVideoAd2 bidder has no ad.
     */
    public static String gdtBidPrice = "";
    public static String gdtMarker = "";
    public static String gdtPosId = "";
    public static String globalTag = "";
    public static String ksBidPrice = "";
    public static String ksEcpm = "";
    public static String lastAdSourceName = "";
    public static String lastCodeId = "";
    public static String lastCustomData = "";
    public static String lastPlacementId = "";
    public static String lastPosId = "";
    public static String lastSlotId = "";
    public static String loadedSlotId = "";
    public static String loadedSourceTag = "";
    public static String pendingAdId = "";
    public static String pendingBidPrice = "";
    public static String pendingPlacementId = "";
    public static String pendingPosId = "";
    public static String posId = "";
    public static String posSign = "";
    public static String RELOAD_CUSTOM_DATA = "";
    public static String requestChannelId = "";
    public static String requestId = "";
    public static String requestSlotId = "";
    public static String requestSourceTag = "";
    public static String savedBidToken = "";
    public static String sessionId = "";
    public static String signPosId = "";
    public static String specialSource = "";
    public static String thirdPosId = "";
    public static String title = "";

    // Prices and eCPM thresholds (in cents) that bidding compares against; 0 lets every price through.
    public static int competingBidPrice = 0;
    public static int parallelEcpm = 0;
    public static int parallelPrice = 0;
    public static int referenceEcpm = 0;
    public static int referencePrice = 0;
    public static int bidPriceThreshold = 0;
    public static int ecpmThreshold = 0;
    public static int parallelPriceRatio = 0;
    public static int priceThreshold = 0;
    public static int ratioThreshold = 0;

    // Limits on cached ads, retries and failures: one by default.
    public static int adCountLimit = 1;
    public static int bidLimit = 1;
    public static int bidLoadLimit = 1;
    public static int bidThreshold = 1;
    public static int cacheLimit = 1;
    public static int cacheRequestLimit = 1;
    public static int errorLimit = 1;
    public static int failedLimit = 1;
    public static int failureLimit = 1;
    public static int fallbackLimit = 1;
    public static int loadFailLimit = 1;
    public static int maxBidCount = 1;
    public static int maxCacheAttempts = 1;
    public static int maxCacheCount = 1;
    public static int maxCachedAdCount = 1;
    public static int maxCachingAdCount = 1;
    public static int maxErrorCount = 1;
    public static int maxErrorStreak = 1;
    public static int maxFailCount = 1;
    public static int maxFailedLoadCount = 1;
    public static int maxFailedLoads = 1;
    public static int maxFailTimes = 1;
    public static int maxFailures = 1;
    public static int maxLoadFailCount = 1;
    public static int maxNoAdCount = 1;
    public static int maxParallelCache = 1;
    public static int maxParallelCacheCount = 1;
    public static int maxParallelCount = 1;
    public static int maxRetries = 1;
    public static int maxRetryCount = 1;
    public static int maxRetryTimes = 1;
    public static int maxSigmobFailCount = 1;
    public static int maxSplashErrors = 1;
    public static int noAdLimit = 1;
    public static int noAdThreshold = 1;
    public static int parallelCacheLimit = 1;
    public static int parallelThreshold = 1;
    public static int preloadLimit = 1;
    public static int priorityThreshold = 1;
    public static int threshold = 1;

    // Counters of requests, answers, cached ads, failures and retries.
    public static int adCount;
    public static int bidAdCount;
    public static int bidCacheCount;
    public static int bidCount;
    public static int biddingExpectedCount;
    public static int biddingRequestCount;
    public static int biddingResponseCount;
    public static int biddingResultCount;
    public static int bidFailCount;
    public static int bidLoadCount;
    public static int bidPlatformCount;
    public static int bidRequestCount;
    public static int bidResponseCount;
    public static int bidSourceCount;
    public static int cacheAttempts;
    public static int cacheCount;
    public static int cacheCounter;
    public static int cachedAdCount;
    public static int cachedBidAdCount;
    public static int cachedCount;
    public static int cacheRequestCount;
    public static int cachingAdCount;
    public static int errorCount;
    public static int errorStreak;
    public static int failCount;
    public static int failCounter;
    public static int failedCount;
    public static int failedLoadCount;
    public static int failTimes;
    public static int failureCount;
    public static int fallbackCacheCount;
    public static int fallbackCount;
    public static int finishedRequestCount;
    public static int interstitialCacheCount;
    public static int ksCacheCount;
    public static int loadFailCount;
    public static int noAdCount;
    public static int noAdTotal;
    public static int parallelAdCount;
    public static int parallelCacheCount;
    public static int parallelChannelCount;
    public static int parallelCount;
    public static int parallelFailCount;
    public static int parallelRequestCount;
    public static int parallelSourceCount;
    public static int pendingLoadCount;
    public static int pendingPreloadCount;
    public static int pendingShowCount;
    public static int platformCount;
    public static int preloadCount;
    public static int remainingPlays;
    public static int requestedCount;
    public static int respondedCount;
    public static int retryCounter;
    public static int retryTimes;
    public static int serialCacheCount;
    public static int showCounter;
    public static int sigmobFailCount;
    public static int splashErrorCount;
    public static int totalRequestCount;
    public static int videoCount;

    // Show, load and bidding states, and the network (or ad type) that an adapter last showed.
    public static int adLoadStatus;
    public static int adPhase;
    public static int adShown;
    public static int adShownFlag;
    public static int adShownState;
    public static int adShowState;
    public static int adSourceType;
    public static int adStage;
    public static int adState;
    public static int displayState;
    public static int exposureState;
    public static int isAdShown;
    public static int ksAdStatus;
    public static int lastAdType;
    public static int lastShowType;
    public static int loadedPlatform;
    public static int loadState;
    public static int playState;
    public static int showFlag;
    public static int shownAdSource;
    public static int showState;
    public static int showStatus;
    public static int splashState;

    // Until when a cached ad may be shown (ms).
    public static long cachedAdTimeLeft;
    public static long cacheExpireTime;
    public static long gdtCacheExpireTime;
    public static long nextAllowedTime;

    // Flags: cached, showing, failed, and the load and show modes.
    public static boolean adCached;
    public static boolean adFailed;
    public static boolean adRequestFailed;
    public static boolean adShowing;
    public static boolean alwaysLoad;
    public static boolean autoPlay;
    public static boolean baiduLoadFailed;
    public static boolean bidAdShown;
    public static boolean bidCached;
    public static boolean bidCacheReady;
    public static boolean biddingCacheActive;
    /**
     * Cleared by onBiddingFinished for any ad type; nothing in this class sets it.
     */
    public static boolean biddingInProgress;
    public static boolean biddingMode;
    public static boolean biddingSucceeded;
    public static boolean bidInterstitialMode;
    public static boolean cacheAvailable;
    public static boolean cacheBusy;
    public static boolean cachedAdShowing;
    /**
     * Cleared by bid at the start of each round.
     */
    public static boolean cachedAdShown;
    public static boolean cacheLocked;
    public static boolean cacheReady;
    public static boolean consumingCache;
    public static boolean directLoad;
    public static boolean directLoadEnabled;
    public static boolean directRequest;
    public static boolean directShow;
    /**
     * Set to true, along with six other flags, on every interstitial waterfall loader start;
     * nothing here sets them back to false.
     */
    public static boolean directShowEnabled;
    public static boolean directShowing;
    public static boolean errorOccurred;
    public static boolean fallbackAllowed;
    public static boolean fallbackCached;
    public static boolean fastAdFailed;
    public static boolean finishedOnce;
    public static boolean firstAdShown;
    public static boolean forcePriority;
    public static boolean forceReload;
    public static boolean fullScreenCacheActive;
    public static boolean gdtNoAd;
    public static boolean groMoreLoadFailed;
    public static boolean groMoreShowing;
    public static boolean hasBiddingCache;
    public static boolean hasCache;
    public static boolean hasCachedAd;
    public static boolean hasCachedBidAd;
    public static boolean hasError;
    public static boolean hasSerialCache;
    public static boolean initialized;
    public static boolean interstitialCacheActive;
    public static boolean interstitialShowing;
    public static boolean isParallelAdShowing;
    public static boolean isPendingShow;
    public static boolean isShowing;
    public static boolean ksCacheEnabled;
    public static boolean ksLoadFailed;
    public static boolean lastAdFailed;
    public static boolean lastLoadFailed;
    public static boolean loadFailed;
    public static boolean loadInProgress;
    public static boolean loadNow;
    public static boolean noAdFlag;
    public static boolean noCacheMode;
    public static boolean notifySkipOnDismiss;
    public static boolean onewayShowing;
    public static boolean parallelAdHandled;
    public static boolean parallelAdShowing;
    /**
     * Written by both the interstitial waterfall (true) and the reward video waterfall (the play
     * value), so a loader reads the value of whichever request wrote it last.
     */
    public static boolean parallelEnabled;
    public static boolean parallelMode;
    public static boolean parallelPending;
    public static boolean parallelShowing;
    public static boolean parallelShowMode;
    public static boolean parallelStrategy;
    public static boolean parallelStrategyEnabled;
    public static boolean pendingLoadFailed;
    public static boolean pendingPlay;
    public static boolean playing;
    public static boolean preferBid;
    public static boolean preferSigmob;
    public static boolean preloadEnabled;
    public static boolean preloadFailed;
    public static boolean preloadFlag;
    public static boolean preloadPending;
    public static boolean priorityShowing;
    public static boolean reloadPending;
    public static boolean rewardAdPlaying;
    public static boolean rewardAdShowing;
    public static boolean rewardPlaying;
    public static boolean rewardShowing;
    public static boolean showImmediately;
    public static boolean showing;
    public static boolean showingAd;
    public static boolean showingCachedAd;
    public static boolean showingInterstitial;
    public static boolean showOnLoad;
    public static boolean skipFlag;
    public static boolean skipOnClose;
    public static boolean splashDismissedOnce;
    public static boolean splashFailed;
    public static boolean splashLoadFailed;
    public static boolean splashShowing;
    public static boolean splashShown;
    public static boolean useCache;
    public static boolean useFullScreenLoad;
    public static boolean useNewLoader;
    public static boolean useSyncLoad;
    public static boolean videoErrorFlag;
    public static boolean videoFallback;
    public static boolean videoLoaded;

    // The status of the request before the current one: adapters report an ad cached by that request with it.
    public static AdStatus cachedStatus = new AdStatus(1, 1);

    // The splash ad in use.
    public static AbstractSplashAd currentSplashAd;

    // Ads that adapters have loaded and keep until they are shown.
    public static Object activeAd;
    public static Object activeCache;
    public static ExpressInterstitialAd baiduInterstitialAd;
    public static WindInterstitialAd cachedAd;
    public static ExpressInterstitialAd cachedBaiduInterstitialAd;
    public static RewardVideoAd cachedBaiduRewardVideo;
    public static com.baidu.mobads.sdk.api.SplashAd cachedBaiduSplashAd;
    public static InterstitialAd cachedBeiziInterstitialAd;
    public static RewardedVideoAd cachedBeiziRewardVideo;
    public static com.beizi.fusion.SplashAd cachedBeiziSplashAd;
    public static MBBidInterstitialVideoHandler cachedBidInterstitialHandler;
    public static MBBidRewardVideoHandler cachedBidRewardHandler;
    public static KsFullScreenVideoAd cachedFullAd;
    public static FullScreenVideoAd cachedFullScreenAd;
    public static UnifiedInterstitialAD cachedGdtAd;
    public static UnifiedInterstitialAD cachedGdtInterstitialAd;
    public static SplashAD cachedGdtSplashAd;
    public static MBRewardVideoHandler cachedHandler;
    public static KsInterstitialAd cachedKsInterstitialAd;
    /**
     * Cleared by bid; onRequestFinished reads null as the KsRewardVideoLoader bidder having no ad,
     * with price -1.
     */
    public static KsRewardVideoAd cachedKsRewardAd;
    public static OWRewardedAd cachedOnewayAd;
    public static OWSplashAd cachedOwSplashAd;
    public static MBNewInterstitialHandler cachedParallelHandler;
    public static RewardVideoAD cachedRewardAd;
    public static MBNewInterstitialHandler cachedSerialHandler;
    public static WindRewardVideoAd cachedSigmobRewardAd;
    public static WindSplashAD cachedSigmobSplashAd;
    public static MBSplashHandler cachedSplashHandler;
    public static TTRewardVideoAd cachedTtRewardVideo;
    public static TTSplashAd cachedTtSplashAd;
    public static TTFullScreenVideoAd cachedVideoAd;
    public static Object currentAd;
    /**
     * Cleared by bid; onFallback reads null as the SplashAdController bidder having no ad, with
     * price -1.
     */
    public static KsSplashScreenAd currentKsSplashAd;
    public static NativeExpressADView currentNativeAd;
    /**
     * onBiddingComplete takes this ad's getECPM as the GdtRewardVideoAd2 price.
     */
    public static RewardVideoAD gdtRewardVideoAd;
    public static Object lastInterstitialAd;
    public static FullScreenVideoAd parallelVideoAd;
    public static RewardVideoAd pendingAd;
    public static UnifiedInterstitialAD pendingGdtAd;
    public static TTFullScreenVideoAd pendingVideoAd;
    public static WindInterstitialAd preloadedAd;
    public static UnifiedInterstitialAD preloadedGdtAd;
    public static Object rewardShowCallback;

    /**
     * The Activity this provider serves: loaders receive it as a WeakReference, while the show
     * calls of kept ads receive it directly.
     */
    private final Activity activity;

    // What the feed adapters of this provider's last request share: whether one of its ads has been
    // shown (the others are kept for later), and how many of its loaders failed out of how many.
    public boolean feedShown;
    /**
     * waterfall resets feedFailCount to 0 and sets feedLoaderCount to the number of waterfall
     * units, and request resets feedShown; a bidding round leaves all three alone.
     */
    public int feedFailCount;
    public int feedLoaderCount;

    // Every round that runs, each with what goes on when none of its bidders has an ad.
    private final Map<List<Bid>, Runnable> rounds = new IdentityHashMap<>();

    public AdGlobalState(Activity activity) {
        this.activity = activity;
    }

    /** Tells the SSP's statistics which network showed an ad of a request (platformName: display name). */
    public static void recordExposure(String requestId, String platformName, String thirdPosId, String slotId) {
        // Only the platform name is URL-encoded, e.g. "A B" is sent as "A%20B"; the ids are
        // inserted as given.
        new ExposureTask("crequestid=" + requestId + "&platform=" + Uri.encode(platformName)
                + "&posid=" + thirdPosId + "&slotid=" + slotId, null).execute();
    }

    /**
     * Tells the SSP's statistics that a bidding win was shown: adType 1 splash, 2 reward video,
     * 3 interstitial, 4 feed; bidder 1 GDT, 2 Mintegral, 4 Baidu.
     */
    public static void sendBiddingSuccess(int adType, int bidder) {
        // E.g. a reward video won by bidder 1 sends "bidwin=1&adtype=2&bidder=1".
        new ExposureTask("bidwin=1&adtype=" + adType + "&bidder=" + bidder, null).execute();
    }

    /** The bidding round of an ad type (1 splash, 3 feed, 5 interstitial, 6 reward video) is over. */
    public void onBiddingFinished(int adType) {
        // adType is not used: a finished round of any type clears this single shared flag.
        biddingInProgress = false;
    }

    // Other names the adapters use for the three methods above; the bidding loaders each tell the
    // end of their part of a round under their own name (answered, below).
    public static void recordShow(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    /**
     * Each of these forwards its four arguments unchanged to recordExposure.
     */
    public static void recordAdShow(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void recordShownAd(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void reportAdShow(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void reportShow(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void recordShown(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void recordPlatformShow(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void recordAdInfo(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void recordEvent(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void recordBidSource(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void reportChannel(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void reportPlatformShow(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void reportShowEvent(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void reportSource(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void trackAdShow(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void record(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void recordCacheShow(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void recordImpression(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void recordRenderSuccess(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void recordShowEvent(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void recordSlotShow(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void reportAdExposure(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void reportAdSource(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void reportPlatform(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void reportPriceCompare(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void reportSdkShow(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void reportSuccess(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    public static void trackShow(String requestId, String platformName, String thirdPosId, String slotId) { recordExposure(requestId, platformName, thirdPosId, slotId); }
    /**
     * These forward to sendBiddingSuccess; recordShow exists in both a four-String and a two-int
     * form, so the argument types decide which one is called.
     */
    public static void reportBidding(int adType, int bidder) { sendBiddingSuccess(adType, bidder); }
    public static void reportBidLoad(int adType, int bidder) { sendBiddingSuccess(adType, bidder); }
    public static void sendBiddingResult(int adType, int bidder) { sendBiddingSuccess(adType, bidder); }
    public static void updateShowState(int adType, int bidder) { sendBiddingSuccess(adType, bidder); }
    public static void notifyBidState(int adType, int bidder) { sendBiddingSuccess(adType, bidder); }
    public static void markShowType(int adType, int bidder) { sendBiddingSuccess(adType, bidder); }
    public static void recordShow(int adType, int bidder) { sendBiddingSuccess(adType, bidder); }
    /**
     * onBidFinished, handleFailure, onBidResult, handleError, onAllRequestsFinished, setBidStatus
     * and reportFailure only clear the bidding flag; each of the others is the answer of one
     * bidder class, priced from shared state.
     */
    public void onBidFinished(int adType) { onBiddingFinished(adType); }
    /**
     * Only adType 3 counts as the ExpressFeedAd3 answer, priced from bidPrice; any other type just
     * clears the bidding flag.
     */
    public void onAllResponded(int adType) { if (adType == 3) answered(ExpressFeedAd3.class, cents(bidPrice)); else onBiddingFinished(adType); }
    public void handleFailure(int adType) { onBiddingFinished(adType); }
    public void onBidResult(int adType) { onBiddingFinished(adType); }
    /**
     * adType is ignored; the GdtRewardVideoAd2 price is -1 when gdtBidPrice is "-1" or no ad is
     * kept, else the kept ad's eCPM.
     */
    public void onBiddingComplete(int adType) { answered(GdtRewardVideoAd2.class, "-1".equals(gdtBidPrice) || gdtRewardVideoAd == null ? -1 : gdtRewardVideoAd.getECPM()); }
    /**
     * The KsRewardVideoLoader answer is -1 without a kept ad, since bid clears it at round start,
     * and the loader's static ecpm otherwise.
     */
    public void onRequestFinished(int adType) { answered(KsRewardVideoLoader.class, cachedKsRewardAd == null ? -1 : KsRewardVideoLoader.ecpm); }
    public void handleError(int adType) { onBiddingFinished(adType); }
    /**
     * The SplashAdController answer is -1 without a current KS splash ad, else the controller's
     * static bidEcpm.
     */
    public void onFallback(int adType) { answered(SplashAdController.class, currentKsSplashAd == null ? -1 : SplashAdController.bidEcpm); }
    public void onAllRequestsFinished(int adType) { onBiddingFinished(adType); }
    /**
     * The GdtSplashBidding answer, priced from ecpmValue.
     */
    public void notifyBidFinished(int adType) { answered(GdtSplashBidding.class, cents(ecpmValue)); }
    public void setBidStatus(int adType) { onBiddingFinished(adType); }
    /**
     * The BaiduExpressFeedAd answer; bid resets ecpmLevel to null, so a round reads -1 until a
     * level is stored.
     */
    public void setStatus(int adType) { answered(BaiduExpressFeedAd.class, cents(BaiduExpressFeedAd.ecpmLevel)); }
    /**
     * The ExpressFeedLoader and GdtExpressFeedAd answers, both priced from the shared bidPrice, as
     * onAllResponded is.
     */
    public void finishBidding(int adType) { answered(ExpressFeedLoader.class, cents(bidPrice)); }
    public void reload(int adType) { answered(GdtExpressFeedAd.class, cents(bidPrice)); }
    public void reportFailure(int adType) { onBiddingFinished(adType); }

    /** A price as the bidders keep it, in cents, or -1 where it tells of no ad ("-1" or none). */
    private static int cents(String price) {
        // Prices round to the nearest whole cent, e.g. "125.6" gives 126; null, empty and "-1"
        // give -1, and text Float.parseFloat cannot read throws NumberFormatException.
        return price == null || price.isEmpty() || price.equals("-1") ? -1 : Math.round(Float.parseFloat(price));
    }

    /**
     * The bidders of one loader class have all answered (each class counts its answers and tells
     * it under its own name, below); price is the last one's, -1 where it has no ad. Once every
     * bidder of the round has answered, the one with the highest price is shown, after the
     * answering callback has returned; where none has an ad the waterfall goes on.
     */
    private void answered(Class<?> bidder, int price) {
        // Walks a copy of the keys because the inner answered removes a finished round from the
        // map; every open round with an unpriced bidder of that class takes the price.
        for (List<Bid> round : new ArrayList<>(rounds.keySet())) {
            answered(round, bidder, price);
        }
    }

    private void answered(List<Bid> round, Class<?> bidder, int price) {
        for (Bid bid : round) {
            // The class must match exactly, so subclasses count separately; a bid keeps the first
            // price it gets, and every unpriced bid of the class gets the same one.
            if (bid.loader.getClass() == bidder && bid.price == null) {
                bid.price = price;
            }
        }
        Bid best = null;
        for (Bid bid : round) {
            // Any bidder still without a price keeps the round open.
            if (bid.price == null) {
                return;
            }
            // -1 never wins, and a tie keeps the earlier bid, which is the unit sorted higher.
            // E.g. prices [-1, 300, 300, 120] pick the second bid, and [-1, -1] pick none, so the
            // waterfall runs.
            if (bid.price >= 0 && (best == null || bid.price > best.price)) {
                best = bid;
            }
        }
        // Once the round is removed, later answers of the same class no longer reach it; the
        // Runnable stored with it is its waterfall.
        Runnable after = rounds.remove(round);
        // Posting to the main looper delays the show or the waterfall until the callback that gave
        // the last answer has returned.
        new Handler(Looper.getMainLooper()).post(best != null ? best.show : after);
    }

    /** Loads the ads of one request; each network's loader starts loading when it is made. */
    private interface Loaders {
        /**
         * Called once per waterfall unit; the splash implementation queues the loader instead of
         * starting it.
         */
        void start(String platform, WeakReference<Activity> ref, String slotId, String appId, AdMacros macros, SAAllianceAdData ad, AdStatus status, Listener tracker, String crequestId, Double price);
    }

    /** Starts the bidding loader of a network that bids, or gives null where it has none for the ad type. */
    private interface Bidders {
        Bid start(SAAllianceAdStrategyUnitData unit, WeakReference<Activity> ref, AdMacros macros, SAAllianceAdData ad, AdStatus status, Listener tracker);
    }

    /** A bidder of a round: its loader, its price once it answered (-1: no ad), and its show. */
    private static final class Bid {
        final Object loader;
        final Runnable show;
        /**
         * Null until the bidder's class answers; a null here keeps the round open in answered.
         */
        Integer price;

        Bid(Object loader, Runnable show) {
            this.loader = loader;
            this.show = show;
        }
    }

    /** A splash bidder's config: the ad it binds on load waits here until the round picks it. */
    private static final class HeldSplash implements AdStrategyConfig {
        /**
         * Stays null when the bidder loads nothing, and the round's bind then leaves the app's
         * config untouched.
         */
        AdListenerProvider ad;

        public void bindSplash(AdListenerProvider ad) { this.ad = ad; }
        /**
         * Both do nothing: the round, not the bidder, decides what the app hears.
         */
        public void onSplashReady() {}
        public void onError(int code, String msg) {}
    }

    /** A reward video bidder's listener: the handle it gives on load waits here until the round picks it. */
    private static final class HeldReward implements com.seldenix.ssp.ad.api.reward.AdEventListener {
        /**
         * Stays null when the bidder loads nothing; onError does nothing, so the round alone
         * decides what the app's listener gets.
         */
        AdBidListenerHolder ad;

        public void setRewardVideoListener(AdBidListenerHolder ad) { this.ad = ad; }
        public void onError(int code, String msg) {}
    }

    /**
     * Counts bidders of exactly this class, which is the number its answers are counted up to.
     */
    private static int count(List<Bid> bids, Class<?> loader) {
        int n = 0;
        for (Bid bid : bids) {
            if (bid.loader.getClass() == loader) {
                n++;
            }
        }
        return n;
    }

    /**
     * Starts the loaders of the networks that bid, all at once; a network with no bidder here joins
     * the waterfall. Each loader class counts its answers up to the number of its bidders, then
     * tells this provider (answered). The adapters' shared state that tells a fill is cleared first.
     */
    private void bid(List<SAAllianceAdStrategyUnitData> bidding, List<SAAllianceAdStrategyUnitData> waterfallUnits, String requestId,
                     AdMacros macros, Bidders bidders, Runnable waterfall) {
        // The round's status is shared by every bidder started below and is sized by all bidding
        // units.
        AdStatus status = new AdStatus(1, bidding.size());
        status.requestId = requestId;
        // Each round gets a fresh session id.
        status.sessionId = AdUtils.newId();
        status.posId = macros.getClickSource();
        Listener tracker = tracker(requestId);
        // Clears the kept ads and prices that the answer methods read, so a new round's answer
        // cannot take the previous round's ad: e.g. onFallback reads -1 until a new KS splash ad
        // is stored.
        currentKsSplashAd = null;
        cachedKsRewardAd = null;
        BaiduExpressFeedAd.ecpmLevel = null;
        cachedAdShown = false;
        List<Bid> started = new ArrayList<>();
        WeakReference<Activity> ref = new WeakReference<>(activity);
        for (SAAllianceAdStrategyUnitData unit : bidding) {
            // A unit without ad data gets an empty SAAllianceAdData.
            Bid bid = bidders.start(unit, ref, macros, unit.getAd() != null ? unit.getAd() : new SAAllianceAdData(), status, tracker);
            if (bid != null) {
                started.add(bid);
            } else {
                // A unit whose network has no bidder for this ad type joins the waterfall; the
                // sort below puts it back in price order, and the waterfall Runnable sees it
                // because it holds this same list.
                waterfallUnits.add(unit);
            }
        }
        Collections.sort(waterfallUnits, new StrategyPriceComparator());
        // When no bidder started, there is no round and the waterfall runs at once.
        if (started.isEmpty()) {
            waterfall.run();
            return;
        }
        int n;
        // Each class with bidders here has its counter reset and its limit set to its bidder
        // count, e.g. two SplashAdController bidders give errorCount 0 and errorLimit 2, so that
        // class reports its answer after its second reply.
        if ((n = count(started, SplashAdController.class)) > 0) { errorCount = 0; errorLimit = n; }
        if ((n = count(started, GdtSplashBidding.class)) > 0) { adCount = 0; adCountLimit = n; }
        if ((n = count(started, GdtExpressFeedAd.class)) > 0) { bidLoadCount = 0; bidLoadLimit = n; }
        if ((n = count(started, ExpressFeedLoader.class)) > 0) { bidResponseCount = 0; bidPlatformCount = n; }
        if ((n = count(started, ExpressFeedAd3.class)) > 0) { respondedCount = 0; requestedCount = n; }
        if ((n = count(started, BaiduExpressFeedAd.class)) > 0) { failCount = 0; maxFailCount = n; }
        if ((n = count(started, KsRewardVideoLoader.class)) > 0) { finishedRequestCount = 0; totalRequestCount = n; }
        if ((n = count(started, GdtRewardVideoAd2.class)) > 0) { biddingResponseCount = 0; biddingRequestCount = n; }
        // The round stays in rounds, with its waterfall, until answered removes it.
        rounds.put(started, waterfall);
    }

    /**
     * Asks the SSP which networks to load an ad of this type from (slotType 1 splash, 3 feed,
     * 5 interstitial, 6 reward video) and starts their loaders, highest price first: those that
     * bid (bidders, where the ad type has them) in one round, the others when no bidder has an ad.
     * The loaders report the loaded ad, or the error, to the listener given to them.
     */
    private void request(AdMacros macros, int slotType, ErrorListener listener, Bidders bidders, Loaders loaders) {
        // From here on current points at this provider, so adapters that report a finished round
        // reach it.
        current = this;
        new AdOriginRequest(macros, slotType, 0, new ResponseCallback<SAAllianceEngineStartegyData>() {
            @Override
            public void onSuccess(SAAllianceEngineStartegyData strategy) {
                List<SAAllianceAdStrategyUnitData> units = strategy == null ? null : strategy.getData();
                // A null strategy or empty data reports 100006 to the caller, and nothing loads.
                if (units == null || units.isEmpty()) {
                    listener.onError(100006, "广告加载数据为空");
                    return;
                }
                // The comparator's order is the order the loaders start in, and, through the bid
                // list, the tie order in answered.
                Collections.sort(units, new StrategyPriceComparator());
                feedShown = false;
                List<SAAllianceAdStrategyUnitData> bidding = new ArrayList<>();
                for (SAAllianceAdStrategyUnitData unit : units) {
                    // Bidding needs both a bidders factory and a unit marked as bidding;
                    // interstitials and reward preloads pass null, so all their units go to the
                    // waterfall.
                    if (bidders != null && unit.getBidding() != 0) {
                        bidding.add(unit);
                    }
                }
                // units keeps only the waterfall units, still in sorted order.
                units.removeAll(bidding);
                // The Runnable captures units, which bid may still extend with bidding units that
                // have no loader.
                Runnable waterfall = () -> waterfall(macros, listener, loaders, strategy.getCrequestid(), units);
                if (bidding.isEmpty()) {
                    waterfall.run();
                } else {
                    bid(bidding, units, strategy.getCrequestid(), macros, bidders, waterfall);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // SSP failures reach the listener with their own code and message.
                listener.onError(errorCode, errorMessage);
            }
        }).execute();
    }

    /** Logs whether a loader of the request got its ad. */
    private Listener tracker(String requestId) {
        // The tracker only logs; the splash path wraps it to chain its loaders.
        return new Listener() {
            @Override
            public void onComplete() {
                AdLog.debug(AdGlobalState.this, "ad loaded, request " + requestId);
            }

            @Override
            public void onCancel() {
                AdLog.debug(AdGlobalState.this, "ad load failed, request " + requestId);
            }
        };
    }

    /** Starts the loaders of the networks that do not bid; an error where there are none. */
    private void waterfall(AdMacros macros, ErrorListener listener, Loaders loaders, String requestId, List<SAAllianceAdStrategyUnitData> units) {
        // An empty waterfall reports 100005, e.g. when every unit bid and none had an ad.
        if (units.isEmpty()) {
            listener.onError(100005, "广告加载失败");
            return;
        }
        feedFailCount = 0;
        feedLoaderCount = units.size();
        // One status is shared by all the loaders of this waterfall.
        AdStatus status = new AdStatus(1, units.size());
        status.requestId = requestId;
        status.sessionId = AdUtils.newId();
        status.posId = macros.getClickSource();
        Listener tracker = tracker(requestId);
        WeakReference<Activity> ref = new WeakReference<>(activity);
        for (SAAllianceAdStrategyUnitData unit : units) {
            SAAllianceAdData ad = unit.getAd() != null ? unit.getAd() : new SAAllianceAdData();
            // extra holds the unit being started; a loader that reads it later sees whichever unit
            // the loop set last.
            status.extra = unit.getOriginid();
            loaders.start(unit.getSdkid(), ref, unit.getOriginid(), unit.getAppid(), macros, ad, status,
                    tracker, status.requestId, Double.valueOf(unit.getsortPrice()));
        }
        // cachedStatus takes this status once every loader has been started; only the waterfall
        // path sets it.
        cachedStatus = status;
    }

    /**
     * A network with no loader here fails as a loader does: the caller hears it once every network
     * of the request failed.
     */
    private static void unknownNetwork(AdStatus status, ErrorListener listener, String platform) {
        // The shared count rises by one, and once it reaches the show count the caller hears
        // 100007; e.g. with a show count of 2 and the count at 1, this call reports.
        if (status.getRequestCount().incrementAndGet() >= status.getShowCount()) {
            listener.onError(100007, "unknown network " + platform);
        }
    }

    @Override
    public void loadSplash(AdMacros adMacros, ViewGroup container, int timeout, AdStrategyConfig config) {
        // Kept splash ads are tried in the order groSplash, ksSplash, gdtSplash; the first loaded
        // one is shown at once and no request goes out.
        for (String type : new String[]{"groSplash", "ksSplash", "gdtSplash"}) {
            if (SplashAdRegistry.hasReadyAd(type)) {
                for (SplashAdBase ad : SplashAdRegistry.getCacheList(type)) {
                    if (ad.getLoaded()) {
                        // given to this request's config, as the winner of a request is, and the splash in use
                        if (ad.loadedAd != null) {
                            config.bindSplash(ad.loadedAd);
                            currentSplashAd = (AbstractSplashAd) ad.loadedAd;
                        }
                        // Shown with a fresh request id; its registry entry is left in place here.
                        ad.showSplash(adMacros.getClickSource(), container, ad.sdkType, AdUtils.newId(), ad.adData, activity);
                        return;
                    }
                }
            }
        }
        // A splash adapter shows its ad as soon as it has loaded it, so the networks of a request
        // are asked one at a time, highest price first: the next one once the one before failed
        // (its tracker's onCancel). Asked all at once, each of them would show an ad.
        List<Runnable> waiting = new ArrayList<>();
        // Only AdPlatform.KUAISHOU and AdPlatform.GDT units bid for splashes; other bidding units
        // return null and join the waterfall.
        request(adMacros, 1, config, (unit, ref, macros, ad, status, tracker) -> {
            String slotId = unit.getOriginid(), appId = unit.getAppid(), id = status.requestId;
            // The bidder loads against its own HeldSplash, so its ad reaches the app's config only
            // if it wins.
            HeldSplash held = new HeldSplash();
            // the winner's ad is handed to the app's config, and is the splash in use
            Runnable bind = () -> {
                if (held.ad != null) {
                    config.bindSplash(held.ad);
                    currentSplashAd = (AbstractSplashAd) held.ad;
                }
            };
            switch (unit.getSdkid()) {
                case AdPlatform.KUAISHOU: {
                    SplashAdController ks = new SplashAdController(ref, slotId, appId, "", "", container, timeout, macros, ad, status, held, tracker, id, Double.valueOf(unit.getsortPrice()));
                    // The winner's show binds its ad first, then shows it in the container.
                    return new Bid(ks, () -> { bind.run(); ks.showAd(id, container, "", id, ad, activity); });
                }
                case AdPlatform.GDT: {
                    GdtSplashBidding gdt = new GdtSplashBidding(ref, slotId, appId, "", "", container, timeout, macros, ad, status, held, tracker, id);
                    return new Bid(gdt, () -> { bind.run(); GdtSplashBidding.showCachedAd(slotId, container, AdPlatform.GDT, gdt.thirdPosId, ad, macros, status); });
                }
                default: return null;
            }
        }, (platform, ref, slotId, appId, macros, ad, status, answered, id, price) -> {
            // The wrapper forwards both events to the logging tracker and, on the first cancel
            // only, starts the next queued loader; the flag stops a loader that cancels twice from
            // starting two.
            Listener tracker = new Listener() {
                private boolean failed;

                @Override
                public void onComplete() {
                    answered.onComplete();
                }

                @Override
                public void onCancel() {
                    answered.onCancel();
                    if (!failed && !waiting.isEmpty()) {
                        failed = true;
                        waiting.remove(0).run();
                    }
                }
            };
            // Each loader is queued here instead of started.
            waiting.add(() -> {
                switch (platform) {
                    case AdPlatform.GDT: new GdtSplashAd(ref, slotId, appId, "", "", container, timeout, macros, ad, status, config, tracker, id, price); break;
                    case AdPlatform.TT: new TtSplashAdLoader(ref, slotId, appId, "", "", container, timeout, macros, ad, status, config, tracker, id, price); break;
                    case AdPlatform.KUAISHOU: new KsSplashAdWrapper(ref, slotId, appId, "", "", container, timeout, macros, ad, status, config, tracker, id, price); break;
                    case AdPlatform.BAIDU: new SplashAdLoader(ref, slotId, appId, "", "", container, timeout, macros, ad, status, config, tracker, id, price); break;
                    case AdPlatform.SIGMOB: new SigmobSplashAd(ref, slotId, appId, "", "", container, timeout, macros, ad, status, config, tracker, id, price); break;
                    case AdPlatform.ONEWAY: new SplashAd2(ref, slotId, appId, "", "", container, timeout, macros, ad, status, config, tracker, id, price); break;
                    case AdPlatform.MTG: new MintegralSplashAd(ref, slotId, appId, "", "", container, timeout, macros, ad, status, config, tracker, id, price); break;
                    case AdPlatform.GROMORE: new GroMoreSplashAd(ref, slotId, appId, "", "", container, timeout, macros, ad, status, config, tracker, id, price); break;
                    case AdPlatform.BEIZI: new SplashAdLoader3(ref, slotId, appId, "", "", container, timeout, macros, ad, status, config, tracker, id, price); break;
                    case AdPlatform.NM: new NmSplashAd(ref, slotId, appId, "", "", container, timeout, macros, ad, status, config, tracker, id, price); break;
                    // An unknown network reports through unknownNetwork and then cancels, which
                    // starts the next queued loader.
                    default: unknownNetwork(status, config, platform); tracker.onCancel();
                }
            });
            // The first loader starts once the queue is as long as the status's show count; the
            // rest follow one per failure, in the waterfall's sorted order.
            if (waiting.size() == status.getShowCount()) {
                waiting.remove(0).run();
            }
        });
    }

    /** The splash loaders show their ad in the container once it is loaded. */
    @Override
    public void showSplash(AdMacros adMacros, ViewGroup container, int timeout, AdStrategyConfig config) {
        // Identical to loadSplash; no separate load-then-show step exists.
        loadSplash(adMacros, container, timeout, config);
    }

    @Override
    public void loadInterstitial(AdMacros adMacros, com.seldenix.ssp.ad.api.interstitial.AdEventListener listener) {
        // Kept interstitials are tried in the order groInter, ksInter, ksFullInter, and the first
        // ready one is used.
        for (String type : new String[]{"groInter", "ksInter", "ksFullInter"}) {
            if (InterstitialCacheManager.hasAvailableAd(type)) {
                for (InterstitialAdBase ad : InterstitialCacheManager.getCache(type)) {
                    if (ad.isCacheReady()) {
                        // shown once, to this request's listener, as kept for its slot (cachedSlotId)
                        InterstitialCacheManager.getCache(type).remove(ad);
                        listener.bindInterstitial(ad.loadedAd);
                        ad.onCacheReady(cachedSlotId, ad.sdkType, AdUtils.newId(), ad.adData, activity);
                        return;
                    }
                }
            }
        }
        // Interstitials have no bidders, so every unit starts at once in the waterfall.
        request(adMacros, 5, listener, null, (platform, ref, slotId, appId, macros, ad, status, tracker, id, price) -> {
            // An interstitial is asked for to be shown now: the loaders show their ad once loaded rather
            // than keep it (the provider's show-now flag, under the name each loader reads it by).
            directShowEnabled = parallelEnabled = useFullScreenLoad = useSyncLoad = parallelMode = parallelShowMode = parallelStrategy = true;
            switch (platform) {
                case AdPlatform.GDT: new GdtInterstitialAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.TT: new FullScreenVideoLoader(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.KUAISHOU: new KuaishouFullScreenAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.BAIDU: new BaiduInterstitialAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.SIGMOB: new SigmobInterstitialAdapter(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.MTG: new MintegralInterstitialAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.GROMORE: new GroMoreInterstitial(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.BEIZI: new InterstitialLoader(ref, slotId, macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.NM: new NmInterstitialAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                default: unknownNetwork(status, listener, platform);
            }
        });
    }

    /** A reward video kept from an earlier bidding round, or null. */
    private static BaseRewardVideoAd readyRewardVideo() {
        // Kept reward videos are looked up in the order groReward, ksReward; the one found is not
        // removed here.
        for (String type : new String[]{"groReward", "ksReward"}) {
            if (AdListenerRegistry.hasReadyListener(type)) {
                for (BaseRewardVideoAd ad : AdListenerRegistry.getListeners(type)) {
                    if (ad.isBidLoaded()) {
                        return ad;
                    }
                }
            }
        }
        return null;
    }

    /** Plays a reward video kept from an earlier load, or loads one and gives it the listener. */
    @Override
    public void loadRewardVideo(AdMacros adMacros, RewardListener listener) {
        playRewardVideo(adMacros, new com.seldenix.ssp.ad.api.reward.AdEventListener() {
            @Override
            public void setRewardVideoListener(AdBidListenerHolder ad) {
                // The app's RewardListener is attached to the handle of whichever ad plays.
                ad.setRewardListener(listener);
            }

            @Override
            public void onError(int code, String msg) {
                // Any error reaches the app as onVideoError, without its code or message.
                listener.onVideoError();
            }
        });
    }

    /** Preloads a reward video (the app does after each show): the loaders keep it for a later play. */
    @Override
    public void showRewardVideo(AdMacros adMacros, com.seldenix.ssp.ad.api.reward.AdEventListener listener) {
        // Despite its name this is a preload, since play is false.
        requestRewardVideo(adMacros, listener, false);
    }

    /**
     * Plays a reward video (play), or preloads one. A kept one is played first, to this request's
     * listener; a preload loads none while one is kept. The loaders of a play show their ad once
     * loaded, those of a preload keep it (the provider's show-now flag, under the name each loader
     * reads it by).
     */
    private void requestRewardVideo(AdMacros adMacros, com.seldenix.ssp.ad.api.reward.AdEventListener listener, boolean play) {
        BaseRewardVideoAd ready = readyRewardVideo();
        if (ready != null) {
            // A kept ad is played only on a play; a preload returns without loading anything while
            // one is kept.
            if (play) {
                listener.setRewardVideoListener(ready.loadedAd);
                ready.onBidWin(adMacros.getClickSource(), ready.sdkType, AdUtils.newId(), ready.adData, activity);
            }
            return;
        }
        // Only a play asks the networks that bid: the round shows its winner.
        request(adMacros, 6, listener, !play ? null : (unit, ref, macros, ad, status, tracker) -> {
            String slotId = unit.getOriginid(), appId = unit.getAppid(), id = status.requestId;
            HeldReward held = new HeldReward();
            Runnable bind = () -> {
                if (held.ad != null) {
                    listener.setRewardVideoListener(held.ad);
                }
            };
            switch (unit.getSdkid()) {
                case AdPlatform.KUAISHOU: {
                    KsRewardVideoLoader ks = new KsRewardVideoLoader(ref, slotId, appId, "", "", macros, ad, status, held, tracker, id, Double.valueOf(unit.getsortPrice()));
                    // The winner's show hands its handle to the app's listener first, then plays
                    // the kept ad.
                    return new Bid(ks, () -> { bind.run(); ks.showCachedAd(slotId, AdPlatform.KUAISHOU, ks.thirdPosId, ad, activity); });
                }
                case AdPlatform.GDT: {
                    GdtRewardVideoAd2 gdt = new GdtRewardVideoAd2(ref, slotId, appId, "", "", macros, ad, status, held, tracker, id);
                    return new Bid(gdt, () -> { bind.run(); GdtRewardVideoAd2.showCachedAd(ref, slotId, AdPlatform.GDT, appId, ad, macros, status); });
                }
                default: return null;
            }
        }, (platform, ref, slotId, appId, macros, ad, status, tracker, id, price) -> {
            // Every flag takes play's value on each loader start: true when the video should play
            // now, false for a preload.
            useCache = directShow = loadNow = directRequest = biddingMode = parallelEnabled = showOnLoad = autoPlay = play;
            switch (platform) {
                case AdPlatform.GDT: new GdtRewardVideoAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.TT: new TtRewardVideoLoader(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.KUAISHOU: new KsRewardVideo(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.BAIDU: new RewardVideoBidAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.SIGMOB: new SigmobRewardAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.MTG: new MtgRewardVideoLoader(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.GROMORE: new GroMoreRewardVideo(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.ONEWAY: new OnewayRewardAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.BEIZI: new RewardVideoAdapter(ref, slotId, macros, ad, status, listener, tracker, id, price); break;
                case AdPlatform.NM: new RewardVideoAd2(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price); break;
                default: unknownNetwork(status, listener, platform);
            }
        });
    }

    /** Plays a reward video; the listener is given its handle. */
    @Override
    public void playRewardVideo(AdMacros adMacros, com.seldenix.ssp.ad.api.reward.AdEventListener listener) {
        requestRewardVideo(adMacros, listener, true);
    }

    /** Shows a feed ad kept from an earlier load for the same custom data, or loads new ones. */
    @Override
    public void showExpressFeed(AdMacros adMacros, ViewGroup container, com.seldenix.ssp.ad.api.express.AdEventListener listener) {
        // A kept feed ad for the macros' custom data is shown in the container, and no request
        // goes out.
        com.seldenix.ssp.ad.impl.expressfeed.BaseFeedAd cached = FeedCache.getInstance().poll(adMacros.getCustomData());
        if (cached != null) {
            cached.showCachedAd(container);
            return;
        }
        // The feed's bidders hand their ads to the app's listener on load, as Baidu's renders with
        // the listener the app sets; the round shows only its winner.
        request(adMacros, 3, listener, (unit, ref, macros, ad, status, tracker) -> {
            String slotId = unit.getOriginid(), appId = unit.getAppid(), id = status.requestId;
            Double price = Double.valueOf(unit.getsortPrice());
            switch (unit.getSdkid()) {
                case AdPlatform.GDT: {
                    // this inside the lambda is the provider, since a lambda does not bind its own
                    // this; the loader uses it to report its answer.
                    GdtExpressFeedAd gdt = new GdtExpressFeedAd(ref, slotId, appId, "", "", container, macros, ad, status, listener, tracker, id, price, this);
                    return new Bid(gdt, () -> gdt.showCachedAd(container, id, gdt.thirdPosId, ad));
                }
                case AdPlatform.KUAISHOU: {
                    // AdPlatform.KUAISHOU units with bidding 2 bid through ExpressFeedLoader, and
                    // other bidding AdPlatform.KUAISHOU units through ExpressFeedAd3; each counts
                    // its answers separately.
                    if (unit.getBidding() == 2) {
                        ExpressFeedLoader ks = new ExpressFeedLoader(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price, this);
                        return new Bid(ks, () -> ks.showCachedAd(container, appId, slotId, ad));
                    }
                    ExpressFeedAd3 ks = new ExpressFeedAd3(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price, this);
                    return new Bid(ks, () -> ks.showCachedBidAd(container, AdPlatform.KUAISHOU, ks.thirdPosId, ad));
                }
                case AdPlatform.BAIDU: {
                    BaiduExpressFeedAd baidu = new BaiduExpressFeedAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price, this);
                    return new Bid(baidu, () -> baidu.showBiddingAd(container, AdPlatform.BAIDU, baidu.thirdPosId, ad));
                }
                default: return null;
            }
        }, (platform, ref, slotId, appId, macros, ad, status, tracker, id, price) -> {
            // The waterfall feed loaders also receive the provider; a network without a loader
            // here fails through unknownNetwork.
            switch (platform) {
                case AdPlatform.GDT: new ExpressFeedAd2(ref, slotId, appId, "", "", container, macros, ad, status, listener, tracker, id, price, this); break;
                case AdPlatform.TT: new TtExpressFeedAdImpl(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price, this); break;
                case AdPlatform.KUAISHOU: new ExpressFeedView(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price, this); break;
                case AdPlatform.BAIDU: new ExpressFeedAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price, this); break;
                case AdPlatform.SIGMOB: new SigmobNativeFeedAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price, this); break;
                case AdPlatform.MTG: new MtgExpressFeedAd(ref, slotId, appId, "", "", container, macros, ad, status, listener, tracker, id, price, this); break;
                case AdPlatform.GROMORE: new GroMoreExpressFeedAd(ref, slotId, appId, "", "", macros, ad, status, listener, tracker, id, price, this); break;
                case AdPlatform.ONEWAY: new OnewayExpressFeedAd(ref, slotId, appId, "", "", container, macros, ad, status, listener, tracker, id, price, this); break;
                case AdPlatform.NM: new ExpressFeedAd4(ref, slotId, appId, "", "", container, macros, ad, status, listener, tracker, id, price, this); break;
                default: unknownNetwork(status, listener, platform);
            }
        });
    }
}
