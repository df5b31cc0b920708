/*
 * Picks one of three ad platforms (TopOn, Lemon or GroMore) from values stored in MMKV, starts
 * that platform's SDK with placement ids read from ad_fuse_ids.json, and then serves splash,
 * rewarded video, interstitial and native ads through it. Each public show method first returns if
 * posIdBean is null. It then picks a placement id from posIdBean and dispatches on adPlatform to a
 * per-platform method. For GroMore it defers the work through registerConfigCallback until the SDK
 * config has loaded. The per-platform methods map SDK events onto the single AdCallback interface,
 * and show events on the TopOn and GroMore paths also pass ecpm data to reportAdEcpmStats. The
 * singleton's state (adPlatform, posIdBean, currentPosId and the TopOn ad objects) is shared
 * across calls and with the listener classes, so initSdk has to run before any show method does
 * anything.
 */
package com.raldador.youzi.analysissdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenix.ssp.ad.api.AdConfig;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.AdProvider;
import com.seldenix.ssp.ad.api.AdSdk;
import com.seldenix.ssp.ad.api.express.AdCallbacks;
import com.seldenix.ssp.ad.api.express.AdEventListener;
import com.seldenix.ssp.ad.api.express.ExpressListener;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.utils.DeviceUtil;
import com.seldenix.ssp.ad.utils.GamePrefs;
import com.seldenix.ssp.ad.utils.ScreenUtils;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.raldador.youzi.bean.AdFuseIds;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.util.CommonUtils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 聚合广告管理：按当前广告平台（TopOn / 优推 / GroMore）加载并展示各类广告
 */
public class FuseAdManager {

    /**
     * Public, non-final placement key names. The ids this class passes to the SDKs come from
     * posIdBean getters such as getSplashAd, so changing one of these keys does not change which
     * ad unit the show methods request.
     */
    public static String firstSplashAdKey = "FirstSplashAd";
    public static String splashAdKey = "SplashAd";
    public static String hotSplashAdKey = "HotSplashAd";
    public static String rewardAdKey = "RewardAd";
    public static String landscapeRewardAdKey = "LandscapeRewardAd";
    public static String taskVideoRewardAdKey = "TaskVideoTaskRewardAd";
    public static String taskRewardAdKey = "TaskRewardRewardAd";
    public static String boxRewardAdKey = "BoxRewardAd";
    public static String newGiftRewardAdKey = "NewGiftRewardAd";
    public static String signRewardAdKey = "SignRewardAd";
    public static String nativeAdDialogBottomKey = "NativeAdDialogBottom";
    public static String insetAdAfterSplashKey = "InsetAdAfterSplash";
    public static String insetAdAfterGameRewardKey = "InsetAdAfterGameReward";
    public static String insetAdAfterExitKey = "InsetAdAfterExit";
    public static String newGiftListFlowKey = "NewGiftListFlow";
    public static String newGiftBottomFlowKey = "NewGiftBottomFlow";
    public static String newGiftMidRewardFlowKey = "NewGiftMidRewardFlow";
    public static String signFlowKey = "SignFlow";
    public static String taskRewardedFlowKey = "TaskRewardedFlow";
    public static String findGameFlowKey = "FindGameFlow";
    public static String gameQuitFlowKey = "GameQuitFlow";
    public static String nativeAdForumSquareKey = "NativeAdForumSquare";
    public static String nativeAdChatRoomKey = "NativeAdChatRoom";
    public static String nativeAdFindPageKey = "NativeAdFindPage";
    public static String insetAdGameCheckPointKey = "InsetAdGameCheckPoint";
    public static String insertAdGamaLoadSuccessKey = "InsertAdGamaLoadSuccess";
    /**
     * Package-private flag. It becomes true when a TopOn splash starts and goes back to false only
     * just before splashAd.show is called, so a timeout or a no-fill leaves it true. No other
     * platform path touches it.
     */
    boolean splashShowing;
    /**
     * Selected platform code, 0 until initAdPlatform runs from the constructor. Every dispatcher
     * compares it with the three codes below. A stored value that matches none of them makes
     * initSdk skip SDK setup and leaves every show method doing nothing.
     */
    public static int adPlatform = 0;
    /**
     * Platform codes as stored under the MMKV keys adPlateWalle and adPlateServer. initAdPlatform
     * copies one of those stored numbers into adPlatform, so these values must match what is
     * written under those keys.
     */
    public static int lemonPlatform = 205;
    public static int topOnPlatform = 208;
    public static int gromorePlatform = 203;
    /**
     * Overwritten with the placement id at the start of every per-platform load or show, before
     * the request is made. It therefore holds the most recently requested id even when that
     * request later fails.
     */
    public static String currentPosId = "";
    /**
     * TopOn ad objects kept on the singleton. splashAd and rewardVideoAd are replaced on every
     * TopOn splash or reward call, and the listeners created in those methods read these fields
     * when their events fire.
     */
    public ATSplashAd splashAd;
    public ATRewardVideoAd rewardVideoAd;
    /**
     * Shared with NativeLoadListener. loadNativeAdTopOn replaces nativeAdView and nativeAdLoader
     * on each request, and the listener reads them back when the load finishes and stores the
     * loaded ad in nativeAd. nativeAdViewHelper is created once, from the first Activity passed
     * in, and then reused.
     */
    public ATNativeAdView nativeAdView;
    public NativeAd nativeAd;
    public ATNative nativeAdLoader;
    public NativeAdViewHelper nativeAdViewHelper;
    /**
     * Placement ids for the active platform and package, set only by initSdk. While it is null,
     * every public show method returns at once without calling back.
     */
    public static AdFuseIds.PosIdBean posIdBean;

    /**
     * Created during class initialization, after the static fields above it, so initAdPlatform in
     * the constructor already sees lemonPlatform as 205. If this line were declared above them,
     * those fields would still read 0 inside the constructor, and the later adPlatform initializer
     * would reset the chosen platform to 0. MMKV must be initialized before this class is first
     * touched.
     */
    private static final FuseAdManager INSTANCE = new FuseAdManager();

    /**
     * Private, so getInstance is the only way in. The platform is chosen once here and stays fixed
     * unless initAdPlatform is called again.
     */
    private FuseAdManager() {
        initAdPlatform();
    }

    public static FuseAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * 读取 assets 中的 ad_fuse_ids.json，并按广告平台与包名初始化对应的广告 SDK
     */
    public void initSdk(Application application) {

        // Reads the placement-id table from assets and maps it with Gson. Each branch below copies
        // one platform-and-package section of it into posIdBean.
        String jSonData = CommonUtils.readAssetText(application, "ad_fuse_ids.json");
        AdFuseIds posBean = new Gson().fromJson(jSonData, AdFuseIds.class);
        // Sub-channel and channel feed both the TopOn channel string and the Lemon global state.
        // Example: sub-channel a with channel b gives the TopOn channel a_b.
        String channel = JsonObjectLog.getSubChannel();
        String chan = JsonObjectLog.getChannel();
        // Runs for every platform, before the branch, and copies the stored umid (empty if none)
        // into AdReporter.
        AdReporter.uniqueUserUmid = MMKV.defaultMMKV().decodeString("umid","");
        // The first branch whose platform code and package name both match wins. Supported pairs:
        // TopOn with youzi, youzi.oc and mmwan; Lemon with youzi and youzi.oc; GroMore with
        // youzi.oc, mmwan and baijing. Any other pair starts no SDK and leaves posIdBean unset,
        // which keeps every show method inert.
        if (adPlatform == topOnPlatform && application.getPackageName().equals("com.raldador.youzi")) {
            CommonUtils.logError(this, "FuseAdManager TopOnAdSdk-youzi.init");
            posIdBean = posBean.getTopon_youzi();
            ATSDK.setChannel(channel + "_" + chan);
            ATSDK.init(application, "YOUR_TOPON_APP_ID_YOUZI", "YOUR_TOPON_APP_KEY");
        } else if (adPlatform == topOnPlatform && application.getPackageName().equals("com.raldador.youzi.oc")) {
            CommonUtils.logError(this, "FuseAdManager TopOnAdSdk-oc.init");
            posIdBean = posBean.getTopon_oc();
            ATSDK.setChannel(channel + "_" + chan);
            ATSDK.init(application, "YOUR_TOPON_APP_ID_OC", "YOUR_TOPON_APP_KEY");
        } else if (adPlatform == topOnPlatform && application.getPackageName().equals("com.raldador.mmwan")) {
            CommonUtils.logError(this, "FuseAdManager TopOnAdSdk-mmwan.init");
            posIdBean = posBean.getTopon_mmwan();
            ATSDK.setChannel(channel + "_" + chan);
            ATSDK.init(application, "YOUR_TOPON_APP_ID_MMWAN", "YOUR_TOPON_APP_KEY");
        } else if (adPlatform == lemonPlatform && application.getPackageName().equals("com.raldador.youzi")) {
            CommonUtils.logError(this, "FuseAdManager SAAllianceAdSdk-youzi.init");
            initLemonParamsYouzi();
            posIdBean = posBean.getLemon_youzi();

            String oaid = JsonObjectLog.getOaid(application);
            AdGlobalState.childChannel = channel;
            AdGlobalState.channel = chan;
            DeviceUtil.userId = oaid;
            CommonUtils.logError("FuseAdManager",oaid);
            // requireNonNull throws here if either channel value is null, which aborts Lemon init
            // before AdSdk.init runs.
            CommonUtils.logError("FuseAdManager",Objects.requireNonNull(channel));
            CommonUtils.logError("FuseAdManager",Objects.requireNonNull(chan));
            // The SDK is started only after AdGlobalState's static parameters, the channels and the oaid are
            // set, since those are written before this call.
            AdSdk.init(application, new AdConfig.AdConfigBuilder().setDebugEnabled(true).build());
        } else if (adPlatform == lemonPlatform && application.getPackageName().equals("com.raldador.youzi.oc")) {
            CommonUtils.logError(this, "FuseAdManager SAAllianceAdSdk-oc.init");
            initLemonParamsOc();
            posIdBean = posBean.getLemon_oc();

            String oaid = JsonObjectLog.getOaid(application);
            AdGlobalState.childChannel = channel;
            AdGlobalState.channel = chan;
            DeviceUtil.userId = oaid;
            CommonUtils.logError("FuseAdManager",oaid);
            CommonUtils.logError("FuseAdManager",Objects.requireNonNull(channel));
            CommonUtils.logError("FuseAdManager",Objects.requireNonNull(chan));
            AdSdk.init(application, new AdConfig.AdConfigBuilder().setDebugEnabled(true).build());
        } else if (adPlatform == gromorePlatform && application.getPackageName().equals("com.raldador.youzi.oc")) {
            CommonUtils.logError(this, "FuseAdManager GromoreAdSdk-oc.init");
            posIdBean = posBean.getGromore_oc();
            GromoreSdkHelper.init(application,"YOUR_GROMORE_APP_ID_OC",application.getPackageName());
        } else if (adPlatform == gromorePlatform && application.getPackageName().equals("com.raldador.mmwan")) {
            CommonUtils.logError(this, "FuseAdManager GromoreAdSdk-mmwan.init");
            posIdBean = posBean.getGromore_mmwan();
            GromoreSdkHelper.init(application,"YOUR_GROMORE_APP_ID_MMWAN",application.getPackageName());
        }
        else if (adPlatform == gromorePlatform && application.getPackageName().equals("com.raldador.baijing")) {
            CommonUtils.logError(this, "FuseAdManager GromoreAdSdk-baijing.init");
            posIdBean = posBean.getGromore_baijing();
            GromoreSdkHelper.init(application,"YOUR_GROMORE_APP_ID_BAIJING",application.getPackageName());
        }
    }

    /**
     * Chooses the platform from two MMKV values: a positive adPlateServer wins, otherwise
     * adPlateWalle is used, with 205 (Lemon) as its default. Example: a stored adPlateServer of
     * 208 selects TopOn, while adPlateServer missing (-1) or 0 together with adPlateWalle missing
     * selects Lemon. Calling this after initSdk changes adPlatform but does not start the matching
     * SDK.
     */
    public void initAdPlatform() {
        int adPlateWalle = MMKV.defaultMMKV().decodeInt("adPlateWalle", lemonPlatform);
        int adPlateServer = MMKV.defaultMMKV().decodeInt("adPlateServer", -1);
        CommonUtils.logDebug(this,"FuseAdManager adPlateWalle=" + adPlateWalle + "  adPlateServer=" + adPlateServer);
        if (adPlateServer > 0) { // 服务器
            adPlatform = adPlateServer;
            CommonUtils.logDebug(this,"FuseAdManager 使用服务端 adPlateServer=" + adPlateServer);
        } else {
            adPlatform = adPlateWalle; // 瓦力
            CommonUtils.logDebug(this,"FuseAdManager 使用瓦力 adPlateWalle=" + adPlateWalle);
        }
    }


    /**
     * Sends the splash placement to the matching platform path. With GroMore, a call made before
     * the config loads registers a callback instead of loading.
     */
    public void showSplashAd(Activity context, ViewGroup container, AdCallback callback) {
        if (posIdBean == null) return;

        if (adPlatform == topOnPlatform) {
            showSplashAdTopOn(context, posIdBean.getSplashAd(), container, callback);
        } else if (adPlatform == lemonPlatform) {
            showSplashAdLemon(context, posIdBean.getSplashAd(), container, callback);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                showSplashAdGromore(context, posIdBean.getSplashAd(), container, callback);
            } else {
                // Each call made before the config loads registers one more callback, and each of
                // those callbacks later runs its own splash load.
                GMMediationAdSdk.registerConfigCallback(() -> deferredSplashAdGromore(context, container, callback));
            }
        }
    }

    /**
     * 激励视频，竖屏与横屏使用不同的广告位
     */
    public void showRewardAd(Activity context, AdCallback callback) {
        if (posIdBean == null) return;

        // Any orientation other than portrait, including ORIENTATION_UNDEFINED, selects the
        // landscape placement from getRewardAdH.
        String rewardAd;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            rewardAd = posIdBean.getRewardAd();
        } else {
            rewardAd = posIdBean.getRewardAdH();
        }

        if (adPlatform == topOnPlatform) {
            showRewardAdTopOn(context, callback, rewardAd);
        } else if (adPlatform == lemonPlatform) {
            showRewardAdLemon(context, callback, rewardAd);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                showRewardAdGromore(context, callback, rewardAd);
            } else {
                // posId is captured now, at call time, so the deferred request uses the placement
                // chosen for the current orientation even if the device rotates before the config
                // loads.
                GMMediationAdSdk.registerConfigCallback(() -> deferredRewardAdGromore(context, callback, rewardAd));
            }
        }
    }

    /**
     * Interstitial shown after a game reward. It picks the portrait or landscape id from the
     * current Configuration, as showRewardAd does, and all three platforms use their full-screen
     * interstitial paths.
     */
    public void showAfterGameRewardInsertAd(Activity context, AdCallback callback) {
        if (posIdBean == null) return;

        String insetAdAfterGameReward;

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            insetAdAfterGameReward = posIdBean.getInsetAdAfterGameReward();
        } else {
            insetAdAfterGameReward = posIdBean.getInsetAdAfterGameRewardH();
        }

        if (adPlatform == topOnPlatform) {
            showAllScreenAdTopOn(context, callback, insetAdAfterGameReward);
        } else if (adPlatform == lemonPlatform) {
            showAllScreenAdLemon(context, callback, insetAdAfterGameReward);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                showAllScreenAdGromore(context, callback, insetAdAfterGameReward);
            } else {
                GMMediationAdSdk.registerConfigCallback(() -> retryAfterGameRewardAdOnConfig(context, callback, insetAdAfterGameReward));
            }
        }
    }

    /**
     * The portrait flag comes from the caller rather than from the Configuration, so the caller
     * decides which of the two placement ids is used whatever the screen's actual orientation.
     */
    public void showInsertAd(Activity context, AdCallback callback, boolean portrait) {
        if (posIdBean == null) return;
        String mPosid;
        if (portrait) {
            mPosid = posIdBean.getInsertAdGamaLoadSuccess();
        } else {
            mPosid = posIdBean.getInsertAdGamaLoadSuccessH();
        }

        if (adPlatform == topOnPlatform) {
            showAllScreenAdTopOn(context, callback, mPosid);
        } else if (adPlatform == lemonPlatform) {
            showAllScreenAdLemon(context, callback, mPosid);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                showAllScreenAdGromore(context, callback, mPosid);
            } else {
                GMMediationAdSdk.registerConfigCallback(() -> retryInsertAdOnConfig(context, callback, mPosid));
            }
        }
    }


    /**
     * Game checkpoint interstitial. It uses the same orientation rule and dispatch as
     * showAfterGameRewardInsertAd, with its own pair of placement ids.
     */
    public void showGameCheckPointAd(Activity context, AdCallback callback) {
        if (posIdBean == null) return;

        String insetAdGameCheckPoint;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            insetAdGameCheckPoint = posIdBean.getInsetAdGameCheckPoint();
        } else {
            insetAdGameCheckPoint = posIdBean.getInsetAdGameCheckPointH();
        }

        if (adPlatform == topOnPlatform) {
            showAllScreenAdTopOn(context, callback, insetAdGameCheckPoint);
        } else if (adPlatform == lemonPlatform) {
            showAllScreenAdLemon(context, callback, insetAdGameCheckPoint);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                showAllScreenAdGromore(context, callback, insetAdGameCheckPoint);
            } else {
                GMMediationAdSdk.registerConfigCallback(() -> retryCheckPointAdOnConfig(context, callback, insetAdGameCheckPoint));
            }
        }
    }


    /**
     * Sizes are in dp for TopOn and Lemon. TopOn gets height 0, which becomes a key_height of 0
     * px, while Lemon and GroMore get 260. GroMore passes 164 by 260 to setImageAdSize without dp
     * conversion.
     */
    public void showFindPageNativeAd(Activity context, @Nullable ViewGroup container, AdCallback callback) {
        if (posIdBean == null) return;

        if (adPlatform == topOnPlatform) {
            loadNativeAdTopOn(context, callback, posIdBean.getNativeAdFindPage(), 164, 0);
        } else if (adPlatform == lemonPlatform) {
            loadNativeAdLemon(context, container, callback, posIdBean.getNativeAdFindPage(), 164, 260);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                loadNativeAdGromore(context, callback, posIdBean.getNativeAdFindPage(), 164, 260);
            } else {
                GMMediationAdSdk.registerConfigCallback(() -> loadNativeFindPage(context, callback));
            }
        }
    }

    /**
     * 论坛广场
     */
    public void showForumSquareNativeAd(Activity context, @Nullable ViewGroup container, AdCallback callback) {
        if (posIdBean == null) return;

        // A size of -1 asks each platform for its default: screen width minus 10 dp per side by
        // 240 dp for TopOn and Lemon, and 340 by 240 for GroMore. The chat room method below uses
        // the same sizes with its own placement.
        if (adPlatform == topOnPlatform) {
            loadNativeAdTopOn(context, callback, posIdBean.getNativeAdForumSquare(), -1, -1);
        } else if (adPlatform == lemonPlatform) {
            loadNativeAdLemon(context, container, callback, posIdBean.getNativeAdForumSquare(), -1, -1);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                loadNativeAdGromore(context, callback, posIdBean.getNativeAdForumSquare(), -1, -1);
            } else {
                GMMediationAdSdk.registerConfigCallback(() -> loadNativeForumSquare(context, callback));
            }
        }
    }


    /**
     * 聊天室
     */
    public void showChatRoomNativeAd(Activity context, @Nullable ViewGroup container, AdCallback callback) {
        if (posIdBean == null) return;

        if (adPlatform == topOnPlatform) {
            loadNativeAdTopOn(context, callback, posIdBean.getNativeAdChatRoom(), -1, -1);
        } else if (adPlatform == lemonPlatform) {
            loadNativeAdLemon(context, container, callback, posIdBean.getNativeAdChatRoom(), -1, -1);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                loadNativeAdGromore(context, callback, posIdBean.getNativeAdChatRoom(), -1, -1);
            } else {
                GMMediationAdSdk.registerConfigCallback(() -> loadNativeChatRoom(context, callback));
            }
        }
    }

    /**
     * 弹窗底部信息流
     */
    public void showDialogBottomNativeAd(Activity context, ViewGroup container, AdCallback callback) {
        if (posIdBean == null) return;

        // Dialog-bottom native ad at 110 dp height and default width. Variants B through E request
        // the same placement with the same sizes and differ only in the deferred helper they
        // register, and every helper makes the same GroMore call.
        if (adPlatform == topOnPlatform) {
            loadNativeAdTopOn(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
        } else if (adPlatform == lemonPlatform) {
            loadNativeAdLemon(context, container, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                loadNativeAdGromore(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
            } else {
                GMMediationAdSdk.registerConfigCallback(() -> loadNativeDialogBottomA(context, callback));
            }
        }
    }

    public void showDialogBottomNativeAdB(Activity context, ViewGroup container, AdCallback callback) {
        if (posIdBean == null) return;

        if (adPlatform == topOnPlatform) {
            loadNativeAdTopOn(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
        } else if (adPlatform == lemonPlatform) {
            loadNativeAdLemon(context, container, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                loadNativeAdGromore(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
            } else {
                GMMediationAdSdk.registerConfigCallback(() -> loadNativeDialogBottomB(context, callback));
            }
        }
    }

    public void showDialogBottomNativeAdC(Activity context, ViewGroup container, AdCallback callback) {
        if (posIdBean == null) return;


        if (adPlatform == topOnPlatform) {
            loadNativeAdTopOn(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
        } else if (adPlatform == lemonPlatform) {
            loadNativeAdLemon(context, container, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                loadNativeAdGromore(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
            } else {
                GMMediationAdSdk.registerConfigCallback(() -> loadNativeDialogBottomC(context, callback));
            }
        }
    }

    public void showDialogBottomNativeAdD(Activity context, ViewGroup container, AdCallback callback) {
        if (posIdBean == null) return;

        if (adPlatform == topOnPlatform) {
            loadNativeAdTopOn(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
        } else if (adPlatform == lemonPlatform) {
            loadNativeAdLemon(context, container, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                loadNativeAdGromore(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
            } else {
                GMMediationAdSdk.registerConfigCallback(() -> loadNativeDialogBottomD(context, callback));
            }
        }
    }

    public void showDialogBottomNativeAdE(Activity context, ViewGroup container, AdCallback callback) {
        if (posIdBean == null) return;

        if (adPlatform == topOnPlatform) {
            loadNativeAdTopOn(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
        } else if (adPlatform == lemonPlatform) {
            loadNativeAdLemon(context, container, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                loadNativeAdGromore(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
            } else {
                GMMediationAdSdk.registerConfigCallback(() -> loadNativeDialogBottomE(context, callback));
            }
        }
    }


    /**
     * Same selection and dispatch as showAfterGameRewardInsertAd. The only difference is that it
     * defers through retryAfterGameRewardAdOnConfigB, which makes the same GroMore call.
     */
    public void showAfterGameRewardInsertAdAlt(Activity context, AdCallback callback) {
        if (posIdBean == null) return;

        String insetAdAfterGameReward;

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            insetAdAfterGameReward = posIdBean.getInsetAdAfterGameReward();
        } else {
            insetAdAfterGameReward = posIdBean.getInsetAdAfterGameRewardH();
        }

        if (adPlatform == topOnPlatform) {
            showAllScreenAdTopOn(context, callback, insetAdAfterGameReward);
        } else if (adPlatform == lemonPlatform) {
            showAllScreenAdLemon(context, callback, insetAdAfterGameReward);
        } else if (adPlatform == gromorePlatform) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                showAllScreenAdGromore(context, callback, insetAdAfterGameReward);
            } else {
                GMMediationAdSdk.registerConfigCallback(() -> retryAfterGameRewardAdOnConfigB(context, callback, insetAdAfterGameReward));
            }
        }
    }

    //////////////////////////////////////////////////////////////////* GroMore 配置加载完成后的回调 *///////////////////////////////////////////////////////////////////////////


    private void loadNativeFindPage(Activity context, AdCallback callback) {
        // Runs from the GroMore config callback. The native and splash helpers read posIdBean at
        // this moment, not when the request was made. The reward and interstitial helpers instead
        // receive a posId captured earlier.
        loadNativeAdGromore(context, callback, posIdBean.getNativeAdFindPage(), 164, 260);
    }

    private void loadNativeForumSquare(Activity context, AdCallback callback) {
        loadNativeAdGromore(context, callback, posIdBean.getNativeAdForumSquare(), -1, -1);
    }

    private void loadNativeDialogBottomC(Activity context, AdCallback callback) {
        loadNativeAdGromore(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
    }

    private void loadNativeDialogBottomD(Activity context, AdCallback callback) {
        loadNativeAdGromore(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
    }

    private void loadNativeDialogBottomE(Activity context, AdCallback callback) {
        loadNativeAdGromore(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
    }

    /**
     * Deferred reward request. posId was fixed by showRewardAd before the config loaded.
     */
    private void deferredRewardAdGromore(Activity context, AdCallback callback, String posId) {
        showRewardAdGromore(context, callback, posId);
    }

    private void deferredSplashAdGromore(Activity context, ViewGroup container, AdCallback callback) {
        showSplashAdGromore(context, posIdBean.getSplashAd(), container, callback);
    }

    private void retryInsertAdOnConfig(Activity context, AdCallback callback, String posId) {
        showAllScreenAdGromore(context, callback, posId);
    }

    private void retryAfterGameRewardAdOnConfig(Activity context, AdCallback callback, String posId) {
        showAllScreenAdGromore(context, callback, posId);
    }

    private void retryAfterGameRewardAdOnConfigB(Activity context, AdCallback callback, String posId) {
        showAllScreenAdGromore(context, callback, posId);
    }

    private void retryCheckPointAdOnConfig(Activity context, AdCallback callback, String posId) {
        showAllScreenAdGromore(context, callback, posId);
    }

    private void loadNativeChatRoom(Activity context, AdCallback callback) {
        loadNativeAdGromore(context, callback, posIdBean.getNativeAdChatRoom(), -1, -1);
    }

    private void loadNativeDialogBottomA(Activity context, AdCallback callback) {
        loadNativeAdGromore(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
    }

    private void loadNativeDialogBottomB(Activity context, AdCallback callback) {
        loadNativeAdGromore(context, callback, posIdBean.getNativeAdDialogBottom(), -1, 110);
    }

    //////////////////////////////////////////////////////////////////* 信息流 *///////////////////////////////////////////////////////////////////////////


    /**
     * 宽高为 -1 时使用默认尺寸 340 x 240
     */
    public void loadNativeAdGromore(Activity context, AdCallback callback, String posId, int width, int height) {
        // Defaults: a width of -1 becomes 340 and a height of -1 becomes 240. These values reach
        // setImageAdSize unconverted, unlike the TopOn and Lemon paths, which convert dp to
        // pixels.
        int imageWidth = width == -1 ? 340 : width;
        int imageHeight = height == -1 ? 240 : height;
        // 广告 logo 放在右下角（Gravity.BOTTOM | Gravity.RIGHT）
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(dpToPx(40.0F, context), dpToPx(20.0F, context), 85);
        currentPosId = posId;
        CommonUtils.logError(this, "FuseAdManager patchADGromore posId=" + posId);
        // A new GMUnifiedNativeAd is created per call. The result arrives in
        // GromoreNativeLoadListener, which receives this manager, the Activity and the callback so
        // that later events can reach the caller.
        GMUnifiedNativeAd unifiedNativeAd = new GMUnifiedNativeAd(context, posId);
        GMAdSlotGDTOption.Builder gdtOptionBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(logoParams);
        // Requests a single ad (setAdCount 1) with style type 1 and the chosen image size. The GDT
        // option carries the 40 by 20 dp logo placement built above. Example: at density 3.0 the
        // logo is 120 by 60 px.
        unifiedNativeAd.loadAd(new GMAdSlotNative.Builder().setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(gdtOptionBuilder.build()).setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(1).setImageAdSize(imageWidth, imageHeight).setAdCount(1).build(),
                new GromoreNativeLoadListener(this, context, callback));
    }

    /**
     * 宽为 -1 时铺满屏幕（左右各留 10dp），高为 -1 时为 240dp
     */
    public void loadNativeAdLemon(Activity context, ViewGroup container, AdCallback callback, String posId, int width, int height) {
        AdMacros adParams = new AdMacros();
        adParams.setAdType(1);
        adParams.setCustomData(posId);
        currentPosId = posId;
        CommonUtils.logError(this, "FuseAdManager nativeADLemon posId=" + posId);
        // Width example: widthPixels 1080 at density 3.0 gives a margin of 30 px (10 x 3 + 0.5,
        // truncated), so a width of -1 yields 1080 - 60 = 1020 px. A height of -1 yields 720 px at
        // the same density.
        int adWidth;
        if (width == -1) {
            int margin = dpToPx(10.0F, context);
            adWidth = context.getResources().getDisplayMetrics().widthPixels - margin * 2;
        } else {
            adWidth = dpToPx(width, context);
        }
        int adHeight = height == -1 ? dpToPx(240.0F, context) : dpToPx(height, context);
        // The pixel width is passed through setSkipSeconds and the pixel height through
        // setCloseSeconds. The other Lemon paths also pass their size values through these two
        // setters.
        adParams.setSkipSeconds(adWidth);
        adParams.setCloseSeconds(adHeight);
        // A new provider is created per request. Unlike the reward, interstitial and splash paths,
        // this one is not stored in AdGlobalState.current.
        AdSdk.createProvider().createProvider(context).showExpressFeed(adParams, container, new AdEventListener() {
            @Override
            public void onAdLoad(List<AdCallbacks> list) {
                // An empty or null list ends the request with no callback at all, so the caller
                // hears neither success nor error.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Every returned ad gets its own listener, so several rendered ads produce several
                // onLoadSuccess calls, each with its own view.
                for (AdCallbacks expressAd : list) {
                    expressAd.setExpressListener(new ExpressListener() {
                        @Override
                        public void onAdRender(View view) {
                            if (callback != null) {
                                callback.onLoadSuccess(view);
                            }
                        }

                        @Override
                        public void onAdClick() {
                            if (callback != null) {
                                callback.onAdClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (callback != null) {
                                callback.onAdClose();
                            }
                        }

                        // Render errors and show events of individual ads are not forwarded. Only
                        // the request-level onError below reaches the caller.
                        @Override
                        public void onError(int code, String message) {
                        }

                        @Override
                        public void onAdShow() {
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String message) {
                // Request-level failures reach the caller through the two-argument onError, with
                // the numeric code converted to text.
                if (callback != null) {
                    callback.onError(String.valueOf(code), message);
                }
            }
        });
    }

    /**
     * 宽为 -1 时铺满屏幕（左右各留 10dp），高为 -1 时为 240dp
     */
    public void loadNativeAdTopOn(Activity context, AdCallback callback, String posId, int width, int height) {
        // A fresh ATNativeAdView is created for every request and replaces the shared field.
        // NativeLoadListener later hands this view to the caller and renders the ad into it.
        nativeAdView = new ATNativeAdView(context);
        // The helper is built once from the first Activity and reused for later requests,
        // including requests from other Activities.
        if (nativeAdViewHelper == null) {
            nativeAdViewHelper = new NativeAdViewHelper(context);
        }
        currentPosId = posId;
        CommonUtils.logError(this, "FuseAdManager nativeADTopOn posId=" + posId);
        int adWidth;
        if (width == -1) {
            int margin = dpToPx(10.0F, context);
            adWidth = context.getResources().getDisplayMetrics().widthPixels - margin * 2;
        } else {
            adWidth = dpToPx(width, context);
        }
        int adHeight = height == -1 ? dpToPx(240.0F, context) : dpToPx(height, context);
        // The loader is kept in nativeAdLoader because NativeLoadListener fetches the loaded ad
        // from that field rather than from a reference of its own.
        nativeAdLoader = new ATNative(context, posId, new NativeLoadListener(this, callback, context));
        Map<String, Object> localExtra = new HashMap<>();
        // Pixel sizes, computed the same way as in loadNativeAdLemon. They are set before
        // makeAdRequest so that the request carries them.
        localExtra.put("key_width", adWidth);
        localExtra.put("key_height", adHeight);
        nativeAdLoader.setLocalExtra(localExtra);
        nativeAdLoader.makeAdRequest();
    }

    //////////////////////////////////////////////////////////////////* 激励视频 *///////////////////////////////////////////////////////////////////////////


    public void showRewardAdGromore(Activity context, AdCallback callback, String posId) {
        // Builds a new GMRewardAd per call and attaches the listener. It then shows the ad at once
        // if it is ready, or loads it and shows it when it is cached.
        currentPosId = posId;
        CommonUtils.logError(this, "FuseAdManager rewardADGromore posId=" + posId);
        GMRewardAd rewardAd = new GMRewardAd(context, posId);
        // The same fixed custom data and user id go into every request and do not vary with the
        // user.
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        // 横屏 Activity 请求横屏广告
        int orientation = context.getRequestedOrientation() == 0 ? 2 : 1;
        // Only a requested orientation of exactly 0 maps to 2, so sensorLandscape (6) or
        // unspecified (-1) Activities still get 1. The slot is muted with volume 0.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder().setMuted(true).setVolume(0.0F)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()).setCustomData(customData)
                .setUserID("user123").setOrientation(orientation).build();
        // The listener is set before the load or show, so show, click, skip and close events from
        // either branch below reach the caller.
        rewardAd.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                if (callback != null) {
                    callback.onAdClick();
                }
            }

            @Override
            public void onRewardedAdClosed() {
                if (callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onRewardedAdShow() {
                if (callback != null) {
                    // The show JSON and the stats report both read getShowEcpm at this moment.
                    // reportAdEcpmStats decides for itself whether this platform and package are
                    // counted.
                    callback.onAdShow(buildGromoreEcpmJson(rewardAd.getShowEcpm()));
                }
                reportAdEcpmStats(context, rewardAd.getShowEcpm());
            }

            @Override
            public void onRewardedAdShowFail(@NonNull AdError adError) {
                if (callback != null) {
                    callback.onError(buildGromoreErrorJson(adError), String.valueOf(adError.code), adError.message);
                }
            }

            @Override
            public void onSkippedVideo() {
                if (callback != null) {
                    callback.onAdSkip();
                }
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }
        });
        // A ready ad is shown directly. Otherwise the slot is loaded and the ad is shown from
        // onRewardVideoCached, while load failures go to the JSON onError.
        if (rewardAd.isReady()) {
            rewardAd.showRewardAd(context);
        } else {
            rewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
                @Override
                public void onRewardVideoLoadFail(@NonNull AdError adError) {
                    if (callback != null) {
                        callback.onError(buildGromoreErrorJson(adError), String.valueOf(adError.code), adError.message);
                    }
                }

                @Override
                public void onRewardVideoCached() {
                    rewardAd.showRewardAd(context);
                }

                @Override
                public void onRewardVideoAdLoad() {
                }
            });
        }
    }

    /**
     * callback 为空时只预加载
     */
    public void showRewardAdLemon(Activity context, AdCallback callback, String posId) {
        currentPosId = posId;
        CommonUtils.logError(this, "FuseAdManager rewardADLemon posId=" + posId);
        AdMacros adParams = new AdMacros();
        adParams.setAdType(1);
        adParams.setCustomData(posId);
        // The screen width and height in pixels go through setSkipSeconds and setCloseSeconds.
        adParams.setSkipSeconds(ScreenUtils.getScreenWidth(context.getApplicationContext()));
        adParams.setCloseSeconds(ScreenUtils.getScreenHeight(context.getApplicationContext()));
        AdProvider adLoader = AdSdk.createProvider().createProvider(context);
        // The loader is stored in AdGlobalState.current before any load. The cast assumes the loader
        // returned is an AdGlobalState.
        AdGlobalState.current = (AdGlobalState) adLoader;
        // A null callback means preload only. The request is made through showRewardVideo with a
        // listener that just logs, and the method returns before reaching any display path.
        if (callback == null) {
            adLoader.showRewardVideo(adParams, new com.seldenix.ssp.ad.api.reward.AdEventListener() {
                @Override
                public void setRewardVideoListener(com.seldenix.ssp.ad.api.reward.AdBidListenerHolder rewardAd) {
                    CommonUtils.logError("ADallianceLog", "onRewardVideoAdLoad__");
                }

                @Override
                public void onError(int code, String message) {
                }
            });
            return;
        }
        // The branch depends on a flag inside the Lemon SDK. One path shows directly through loadRewardVideo,
        // the other loads through playRewardVideo and shows in RewardLoadCallback.
        if (GamePrefs.getInstance().isFirstLaunch()) {
            adLoader.loadRewardVideo(adParams, new com.seldenix.ssp.ad.api.reward.RewardListener() {
                @Override
                public void onRewardReady() {
                }

                @Override
                public void onAdClick() {
                    if (callback != null) {
                        callback.onAdClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (callback != null) {
                        callback.onAdClose();
                    }
                }

                @Override
                public void onAdShow() {
                    if (callback != null) {
                        callback.onAdShow();
                    }
                    // 预加载下一个激励视频
                    adLoader.showRewardVideo(adParams, new com.seldenix.ssp.ad.api.reward.AdEventListener() {
                        @Override
                        public void setRewardVideoListener(com.seldenix.ssp.ad.api.reward.AdBidListenerHolder rewardAd) {
                            CommonUtils.logError("ADallianceLog", "onRewardVideoAdLoad__");
                        }

                        @Override
                        public void onError(int code, String message) {
                        }
                    });
                }

                @Override
                public void onVideoError() {
                    if (callback != null) {
                        // A video error reaches the caller as the two-argument onError, with both
                        // code and message null.
                        callback.onError(null, null);
                    }
                }

                @Override
                public void onRewardVerify() {
                }

                @Override
                public void onVideoComplete() {
                }
            });
        } else {
            // RewardLoadCallback keeps the provider and the AdMacros so that
            // RewardInteractionListener can preload the next video with the same parameters after
            // each show.
            adLoader.playRewardVideo(adParams, new RewardLoadCallback(this, callback, adLoader, adParams));
        }
    }

    /**
     * callback 为空时只预加载
     */
    public void showRewardAdTopOn(Activity context, AdCallback callback, String posId) {
        // A new ATRewardVideoAd replaces rewardVideoAd on every call, and the listener below reads
        // the field, not a local.
        rewardVideoAd = new ATRewardVideoAd(context, posId);
        currentPosId = posId;
        CommonUtils.logError(this, "FuseAdManager rewardADTopOn posId=" + posId);
        Map<String, Object> localExtra = new HashMap<>();
        // The same fixed user id and custom data are attached to every request.
        localExtra.put("user_id", "test_userid_001");
        localExtra.put("user_custom_data", "test_userdata_001");
        rewardVideoAd.setLocalExtra(localExtra);
        // A null callback means preload only: load runs with no listener set on this object, and
        // nothing is shown.
        if (callback == null) {
            rewardVideoAd.load();
            return;
        }
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Loading ends in an immediate show, so a call that has to load displays the ad as
                // soon as it arrives.
                rewardVideoAd.show(context);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                if (callback != null) {
                    callback.onAdClose();
                }
                // The listener is cleared before reloading. Otherwise the reload's
                // onRewardedVideoAdLoaded would show another ad right after this one closes. The
                // reload then runs with no listener attached.
                rewardVideoAd.setAdListener(null);
                rewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdFailed(com.anythink.core.api.AdError adError) {
                if (callback != null) {
                    // Load failures and play failures both go to the JSON onError, and neither
                    // triggers a retry.
                    callback.onError(buildTopOnErrorJson(adError), adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                if (callback != null) {
                    callback.onAdClick();
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(com.anythink.core.api.AdError adError, ATAdInfo adInfo) {
                if (callback != null) {
                    callback.onError(buildTopOnErrorJson(adError), adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                if (callback != null) {
                    callback.onAdShow(buildTopOnAdInfoJson(adInfo));
                }
                reportAdEcpmStats(context, adInfo);
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
            }
        });
        // A cached ad is shown at once without a load. Otherwise load runs and
        // onRewardedVideoAdLoaded shows the ad.
        if (rewardVideoAd.isAdReady()) {
            rewardVideoAd.show(context);
        } else {
            rewardVideoAd.load();
        }
    }

    //////////////////////////////////////////////////////////////////* 插屏 *///////////////////////////////////////////////////////////////////////////


    public void showAllScreenAdGromore(Activity context, AdCallback callback, String posId) {
        currentPosId = posId;
        CommonUtils.logError(this, "FuseAdManager allScreenADGromore posId=" + posId);
        // A new GMInterstitialFullAd is created per call, sized 600 by 600 at volume 0.5. It uses
        // the same orientation rule as the reward path: only a requested orientation of 0 gives 2.
        GMInterstitialFullAd interstitialFullAd = new GMInterstitialFullAd(context, posId);
        // 横屏 Activity 请求横屏广告
        int orientation = context.getRequestedOrientation() == 0 ? 2 : 1;
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()).setImageAdSize(600, 600)
                .setVolume(0.5F).setUserID("user123").setOrientation(orientation).build();
        interstitialFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullClick() {
                if (callback != null) {
                    callback.onAdClick();
                }
            }

            @Override
            public void onInterstitialFullClosed() {
                if (callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onInterstitialFullShow() {
                if (callback != null) {
                    callback.onAdShow(buildGromoreEcpmJson(interstitialFullAd.getShowEcpm()));
                }
                reportAdEcpmStats(context, interstitialFullAd.getShowEcpm());
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                if (callback != null) {
                    callback.onError(buildGromoreErrorJson(adError), String.valueOf(adError.code), adError.message);
                }
            }

            @Override
            public void onSkippedVideo() {
                if (callback != null) {
                    callback.onAdSkip();
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }
        });
        // Same ready-or-load pattern as showRewardAdGromore: a cached ad shows at once, and
        // otherwise it shows from onInterstitialFullCached.
        if (interstitialFullAd.isReady()) {
            interstitialFullAd.showAd(context);
        } else {
            interstitialFullAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
                @Override
                public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                    if (callback != null) {
                        callback.onError(buildGromoreErrorJson(adError), String.valueOf(adError.code), adError.message);
                    }
                }

                @Override
                public void onInterstitialFullCached() {
                    interstitialFullAd.showAd(context);
                }

                @Override
                public void onInterstitialFullAdLoad() {
                }
            });
        }
    }

    public void showAllScreenAdLemon(Activity context, AdCallback callback, String posId) {
        currentPosId = posId;
        CommonUtils.logError(this, "FuseAdManager allScreenADLemon posId=" + posId);
        AdMacros adParams = new AdMacros();
        adParams.setAdType(1);
        adParams.setCustomData(posId);
        // Fixed values 720 and 1080 go through setSkipSeconds and setCloseSeconds. Autoplay,
        // volume level 1 and orientation 1 are set on every call, whatever the Activity's
        // orientation.
        adParams.setSkipSeconds(720);
        adParams.setCloseSeconds(1080);
        adParams.setAutoPlay(true);
        adParams.setVolumeLevel(1);
        adParams.setOrientation(1);
        AdProvider adLoader = AdSdk.createProvider().createProvider(context);
        // Stored in AdGlobalState.current before the load, as in the Lemon reward and splash
        // paths.
        AdGlobalState.current = (AdGlobalState) adLoader;
        adLoader.loadInterstitial(adParams, new com.seldenix.ssp.ad.api.interstitial.AdEventListener() {
            @Override
            public void bindInterstitial(com.seldenix.ssp.ad.api.interstitial.ListenerAware interstitialAd) {
                // A null interstitial ends the request without any callback to the caller.
                if (interstitialAd == null) {
                    return;
                }
                interstitialAd.setInterstitialListener(new com.seldenix.ssp.ad.api.interstitial.InterstitialListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (callback != null) {
                            callback.onError(String.valueOf(code), message);
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (callback != null) {
                            callback.onAdClick();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        if (callback != null) {
                            callback.onAdClose();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (callback != null) {
                            // Lemon show events use the no-argument onAdShow, so the caller gets
                            // no JSON and reportAdEcpmStats is not called on this path.
                            callback.onAdShow();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (callback != null) {
                            callback.onAdSkip();
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(String.valueOf(code), message);
                }
            }
        });
    }

    /**
     * callback 为空时只预加载
     */
    public void showAllScreenAdTopOn(Activity context, AdCallback callback, String posId) {
        // A new ATInterstitial is created per call and held only in this local, which the listener
        // captures.
        ATInterstitial interstitialAd = new ATInterstitial(context, posId);
        currentPosId = posId;
        CommonUtils.logError(this, "FuseAdManager allScreenADTopOn posId=" + posId);
        // A null callback means preload only: load runs with no listener and nothing is shown.
        if (callback == null) {
            interstitialAd.load();
            return;
        }
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // Shows as soon as loading finishes, so a call that needs a load displays the
                // interstitial without further input.
                interstitialAd.show(context);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                if (callback != null) {
                    callback.onAdClick();
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                if (callback != null) {
                    callback.onAdClose();
                }
                // Cleared before reloading so that the reload's onInterstitialAdLoaded cannot show
                // a second interstitial right after this one closes.
                interstitialAd.setAdListener(null);
                interstitialAd.load();
            }

            @Override
            public void onInterstitialAdLoadFail(com.anythink.core.api.AdError adError) {
                if (callback != null) {
                    callback.onError(buildTopOnErrorJson(adError), adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                if (callback != null) {
                    callback.onAdShow(buildTopOnAdInfoJson(adInfo));
                }
                reportAdEcpmStats(context, adInfo);
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(com.anythink.core.api.AdError adError) {
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
            }
        });
        if (interstitialAd.isAdReady()) {
            interstitialAd.show(context);
        } else {
            interstitialAd.load();
        }
    }

    //////////////////////////////////////////////////////////////////* 开屏 *///////////////////////////////////////////////////////////////////////////


    public void showSplashAdLemon(Activity context, String posId, ViewGroup container, AdCallback callback) {
        currentPosId = posId;
        AdMacros adParams = new AdMacros();
        adParams.setAdType(1);
        // The splash values go through the duration setters: 1440 into setSkipSeconds and
        // setMinDuration, and 3126 into setCloseSeconds and setMaxDuration.
        adParams.setSkipSeconds(1440);
        adParams.setCloseSeconds(3126);
        adParams.setMinDuration(1440);
        adParams.setMaxDuration(3126);
        adParams.setCustomData(posId);
        CommonUtils.logError(this, "FuseAdManager splashADLemon posId=" + posId);
        AdProvider adLoader = AdSdk.createProvider().createProvider(context);
        AdGlobalState.current = (AdGlobalState) adLoader;
        // The caller's container and the value 3000 are passed with the request. The provider is
        // stored in AdGlobalState.current just before this call.
        adLoader.loadSplash(adParams, container, 3000, new com.seldenix.ssp.ad.api.splash.AdStrategyConfig() {
            @Override
            public void bindSplash(com.seldenix.ssp.ad.api.splash.AdListenerProvider splash) {
                // onLoadSuccess(null) fires as soon as the splash is bound, before its listener is
                // attached and before any show event.
                if (callback != null) {
                    callback.onLoadSuccess(null);
                }
                splash.setSplashListener(new com.seldenix.ssp.ad.api.splash.SplashListener() {
                    @Override
                    public void onAdError(int code) {
                        if (callback != null) {
                            callback.onError(String.valueOf(code), "SplashADLemon--onError");
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (callback != null) {
                            callback.onAdClick();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (callback != null) {
                            callback.onAdShow();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        if (callback != null) {
                            callback.onAdSkip();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        // The time-over event is reported to the caller as onAdClose, the same
                        // callback the other platforms use for a dismiss.
                        if (callback != null) {
                            callback.onAdClose();
                        }
                    }
                });
            }

            @Override
            public void onSplashReady() {
                if (callback != null) {
                    callback.onError("-1", "超时");
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(String.valueOf(code), message);
                }
            }
        });
    }

    /**
     * 开屏容器铺满屏幕（含状态栏与导航栏高度）
     */
    public void showSplashAdTopOn(Activity context, String posId, ViewGroup container, AdCallback callback) {
        // The container's existing LayoutParams are changed in place, so the container must
        // already have LayoutParams; a null result here throws on the width assignment.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // 传感器竖屏
        context.setRequestedOrientation(7);
        // status_bar_height is looked up by name in the android package. If the name is missing,
        // getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
        int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = context.getResources().getDimensionPixelSize(statusBarId);
        int navigationBarHeight = getNavigationBarHeight(context);
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // The height covers the whole screen including the system bars. Example: display metrics
        // of 1080 by 2160 with a 72 px status bar and a 126 px navigation bar give a 1080 by 2358
        // container.
        layoutParams.height = context.getResources().getDisplayMetrics().heightPixels + statusBarHeight + navigationBarHeight;
        currentPosId = posId;
        // Marks a splash as pending. It is cleared only just before splashAd.show.
        splashShowing = true;
        CommonUtils.logError(this, "FuseAdManager splashADTopOn posId=" + posId);
        ATSplashExListener splashListener = new ATSplashExListener() {
            @Override
            public void onAdClick(ATAdInfo adInfo) {
                if (callback != null) {
                    callback.onAdClick();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
                if (callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onAdLoadTimeout() {
                if (callback != null) {
                    callback.onError("-1", "超时");
                }
            }

            // onLoadSuccess fires even when the load finished after the timeout, but the ad is
            // shown only when isTimeout is false, so a late ad is left unshown.
            @Override
            public void onAdLoaded(boolean isTimeout) {
                if (callback != null) {
                    callback.onLoadSuccess(null);
                }
                if (!isTimeout) {
                    splashShowing = false;
                    splashAd.show(context, container);
                }
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
                if (callback != null) {
                    callback.onAdShow(buildTopOnAdInfoJson(adInfo));
                }
                reportAdEcpmStats(context, adInfo);
            }

            @Override
            public void onNoAdError(com.anythink.core.api.AdError adError) {
                if (callback != null) {
                    callback.onError(buildTopOnErrorJson(adError), adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context confirmContext, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
            }
        };
        // The listener uses the splashAd field, so the field is assigned here, before loadAd can
        // fire onAdLoaded. 20000 ms is the fetch timeout passed to the constructor.
        splashAd = new ATSplashAd(context, posId, splashListener, 20000, "");
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", layoutParams.width);
        localExtra.put("key_height", layoutParams.height);
        // The resized container's pixel width and height, plus the click-confirm flag, are set
        // before the load so that the request carries them.
        localExtra.put("ad_click_confirm_status", Boolean.TRUE);
        splashAd.setLocalExtra(localExtra);
        // A cached splash is shown at once. Otherwise loadAd runs and onAdLoaded shows the splash.
        if (splashAd.isAdReady()) {
            splashShowing = false;
            splashAd.show(context, container);
        } else {
            splashAd.loadAd();
        }
        ATSDK.setNetworkLogDebug(true);
        ATSplashAd.checkSplashDefaultConfigList(context, "YOUR_TOPON_APP_ID_OC", null);
    }

    /**
     * 开屏容器铺满屏幕（含状态栏与导航栏高度）
     */
    public void showSplashAdGromore(Activity context, String posId, ViewGroup container, AdCallback callback) {
        currentPosId = posId;
        CommonUtils.logError(this, "FuseAdManager splashAdGromore posId=" + posId);
        // Resizes the caller's container exactly as showSplashAdTopOn does and forces
        // sensor-portrait before loading. This path has the same need for existing LayoutParams
        // and the same system bar resources.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // 传感器竖屏
        context.setRequestedOrientation(7);
        int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = context.getResources().getDimensionPixelSize(statusBarId);
        int navigationBarHeight = getNavigationBarHeight(context);
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = context.getResources().getDisplayMetrics().heightPixels + statusBarHeight + navigationBarHeight;
        GMSplashAd gmSplashAd = new GMSplashAd(context, posId);
        gmSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClick();
                }
            }

            @Override
            public void onAdDismiss() {
                if (callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onAdShow(buildGromoreEcpmJson(gmSplashAd.getShowEcpm()));
                }
                reportAdEcpmStats(context, gmSplashAd.getShowEcpm());
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                if (callback != null) {
                    callback.onError(buildGromoreErrorJson(adError), String.valueOf(adError.code), adError.message);
                }
            }

            @Override
            public void onAdSkip() {
                if (callback != null) {
                    callback.onAdSkip();
                }
            }
        });
        // Requests a splash at the container's pixel size with a 20000 ms timeout, preload
        // enabled, and sound on at volume 1.0.
        gmSplashAd.loadAd(new GMAdSlotSplash.Builder().setImageAdSize(layoutParams.width, layoutParams.height)
                .setSplashPreLoad(true).setMuted(false).setVolume(1.0F).setTimeOut(20000).setSplashButtonType(1)
                .setDownloadType(1).build(), new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                if (callback != null) {
                    callback.onError("-1", "超时");
                }
            }

            @Override
            public void onSplashAdLoadFail(@NonNull AdError adError) {
                if (callback != null) {
                    callback.onError(buildGromoreErrorJson(adError), String.valueOf(adError.code), adError.message);
                }
            }

            @Override
            public void onSplashAdLoadSuccess() {
                // The ad is placed into the container before onLoadSuccess(null), so the caller is
                // told of success only after showAd has been called.
                gmSplashAd.showAd(container);
                if (callback != null) {
                    callback.onLoadSuccess(null);
                }
            }
        });
    }

    //////////////////////////////////////////////////////////////////* 其他 *///////////////////////////////////////////////////////////////////////////////////////////////////////////


    public int dpToPx(float dp, Activity mActivity) {
        // Rounds to the nearest pixel by adding 0.5 before truncation. Example: 10 dp at density
        // 2.75 gives 28.0 and so 28 px, while at density 3.0 it gives 30.5, truncated to 30.
        return (int) (dp * (mActivity.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * One callback for all platforms. TopOn and GroMore report SDK load and show failures through
     * the three-argument onError and shows through onAdShow(String). Lemon paths and the local
     * codes -1, -2 and -3 use the two-argument onError and the no-argument onAdShow. Because the
     * JSON variants default to doing nothing, an implementer that does not override them gets no
     * show event and none of those SDK failures from TopOn and GroMore.
     */
    public interface AdCallback {
        void onLoadSuccess(View adContainer);

        /**
         * Receives the SDK error as JSON from buildTopOnErrorJson or buildGromoreErrorJson,
         * together with the code and message. The no-op default means implementers must override
         * it to receive these errors.
         */
        default void onError(String json, String adErrorCode, String adErrorMsg) {
        }

        void onError(String errorCode, String errorMsg);

        default void onAdShow(String json) {
        }

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onAdSkip();
    }

    public int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Uses the same four keys as buildTopOnErrorJson, with empty platform fields, so consumers can
     * read both platforms' errors the same way. An exception stops filling, and the keys added so
     * far are returned.
     */
    public String buildGromoreErrorJson(AdError adError) {
        JSONObject json = new JSONObject();
        try {
            json.put("ErrorCode", adError.code);
            json.put("Message", adError.message);
            json.put("PlatformCode", "");
            json.put("PlatformMSG", "");
        } catch (Exception exception) {
        }
        return json.toString();
    }

    /**
     * A null ecpmInfo makes the first getter throw NullPointerException. The catch absorbs it, so
     * the result is {}.
     */
    public String buildGromoreEcpmJson(GMAdEcpmInfo ecpmInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("AdNetworkRitId", ecpmInfo.getAdNetworkRitId());
            json.put("PreEcpm", ecpmInfo.getPreEcpm());
            json.put("AdnName", ecpmInfo.getAdnName());
            json.put("AdNetworkPlatformName", ecpmInfo.getAdNetworkPlatformName());
            json.put("CustomAdNetworkPlatformName", ecpmInfo.getCustomAdNetworkPlatformName());
            json.put("LevelTag", ecpmInfo.getLevelTag());
            json.put("ReqBiddingType", ecpmInfo.getReqBiddingType());
            json.put("RequestId", ecpmInfo.getRequestId());
            json.put("AdNetworkPlatformId", ecpmInfo.getAdNetworkPlatformId());
        } catch (Exception exception) {
        }
        return json.toString();
    }

    public String buildTopOnErrorJson(com.anythink.core.api.AdError adError) {
        JSONObject json = new JSONObject();
        try {
            json.put("ErrorCode", adError.getCode());
            json.put("Message", adError.getDesc());
            json.put("PlatformCode", adError.getPlatformCode());
            json.put("PlatformMSG", adError.getPlatformMSG());
        } catch (Exception exception) {
        }
        return json.toString();
    }

    /**
     * Copies the listed TopOn ad-info fields under keys of the same names. A null adInfo yields {}
     * in the same way as in buildGromoreEcpmJson.
     */
    public String buildTopOnAdInfoJson(ATAdInfo adInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("NetworkFirmId", adInfo.getNetworkFirmId());
            json.put("AdsourceId", adInfo.getAdsourceId());
            json.put("AdsourceIndex", adInfo.getAdsourceIndex());
            json.put("Ecpm", adInfo.getEcpm());
            json.put("isHeaderBiddingAdsource", adInfo.isHeaderBiddingAdsource());
            json.put("ShowId", adInfo.getShowId());
            json.put("PublisherRevenue", adInfo.getPublisherRevenue());
            json.put("Currency", adInfo.getCurrency());
            json.put("Country", adInfo.getCountry());
            json.put("TopOnPlacementId", adInfo.getTopOnPlacementId());
            json.put("TopOnAdFormat", adInfo.getTopOnAdFormat());
            json.put("EcpmPrecision", adInfo.getEcpmPrecision());
            json.put("AdNetworkType", adInfo.getAdNetworkType());
            json.put("NetworkPlacementId", adInfo.getNetworkPlacementId());
            json.put("EcpmLevel", adInfo.getEcpmLevel());
            json.put("SegmentId", adInfo.getSegmentId());
            json.put("ScenarioId", adInfo.getScenarioId());
            json.put("ScenarioRewardName", adInfo.getScenarioRewardName());
            json.put("ScenarioRewardNumber", adInfo.getScenarioRewardNumber());
            json.put("SubChannel", adInfo.getSubChannel());
            json.put("Channel", adInfo.getChannel());
            json.put("CustomRule", adInfo.getCustomRule());
            json.put("RewardUserCustomData", adInfo.getRewardUserCustomData());
            json.put("TpBidId", adInfo.getTpBidId());
            json.put("DismissType", adInfo.getDismissType());
        } catch (Exception exception) {
        }
        return json.toString();
    }

    /**
     * 统计新用户（注册 24h 内）的广告展示次数与 ecpm，达到关键行为标准后上报一次
     */
    public void reportAdEcpmStats(Context context, Object adInfo) {
        // Counting runs only when the platform is GroMore and the package is baijing or mmwan;
        // otherwise the method only logs at the end. A missing registration time under appsepfl
        // defaults to now, so the difference is 0 and the user counts as new. Example: a time
        // stored 25 hours ago gives 90000000 ms, which is above the limit, and nothing is counted.
        if (adPlatform == gromorePlatform && (context.getPackageName().equals("com.raldador.baijing")
                || context.getPackageName().equals("com.raldador.mmwan"))) {
            // 86400000L = 24h
            if (System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("appsepfl", System.currentTimeMillis())
                    > 86400000L) {
                CommonUtils.logError(this, "sumAndCalculateAdKeyValue: 不是注册时间24h内的新用户，不统计");
                return;
            }
            boolean isGromore = adInfo instanceof GMAdEcpmInfo;
            int adCount = 0;
            // Once a platform's OK flag is stored, counting for that platform stops for good,
            // because this method never resets the flag.
            if (isGromore && MMKV.defaultMMKV().decodeBool("gromoreAdKeyValueOK", false)) {
                CommonUtils.logError(this, "sumAndCalculateAdKeyValue: 已达标并上报-gromoreAdKeyValueOK，不统计");
                return;
            }
            boolean isTopOn = adInfo instanceof ATAdInfo;
            if (isTopOn && MMKV.defaultMMKV().decodeBool("toponAdKeyValueOK", false)) {
                CommonUtils.logError(this, "sumAndCalculateAdKeyValue: 已达标并上报-toponAdKeyValueOK，不统计");
                return;
            }
            // Each show adds 1 to the stored count and its ecpm to the stored sum. GroMore's
            // PreEcpm is divided by 100 first, while TopOn's getEcpm is added as is. Example: a
            // PreEcpm of 1500 adds 15.0.
            if (isGromore) {
                GMAdEcpmInfo ecpmInfo = (GMAdEcpmInfo) adInfo;
                int count = MMKV.defaultMMKV().decodeInt("gromoreAdCount", 0);
                MMKV.defaultMMKV().encode("gromoreAdCount", count + 1);
                double sum = MMKV.defaultMMKV().decodeDouble("gromoreEcpmSum", 0.0)
                        + Double.valueOf(ecpmInfo.getPreEcpm()) / 100.0;
                MMKV.defaultMMKV().encode("gromoreEcpmSum", sum);
            } else if (isTopOn) {
                ATAdInfo topOnInfo = (ATAdInfo) adInfo;
                int count = MMKV.defaultMMKV().decodeInt("toponAdCount", 0);
                MMKV.defaultMMKV().encode("toponAdCount", count + 1);
                double sum = MMKV.defaultMMKV().decodeDouble("toponEcpmSum", 0.0) + topOnInfo.getEcpm();
                MMKV.defaultMMKV().encode("toponEcpmSum", sum);
            }
            // Strategy thresholds default to -1. A missing threshold is compared against -1, which
            // any count or average meets, so only the stored thresholds limit the result.
            int needAdCount = MMKV.defaultMMKV().decodeInt("countAd", -1);
            float needSumLtv = MMKV.defaultMMKV().decodeFloat("sumLtv", -1.0F);
            float needAvgEcpm = MMKV.defaultMMKV().decodeFloat("avgEcpm", -1.0F);
            CommonUtils.logDebug(this,
                    "sumAndCalculateAdKeyValue: needAdCount= " + needAdCount + " ,needAvgEcpm= " + needAvgEcpm
                    + " ,needSumLtv= " + needSumLtv);
            // With no thresholds stored the method returns here, after the show has already been
            // counted and saved.
            if (needAdCount < 0 && needSumLtv < 0.0F && needAvgEcpm < 0.0F) {
                CommonUtils.logError(this, "sumAndCalculateAdKeyValue: 未读取到广告关键行为策略数据，暂不计算");
                return;
            }
            double ecpmSum;
            double sumLtv;
            double avgEcpm;
            if (isGromore) {
                adCount = MMKV.defaultMMKV().decodeInt("gromoreAdCount", 0);
                ecpmSum = MMKV.defaultMMKV().decodeDouble("gromoreEcpmSum", 0.0);
                // adCount is at least 1 here because the count was incremented above, so there is
                // no division by zero. Example: 3 shows with a sum of 45.0 give avgEcpm 15.0 and
                // sumLtv 0.045. With countAd 3, avgEcpm 10 and sumLtv 0.04 stored, all three
                // checks pass, the flag is saved and the event is sent once.
                avgEcpm = ecpmSum / adCount;
                sumLtv = ecpmSum / 1000.0;
                if (adCount >= needAdCount && avgEcpm >= needAvgEcpm && sumLtv >= needSumLtv) {
                    CommonUtils.logDebug(this, "sumAndCalculateAdKeyValue: --> gromoreAdKeyValueOK");
                    MMKV.defaultMMKV().encode("gromoreAdKeyValueOK", true);
                    com.bytedance.applog.AppLog.onEventV3("gromoreAdKeyValueOK");
                }
            } else if (isTopOn) {
                adCount = MMKV.defaultMMKV().decodeInt("toponAdCount", 0);
                ecpmSum = MMKV.defaultMMKV().decodeDouble("toponEcpmSum", 0.0);
                avgEcpm = ecpmSum / adCount;
                sumLtv = ecpmSum / 1000.0;
                if (adCount >= needAdCount && avgEcpm >= needAvgEcpm && sumLtv >= needSumLtv) {
                    CommonUtils.logDebug(this, "sumAndCalculateAdKeyValue: --> toponAdKeyValueOK");
                    MMKV.defaultMMKV().encode("toponAdKeyValueOK", true);
                    com.bytedance.applog.AppLog.onEventV3("toponAdKeyValueOK");
                }
            } else {
                // An adInfo of neither type, such as null, is not counted, and zeros are logged.
                sumLtv = 0.0;
                ecpmSum = 0.0;
                avgEcpm = 0.0;
            }
            CommonUtils.logDebug(this,
                    "sumAndCalculateAdKeyValue: adCount= " + adCount + " ,avgEcpm= " + avgEcpm + " ,sumLtv= " + sumLtv
                    + "  ,ecpmSum=" + ecpmSum);
            return;
        }
        CommonUtils.logError(this, "sumAndCalculateAdKeyValue: 不是白鲸/曼曼玩-gromore广告平台，不统计");
    }


    /**
     * Fills the Lemon SDK's static parameters for the oc package. This must run before AdSdk.init in
     * initSdk.
     */
    public void initLemonParamsOc() {
        // Writes the same AdGlobalState fields as initLemonParamsYouzi, with the oc values. The
        // two methods must be kept in step when a field is added.
        AdGlobalState.firstId = "YOUR_OC_ID_01";
        AdGlobalState.secondId = "YOUR_OC_ID_02";
        AdGlobalState.thirdId = "YOUR_OC_ID_03";
        AdGlobalState.seventhId = "";
        AdGlobalState.O = "YOUR_OC_ID_04";
        AdGlobalState.P = "YOUR_GROMORE_APP_ID_OC";
        AdGlobalState.Q = "柚子乐园";
        AdGlobalState.R = "YOUR_OC_ID_05";
        AdGlobalState.S = "YOUR_OC_ID_06";
        AdGlobalState.T = "柚子乐园";
        AdGlobalState.U = "YOUR_OC_ID_07";
        AdGlobalState.V = "YOUR_OC_ID_08";
        AdGlobalState.W = "YOUR_OC_ID_09";
        AdGlobalState.X = "YOUR_SHARED_APP_KEY";
        AdGlobalState.Y = "";
        AdGlobalState.Z = "YOUR_OC_ID_10";
        AdGlobalState.a0 = "YOUR_OC_ID_11";
        AdGlobalState.b0 = "YOUR_OC_ID_12";
        AdGlobalState.c0 = "YOUR_OC_ID_13";
        AdGlobalState.d0 = "";
        AdGlobalState.e0 = "YOUR_OC_ID_14";
        AdGlobalState.f0 = "YOUR_OC_ID_15";
        AdGlobalState.g0 = "YOUR_OC_ID_16";
        AdGlobalState.h0 = "YOUR_OC_ID_17";
        AdGlobalState.i0 = "";
        AdGlobalState.j0 = "YOUR_OC_ID_18";
        AdGlobalState.k0 = "YOUR_OC_ID_19";
        AdGlobalState.l0 = "YOUR_OC_ID_20";
        AdGlobalState.m0 = "YOUR_OC_ID_21";
        AdGlobalState.n0 = "";
        AdGlobalState.o0 = "YOUR_OC_ID_22";
        AdGlobalState.p0 = "YOUR_OC_ID_23";
        AdGlobalState.q0 = "YOUR_OC_ID_24";
        AdGlobalState.r0 = "YOUR_OC_ID_25";
        AdGlobalState.s0 = "";
        AdGlobalState.t0 = "YOUR_OC_ID_26";
        AdGlobalState.u0 = "YOUR_OC_ID_27";
        AdGlobalState.v0 = "YOUR_OC_ID_28";
        AdGlobalState.w0 = "YOUR_OC_ID_29";
        AdGlobalState.x0 = "";
        AdGlobalState.y0 = "YOUR_OC_ID_30";
        AdGlobalState.z0 = "YOUR_OC_ID_31";
        AdGlobalState.A0 = "YOUR_OC_ID_32";
        AdGlobalState.B0 = "YOUR_OC_ID_33";
        AdGlobalState.C0 = "";
        AdGlobalState.D0 = "YOUR_OC_ID_34";
        AdGlobalState.E0 = "YOUR_OC_ID_35";
        CommonUtils.logError("ADallianceLog", "优推柚子乐园-平台初始化参数设置完毕");
    }

    /**
     * The youzi package counterpart of initLemonParamsOc, also required before AdSdk.init.
     */
    public void initLemonParamsYouzi() {
        // Only one of the two Lemon parameter methods runs in a given initSdk call, chosen by
        // package name.
        AdGlobalState.firstId = "YOUR_YOUZI_ID_01";
        AdGlobalState.secondId = "YOUR_YOUZI_ID_02";
        AdGlobalState.thirdId = "YOUR_YOUZI_ID_03";
        AdGlobalState.seventhId = "YOUR_YOUZI_ID_04";
        AdGlobalState.O = "YOUR_YOUZI_ID_05";
        AdGlobalState.P = "YOUR_YOUZI_ID_06";
        AdGlobalState.Q = "柚子小游戏";
        AdGlobalState.R = "YOUR_YOUZI_ID_07";
        AdGlobalState.S = "YOUR_YOUZI_ID_08";
        AdGlobalState.T = "柚子小游戏";
        AdGlobalState.U = "YOUR_YOUZI_ID_09";
        AdGlobalState.V = "YOUR_YOUZI_ID_10";
        AdGlobalState.W = "YOUR_YOUZI_ID_11";
        AdGlobalState.X = "YOUR_SHARED_APP_KEY";
        AdGlobalState.Y = "YOUR_YOUZI_ID_12";
        AdGlobalState.Z = "YOUR_YOUZI_ID_13";
        AdGlobalState.a0 = "";
        AdGlobalState.b0 = "YOUR_YOUZI_ID_14";
        AdGlobalState.c0 = "YOUR_YOUZI_ID_15";
        AdGlobalState.d0 = "YOUR_YOUZI_ID_16";
        AdGlobalState.e0 = "YOUR_YOUZI_ID_17";
        AdGlobalState.f0 = "YOUR_YOUZI_ID_18";
        AdGlobalState.g0 = "YOUR_YOUZI_ID_19";
        AdGlobalState.h0 = "YOUR_YOUZI_ID_20";
        AdGlobalState.i0 = "YOUR_YOUZI_ID_21";
        AdGlobalState.j0 = "YOUR_YOUZI_ID_22";
        AdGlobalState.k0 = "YOUR_YOUZI_ID_23";
        AdGlobalState.l0 = "YOUR_YOUZI_ID_24";
        AdGlobalState.m0 = "YOUR_YOUZI_ID_25";
        AdGlobalState.n0 = "YOUR_YOUZI_ID_26";
        AdGlobalState.o0 = "YOUR_YOUZI_ID_27";
        AdGlobalState.p0 = "YOUR_YOUZI_ID_28";
        AdGlobalState.q0 = "YOUR_YOUZI_ID_29";
        AdGlobalState.r0 = "YOUR_YOUZI_ID_30";
        AdGlobalState.s0 = "YOUR_YOUZI_ID_31";
        AdGlobalState.t0 = "YOUR_YOUZI_ID_32";
        AdGlobalState.u0 = "YOUR_YOUZI_ID_33";
        AdGlobalState.v0 = "YOUR_YOUZI_ID_34";
        AdGlobalState.w0 = "YOUR_YOUZI_ID_35";
        AdGlobalState.x0 = "YOUR_YOUZI_ID_36";
        AdGlobalState.y0 = "YOUR_YOUZI_ID_37";
        AdGlobalState.z0 = "YOUR_YOUZI_ID_38";
        AdGlobalState.A0 = "YOUR_YOUZI_ID_39";
        AdGlobalState.B0 = "YOUR_YOUZI_ID_40";
        AdGlobalState.C0 = "YOUR_YOUZI_ID_41";
        AdGlobalState.D0 = "YOUR_YOUZI_ID_42";
        AdGlobalState.E0 = "YOUR_YOUZI_ID_43";
        CommonUtils.logError(("ADallianceLog"), "优推柚子小游戏-平台初始化参数设置完毕");
    }


}
