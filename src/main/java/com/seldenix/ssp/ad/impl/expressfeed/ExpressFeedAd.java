/*
 * Requests template feed ads from the Baidu native SDK and passes their lifecycle into the
 * reporting and listener plumbing of BaseFeedAd. The constructor fills in the ids and calls
 * requestAd, which stamps startTime, reports the request, creates the BaiduNativeManager and hands
 * off to fetchExpressAds. Loaded responses are reported, appended to expressAds and rendered. Each
 * successful render then either shows the view through the current state's listener or caches it,
 * depending on adParams.loaded and config.feedShown. After a first load, failures count toward
 * config.feedLoaderCount before the tracker is canceled, and FeedAdapter exposes every accumulated
 * response as a list row.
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

public class ExpressFeedAd extends BaseFeedAd {

    /**
     * Most recent batch from onNativeLoad; it is replaced on each load, unlike expressAds.
     */
    List<ExpressResponse> loadedResponses;
    /**
     * Every response from every load, appended and never cleared here; FeedAdapter reads it for
     * its row count and items.
     */
    List<ExpressResponse> expressAds = new ArrayList<>();
    FeedAdapter adapter;
    BaiduNativeManager.ExpressAdListener adListener;
    /**
     * Last view passed to onAdRenderSuccess while a listener was set; showAd and showCachedAd both
     * display this one view, so a later render replaces what they show.
     */
    View expressView;
    /**
     * Created fresh on each onNativeLoad; render, click, close and error callbacks reach the
     * caller only through its listener, so they are dropped while it or its listener is null.
     */
    TtExpressFeedAdState currentCallback;
    /**
     * Set by requestAd before fetchExpressAds runs; fetchExpressAds needs it non-null.
     */
    BaiduNativeManager nativeManager;

    public ExpressFeedAd(WeakReference<Activity> activity, String adSpaceId, String sourceCode, String appKey, String channel, AdMacros adMacros, SAAllianceAdData adData, AdStatus adStatus, AdEventListener listener, Listener listener2, String adsafe_app_id, Double floor, AdGlobalState globalState) {
        super(activity, adSpaceId, sourceCode, appKey, channel, null, AdPlatform.BAIDU, adMacros, adData, adStatus, listener, listener2, adsafe_app_id, floor, globalState);
        // The sourceCode, appKey and channel arguments are stored as appId, source and ext, and
        // every AdReporter call below passes these three along.
        this.appId = sourceCode;
        this.source = appKey;
        this.ext = channel;
        this.sdkType = "10008";
        this.thirdPosId = AdUtils.getSessionId();
        // Built before requestAd so that the adapter exists by the time onNativeLoad calls
        // notifyDataSetChanged.
        adapter = new FeedAdapter(activityRef.get());

        // The request starts right away from the constructor, using slotId as the id for the
        // BaiduNativeManager.
        requestAd(slotId);
    }

    /**
     * Builds the request, installs adListener and starts the load; it needs nativeManager, so it
     * is only reached through requestAd.
     */
    private void fetchExpressAds() {

        // downloadAppConfirmPolicy(1) and every extra are constants, so each request sends the
        // same values.
        RequestParameters request =
                new RequestParameters.Builder().downloadAppConfirmPolicy(1)
                        .addExtra("sex", "1")
                        .addExtra("page_title", "测试书名")
                        .addExtra("page_content_id", "10930484090")
                        .addExtra("page_content_category", "一级分类/二级分类")
                        .addExtra("page_content_label", "标签1/标签2/标签3")
                        .addExtra("fav_book", "这是小说的名称1/这是小说的名称2/这是小说的名称3")
                        .addExtra("page_ctnts_l1", "测试一级目录，001")
                        .addExtra("page_chptr_num", "12345")
                        .addExtra("page_series_stat", "0")
                        .addExtra("page_author_id","123456")
                        .addExtra("page_ctnts_l2", "测试二级目录，2000")
                        .build();

        adListener = new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int code, String errMsg) {
                Log.e("ADallianceLog", "白青藤低价feed广告 无广告返回，code=:" + code + " " + errMsg);
                // Before any load, a no-ad result cancels the tracker at once when one exists.
                if (tracker != null && !adParams.loaded) {
                    tracker.onCancel();
                }
                // After an ad has loaded, failures are counted in the shared globalState and
                // cancel only at the limit. For example, with feedLoaderCount 3 the third counted
                // failure cancels.
                if (adParams.loaded) {
                    config.feedFailCount++;
                    if (config.feedFailCount >= config.feedLoaderCount && tracker != null) {
                        tracker.onCancel();
                    }
                }

                long nowTime = System.currentTimeMillis();
                // Latency in milliseconds since startTime, which requestAd sets.
                long time = nowTime - startTime;
                // request state: 0 filled, 1 no ad, 2 failed
                AdReporter.getReporter().reportRequest(1, slotId, requestId, thirdPosId, nowTime + "", time + "", String.valueOf(code), adData, loadParams, 1, "",
                        appId, sdkType, source, adParams, "3", ext);
            }


            @Override
            public void onNativeLoad(List<ExpressResponse> ads) {
                // loadedResponses may be null or empty; the reports below are still sent in that
                // case, but nothing is stored or rendered.
                loadedResponses = ads;
                // Must be set before onAllAdLoad and before rendering, because the render
                // callbacks only act when this state has a listener.
                currentCallback = new TtExpressFeedAdState();
                onAllAdLoad(currentCallback);
                long nowTime = System.currentTimeMillis();
                long time = nowTime - startTime;
                AdReporter.getReporter().reportRequest(1, slotId, requestId, thirdPosId, nowTime + "", time + "", "", adData, loadParams, 0, "",
                        appId, sdkType, source, adParams, "3", ext);
                // Both timestamps here are startTime, not nowTime.
                AdReporter.getReporter().reportResult(1, slotId, requestId, thirdPosId, String.valueOf(startTime), String.valueOf(startTime),
                        "", adData, loadParams, 0, "",
                        appId, sdkType, source, adParams, "3", ext);
                if (loadedResponses != null && loadedResponses.size() > 0) {

                    // Appended, not replaced, so a second load adds rows; notifyDataSetChanged
                    // then lets FeedAdapter pick up the new count.
                    expressAds.addAll(loadedResponses);
                    // Each response gets its listeners and render(); the outcome arrives in
                    // onAdRenderSuccess or onAdRenderFail.
                    renderExpressAds(loadedResponses);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNativeFail(int reasonCode, String message) {
                Log.e("ADallianceLog", "广告请求失败:" + reasonCode + message);
                // Same cancel and failure-count rules as onNoAd, but reported with state 2 and the
                // message instead of the code; the error also goes to the caller and to
                // reportAdEvent.
                if (tracker != null && !adParams.loaded) {
                    tracker.onCancel();
                }
                if (adParams.loaded) {
                    config.feedFailCount++;
                    if (config.feedFailCount >= config.feedLoaderCount && tracker != null) {
                        tracker.onCancel();
                    }
                }
                long nowTime = System.currentTimeMillis();
                long time = nowTime - startTime;
                AdReporter.getReporter().reportRequest(1, slotId, requestId, thirdPosId, nowTime + "", time + "", message, adData, loadParams, 2, "",
                        appId, sdkType, source, adParams, "3", ext);
                // Before any onNativeLoad, currentCallback is null, so only the reports run and
                // the caller is not told.
                if (currentCallback != null && currentCallback.getListener() != null) {
                    currentCallback.getListener().onError(reasonCode, message);
                }
                reportAdEvent(2, message);
            }

            @Override
            public void onLpClosed() {
                Log.i("ADallianceLog", "广告关闭");
                if(currentCallback != null && currentCallback.getListener() != null) {
                    currentCallback.getListener().onAdClose();
                }
                // Clicks also use event 8; the third argument, 2 here and 0 for clicks, is what
                // tells a close apart from a click in the report.
                AdReporter.getReporter().reportEvent(8, 1, 2, slotId, requestId, System.currentTimeMillis() + "", thirdPosId, "", adData, loadParams, "",
                        appId, sdkType, source, adParams, "3", ext);
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {
                Log.i("ADallianceLog", "视频物料缓存失败");
            }
        };
        nativeManager.loadExpressAd(request, adListener);
    }

    /**
     * Sets the listeners on each loaded template ad and renders it.
     *
     * @param expressResponseList
     */
    private void renderExpressAds(List<ExpressResponse> expressResponseList) {

        // The listeners are set before render(), so render callbacks arrive at the handler set
        // here.
        for (ExpressResponse adResponse : expressResponseList) {
            adResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                @Override
                public void onAdClick() {
                    // Each click goes to reportCaMonitor, then to the caller, then is reported as
                    // event 8.
                    reportCaMonitor(AdPlatform.BAIDU, slotId);
                    if(currentCallback != null && currentCallback.getListener() != null) {
                        currentCallback.getListener().onAdClick();
                    }
                    AdReporter.getReporter().reportEvent(8, 1, 0, slotId, requestId, System.currentTimeMillis() + "", thirdPosId, "", adData, loadParams, "",
                            appId, sdkType, source, adParams, "3", ext);
                }

                @Override
                public void onAdExposed() {
                    // Exposure is recorded in AdGlobalState with adData's request id and the
                    // source, then reported as event 7 with second argument 1; showAd and
                    // showCachedAd send event 7 with 0.
                    AdGlobalState.recordExposure(adData.getCrequestid(),"百青藤",slotId,source );
                    AdReporter.getReporter().reportEvent(7, 1, 0, slotId, requestId, System.currentTimeMillis() + "", thirdPosId, "", adData, loadParams, "",
                            appId, sdkType, source, adParams, "3", ext);
                }

                @Override
                public void onAdUnionClick() {
                    Log.i("ADallianceLog", "onAdUnionClick");
                }

                /**
                 * 模板广告的容器view
                 * @param view  模板广告的容器
                 */
                @Override
                public void onAdRenderSuccess(View view, float renderWidth, float renderHeight) {
                    // Without a listener the rendered view is discarded, and expressView keeps its
                    // previous value.
                    if (currentCallback != null && currentCallback.getListener() != null) {
                        expressView = view;
                        // The first ad is shown if nothing has loaded yet, or if globalState has
                        // not finished. Because showAd sets finished, later renders go to
                        // addToCache instead.
                        if (!adParams.loaded) {
                            showAd();
                        } else if (!config.feedShown) {
                            showAd();
                        } else {
                            // Example: with adParams.loaded true and config.feedShown already true
                            // from an earlier showAd, this render goes to addToCache, and
                            // expressView now holds the view for showCachedAd.
                            addToCache();
                        }
                    }
                }

                @Override
                public void onAdRenderFail(View view, String s, int code) {
                    Log.i("ADallianceLog","onAdRenderFail: " + s + code);
                }
            });
            // The dislike and privacy/download callbacks below only log.
            adResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                @Override
                public void onDislikeWindowShow() {
                    Log.i("ADallianceLog", "onDislikeWindowShow");
                }

                @Override
                public void onDislikeItemClick(String s) {
                    Log.i("ADallianceLog", "onDislikeItemClick: " + s);
                }

                @Override
                public void onDislikeWindowClose() {
                    Log.i("ADallianceLog", "onDislikeWindowClose");
                }
            });

            adResponse.setAdPrivacyListener((new ExpressResponse.ExpressAdDownloadWindowListener() {
                @Override
                public void onADPrivacyClick() {
                    Log.i("ADallianceLog", "onADPrivacyClick");
                }

                @Override
                public void onADPermissionShow() {
                    Log.i("ADallianceLog", "onADPermissionShow");
                }

                @Override
                public void onADPermissionClose() {
                    Log.i("ADallianceLog", "onADPermissionClose");
                }

                @Override
                public void adDownloadWindowShow() {
                    Log.i("ADallianceLog", "AdDownloadWindowShow");
                }

                @Override
                public void adDownloadWindowClose() {
                    Log.i("ADallianceLog", "adDownloadWindowClose");
                }
            }));

            adResponse.render();
        }
    }


    /**
     * reqId becomes the placement id for a new BaiduNativeManager; each call replaces
     * nativeManager and adListener and restarts startTime, so callback latency is measured from
     * the latest call.
     */
    public void requestAd(String reqId) {
        // Without adParams no request is made or reported; the tracker, if any, is canceled and
        // the method returns.
        if (adParams == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            if (adParams != null && adParams.loaded) {
                config.feedFailCount++;
                if (config.feedFailCount >= config.feedLoaderCount) {
                    tracker.onCancel();
                }
            }
            return;
        }
        startTime = System.currentTimeMillis();
        // First argument 0 marks the outgoing request; the callbacks report the same request with
        // 1 plus the fill state.
        AdReporter.getReporter().reportRequest(0, slotId, requestId, thirdPosId, startTime + "", "", "", adData, loadParams, 0, "",
                appId, sdkType, source, adParams, "3", ext);

        nativeManager = new BaiduNativeManager(SdkManager.getInstance().getAppContext(), reqId);
        fetchExpressAds();

    }

    /**
     * Marks the feed as shown, so later renders go to addToCache, and hands expressView to the
     * caller. Precondition: currentCallback and its listener are non-null, as the render path
     * checks before calling.
     */
    public void showAd() {
        config.feedShown = true;
        currentCallback.getListener().onAdRender(expressView);
        AdReporter.getReporter().reportEvent(7, 0, 0, slotId, requestId, System.currentTimeMillis() + "", thirdPosId, "", adData, loadParams, "",
                appId, sdkType, source, adParams, "3", ext);
    }

    @Override
    public void showCachedAd(ViewGroup adContainer) {
        // Adds the single last rendered view after the base class runs; expressView stays null
        // until a render succeeds while a listener is set.
        super.showCachedAd(adContainer);
        adContainer.addView(expressView);
        AdReporter.getReporter().reportEvent(7, 0, 0, slotId, requestId, System.currentTimeMillis() + "", thirdPosId, "", adData, loadParams, "",
                appId, sdkType, source, adParams, "3", ext);
    }


    /**
     * List adapter over expressAds; each row is a container from feed_native_listview_item holding
     * that response's express view.
     */
    class FeedAdapter extends BaseAdapter {

        LayoutInflater inflater;

        public FeedAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Grows only through onNativeLoad's addAll.
            return expressAds.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {

            ExpressResponse ad = getItem(position);
            ViewGroup contentView;
            // Recycled rows are cleared first, so the child-count check below passes and the new
            // ad view replaces the old one.
            if (convertView instanceof ViewGroup) {
                contentView = (ViewGroup) convertView;
                contentView.removeAllViews();
            } else {
                contentView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_native_listview_item, null);
                convertView = contentView;
            }

            View adView = ad.getExpressAdView();
            // A freshly inflated container gets the view only if the layout itself has no
            // children; a null express view leaves the row empty.
            if (contentView.getChildCount() == 0 && adView != null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The interaction activity is bound just before the view is attached, using the
                // activity the ad was built with.
                ad.bindInteractionActivity(activityRef.get());
                contentView.addView(adView, params);
            }
            return convertView;
        }
    }
}
