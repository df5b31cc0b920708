/*
 * Builds and shows one banner from the ad engine. The constructor records the ids and sends the
 * request at once, and entries in the reply with loadtype 0 and spostype 4 go to renderAd.
 * renderAd inflates a fixed-size template, wires the touch, attach, close and click handlers, and
 * reports the load through a BannerHolder. After that it loads the image, and only on success is
 * the view put in the container. The image's size, window position and a timestamp go into static
 * AdMacros fields, and the click handler reads that timestamp back. The tracker is completed or
 * cancelled only while macros.loaded is false.
 */
package com.seldenix.ssp.ad.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.feed.AdCallbackHolder;
import com.seldenix.ssp.ad.bean.Material;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.SAAllianceEngineData;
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
import com.seldenix.ssp.ad.utils.SwipeGestureListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 优推
 */
public class NmBannerAd extends ContainerBannerAd {
    /**
     * These fields belong to this instance, so each banner reports with its own values.
     */
    public String sdkKey;
    /**
     * These three views are set by createBannerView on every build, so they always point into the
     * most recently inflated template; each is null if that layout lacks the id.
     */
    private ImageView contentImage = null;
    private ImageView closeButton = null;
    private ImageView logoView = null;
    /**
     * Assigned when the load is reported; the attach, click, close and image-error handlers skip
     * listener callbacks while it is null.
     */
    private BannerHolder holder = null;
    public String thirdPosId3;
    public String appId4;
    public String posId;
    public String adTypeCode;
    /**
     * Filled from params.extra and passed to AdRequest as the code for the request.
     */
    public String adCode;
    SAAllianceAdData selectedAd;//选中的广告信息

    /**
     * Copies the ids into the per-instance reporting fields before loadAd, because the request
     * starts here and its callbacks read those fields.
     */
    public NmBannerAd(WeakReference<Activity> activity, String platformId, String appKeyId, String thirdPosId, String sdkKey, ViewGroup container, AdMacros macros, SAAllianceAdData adData, AdStatus params, AdCallbackHolder holder, Listener listener, String prefix, Double price) {
        super(activity, platformId, appKeyId, thirdPosId, sdkKey, "", container, macros, adData, params, holder, listener, prefix, price);
        adTypeCode = "10011";
        this.thirdPosId3 = platformId;
        this.appId4 = appKeyId;
        this.posId = thirdPosId;
        this.sdkKey = sdkKey;
        adCode = params.extra;
        loadAd(macros);
    }

    /**
     * 创建广告view
     */
    private View createBannerView(String tempId, int restype) {
        if (TextUtils.isEmpty(tempId)) {
            return null;
        }
        // 各样式的模板根据尺寸来定义：
        View result = null;
        // 1、 600 X 300
        if ("10".equalsIgnoreCase(tempId)) {
            result = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_banner_600_300, null, false);
        } else if ("11".equalsIgnoreCase(tempId)) {// 2、 1280 X 720
            result = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_banner_1280_720, null, false);
        } else if ("12".equalsIgnoreCase(tempId)) {// 3、 600 X 400
            result = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_banner_600_400, null, false);
        } else if ("13".equalsIgnoreCase(tempId)) {// 4、 640 X 100
            result = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_banner_640_100, null, false);
        } else if ("14".equalsIgnoreCase(tempId)) {// 5、 690 X 388
            result = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_banner_690_388, null, false);
        } else if ("15".equalsIgnoreCase(tempId)) {// 6、 600 X 90
            result = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_banner_600_90, null, false);
        }
        // 获取 view
        if (result == null) {
            return null;
        }
        // These lookups overwrite the instance fields that the image, close and click handling use
        // later.
        contentImage = (ImageView) result.findViewById(R.id.iv_nm_banner_content);
        closeButton = (ImageView) result.findViewById(R.id.iv_nm_banner_close);
        logoView = (ImageView) result.findViewById(R.id.iv_nm_logo);

        // restype picks the corner badge, text or logo; any other type leaves the logo view as the
        // layout set it.
        if (AdTemplateType.isTextAd(restype)) {
            logoView.setImageResource(R.drawable.nmadssp_text_ad);
        } else if (AdTemplateType.isLogoAd(restype)) {
            logoView.setImageResource(R.drawable.nmadssp_logo_ad);
        }
        return result;
    }

    /**
     * startTime is set before anything else because every later report computes costTime from it.
     * For example, a start at 1000 and an end at 1350 give "350".
     */
    private void loadAd(AdMacros macros) {
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportRequest(0, thirdPosId3, sdkType, "", String.valueOf(startTime), "", "", adData, loadParams, 0, appId4, appId4, adTypeCode, posId, macros, "4", sdkKey);
        // Every failure path below cancels the tracker only when macros.loaded is false, so a load
        // that has already finished is not cancelled from here.
        AdRequest adRequest = new AdRequest(macros, 3, 0, thirdPosId3, adCode, new ResponseCallback<SAAllianceEngineData>() {
            @Override
            public void onSuccess(SAAllianceEngineData saAllianceEngineData) {
                try {
                    // A null list makes the isEmpty call throw, so that case ends in the catch
                    // block rather than in the size check.
                    if (saAllianceEngineData.getData().isEmpty() || saAllianceEngineData.getData() == null) {
                        if (tracker != null && !macros.loaded) {
                            tracker.onCancel();
                        }

                    }
                    List<SAAllianceAdData> adDataList = saAllianceEngineData.getData();
                    // An empty list is reported with code 100005 and the elapsed time, and then
                    // raised as a load error.
                    if (adDataList.size() <= 0) {
                        if (tracker != null && !macros.loaded) {
                            tracker.onCancel();
                        }
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        AdReporter.getInstance().reportRequest(1, thirdPosId3, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(costTime), String.valueOf(100005), adData, loadParams, 2, appId4, appId4, adTypeCode, posId, macros, "4", sdkKey);
                        onAllAdError(100005, "nm banner ad data is empty");
                    } else {
                        // Each matching entry calls renderAd in turn, so with several matches the
                        // last one ends up in selectedAd and the view fields. If no entry matches,
                        // nothing is reported and no error is raised.
                        for (SAAllianceAdData data : adDataList) {
                            int sponsorType = data.getSpostype();//返回的赞助商类型
                            int bidType = data.getLoadtype();

                            if (bidType == 0) {
                                if (sponsorType == 4) {
                                    selectedAd = data;
                                    renderAd(macros);
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    if (tracker != null && !macros.loaded) {
                        tracker.onCancel();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.e("ADallianceLog", "广告请求失败: " + msg + " " + code);
                if (tracker != null && !macros.loaded) {
                    tracker.onCancel();
                }
                // The engine's code and message go on unchanged to the load error.
                onAllAdError(code, msg);
            }
        });
        adRequest.execute();
    }

    /**
     * Needs selectedAd, which the loop in loadAd sets. It checks its inputs, builds the view,
     * reports the load and then fetches the image, and the container gets the view only after the
     * image arrives.
     */
    private void renderAd(final AdMacros macros) {
        AdLog.debug(this, "load nm banner ad, params: " + macros + "; third pos id: " + thirdPosId3);
        // Without macros or a container nothing can be reported or shown, so it fails with -1.
        if (macros == null || container == null) {
            onAllAdError(-1, "nm banner ad params or container is null");
            return;
        }
        final int restype = selectedAd.getRestype();
        Material adItem = selectedAd.getMaterial();


        final View bannerView = createBannerView(adItem.getTempid(), restype);
        if (bannerView == null) {
            onAllAdError(-1, "nm banner ad view is null");
            return;
        }
        // adm is used below as the image URL, so an empty value stops the render after the view is
        // inflated but before any listener or load report.
        if (adItem.getAdm() == null || adItem.getAdm().equals("")) {
            onAllAdError(-1, "nm splash ad adm is null");
            return;
        }

        // Touches go to the swipe detector, but onTouch returns false so the view still handles
        // them and its click listener fires.
        final GestureDetector detector = new GestureDetector(new SwipeGestureListener());
        bannerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });
        // Show reporting is tied to attaching, which happens when the image success path adds the
        // view to the container. Each re-attach reports the show again.
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                AdLog.debug(NmBannerAd.this, "nm banner ad attach window, v: " + view + "; ad: " + holder + "; listener: " + (holder == null ? null : holder.getListener()));
                if (holder != null && holder.getListener() != null) {
                    holder.getListener().onAdShow();
                }
                //上报展现pa
                reportPaMonitorWithData("", "",selectedAd);
                AdReporter.getInstance().reportSimpleEvent(7, 1, 0, String.valueOf(System.currentTimeMillis()), adData);
                //渠道包接入点汇报
                AdGlobalState.reportChannel(appId4, "优推", thirdPosId3, posId);
                AdReporter.getInstance().reportEvent(7, 1, 0, thirdPosId3, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, appId4, appId4, adTypeCode, posId, macros, "4", sdkKey);


            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        // holder is assigned in the same expression that reports the load, so it is already set
        // before the view can attach or be clicked.
        onAllAdLoad(holder = new BannerHolder(bannerView));

        // Without a content image view no image is loaded, so the view is never added to the
        // container here and the tracker is not completed.
        if (contentImage != null) {
            AdReporter.getInstance().reportSimple(0, thirdPosId3, sdkType, thirdPosId,String.valueOf(System.currentTimeMillis()),"","",adData);
            ImageLoader.getInstance().loadImage(adItem.getAdm(), new ImageLoader.ImageLoadListener() {
                @Override
                public void onSuccess(String url, Bitmap bitmap) {
                    contentImage.setImageBitmap(bitmap);
                    // 移除旧的状态，应用新的修改
                    if (container != null) {
                        // Clearing the container first leaves only this banner in it.
                        container.removeAllViews();
                        container.addView(bannerView);
//                        运行时赋值
                        // 获取布局的位置信息
                        int[] location = new int[2];
                        // The values are stored as strings in static AdMacros fields, so every
                        // banner shares them and the latest one to display overwrites them.
                        bannerView.getLocationInWindow(location);
                        int dpX = location[0];
                        int dpY = location[1];
                        AdMacros.extraValueZ = contentImage.getDrawable().getIntrinsicWidth() + "";
                        AdMacros.extraValueA0 = contentImage.getDrawable().getIntrinsicHeight() + "";
                        AdMacros.extraValueD0 = dpX + "";
                        AdMacros.extraValueE0 = dpY + "";
//                        赋值时刻记录
                        AdMacros.lastTimestamp = System.currentTimeMillis();
                        Log.e("myGestureListenerAdPara", AdMacros.extraValueZ + "   " + AdMacros.extraValueA0);
                        Log.e("myGestureListenerAdPara", AdMacros.extraValueD0 + "   " + AdMacros.extraValueE0);
                    }
                    reportAdEvent(1, "");
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;

                    // The tracker is completed only on the first load, when macros.loaded is
                    // false.
                    if (tracker != null && !macros.loaded) {
                        tracker.onComplete();
                    }
                    // The result and request reports both use first argument 1 with the same end
                    // and cost times.
                    AdReporter.getInstance().reportResult(1, thirdPosId3, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(costTime), "", adData, loadParams, 0, appId4, appId4, adTypeCode, posId, macros, "4", sdkKey);
                    AdReporter.getInstance().reportRequest(1, thirdPosId3, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(costTime), "", adData, loadParams, 0, appId4, appId4, adTypeCode, posId, macros, "4", sdkKey);
                    AdReporter.getInstance().reportEvent(7, 0, 0, thirdPosId3, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId4, adTypeCode, posId, macros, "4", sdkKey);
                }

                @Override
                public void onError(String url, Exception e) {
                    if (holder != null && holder.getListener() != null) {
                        holder.getListener().onError(200000, "Banner素材加载失败");
                    }
                    reportAdEvent(2, "");
                    if (tracker != null && !macros.loaded) {
                        tracker.onCancel();
                    }
                    if (holder != null && holder.getListener() != null) {
                        holder.getListener().onError(100005, "");
                    }

                    // Once macros.loaded is set, failures count toward AdGlobalState.failTimes and
                    // cancel the tracker when they reach maxFailTimes. For example, with a maximum
                    // of 3, the third failure cancels.
                    if (macros.loaded) {
                        AdGlobalState.failTimes++;
                        if (AdGlobalState.failTimes >= AdGlobalState.maxFailTimes && tracker != null) {
                            tracker.onCancel();
                        }
                    }
                }
            });
        }

        // Closing removes only this view from the container, then notifies the listener and
        // reports event 8 with third argument 2.
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (container != null) {
                        container.removeView(bannerView);
                    }

                    if (holder != null && holder.getListener() != null) {
                        holder.getListener().onAdClose();
                    }
                    //汇报关闭事件
                    AdReporter.getInstance().reportSimpleEvent(8, 1, 2, String.valueOf(System.currentTimeMillis()), adData);
                    AdReporter.getInstance().reportEvent(8, 1, 2, thirdPosId3, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, appId4, appId4, adTypeCode, posId, macros, "4", sdkKey);
                }
            });
        }

        // Clicks notify the listener, record timing in AdMacros, hand off the landing through
        // handleLdp, and then report event 8 with third argument 0.
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder != null && holder.getListener() != null) {
                    holder.getListener().onAdClick();
                }
                // 获取当前时间戳（毫秒）
                long currentTime = System.currentTimeMillis();
                AdMacros.extraValueU = currentTime + "";
                //            赋值时刻秒数
                int difTime = (int) ((currentTime - AdMacros.lastTimestamp) / 1000);
                AdMacros.extraValueP = difTime + "";
                // extraValueU and extraValueP are set just before this call and the click monitor,
                // so both see the values for this click.
                handleLdp(adItem,selectedAd);
                reportCaMonitorOnClick(AdPlatform.CA, thirdPosId3,selectedAd);
                //2.汇报点击事件
                AdReporter.getInstance().reportEvent(8, 1, 0, thirdPosId3, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, appId4, appId4, adTypeCode, posId, macros, "4", sdkKey);
            }
        });
    }

}
