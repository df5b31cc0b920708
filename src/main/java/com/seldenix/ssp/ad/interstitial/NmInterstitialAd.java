/*
 * Requests one interstitial ad from the NM engine as soon as an instance is built, then shows it
 * at once or only marks it cached, depending on AdGlobalState flags, the bid price and whether an
 * interstitial is already showing. requestAd stores each matching response entry in adData10 and
 * routes it through handleParallelStrategy or handleExpressCache, and showAd displays a cached one
 * later. loadInterstitialAd inflates a layout picked by template id, hands a holder to
 * onAllAdLoad, loads the content image and only then shows the view in a dialog. AdGlobalState
 * statics, shared with other ad code, track showing, caching and failures.
 */
package com.seldenix.ssp.ad.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.bean.Material;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.SAAllianceEngineData;
import com.seldenix.ssp.ad.view.RoundedImageView;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.interstitial.AdEventListener;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdTemplateType;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.engine.ResponseCallback;
import com.seldenix.ssp.ad.engine.request.AdRequest;
import com.seldenix.ssp.ad.image.ImageLoader;
import com.seldenix.ssp.ad.utils.AdLog;

import java.lang.ref.WeakReference;
import java.util.List;

public class NmInterstitialAd extends InterstitialAdBase{

    /**
     * closeButton, contentImage and logoImage are looked up by inflateAdView on every load and
     * read later by the listeners set in loadInterstitialAd; they stay null until a layout is
     * inflated.
     */
    private ImageView closeButton = null;

    private RoundedImageView contentImage = null;

    private ImageView logoImage = null;

    /**
     * Created only in the image success callback and set back to null by the close handler, so a
     * second close click does not dismiss twice.
     */
    private Dialog dialog = null;

    /**
     * Replaced on every loadInterstitialAd call; the show, error, dismiss and click callbacks
     * reach the caller's listener through it and skip notification while it or its listener is
     * null.
     */
    private InterstitialViewHolder adViewHolder = null;

    /**
     * The response entry chosen by requestAd; it stays null until an entry with loadtype 0 and
     * spostype 5 arrives, and loadInterstitialAd shows nothing while it is null.
     */
    SAAllianceAdData adData10;

    /**
     * These fields are this instance's own; its reports and decisions read its own values.
     */
    public String thirdPosId6;

    public String adSource;

    public String positionId;

    public String adSlotId;

    public String adSlotType;

    public String adSourceId;

    public double bidPrice;

    /**
     * Passes everything to the base with platform NM, copies the identifiers into this instance's
     * fields and starts the network request right away, so building an instance is enough to fetch
     * an ad. status must not be null because its extra is read, and price must not be null because
     * it is unboxed into the primitive bidPrice.
     */
    public NmInterstitialAd(WeakReference<Activity> activityRef,
                            String adId,
                            String thirdAdSource,
                            String thirdPositionId,
                            String sdkType,
                            AdMacros loadParams,
                            SAAllianceAdData adData,
                            AdStatus status,
                            AdEventListener adListener,
                            Listener tracker,
                            String adType,
                            Double price) {
        super(activityRef, adId, thirdAdSource, thirdPositionId, sdkType, AdPlatform.NM,loadParams, adData, status, adListener, tracker, adType, price);
        // These fields are set before requestAd so the request report and callbacks read this
        // instance's values.
        positionId = "10011";
        thirdPosId6 = adId;
        adSource = thirdAdSource;
        adSlotId = thirdPositionId;
        adSlotType = sdkType;
        bidPrice = price;
        adSourceId = status.extra;
        requestAd(loadParams);
    }

    /**
     * create dialog
     * @return dialog
     */
    private Dialog createDialog() {
        Dialog dialog = new Dialog(activityRef.get()) {
            @Override
            public void onBackPressed() {
                // 禁止处理系统返回事件，保证插屏广告不被关闭
            }
        };

        // Android requires window features to be requested before setContentView, which runs later
        // in the image success callback.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Picks the layout from the template id: "16" gives the landscape layout, "17" or "20" the
     * portrait one, and any other id, null included, returns null so the caller reports an error.
     * restype then chooses the label icon, text label first and logo label second; otherwise the
     * layout's own image stays.
     */
    private View inflateAdView(String tempId, int restype) {
        View adView = null;
        if ("16".equalsIgnoreCase(tempId)) {
            adView = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_interstitial_landscape_1280_720, null, false);
        } else if ("17".equalsIgnoreCase(tempId) || "20".equalsIgnoreCase(tempId)) {
            adView = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_interstitial_portrait_720_1280, null, false);
        }

        if (adView == null) {
            return null;
        }

        // These overwrite the fields on each inflate, so the listeners act on the most recent ad
        // view.
        closeButton = adView.findViewById(R.id.iv_nm_interstitial_close);
        contentImage = adView.findViewById(R.id.iv_nm_interstitial_content);
        logoImage = adView.findViewById(R.id.iv_nm_logo);

        if (AdTemplateType.showsTextLabel(restype)) {
            logoImage.setImageResource(R.drawable.nmadssp_text_ad);// 文字图标
        } else if (AdTemplateType.showsLogoLabel(restype)) {
            logoImage.setImageResource(R.drawable.nmadssp_logo_ad);// 广字图标
        }

        return adView;
    }

    /**
     * 填充插屏view，图片加载成功后以dialog展示
     */
    private void loadInterstitialAd(AdMacros loadParams) {
        // Set before any check, so it stays true after the early returns below; within this class
        // only the close click sets it back to false.
        AdGlobalState.interstitialShowing = true;
        AdLog.debug(this, "load nm interstitial ad, params: " + loadParams + "; third pos id: " + thirdPosId6);
        if (loadParams == null) {
            onAllAdError(-1, "nm interstitial ad params or container is null");
            return;
        }

        // A null adData10 means no matching entry arrived; a first load with a tracker is
        // cancelled and a reload just returns, with no error callback in either case.
        if (adData10 == null) {
            if (tracker != null && !loadParams.loaded) {
                tracker.onCancel();
            }
            return;
        }

        // 获取返回的广告素材details
        int restype = adData10.getRestype();
        final Material material = adData10.getMaterial();

        // 填充广告view
        View adView = inflateAdView(material.getTempid(), restype);
        if (adView == null) {
            onAllAdError(-1, "nm interstitial ad view is null");
            return;
        }

        // 获取广告内容图url
        if (material.getAdm() == null || material.getAdm().equals("")) {
            onAllAdError(-1, "nm splash ad adm is null");
            return;
        }
        // Fires each time the ad view is attached to a window, which happens when the dialog is
        // shown, so the show callback, the show reports, the recordShow call and the reset of
        // adRequestFailed all come from here rather than from the image callback.
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                AdGlobalState.adRequestFailed = false;
                if (adViewHolder != null && adViewHolder.getAdListener() != null) {
                    adViewHolder.getAdListener().onAdShow();
                }
                reportPaMonitorWithData("", "", adData10);
                AdReporter.getInstance().reportStatus(7, 1, 0,
                        String.valueOf(System.currentTimeMillis()), adData);

                AdGlobalState.recordShow(adSource,"优推", thirdPosId6,adSlotId);
                AdReporter.getInstance().reportEvent(7, 1, 0, thirdPosId6, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                        "", adData, NmInterstitialAd.this.loadParams, adSource, adSource, positionId, adSlotId, loadParams, "5", adSlotType);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        // The holder is created before the image loads, so a listener attached through it can
        // receive onAdShow or onError.
        onAllAdLoad(adViewHolder = new InterstitialViewHolder(adView));

        // Without a content image view no image load starts, so no dialog is created and the ad
        // never attaches, although onAllAdLoad has already been called.
        if (contentImage != null) {
            AdReporter.getInstance().reportMaterialRequest(0, thirdPosId6, sdkType, thirdPosId, String.valueOf(System.currentTimeMillis()),
                    "", "", adData);
            // The dialog, the fill report and tracker completion all wait for this load to
            // succeed.
            ImageLoader.getInstance().loadImage(material.getAdm(), new ImageLoader.ImageLoadListener() {
                @Override
                public void onSuccess(String url, Bitmap bitmap) {
                    // The bitmap is set before the view goes into the dialog, so the ad does not
                    // appear without its image.
                    contentImage.setImageBitmap(bitmap);

                    // create dialog
                    dialog = createDialog();
                    dialog.setContentView(adView);
                    // Showing the dialog attaches adView to its window and triggers the attach
                    // listener above.
                    dialog.show();

                    AdReporter.getInstance().reportEvent(7, 0, 0, thirdPosId6, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                            "", adData, NmInterstitialAd.this.loadParams, "", adSource, positionId, adSlotId, loadParams, "5", adSlotType);

                    reportAdEvent(1, "");
                    long requestEndTime = System.currentTimeMillis();
                    // requestTime covers the span from requestAd to image arrival; for example
                    // startTime 1000 and requestEndTime 1450 give 450 ms.
                    long requestTime = requestEndTime - startTime;

                    // Only a first load (loaded false) completes the tracker; reloads report but
                    // do not notify it.
                    if (tracker != null && !loadParams.loaded) {
                        tracker.onComplete();
                    }

                    AdReporter.getInstance().reportFill(1, thirdPosId6, sdkType, thirdPosId, String.valueOf(requestEndTime),
                            String.valueOf(requestTime), "", adData, NmInterstitialAd.this.loadParams, 0,  adSource, adSource, positionId,
                            adSlotId, loadParams, "5", adSlotType);

                    AdReporter.getInstance().reportRequest(1, thirdPosId6, sdkType, thirdPosId, String.valueOf(requestEndTime),
                            String.valueOf(requestTime), "", adData, NmInterstitialAd.this.loadParams,  0, adSource, adSource, positionId,
                            adSlotId, loadParams, "5", adSlotType);
                }

                @Override
                public void onError(String url, Exception e) {
                    if (adViewHolder != null && adViewHolder.getAdListener() != null) {
                        adViewHolder.getAdListener().onError(200001, "插屏素材加载失败");
                    }

                    reportAdEvent(2, "");

                    if (tracker != null && !loadParams.loaded) {
                        tracker.onCancel();
                    }

                    // On reloads, failures are counted globally, and reaching the maximum cancels
                    // through the tracker when there is one.
                    if (loadParams.loaded) {
                        // For example, with maxFailedLoadCount 3 and failedLoadCount 2, this
                        // failure raises the count to 3 and cancels; nothing in this class resets
                        // the count.
                        AdGlobalState.failedLoadCount ++;
                        if (AdGlobalState.failedLoadCount >= AdGlobalState.maxFailedLoadCount && tracker != null) {
                            tracker.onCancel();
                        }
                    }
                }
            });
        }

        // Closing dismisses the dialog once and clears the global showing flag, so
        // handleParallelStrategy no longer caches new ads on that ground, then notifies the
        // listener and reports.
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }

                    AdGlobalState.interstitialShowing = false;

                    if (adViewHolder != null && adViewHolder.getAdListener() != null) {
                        adViewHolder.getAdListener().onAdDismiss();
                    }

                    AdReporter.getInstance().reportStatus(8, 1, 2,
                            String.valueOf(System.currentTimeMillis()), adData);

                    AdReporter.getInstance().reportEvent(8, 1, 2, thirdPosId6, sdkType, String.valueOf(System.currentTimeMillis()),
                            thirdPosId, "", adData, NmInterstitialAd.this.loadParams, adSource, adSource, positionId, adSlotId, loadParams, "5", adSlotType);
                }
            });
        }

        // A click anywhere on the ad view except the close button, which has its own listener,
        // notifies the listener, hands the material to handleLdp and reports the click.
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adViewHolder != null && adViewHolder.getAdListener() != null) {
                    adViewHolder.getAdListener().onAdClick();
                }

                handleLdp(material, adData10);
                reportCaMonitorOnClick(AdPlatform.NM, thirdPosId6, adData10);

                AdReporter.getInstance().reportEvent(8, 1, 0, thirdPosId6, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData, NmInterstitialAd.this.loadParams, adSource, adSource, positionId, adSlotId, loadParams, "5", adSlotType);

              }
        });
    }

    /**
     * Records startTime for later timing, reports the request start and sends an AdRequest with
     * this instance's ids; the response callbacks decide whether the ad is shown now, cached or
     * dropped.
     */
    private void requestAd(AdMacros loadParams) {
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportRequest(0, thirdPosId6, sdkType, "", String.valueOf(startTime), "", "", adData, NmInterstitialAd.this.loadParams, 0, adSource, adSource, positionId,
                adSlotId, loadParams, "5", adSlotType);

        new AdRequest(loadParams, 5, 0, thirdPosId6, adSourceId, new ResponseCallback<SAAllianceEngineData>() {
            @Override
            public void onSuccess(SAAllianceEngineData response) {
                List<SAAllianceAdData> allianceAdDataList = null;
                try {
                    // A null data list makes size() throw, which lands in the catch below and
                    // cancels a first load.
                    allianceAdDataList = response.getData();
                    int size = allianceAdDataList.size();
                    if (size > 0 && !response.getData().isEmpty() && response.getData() != null) {
                        // Every entry with loadtype 0 and spostype 5 overwrites adData10 and runs
                        // the strategy again, so with two matches both are routed and the last one
                        // stays in the field. The loop variable hides the adData field only inside
                        // the loop; the reports below still use the field.
                        for (SAAllianceAdData adData : allianceAdDataList) {
                            int spostype = adData.getSpostype();
                            int loadtype = adData.getLoadtype();
                            if (loadtype == 0 && spostype == 5) {

                                adData10 = adData;

                                if (AdGlobalState.parallelStrategy) {// 并行策略
                                    handleParallelStrategy(loadParams);
                                } else {
                                    // 已有缓存且倒计时小于0时跳过
                                    if (!AdGlobalState.hasCachedAd || AdGlobalState.cachedAdTimeLeft >= 0) {
                                        handleExpressCache(loadParams);
                                    }
                                }
                            }
                        }
                    } else {
                        // An empty list sets adRequestFailed, which handleParallelStrategy reads
                        // to show ads that would otherwise be cached, and is reported with code
                        // 100005.
                        AdGlobalState.adRequestFailed = true;
                        if (tracker != null && !loadParams.loaded) {
                            tracker.onCancel();
                        }

                        if (loadParams.loaded) {
                            AdGlobalState.failedLoadCount ++;
                            if (AdGlobalState.failedLoadCount >= AdGlobalState.maxFailedLoadCount) {
                                tracker.onCancel();
                            }
                        }

                        long requestEndTime = System.currentTimeMillis();
                        long requestTime = requestEndTime - startTime;

                        // 返回广告素材为空，请求失败
                        AdReporter.getInstance().reportRequest(1, thirdPosId6, sdkType, thirdPosId, String.valueOf(requestEndTime),
                                String.valueOf(requestTime), String.valueOf(100005), adData, NmInterstitialAd.this.loadParams, 2, adSource, adSource, positionId,
                                adSlotId, loadParams, "5", adSlotType);
                    }
                } catch (Exception e) {
                    // handleParallelStrategy and loadInterstitialAd run inside this try, so their
                    // exceptions also end up here; only a first load with a tracker is told about
                    // them.
                    if (tracker != null && !loadParams.loaded) {
                        tracker.onCancel();
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // Unlike an empty response, a transport failure sends no request report and does
                // not count toward failedLoadCount.
                Log.e("ADallianceLog", "广告请求失败" + ": " + errorMessage + " " + errorCode);

                AdGlobalState.adRequestFailed = true;

                if (tracker != null && !loadParams.loaded) {
                    tracker.onCancel();
                }
            }
        }).execute();
    }

    /**
     * 并行策略：根据出价决定立即展示还是加入缓存
     */
    private void handleParallelStrategy(AdMacros loadParams) {

        // A first load with a tracker is shown at once, whatever the price.
        if (tracker != null && !loadParams.loaded) {
            loadInterstitialAd(loadParams);
        } else {
            if (AdGlobalState.interstitialShowing) {// 插屏广告正在展示中，不可打断
                // Marking adCached makes a later showAd clear the showing flag before loading; the
                // ad data stays in adData10.
                AdGlobalState.adCached = true;
                // 广告加入缓存
                AdReporter.getInstance().reportRequest(2, thirdPosId6, sdkType,
                        thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData, NmInterstitialAd.this.loadParams, 0, adSource, adSource, positionId,
                        adSlotId, loadParams, "5", adSlotType);
                Log.e("ADallianceLog","并行策略：优推广告加入缓存");
            } else {
                // Worked cases: bidPrice 0.8 with threshold 0.6 is shown; bidPrice 0.6 with
                // threshold 0.6, or bidPrice 0.3, is cached unless adRequestFailed is set;
                // bidPrice 0 or less is shown at once.
                if (bidPrice > 0 || AdGlobalState.adRequestFailed) {
                    // 出价为1，或出价不低于0.5且与阈值不同时，直接展示
                    if (bidPrice == 1
                            ||  bidPrice >= 0.5 && bidPrice > AdGlobalState.bidPriceThreshold
                            ||  bidPrice >= 0.5 && bidPrice < AdGlobalState.bidPriceThreshold) {
                        loadInterstitialAd(loadParams);
                        Log.e("ADallianceLog","并行策略：首先展示优推广告");
                    } else {
                        if (AdGlobalState.adRequestFailed) {
                            loadInterstitialAd(loadParams);
                            Log.e("ADallianceLog","并行策略：首先展示优推广告");
                        } else {
                            AdGlobalState.adCached = true;
                            // 广告加入缓存
                            AdReporter.getInstance().reportRequest(2, thirdPosId6, sdkType,
                                    thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData, NmInterstitialAd.this.loadParams, 0, adSource, adSource, positionId,
                                    adSlotId, loadParams, "5", adSlotType);
                            Log.e("ADallianceLog","并行策略：优推广告加入缓存");
                        }
                    }
                } else {
                    loadInterstitialAd(loadParams);
                    Log.e("ADallianceLog","并行策略：首先展示优推广告");
                }
            }
        }
    }

    /**
     * 广告加入缓存
     */
    private void handleExpressCache(AdMacros params) {
        // 请求完成，广告加入缓存
        AdReporter.getInstance().reportRequest(2, thirdPosId6, sdkType,
                thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData, loadParams, 0, adSource, adSource, positionId,
                adSlotId, params, "5", adSlotType);

        // Both branches set the same two flags, so they differ only in the log line for reloads or
        // a missing tracker; nothing is shown here, and the ad waits in adData10 for showAd.
        if (tracker != null && !params.loaded) {
            AdGlobalState.adCached = true;
            AdGlobalState.hasCachedAd = true;
        } else {
            AdGlobalState.adCached = true;
            AdGlobalState.hasCachedAd = true;
            Log.e("ADallianceLog","并行策略：优推广告加入缓存");
        }
    }

    /**
     * Shows the ad held in adData10 using params. For a cached ad, interstitialShowing is cleared
     * first, but loadInterstitialAd sets it to true again at once; adCached is cleared only after
     * loadInterstitialAd returns, while the image may still be loading. If adData10 is null
     * nothing is shown, and only a first load with a tracker is cancelled.
     */
    public void showAd(AdMacros params) {
        AdGlobalState.interstitialShowing = true;

        AdReporter.getInstance().reportEvent(7, 7, 0, thirdPosId6, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, adSource, adSource, positionId, adSlotId, params, "5", adSlotType);

        if (AdGlobalState.adCached) {// 已有缓存的广告
            AdGlobalState.interstitialShowing = false;
            loadInterstitialAd(params);
            AdGlobalState.adCached = false;
        } else {
            loadInterstitialAd(params);
        }
    }
}
