/*
 * Loads an MBridge native advanced feed ad as soon as an instance is constructed, places its view
 * in the caller's container, and turns SDK callbacks into listener calls and reports. The
 * constructor fills the base-class identifiers and calls loadAd, which builds and styles an
 * MBNativeAdvancedHandler from the placement id, registers a listener and then starts loading. On
 * success the listener sends load and request reports and calls handleShow. handleShow attaches
 * the view or passes it to addToCache, and signals completion once per loadParams. Retry
 * bookkeeping reads and updates feedFailCount, feedLoaderCount and feedShown on config.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.express.AdEventListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeAdvancedAdListener;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class MtgExpressFeedAd extends BaseFeedAd {
    private int defaultWidth = 700;
    private int defaultHeight = 960;
    /**
     * Stays null when splitting the placement id or building the handler throws, and loadAd then
     * returns without loading.
     */
    private MBNativeAdvancedHandler nativeHandler;
    /**
     * Read from the handler after styling; if a configuration step throws first it stays null, and
     * handleShow then attaches or caches nothing.
     */
    private ViewGroup adViewGroup;
    /**
     * Set only in onLoadSuccessed; until then the click, close and error callbacks skip listener
     * notification.
     */
    TtFeedAd callbackHolder;
    AdMacros adRequest;

    /**
     * Construction alone starts the request, so callers make no separate load call; with null
     * macros nothing is requested and only cancellation runs.
     */
    public MtgExpressFeedAd(WeakReference<Activity> activityRef, String placementId, String requestKey, String valueOf, String trackingKey, ViewGroup container, AdMacros macros, SAAllianceAdData adData, AdStatus status, AdEventListener listener, Listener listener1, String bdSource, Double bidPriceDollars, AdGlobalState globalState) {
        super(activityRef, placementId, requestKey, valueOf, trackingKey, container, AdPlatform.MTG, macros, adData, status, listener, listener1, bdSource, bidPriceDollars, globalState);
        // A fresh trace id per instance, sent with every report this instance makes so they can be
        // matched to one another.
        thirdPosId = AdUtils.newTraceId();
        this.slotId = placementId;
        source = valueOf;
        this.appId = requestKey;
        this.ext = trackingKey;
        requestId = "10006";
        adRequest = macros;
        loadAd(macros);
    }

    /**
     * Rounds to the nearest pixel for non-negative input, e.g. 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.0, which casts to 28.
     */
    public static int dpToPx(float dp, Activity context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void loadAd(AdMacros macros) {
        // With no macros, no handler is built and no load report is sent; the only effect is
        // cancellation through the tracker.
        if (macros==null){
            if (tracker != null) tracker.onCancel();
            if (adParams != null && adParams.loaded) {
                // The attempt counter is shared through globalState, so loads from other instances
                // advance it too; onCancel fires once the count reaches feedLoaderCount.
                if (++config.feedFailCount >= config.feedLoaderCount) {
                    tracker.onCancel();
                }
            }
            Log.e("ADallianceLog", "穿山甲广告 参数都空的");
            return;
        }

        // Both load callbacks subtract this start time, e.g. a start at 1000 ms and success at
        // 1450 ms gives a reported duration of "450".
        startTime = System.currentTimeMillis();

        AdReporter.getInstance().reportLoad(0,slotId,sdkType,
                thirdPosId, String.valueOf(startTime),"","",adData,loadParams,0,"",appId,requestId,source,macros,"3",ext);

        try {
            // placementId must hold at least two parts joined by "_", and the first two are passed
            // to the handler; with fewer parts split[1] throws, the catch only prints it, and
            // the load ends there while nativeHandler stays null.
            String[] split = slotId.split("_");
            // For a placement id such as "123_456_789" the handler gets "123" and "456"; any parts
            // after the second are ignored.
            nativeHandler = new MBNativeAdvancedHandler(activityRef.get(), split[0], split[1]);
            //canvas size and set
            int padding = dpToPx(10, activityRef.get());
            int width = dpToPx(260, activityRef.get());
            int widthPix = activityRef.get().getResources().getDisplayMetrics().widthPixels;
            // Both arguments subtract padding on each side: at density 3 on a 1080-pixel-wide
            // screen, padding is 30 and the 260 dp value is 780, giving 1020 and 720.
            nativeHandler.setNativeViewSize(widthPix - padding * 2, width - padding * 2);
            //close btn state positive means the close btn is showing ,else not show
            nativeHandler.setCloseButtonState(MBMultiStateEnum.positive);
            nativeHandler.setPlayMuteState(1);
            nativeHandler.autoLoopPlay(3);

            // Styles the title with left padding 15, yellow background, font size 15 and red text,
            // and gives the media content left padding 2; a parse failure here lands in the catch
            // after the handler already exists.
            JSONObject params = new JSONObject("{\"list\": [{\n\"target\": \"title\",\n\"values\": {\n\"paddingLeft\": 15,\"backgroundColor\": \"yellow\",\n                    \"fontSize\": 15,\n                    \"color\": \"red\"\n                  }\n              },{\n                  \"target\": \"mediaContent\",\n\n                  \"values\": {\n                      \"paddingLeft\": 2\n                  }\n              }]\n            }");
            nativeHandler.setViewElementStyle(params);
            adViewGroup = nativeHandler.getAdViewGroup();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a failure before the handler exists stops here; a later failure in the try still
        // lets the load run, just with no ad view.
        if (nativeHandler == null) {
            return;
        }
        // Registered before load() is called, so every callback of that load reaches this
        // listener.
        nativeHandler.setAdListener(new NativeAdvancedAdListener() {

            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                Log.e("ADallianceLog","onLoadSuccessed: "+mBridgeIds.toString());
                // Kept in callbackHolder so the later failure, click and close callbacks can reach
                // its listener, and handleShow can fire onAdShow on it.
                callbackHolder = new TtFeedAd();
                onAllAdLoad(callbackHolder);

                long currentTimeMillis = System.currentTimeMillis();
                long l = currentTimeMillis - startTime;
                AdReporter.getInstance().reportLoad(1,slotId,sdkType,
                        thirdPosId, String.valueOf(currentTimeMillis),String.valueOf(l),"",adData,loadParams,0,"",appId,requestId,source,macros,"3",ext);

                // The request report goes out only after a successful load and carries startTime
                // for both of its time values.
                AdReporter.getInstance().reportRequest(1,slotId,sdkType,thirdPosId,String.valueOf(startTime),
                        String.valueOf(startTime),"",adData,loadParams,0,"",appId,requestId,source,adRequest,"3",ext);

                // 显示
                handleShow();
                long currentTimeMillis1 = System.currentTimeMillis();
            }

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String s) {
                Log.e("ADallianceLog","onLoadFailed: "+s +" "+mBridgeIds.toString());
                if (tracker != null) {
                    // Without retry the caller is cancelled at once; with retry, cancellation
                    // waits until the shared attempt count reaches feedLoaderCount.
                    if (!macros.loaded) {
                        tracker.onCancel();
                    }
                }
                if (adParams.loaded) {
                    if (++config.feedFailCount >= config.feedLoaderCount && tracker != null) {
                        tracker.onCancel();
                    }
                }

                long currentTimeMillis = System.currentTimeMillis();
                long l = currentTimeMillis - startTime;
                // The failure load report carries the elapsed time and the mBridgeIds text, unlike
                // the success report, which leaves that slot empty.
                AdReporter.getInstance().reportLoad(1,slotId,sdkType,thirdPosId,String.valueOf(currentTimeMillis),String.valueOf(l),mBridgeIds.toString(),adData,loadParams,1,"",appId,requestId,source,macros,"3",ext);

                // Before any successful load callbackHolder is still null, so a first-load failure
                // reaches the caller only through reportAdEvent.
                if (callbackHolder != null && callbackHolder.getListener() != null)
                    callbackHolder.getListener().onError(0,s);

                reportAdEvent(2,mBridgeIds.toString());
            }

            @Override
            public void onClick(MBridgeIds mBridgeIds) {
                Log.e("ADallianceLog","onClick: "+mBridgeIds.toString());
                // Click monitoring, listener notification and the click report run in that order
                // on each click.
                reportCaMonitor(AdPlatform.eventType,slotId);

                if (callbackHolder != null && callbackHolder.getListener() != null)
                    callbackHolder.getListener().onAdClick();

                AdReporter.getInstance().reportEvent(8,1,0,slotId,sdkType,String.valueOf(System.currentTimeMillis()),
                        thirdPosId,"",adData,loadParams,"",appId,requestId,source,macros,"3",ext);
            }

            @Override
            public void onLeaveApp(MBridgeIds mBridgeIds) {
                Log.e("ADallianceLog","onLeaveApp: "+mBridgeIds.toString());
            }

            @Override
            public void onClose(MBridgeIds mBridgeIds) {
                Log.e("ADallianceLog","onDismiss: "+mBridgeIds.toString());

                if (callbackHolder != null && callbackHolder.getListener() != null)
                    callbackHolder.getListener().onAdClose();

                // The close report differs from the click report only in its third numeric
                // argument.
                AdReporter.getInstance().reportEvent(8,1,2,slotId,sdkType,String.valueOf(System.currentTimeMillis()),
                        thirdPosId,"",adData,loadParams,"",appId,requestId,source,macros,"3",ext);
                Log.e("ADallianceLog","mtg广告feed onSelected ");

            }

            @Override
            public void showFullScreen(MBridgeIds mBridgeIds) {
                Log.e("ADallianceLog", "mtg 固定价格 信息流广告曝光 "+mBridgeIds.toString());

                AdReporter.getInstance().reportEvent(7,1,0,slotId,sdkType,String.valueOf(System.currentTimeMillis()),
                        thirdPosId,"",adData,loadParams,"",appId,requestId,source,adRequest,"3",ext);

                // Records the exposure in global state under the load's requestId, the "mtg"
                // platform key, the slot and the source.
                AdGlobalState.recordExposure(loadParams.requestId,"mtg",slotId,source);
            }

            @Override
            public void closeFullScreen(MBridgeIds mBridgeIds) {
                Log.e("ADallianceLog","closeFullScreen: "+mBridgeIds.toString());
            }

            @Override
            public void onLogImpression(MBridgeIds mBridgeIds) {
                Log.e("ADallianceLog","onLogImpression: "+mBridgeIds.toString());
            }
        });
        // Load ad
        nativeHandler.load();
    }


    private void handleShow() {
        // Gives the SDK the current activity behind a new weak reference so any dialog it opens
        // has a host without being kept alive by it.
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<Activity>(activityRef.get()));
        if (adViewGroup!=null){
            // A view can have only one parent in Android, so an ad view already placed somewhere
            // is neither attached again nor cached.
            if (adViewGroup.getParent() == null) {
                TtFeedAd expressFeedCallback = new TtFeedAd();
                onAllAdLoad(expressFeedCallback);
                // The view is attached or cached only if onAllAdLoad leaves a listener on the
                // fresh holder; otherwise it stays detached.
                if (expressFeedCallback.getListener() != null) {
                    // In retry mode only the first attempt that finds globalState.feedShown false
                    // adds the view to the container; later attempts go through addToCache instead.
                    if (!adParams.loaded) {
                        attachAdView();
                    } else if (!config.feedShown){
                        attachAdView();
                    }else {
                        addToCache();
                    }
                }
            }
        }

        // Monitoring, onAdShow and the shown flag below run even when the view was not attached or
        // cached.
        reportPaMonitor(AdPlatform.eventType,slotId);

        if (callbackHolder != null && callbackHolder.getListener() != null)
            callbackHolder.getListener().onAdShow();

        // Static flag on AdGlobalState, shared by every instance.
        AdGlobalState.isAdShown = 1;

        String mId = adData.getCrequestid();
        long mDownloadTime = System.currentTimeMillis();
        AdUtils.recordRequestId(mId);

        // The first handleShow for a given loadParams marks it ready and goes on to onComplete and
        // reportAdEvent; later calls with the same loadParams return here. With null loadParams
        // there is no guard and completion fires on every call.
        if (loadParams != null) {
            if (loadParams.isReady()) return;
            loadParams.setReady(true);
        }
        if (tracker != null) tracker.onComplete();

        reportAdEvent(1,"");
    }

    public void attachAdView() {
        // The flag is set before addView so later retry attempts take the addToCache branch.
        config.feedShown = true;
        // Adds to the container given at construction; this throws if adViewGroup already has a
        // parent, which the check in handleShow rules out for that path.
        container.addView(adViewGroup);
        AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sdkType,
                String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId, requestId, source, adRequest, "3", ext);
    }
    @Override
    public void showCachedAd(ViewGroup container) {
        super.showCachedAd(container);
        // Clears the container first so the ad view becomes its only child.
        container.removeAllViews();
        // Reuses the view built during loading rather than loading again; it must not be attached
        // anywhere else at this point, or addView throws.
        container.addView(adViewGroup);
        AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sdkType,
                String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId, requestId, source, adRequest, "3", ext);

    }
}
