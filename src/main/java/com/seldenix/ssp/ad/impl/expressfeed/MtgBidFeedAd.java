/*
 * Runs a bidding native feed ad through the MBridge SDK in two stages that share static fields in
 * AdGlobalState. The static startBid asks a BidManager for a price and token, stores them, and
 * counts each outcome (success, failure or exception) toward maxBidCount. The constructor calls
 * loadAd, which builds an MBNativeAdvancedHandler, loads by the token startBid last stored, and
 * then clears that token. On load success the listener calls show: its first run, gated by
 * config.feedShown, attaches the ad view and reports display, and later runs go to addToCache.
 * showCachedAd places the same view into a caller's container, and each impression path reports
 * the stored bid price at most once before blanking it.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.express.AdEventListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.Sdkinfo;
import com.seldenix.ssp.ad.reward.BidRewardVideoAd;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.utils.GamePrefs;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeAdvancedAdListener;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class MtgBidFeedAd extends BaseFeedAd {

    private int defaultWidth = 700;
    private int defaultHeight = 960;

    /**
     * Created in loadAd. It stays null if setup throws before construction, and loadAd then
     * cancels the tracker and returns without loading.
     */
    private MBNativeAdvancedHandler nativeHandler;
    /**
     * Stays null if the style JSON fails to parse after the handler exists, and both show paths
     * then skip attaching a view.
     */
    private ViewGroup adViewGroup;
    /**
     * Assigned only in onLoadSuccessed. Until then the click, close, error and show notifications
     * below skip the listener because this is null.
     */
    TtFeedAd feedAd;

    public MtgBidFeedAd(WeakReference<Activity> activity, String slotId, String appId, String source,
                        String ext, ViewGroup viewGroup, AdMacros adData,
                        SAAllianceAdData saAllianceAdData, AdStatus adStatus, AdEventListener adEventListener, Listener listener, String extra, Double d, AdGlobalState adGlobalState) {
        // The fields are reassigned after super, the ad is marked as bidding, and loading starts
        // before the constructor returns, so handler and listener setup happen as part of
        // construction.
        super(activity, slotId, appId, source, ext, viewGroup, AdPlatform.platformType, adData, saAllianceAdData, adStatus, adEventListener, listener, extra, d, adGlobalState);
        this.thirdPosId = AdUtils.getThirdPosId();
        this.slotId = slotId;
        this.source = source;
        this.appId = appId;
        this.ext = ext;
        this.requestId = "10006";
        this.adParams = adData;
        this.bidding = true;
        loadAd(adData);
    }

    /**
     * 执行竞价
     */
    public static void startBid(final String slotId,final Sdkinfo sdkInfo,
                                AdStatus adStatus, AdMacros adData, SAAllianceAdData adInfo, String thirdPosId, AdGlobalState globalInstance) {
        // The slot is expected as two underscore-separated parts, so "123_456" gives "123" and
        // "456" for BidManager.
        final String[] slotParts = slotId.split("_");
        // This one timestamp is used for both time fields of the load and bid reports.
        final long Start = System.currentTimeMillis();
        try {
            // 上报拉起竞价请求
            AdReporter.getInstance().reportLoad(0,
                    slotId,
                    sdkInfo.getSdkid(),
                    AdUtils.getSessionId(),
                    String.valueOf(Start),
                    "",
                    "",
                    adInfo,
                    adStatus,
                    0,
                    sdkInfo.getOriginid(),
                    sdkInfo.getOriginid(),
                    sdkInfo.platformId,
                    thirdPosId,
                    adData,
                    "3",
                    sdkInfo.getSortPrice()
                    );
            // The index access is inside the try, so a slotId without an underscore lands in the
            // catch below and counts as a failed bid.
            BidManager bidManager = new BidManager(slotParts[0],slotParts[1]);
            bidManager.bid();

            // 上报竞价请求
            AdReporter.getInstance().reportBid(2,
                    slotId,
                    sdkInfo.getSdkid(),
                    AdUtils.getSessionId(),
                    String.valueOf(Start),
                    String.valueOf(Start),
                    "",
                    0,
                    sdkInfo.getOriginid(),
                    sdkInfo.platformId,
                    sdkInfo.groupId,
                    "",
                    "3"
            );

            bidManager.setBidListener(new BidListennning() {

                /**
                 * 竞价成功
                 * @param bidResponsed 竞价成功者的价格以及对应的token
                 */
                @Override
                public void onSuccessed(BidResponsed bidResponsed) {
                    // Shares the response with BidRewardVideoAd through a static field, and a
                    // later failure resets it to null.
                    BidRewardVideoAd.bidResponse = bidResponsed;
                    String rawP = bidResponsed.getPrice();
                    String  token = bidResponsed.getBidToken();
                    // The raw price string is scaled by 6.8, so "0.5" becomes 3.4. A non-numeric
                    // price throws NumberFormatException here, before any state is stored.
                    double price = Double.parseDouble(rawP)*6.8;
                    // loadAd consumes and clears this token, while the savedBidToken copy below is
                    // not cleared in this file.
                    AdGlobalState.bidToken = bidResponsed.getBidToken();
                    Log.e("ADallianceBidLog", "mtg_feed_竞价成功获得广告价格："+price+ " token="+AdGlobalState.bidToken);
                    // 拿到出价
                    try {
                        AdGlobalState.savedBidToken = bidResponsed.getBidToken();
                        AdGlobalState.bidPrice = ""+price;
                        // bidCount counts every outcome; with maxBidCount 3, the third success or
                        // failure sets bid status 3. Exceptions here, such as a null current, are
                        // swallowed so the result report still runs.
                        if (++AdGlobalState.bidCount >= AdGlobalState.maxBidCount) {
                            AdGlobalState.current.setBidStatus(3);
                        }
                    }catch (Exception e){}
                    // 上报竞价结果
                    long startTime = System.currentTimeMillis();
                    // Status 3 with result 0 marks success, and the scaled price is recomputed
                    // from the raw string for the report.
                    AdReporter.getInstance().reportBid(3,
                            slotId,
                            sdkInfo.getSdkid(),
                            AdUtils.getSessionId(),
                            String.valueOf(startTime),
                            String.valueOf(startTime),
                            "",
                            0,
                            sdkInfo.getOriginid(),
                            sdkInfo.platformId,
                            sdkInfo.groupId,
                            ""+Double.parseDouble(rawP) * 6.8,
                            "3"
                    );
                }

                /**
                 * 竞价失败
                 * @param s 失败原因
                 */
                @Override
                public void onFailed(String s) {
                    BidRewardVideoAd.bidResponse = null;
                    Log.e("ADallianceBidLog", "竞价失败："+s );
                    GamePrefs.getInstance().commit();
                    try {
                        // "-1" fails the positive-price test at impression time, so no price is
                        // reported after a failed bid.
                        AdGlobalState.bidPrice = "-1";
                        if (++AdGlobalState.bidCount >= AdGlobalState.maxBidCount) {
                            globalInstance.setBidStatus(3);
                        }
                    }catch (Exception e){
                    }
                    // 上报竞价结果
                    long startTime = System.currentTimeMillis();
                    // Same report as on success but with result 1 and no price.
                    AdReporter.getInstance().reportBid(3,
                            slotId,
                            sdkInfo.getSdkid(),
                            AdUtils.getSessionId(),
                            String.valueOf(startTime),
                            String.valueOf(startTime),
                            "",
                            1,
                            sdkInfo.getOriginid(),
                            sdkInfo.platformId,
                            sdkInfo.groupId,
                            "",
                            "3"
                    );
                }
            });

        } catch (Exception e) {
            // Any exception from reporting, BidManager construction or the slot split ends here.
            // It counts as a failed bid with price "-1", but no bid result is reported.
            AdGlobalState.bidPrice = "-1";
            if (++AdGlobalState.bidCount >= AdGlobalState.maxBidCount) {
                AdGlobalState.current.setBidStatus(3);
            }
        }
    }

    /**
     * dp转px
     */
    public static int dpToPx(float dp, Activity context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest; for example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    private void loadAd(AdMacros adMacros) {
        // adMacros and adParams are the same object passed to the constructor. A null argument
        // cancels without loading, and a loaded adParams also bumps the shared fail counter.
        if (adMacros == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            if (adParams != null && adParams.loaded && tracker != null) {
                if (++config.feedFailCount >= config.feedLoaderCount) {
                    tracker.onCancel();
                }
            }
            Log.e("ADallianceBidLog", "穿山甲广告 参数都空的");
            return;
        }
        try {
            final String[] slotArray = slotId.split("_");
            // The slot is split the same way as in startBid. Any exception from here to the style
            // setup is caught below.
            nativeHandler = new MBNativeAdvancedHandler(activityRef.get(), slotArray[0], slotArray[1]);

            int padding = dpToPx(10, activityRef.get());
            int height = dpToPx(260,activityRef.get());
            int screenWidth = activityRef.get().getResources().getDisplayMetrics().widthPixels;
            // Width is the screen width minus a 10 dp margin on each side, and height is 260 dp
            // minus the same margins. On a 1080 px screen at density 3, padding is 30 px, giving
            // 1020 x 720.
            nativeHandler.setNativeViewSize(screenWidth-2*padding,height-2*padding);
            nativeHandler.setCloseButtonState(MBMultiStateEnum.positive);
            nativeHandler.setPlayMuteState(1);
            nativeHandler.autoLoopPlay(3);
            // Styles the title (padding, background, font size, colour) and the media content
            // (left padding). A JSONException on parse leaves adViewGroup null while the handler
            // already exists, so loading still goes ahead.
            String style = "{\"list\": [{\n" +
                    "\"target\": \"title\",\n" +
                    "\"values\": {\n" +
                    "\"paddingLeft\": 15,\"backgroundColor\": \"yellow\",\n" +
                    "                    \"fontSize\": 15,\n" +
                    "                    \"color\": \"red\"\n" +
                    "                  }\n" +
                    "              },{\n" +
                    "                  \"target\": \"mediaContent\",\n" +
                    "\n" +
                    "                  \"values\": {\n" +
                    "                      \"paddingLeft\": 2\n" +
                    "                  }\n" +
                    "              }]\n" +
                    "            }";

            JSONObject jsonObject = new JSONObject(style);
            nativeHandler.setViewElementStyle(jsonObject);
            // Kept for show/showCachedAd, which attach it only if it has no parent yet.
            adViewGroup = nativeHandler.getAdViewGroup();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If setup above failed before the handler was created, there is nothing to load.
        if (nativeHandler == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }
        nativeHandler.setAdListener(new NativeAdvancedAdListener() {
            @Override
            public void closeFullScreen(MBridgeIds mBridgeIds) {
                Log.e("ADallianceBidLog", "closeFullScreen: "+mBridgeIds.toString());
            }

            @Override
            public void onClick(MBridgeIds mBridgeIds) {
                // Clicks are reported through reportShow with codes 8,1,0, and closes use 8,1,2.
                Log.e("ADallianceBidLog", "onClick: "+mBridgeIds.toString());
                // 点击监测
                reportCaMonitor(AdPlatform.eventType, slotId);
                if (feedAd != null && feedAd.getListener()!=null) {
                    feedAd.getListener().onAdClick();
                }
                // 上报点击
                AdReporter.getInstance().reportShow(8,1,0,
                        slotId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,
                        "",adData,loadParams,"",appId,requestId,source,adMacros,
                        "3",ext);

            }

            @Override
            public void onLeaveApp(MBridgeIds mBridgeIds) {
                Log.e("ADallianceBidLog", "onLeaveApp: "+mBridgeIds.toString());
            }

            @Override
            public void showFullScreen(MBridgeIds mBridgeIds) {
                Log.e("ADallianceLog", "mtg bidding showFullScreen ");
            }

            @Override
            public void onClose(MBridgeIds mBridgeIds) {
                Log.e("ADallianceBidLog", "onDismiss: "+mBridgeIds.toString());
                if (feedAd != null && feedAd.getListener()!=null) {
                    feedAd.getListener().onAdClose();
                }
                // 上报关闭
                AdReporter.getInstance().reportShow(8,1,2,
                        slotId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,
                        "",adData,loadParams,"",appId,requestId,source,adMacros,
                        "3",ext);
                Log.e("ADallianceBidLog","mtg广告feed onSelected ");
            }

            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                Log.e("ADallianceLog", "mtg bidding 信息流广告 onLoadSuccessed: "+mBridgeIds.toString());
                // A fresh holder replaces any earlier one; the click, close, error and show
                // callbacks reach the listener through it afterward.
                feedAd = new TtFeedAd();
                onAllAdLoad(feedAd);
                long currentTime = System.currentTimeMillis();
                // Elapsed milliseconds since startTime; a start of 1000 and a success at 1450 give
                // 450. It is reported with result 0, and failure uses result 1.
                long dvalue = currentTime-startTime;
                // 上报加载事件
                AdReporter.getInstance().reportLoad(1,
                        slotId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(currentTime),
                        String.valueOf(dvalue),
                        "",adData,loadParams,
                        0,
                        "",
                        appId,
                        requestId,
                        source,
                        adMacros,
                        "3",
                        ext);

                // 上报加载结果
                AdReporter.getInstance().reportLoadResult(1,
                        slotId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(startTime),
                        String.valueOf(startTime),
                        "",adData,loadParams,
                        0,
                        "",
                        appId,
                        requestId,
                        source,
                        adParams,
                        "3",
                        ext);
                // 加载成功后展示
                showAfterLoad();

            }

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String s) {
                Log.e("ADallianceLog", "onLoadFailed: "+ s + " " + mBridgeIds.toString());
                // Since adMacros and adParams are the same object, these two checks split on its
                // loaded flag: when it is not loaded the tracker is cancelled at once, otherwise
                // the failure is counted.
                if (tracker != null && !adMacros.loaded) {
                    tracker.onCancel();
                }
                if (adParams.loaded && tracker != null) {
                    // Shares the global fail counter with other loaders; onCancel fires once the
                    // counter reaches feedLoaderCount.
                    if (++config.feedFailCount >= config.feedLoaderCount) {
                        tracker.onCancel();
                    }
                }
                long currentTime = System.currentTimeMillis();
                long dValue = currentTime-startTime;
                // The SDK ids text is sent as the failure message, with result 1.
                AdReporter.getInstance().reportLoad(1,
                        slotId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(currentTime),
                        String.valueOf(dValue),
                        mBridgeIds.toString(),adData,loadParams,
                        1,
                        "",
                        appId,
                        requestId,
                        source,
                        adMacros,
                        "3",
                        ext);
                // 回调出错
                if (feedAd != null && feedAd.getListener()!=null) {
                    // feedAd is non-null here only if an earlier load on this instance succeeded.
                    feedAd.getListener().onError(0,s);
                }
                // 上报load失败信息
                reportAdEvent(2, mBridgeIds.toString());
            }

            @Override
            public void onLogImpression(MBridgeIds mBridgeIds) {
                Log.e("ADallianceLog", "mtg bidding 信息流广告曝光 "+mBridgeIds.toString());
                // mtg上报曝光
                AdReporter.getInstance().reportShow(7,1,0,
                        slotId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,
                        "",adData,loadParams,"",appId,requestId,source,adParams,
                        "3",ext);

                // The price is reported only while a positive value remains, then blanked so
                // showCachedAd or a repeat impression does not send it again. A non-numeric string
                // would throw NumberFormatException.
                if(!AdGlobalState.bidPrice.isEmpty() && Float.parseFloat(AdGlobalState.bidPrice) > 0){
                    // 上报出价
                    AdReporter.getInstance().reportPrice(7,5,0,
                            slotId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,
                            "",adData,loadParams,appId,appId,requestId,source,
                            AdGlobalState.bidPrice,adMacros,"3");
                    AdGlobalState.bidPrice = "";
                }

                AdGlobalState.recordBidSource(loadParams.requestId, "mtg", slotId, source);
            }
        });
        // Loads with the token startBid stored, then clears it so a later load does not pick up
        // the same token.
        nativeHandler.loadByToken(AdGlobalState.bidToken);
        AdGlobalState.bidToken = "";
    }

    /**
     * Called from onLoadSuccessed, so each successful load goes through the first-show gate in
     * show.
     */
    private void showAfterLoad() {
        show();
    }

    public  void show() {
        // The first call does the full show; later calls go to addToCache.
        if (!config.feedShown) {
            Log.e("ADallianceLog", "直接展示mtg 信息流 bidding缓存广告");

            // The flag is set before attaching, so any call after this one goes to addToCache.
            config.feedShown = true;
            // Hands the SDK a weak reference to the current activity before the view is attached.
            MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activityRef.get()));
            // The view is attached only if it exists and has no parent, because Android throws
            // IllegalStateException when a view that already has a parent is added again.
            if (null != adViewGroup && null == adViewGroup.getParent()){
                AdHolderBase adHolder = new TtFeedAd();
                onAllAdLoad(adHolder);
                // adHolder is new on each call, so attaching and reporting depend on onAllAdLoad
                // having set its listener.
                if (adHolder.getListener()!=null) {
                    // Attaches to the inherited container, not the one given to showCachedAd.
                    container.addView(adViewGroup);


                    // This display report uses codes 7,0,0, while the SDK impression callback
                    // sends 7,1,0.
                    AdReporter.getInstance().reportShow(7,0,0,
                            slotId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,
                            "",adData,loadParams,"",appId,
                            requestId,source,adParams,
                            "3",ext);
                }
            }
            // paMonitor
            reportPaMonitor(AdPlatform.eventType, this.slotId);
           // 上报展示
            if (feedAd != null && feedAd.getListener()!=null) {
                // When show comes from showAfterLoad, feedAd was just set, so this normally fires
                // on that path.
                feedAd.getListener().onAdShow();
            }
            // The adStatus ready flag ensures onComplete and reportAdEvent(1) run at most once per
            // status object.
            AdGlobalState.adShownState = 1;
            // A null loadParams skips the guard, so onComplete and reportAdEvent run on every such
            // call.
            if (loadParams != null) {
                if (loadParams.isReady()) {
                    // An early return skips onComplete and the event report, but adShownState is
                    // already 1.
                    return;
                }
                loadParams.setReady(true);
            }
            if (tracker != null) {
                tracker.onComplete();
            }
            reportAdEvent(1, "");
        } else {
            // Every call after the first lands here, including ones from later successful loads.
            addToCache();
        }
    }

    @Override
    public void showCachedAd(ViewGroup container) {
        super.showCachedAd(container);
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activityRef.get()));
        // Unlike show, this path notifies a new holder's listener rather than feedAd's, and it
        // does so whether or not the view was attached.
        AdHolderBase holder = new TtFeedAd();
        onAllAdLoad(holder);

        if (null != adViewGroup && null == adViewGroup.getParent()){
            // The container is cleared first so the ad view is its only child.
            container.removeAllViews();
            // Both the 7,0,0 and the 7,1,0 reports follow here together, the pair that show and
            // onLogImpression send separately.
            container.addView(adViewGroup);

            // mtg上报曝光
            AdReporter.getInstance().reportShow(7,0,0,
                    slotId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,
                    "",adData,loadParams,"",appId,
                    requestId,source,adParams,
                    "3",ext);
            // mtg曝光数累加
            AdReporter.getInstance().reportShow(7,1,0,
                    slotId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,
                    "",adData,loadParams,"",appId,
                    requestId,source,adParams,
                    "3",ext);

            // Same once-only price rule as the impression callback: the price is reported, then
            // blanked.
            if(!AdGlobalState.bidPrice.isEmpty() && Float.parseFloat(AdGlobalState.bidPrice) > 0){
                // 上报出价
                AdReporter.getInstance().reportPrice(7,5,0,
                        slotId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,
                        "",adData,loadParams,appId,appId,requestId,source,
                        AdGlobalState.bidPrice,adParams,"3");
                AdGlobalState.bidPrice = "";
            }

            AdGlobalState.recordBidSource(loadParams.requestId, "mtg", slotId, source);
        }
        // paMonitor
        reportPaMonitor(AdPlatform.eventType, this.slotId);
        // 上报展示
        if (holder.getListener()!=null) {
            holder.getListener().onAdShow();
        }
        AdGlobalState.adShownState = 1;
        // Same ready guard as in show, so completion is signalled at most once per status object.
        if (loadParams != null) {
            if (loadParams.isReady()) {
                return;
            }
            loadParams.setReady(true);
        }
        if (tracker != null) {
            tracker.onComplete();
        }
        reportAdEvent(1, "");
    }
}
