/*
 * Requests express feed ads through BaiduNativeManager, renders them and reports each stage
 * (request, load, exposure, click, close and failure) through AdReporter. The constructor sets the
 * request identity fields and calls requestAd at once; requestAd stamps startTime, reports the
 * request, creates the manager and hands off to loadAd. loadAd builds the parameters and the
 * listener. On a successful load that listener stores the responses in expressAds, binds per-ad
 * listeners in bindExpressAds and refreshes FeedAdapter. A successful render caches adView for
 * showCachedAd, while showBiddingAd shows through the holder's listener. State is shared through
 * static AdGlobalState fields (bidPrice, failCount, current ids) and the static ecpmLevel, which
 * onNativeLoad must set before bindExpressAds parses it.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.express.AdEventListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.core.SdkManager;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaiduExpressFeedAd extends BaseFeedAd{
    RequestParameters requestParams;
    BaiduNativeManager.ExpressAdListener adListener;
    BaiduNativeManager nativeManager;
    /**
     * Backing list for FeedAdapter. Each successful load appends to it and nothing here clears it,
     * so the adapter's count keeps growing across loads.
     */
    List<ExpressResponse> expressAds = new ArrayList<ExpressResponse>();
    FeedAdapter feedAdapter;
    /**
     * Rendered view waiting for showCachedAd. onAdRenderSuccess sets it only while the holder has
     * a listener, and onAdExposed clears it.
     */
    View adView;
    public String adSlotTag = "";
    public int clickCount = 0;
    /**
     * Static, so every instance shares it and the most recent load overwrites it. bindExpressAds
     * parses it as an integer.
     */
    public static String ecpmLevel;
    /**
     * Replaced with a new holder on every successful load and null before the first one, which is
     * why each callback checks it and its listener before use.
     */
    TtExpressFeedAdState expressHolder;
    AdMacros adSpec;

    /**
     * The parameter names do not match the fields they fill: type becomes appId, channel becomes
     * source and isBidding becomes ext. The ad request starts right away with slotId.
     */
    public BaiduExpressFeedAd(final WeakReference<Activity> context, final String posid, final String type, final String channel, String isBidding, AdMacros adParams, SAAllianceAdData saAllianceAdOrder, AdStatus adStatus, AdEventListener styleTemplateListener, Listener listener
    , String slotTag, Double declaredPrice, AdGlobalState adGlobalState ){
        super(context, posid, type, channel, isBidding, null, AdPlatform.BAIDU, adParams, saAllianceAdOrder, adStatus, styleTemplateListener, listener, slotTag, declaredPrice, adGlobalState);
        adSpec = adParams;
        appId =type;
        AdGlobalState.currentAppId = type;
        AdGlobalState.currentSlotId = posid;
        source = channel;
        this.ext = isBidding;
        requestId = "10008";
        thirdPosId = AdUtils.getDeviceId();
        // The activity behind activityRef must still be referenced here, because the adapter's
        // constructor calls getSystemService on it.
        feedAdapter = new FeedAdapter(this.activityRef.get());
        bidding = true;
        // The request begins inside the constructor, so the load callbacks can fire any time after
        // construction returns.
        requestAd(slotId);
    }


    /**
     * List adapter over expressAds that uses each position as its item id and puts one express ad
     * view into each row.
     */
    class FeedAdapter extends BaseAdapter {
        LayoutInflater inflater;


        public FeedAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        @Override
        public ExpressResponse getItem(int position) {
            return expressAds.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return expressAds.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ExpressResponse ad = getItem(position);
            ViewGroup listItem;
            // A recycled row is emptied first so that the child-count check below passes. Without
            // a recycled row, a fresh row is inflated from feed_native_listview_item.
            if (convertView instanceof ViewGroup) {
                listItem = (ViewGroup) convertView;
                listItem.removeAllViews();
            } else {
                listItem = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_native_listview_item, null);
                convertView = listItem;
            }

            View expressAdView = ad.getExpressAdView();

            // The view is attached only into an empty row and only when the SDK returned one. The
            // interaction activity is bound before the view is attached.
            if (listItem.getChildCount() == 0 && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ad.bindInteractionActivity(activityRef.get());
                listItem.addView(expressAdView, layoutParams);
            }
            return convertView;
        }
    }


    /**
     * Registers interaction, download-window and dislike listeners on each response, starts its
     * render and declares the bidding win. This runs only after onNativeLoad has set ecpmLevel.
     */
    private void bindExpressAds(List<ExpressResponse> xNativeAds) {
        for (final ExpressResponse ad : xNativeAds) {

            ad.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

                @Override
                public void onAdExposed() {
                    //取消预缓存的view
                    adView = null;
                    // The exposure is counted globally and then reported twice, once as an action
                    // and once as an exposure carrying the current global bidPrice.
                    AdGlobalState.reportAdExposure(AdGlobalState.currentAppId, "百青藤", slotId, source);
                    AdReporter.getInstance().reportAction(7,1, 0,slotId,sdkType,String.valueOf(System.currentTimeMillis()),thirdPosId,"",adData,loadParams,"",appId,requestId,source,adSpec,"3","0");
                    Log.e("ADallianceBidLog","白青藤广告 sdk_adid___ 上报 7 5 0");
                    AdReporter.getInstance().reportExpose(7, 5, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                            thirdPosId, "", adData, loadParams, appId,appId, requestId,source, AdGlobalState.bidPrice, adSpec, "3");
                    // The price is cleared once it has been reported, so a later exposure does not
                    // report the same bid again.
                    AdGlobalState.bidPrice = "";
                }


                @Override
                public void onAdRenderSuccess(View view, float width, float height) {
                    if (expressHolder != null && expressHolder.getListener()!=null){
                        // The view is cached only when a holder listener exists, so a render that
                        // completes before any holder exists leaves adView unchanged.
                        adView = view;
                        if (++AdGlobalState.failCount>=AdGlobalState.maxFailCount){
                            config.setStatus(3);
                        }
                    }
                }

                @Override
                public void onAdRenderFail(View view, String s, int i) {
                    Log.i("ADallianceLog","onAdRenderFail: "+s+i);
                }

                @Override
                public void onAdUnionClick() {
                    Log.i("ADallianceLog","onAdUnionClick");
                }

                @Override
                public void onAdClick() {
                    // The monitor report goes out on every click, before the holder is told and
                    // before the clickCount check.
                    reportCaMonitor(AdPlatform.BAIDU, slotId);
                    if (expressHolder != null && expressHolder.getListener()!=null){
                        expressHolder.getListener().onAdClick();
                    }
                    // The click action is reported only for the first click since the last load;
                    // onNativeLoad resets clickCount, while later clicks only go to reportCaMonitor
                    // and the holder.
                    if (clickCount==0) {
                        AdReporter.getInstance().reportAction(8, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                                thirdPosId, "", adData, loadParams, "", appId, requestId, source, adSpec, "3"
                                , ext);
                    }
                    clickCount++;
                }
            });

            ad.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {


                @Override
                public void adDownloadWindowShow() {
                    Log.i("ADallianceLog","AdDownloadWindowShow");
                }

                @Override
                public void adDownloadWindowClose() {
                    Log.i("ADallianceLog","adDownloadWindowClose");
                }

                @Override

                public void onADPrivacyClick() {
                    Log.i("ADallianceLog","onADPrivacyClick");
                }

                @Override
                public void onADPermissionShow() {
                    Log.i("ADallianceLog","onADPermissionShow");
                }

                @Override
                public void onADPermissionClose() {
                    Log.i("ADallianceLog","onADPermissionClose");
                }
            });


            ad.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                @Override
                public void onDislikeWindowShow() {
                    Log.i("ADallianceLog","onDislikeWindowShow");
                }

                @Override
                public void onDislikeWindowClose() {
                    Log.i("ADallianceLog","onDislikeWindowClose");
                }

                @Override
                public void onDislikeItemClick(String reason) {
                    Log.i("ADallianceLog","onDislikeItemClick: "+ reason);
                }
            });
            // render() leads to onAdRenderSuccess or onAdRenderFail above.
            ad.render();

            // The win price is the loaded ECPM level minus 5, sent as a string. For example, "300"
            // gives "295". Integer.parseInt throws NumberFormatException if ecpmLevel is null or
            // not numeric.
            ad.biddingSuccess(String.valueOf(Integer.parseInt(ecpmLevel)-5));
        }
    }


    private void loadAd() {
        //媒体侧可以在这里增加广告相关自定义参数
        RequestParameters parameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .addExtra("sex", "1")
                .addExtra("page_title", "测试书名")
                .addExtra("page_content_id", "10930484090")
                .addExtra("page_content_category", "一级分类/二级分类")
                .addExtra("page_content_label", "标签1/标签2/标签3")
                .addExtra("fav_book", "这是小说的名称1/这是小说的名称2/这是小说的名称3")
                .addExtra("page_ctnts_l1", "测试一级目录，001")
                .addExtra("page_chptr_num", "12345")
                .addExtra("page_series_stat", "0")
                .addExtra("page_author_id", "123456")
                .addExtra("page_ctnts_l2", "测试二级目录，2000")
                .build();



        // Load listener for the whole request. It runs the report sequence and then updates the
        // shared state described in the overview.
        adListener = new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> responses) {
                //百青藤
                clickCount = 0;
                expressHolder = new TtExpressFeedAdState();
                // The fresh holder is passed to the base class's onAllAdLoad before any reporting
                // happens.
                onAllAdLoad(expressHolder);
                long now = System.currentTimeMillis();
                // The load cost is measured from the startTime that requestAd stamped just
                // before the manager was created.
                long cost = (now - startTime);
                AdReporter.getInstance().reportRequest(1, slotId, sdkType, thirdPosId, String.valueOf(now), String.valueOf(cost), "", adData, loadParams, 0, "", appId, requestId, source, adSpec, "3",ext);
                // Both time fields in the load report carry startTime.
                AdReporter.getInstance().reportLoad(1, slotId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, loadParams, 0, "", appId, requestId, source, adSpec, "3",ext);
                // Only the first non-null response sets the price. bidPrice is the ECPM level
                // divided by 100, so "1500" gives "15.0". If every entry is null, ecpmLevel keeps
                // its value from the previous load.
                for (ExpressResponse ad : responses) {
                    if (ad != null) {
                                AdGlobalState.bidPrice = "" + Integer.parseInt(ad.getECPMLevel()) / 100.0F;
                                ecpmLevel = ad.getECPMLevel();
                        break;
                    }
                }
                // This report carries startTime in both time fields and the ECPM level chosen
                // above.
                AdReporter.getInstance().reportFail(3,slotId,sdkType,AdUtils.getCookieId(),String.valueOf(startTime),String.valueOf(startTime),"",0,appId,requestId,source,ecpmLevel,"3");

                // With an empty list the reports above are still sent, but nothing is added, bound
                // or refreshed.
                if (responses.size() > 0) {
                    expressAds.addAll(responses);
                    bindExpressAds(responses);
                    feedAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                Log.i("ADallianceLog","无广告返回，code=:" + i +" "+ s);
                // The listener is cancelled at once if nothing has loaded yet. Once something has
                // loaded, it is cancelled only after feedFailCount reaches feedLoaderCount.
                if (tracker != null && !adSpec.loaded) {
                    tracker.onCancel();
                }
                if (adParams.loaded && tracker != null) {
                    config.feedFailCount++;
                    if (config.feedFailCount >= config.feedLoaderCount) {
                        tracker.onCancel();
                    }
                }
                try {
                    // A no-fill sets the global price to "-1" and counts toward the global failure
                    // limit. Reaching maxFailCount sets config status 3.
                    AdGlobalState.bidPrice = "-1";
                    AdGlobalState.failCount++;
                    if (AdGlobalState.failCount>=AdGlobalState.maxFailCount){
                        config.setStatus(3);
                    }
                }catch (Exception e){}
                long now = System.currentTimeMillis();
                long cost = (now - startTime);
                // The no-fill request report carries the SDK code as its message and status 1,
                // while onNativeFail uses status 2.
                AdReporter.getInstance().reportRequest(1, slotId, sdkType, thirdPosId, String.valueOf(now), String.valueOf(cost), String.valueOf(i),
                        adData, loadParams, 1,"", appId, requestId, source, adSpec, "3",ext);
            }

            @Override
            public void onNativeFail(int i, String s14) {
                Log.e("ADallianceLog","广告请求失败:" + i + s14);
                // Listener cancellation follows the same rules as in onNoAd.
                if (tracker != null && !adSpec.loaded) {
                    tracker.onCancel();
                }
                if (adParams.loaded && tracker != null) {
                    config.feedFailCount++;
                    if (config.feedFailCount >= config.feedLoaderCount) {
                        tracker.onCancel();
                    }
                }
                long now = System.currentTimeMillis();
                long cost = (now - startTime);
                AdReporter.getInstance().reportRequest(1, slotId, sdkType, thirdPosId, String.valueOf(now), String.valueOf(cost), s14,
                        adData, loadParams, 2, "", appId, requestId, source, adSpec, "3",ext);
                // The holder can only come from an earlier successful load, so on a first-request
                // failure the listener is not told.
                if (expressHolder != null && expressHolder.getListener()!=null){
                    expressHolder.getListener().onError(i,s14);
                }
                // The failure is also passed to the base class's reportAdEvent with code 2 and the
                // SDK message.
                reportAdEvent(2,s14);
                try {
                    // Same global price reset and failure count as in onNoAd.
                    AdGlobalState.bidPrice = "-1";
                    AdGlobalState.failCount++;
                    if (AdGlobalState.failCount>=AdGlobalState.maxFailCount){
                        config.setStatus(3);
                    }
                }catch (Exception e){}
                // Unlike the success path, this fail report uses the failure time and cost, status
                // 1 and an empty ECPM value.
                AdReporter.getInstance().reportFail(3,slotId,sdkType,AdUtils.getCookieId(),String.valueOf(now),String.valueOf(cost),"",1,appId,requestId,source,"","3");
            }

            @Override
            public void onLpClosed() {
                Log.i("ADallianceLog","广告关闭");
                if (expressHolder!=null && expressHolder.getListener()!=null){
                    expressHolder.getListener().onAdClose();
                }
                // A close is reported as action 8 with third argument 2, while a click uses 8, 1,
                // 0.
                AdReporter.getInstance().reportAction(8, 1, 2, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData, loadParams, "", appId, requestId, source, adSpec, "3"
                        , ext);
            }

            @Override
            public void onVideoDownloadSuccess() {
                Log.i("ADallianceLog","白青藤feed bidding 广告 视频物料缓存成功");
            }

            @Override
            public void onVideoDownloadFailed() {
                Log.i("ADallianceLog","视频物料缓存失败");
            }
        };

        requestParams = parameters;
        //百青藤
        //加载广告
        nativeManager.loadExpressAd(parameters, adListener);
    }

    /**
     * userId fills the argument where the other reports pass sdkType, and password fills the one
     * where they pass thirdPosId.
     */
    public void showBiddingAd(final ViewGroup contentLayout, String userId, String password, SAAllianceAdData order) {
        // The cached bid ad can be shown only once per global state; any later call goes to
        // addToCache. A missing holder or listener is caught and only printed, but feedShown has
        // already been set by then.
        if (!config.feedShown){
            Log.e("ADallianceLog","直接展示百度 信息流 bidding缓存广告");
            config.feedShown = true;
            try {
                // If expressHolder or its listener is null, the exception is printed and the show
                // report below is skipped.
                expressHolder.getListener().onAdShow();
                AdReporter.getInstance().reportAction(7, 0, 0,
                        slotId, userId, String.valueOf(System.currentTimeMillis()),
                        password, "", order, loadParams, "", appId, requestId, source, adSpec, "3", ext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
          // Any show after the first one goes to the base class's addToCache instead of being
          // shown.
          addToCache();
        }
    }



    /**
     * type is the slot id handed to BaiduNativeManager, and the constructor passes slotId.
     */
    public void requestAd(String type) {
        // Without ad parameters the listener is cancelled and the method returns. No request is
        // reported, startTime is not stamped and no manager is created.
        if (adSpec==null){
            if (tracker!=null){
                tracker.onCancel();
            }
            // This check reads the inherited adParams, not adSpec, which is already known to be
            // null here.
            if (adParams != null && adParams.loaded && tracker!=null){
                config.feedFailCount++;
                if (config.feedFailCount>=config.feedLoaderCount){
                    tracker.onCancel();
                }
            }
            return;
        }
        // startTime is stamped before the request report so that the cost figures in the load
        // callbacks measure from this point.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportRequest(0, slotId, sdkType, thirdPosId, String.valueOf(startTime),"","",
                adData,loadParams,0,"",appId,requestId,source,adSpec,"3",ext);

        // The manager is built on the SDK application context, not on the activity.
        nativeManager = new BaiduNativeManager(SdkManager.getInstance().getAppContext(), type);
        loadAd();
    }


    /**
     * Show this AD ，并上报展示
     * @param adContainer The container of the enclosing AD
     */
    @Override
    public void showCachedAd(ViewGroup adContainer) {
        super.showCachedAd(adContainer);
        // adView is set only after a render succeeds while a holder listener exists, and it is
        // cleared on exposure. Nothing is added while it is null, and a view that still sits in
        // another parent is detached from it first.
        if (adView != null) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // The detach above is needed because ViewGroup.addView throws IllegalStateException
            // for a child that already has a parent.
            adContainer.addView(adView);
        }
        // The show report is sent even when adView is null and nothing was added to the container.
        AdReporter.getInstance().reportAction(7, 0, 0,
                slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                thirdPosId, "", adData, loadParams, "", appId, requestId, source, adSpec, "3", ext);
    }

}
