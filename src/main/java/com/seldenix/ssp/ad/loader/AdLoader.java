/*
 * Shared base for per-network ad loaders. It counts load, error and timeout callbacks from several
 * ad sources, and once enough have arrived it hands the collected ads to the caller's listener,
 * cast to the matching format interface. It routes ad clicks to an in-app landing page, an APK
 * download dialog or a deep link. It also fires the ca, pa and ledp tracking URLs held in the ad's
 * Monitor after filling their macros. Macro values live in static AdMacros fields, so every loader
 * reads and writes the same macro state and the same static lastRequestId.
 */
package com.seldenix.ssp.ad.loader;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.activity.SAAllianceWebViewActivity;
import com.seldenix.ssp.ad.api.AdCallback;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.ErrorListener;
import com.seldenix.ssp.ad.api.banner.BannerListener;
import com.seldenix.ssp.ad.api.banner.BannerAdCallback;
import com.seldenix.ssp.ad.api.feed.AdCallbackHolder;
import com.seldenix.ssp.ad.api.interstitial.ListenerAware;
import com.seldenix.ssp.ad.api.reward.AdBidListenerHolder;
import com.seldenix.ssp.ad.api.splash.AdListenerProvider;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;
import com.seldenix.ssp.ad.bean.Ca;
import com.seldenix.ssp.ad.bean.Ledp;
import com.seldenix.ssp.ad.bean.Material;
import com.seldenix.ssp.ad.bean.Monitor;
import com.seldenix.ssp.ad.bean.Pa;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.engine.ResponseCallback;
import com.seldenix.ssp.ad.engine.request.RawUrlTask;
import com.seldenix.ssp.ad.image.ImageDownloader;
import com.seldenix.ssp.ad.utils.AdLog;
import com.seldenix.ssp.ad.utils.DeviceUtil;
import com.seldenix.ssp.ad.utils.FileUtils;
import com.seldenix.ssp.ad.view.DownloadDialog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * T is the caller's listener: failures reach it through ErrorListener's onError, while every
 * success path picks a narrower interface through instanceof checks on the same object.
 */
public class AdLoader<T extends ErrorListener> {

    private AtomicInteger resultCount = null;   // 广告结果数量, 初始值为加载广告个数
    private AtomicInteger sdkAdCount = null;   // sdk广告数量
    private AtomicInteger errorCount = null;   // 总共请求错误的广告数量
    private AtomicInteger loadCount = null;     // 总共的回调广告数量
    /**
     * Holds the AdCallback objects passed to onAllAdLoad in arrival order; single-ad formats only
     * ever receive element 0.
     */
    private ArrayList adList = null;        // 保存当前回调数据

    /**
     * Weak so a loader does not keep the Activity alive; the navigation helpers re-check get()
     * because it can be cleared at any time.
     */
    public WeakReference<Activity> activityRef = null;
    protected AdMacros adParams = null;
    public SAAllianceAdData adData = null;
    protected AdStatus loadParams = null;
    public long startTime = 0L;
    public String thirdPosId = "";

    protected T callback = null;
    public Listener tracker = null;
    /**
     * slotId, sdkType and thirdPosId are sent along with every reportAdEvent call.
     */
    protected String slotId = "";
    protected String appId = "";
    protected String requestId = "";
    /**
     * Stays 0.0 when the constructor receives a null cpm.
     */
    protected double price; //cpm
    protected String source = "";
    public String sdkType = "";
    public long timeoutMillis = 0L;
    protected String ext = "";

    public AdLoader(WeakReference<Activity> activityRef, String slotId, String appId, String source, String ext, String sdkType, AdMacros adParams, SAAllianceAdData adData, AdStatus loadParams, T callback, Listener listener, String crequestid, Double cpm) {
        // Copies request identity into static AdGlobalState, so global readers see the values of
        // the most recently constructed loader.
        AdGlobalState.sessionId = loadParams.sessionId;
        AdGlobalState.posId = loadParams.posId;
        AdGlobalState.requestId = loadParams.requestId;
        AdGlobalState.title = loadParams.title;
        this.activityRef = activityRef;
        this.adParams = adParams;
        this.adData = adData;
        // adData and loadParams are dereferenced right away, so both must be non-null.
        this.adData.setCrequestid(crequestid);
        this.loadParams = loadParams;
        this.slotId = slotId;
        this.appId = appId;
        // requestId is filled from posId, not from loadParams.requestId.
        this.requestId = loadParams.posId;
        this.source = source;
        this.ext = ext;
        this.sdkType = sdkType;

        if(null != cpm) {
            this.price = cpm;
        }
        this.tracker = listener;

        // resultCount is how many onAllAdLoad calls to wait for, and sdkAdCount how many error or
        // timeout calls end the load; e.g. with getLoadCount() of 2, the second onAllAdLoad
        // triggers delivery.
        resultCount = new AtomicInteger(loadParams.getLoadCount());
        sdkAdCount = new AtomicInteger(loadParams.getShowCount());
        // errorCount and loadCount are taken from loadParams instead of being created here; they
        // may be null, which is why each counting method creates them on first use.
        errorCount = loadParams.getRequestCount();
        loadCount = loadParams.getFailCount();
        this.callback = callback;
        adList = new ArrayList();
    }

    /**
     * Static, so the click de-duplication in reportCaMonitorOnClick is keyed by crequestid across
     * all loader instances.
     */
    static String lastRequestId = "";

    //---------------------------------------------------以下是业务分发处理----------------------------------------------------------
    /**
     * 显示下载弹框
     */
    private void showDownloadDialog(Material material) {
        // Needs both the material and a live Activity; otherwise the click shows nothing.
        if (material == null) {
            return;
        }
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        DownloadDialog downloadDialog = new DownloadDialog(activityRef.get());
        downloadDialog.setTitle(material.getApkname());
        // The cancel button has an empty handler.
        downloadDialog.setNegativeButton(R.string.nm_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        downloadDialog.setPositiveButton(R.string.nm_download, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The APK goes to <external cache>/nmssp_download/<package name>/<apk name>.apk.
                final String downloadRoot = activityRef.get().getExternalCacheDir() + "/nmssp_download/";
                final String cachePath = downloadRoot + material.getPackagename();
                final String cacheFileName = material.getApkname() + ".apk";
                // Rejects names that resolve outside downloadRoot; e.g. an apk name of ../../x
                // makes the file resolve two levels up, so nothing is downloaded and no step is
                // reported.
                if (!isInsideFolder(downloadRoot, new File(cachePath, cacheFileName))) {
                    return;
                }
                ImageDownloader.downloadFile(material.getLdp(), cachePath, cacheFileName,
                        new ImageDownloader.DownloadListener() {
                            @Override
                            public void onSuccess(String path) {
                                // Install runs only after the download succeeds; download errors
                                // are dropped without any report.
                                DeviceUtil.installApk(activityRef.get(), cachePath, cacheFileName);
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                // Step 8/3 is reported as soon as the download starts, before its outcome is
                // known.
                AdReporter.getInstance().reportStep(8, 3, 0, String.valueOf(System.currentTimeMillis()), adData);
            }
        });
        downloadDialog.show();
    }

    /**
     * Compares canonical paths so that .. segments are resolved first; the appended separator
     * keeps a sibling such as nmssp_download2 from matching the nmssp_download prefix. Any
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(String baseDir, File target) {
        try {
            String base = new File(baseDir).getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void openDeeplink(String url, SAAllianceAdData adData) {
        // An empty deeplink falls straight back to the landing page.
        if (TextUtils.isEmpty(url)) {
            openLandingPage(adData);
        } else {
            Intent intent = null;
            try {
                // A parse failure leaves intent null, which routes to the landing page below.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Clearing component and selector means the URI cannot name an explicit target, so
                // the system resolves it only by its action, data and categories.
                intent.setComponent(null);
                intent.setSelector(null);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            Activity activity = activityRef.get();
            if (intent != null && activity != null) {
                // The ledp monitor is reported only when some installed activity can handle the
                // intent, and it is reported before that activity starts.
                if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                    reportLedpMonitor("", "", adData);
                    // Request code -1 asks for no result back.
                    activity.startActivityIfNeeded(intent, -1);
                } else {
                    openLandingPage(adData);
                }
            } else {
                // Also used when the Activity is gone, in which case openLandingPage does nothing
                // either.
                openLandingPage(adData);
            }
        }
    }

    private void openLandingPage(SAAllianceAdData ad) {
        // Does nothing once the Activity has been released.
        if (activityRef != null && activityRef.get() != null) {
            //在此处只实现自有落地页，传递SAAllianceAdData
            Intent intent = new Intent(activityRef.get(), SAAllianceWebViewActivity.class);
            // The web view activity reads the ad back under this key.
            intent.putExtra("extra_name_land_page_ad_data", ad);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * 处理点击事件, 按落地页类型分发
     */
    protected void handleLdp(Material material, SAAllianceAdData adData) {
        // Click monitors and step 8/1 are reported before the null check, so a click counts even
        // when material is null. The step report uses the adData field, while routing uses the
        // parameter.
        reportCaMonitor("", "");
        AdReporter.getInstance().reportStep(8, 1, 0, String.valueOf(System.currentTimeMillis()), this.adData);
        if (material == null) {
            return;
        }
        // Types other than 0, 1 and 2 do nothing beyond the reports above.
        int ldptype = material.getLdptype();
        if (ldptype == 0) {//0，http(本地落地页)
            openLandingPage(adData);
        } else if (ldptype == 1) {//1.download(下载类应用)
            showDownloadDialog(material);
        } else if (ldptype == 2) {//2.universal link(app唤起)
            openDeeplink(material.getDeeplink(), adData);
        }
    }

    /**
     * 所有广告都回调错误时增加错误计数
     */
    protected void onAllAdError(int code, String message){
        // Each call adds one error, and the listener gets 100005 once the error total reaches
        // sdkAdCount. E.g. with sdkAdCount 3, the first two calls only log and the third reports
        // the failure. sdkAdCount must be non-null here.
        if(null == errorCount){
            errorCount = new AtomicInteger(0);
        }
        errorCount.incrementAndGet();
        AdLog.debug(this, "###### on all ad error, callback error count: " + (null == errorCount ? 0 : errorCount.get()) + "; call load count: " + (null == loadCount ? 0 : loadCount.get()) + "; sdk ad count: " + (null == sdkAdCount? 0: sdkAdCount.get()));
        if(errorCount.get() >= sdkAdCount.get() && null != callback){
            callback.onError(100005, "广告加载失败");
        }
    }

    /**
     * 所有广告都超时
     */
    public void onAllAdTimeout(){
        // Counts toward the same errorCount as onAllAdError, so errors and timeouts add up
        // together. When the total reaches sdkAdCount, only a splash (AdStrategyConfig) listener
        // is told, through onSplashReady; other listener types get nothing.
        if(null == errorCount){
            errorCount = new AtomicInteger(0);
        }
        errorCount.incrementAndGet();
        AdLog.debug(this, "###### on all ad time out, callback error count: " + (null == errorCount ? 0 : errorCount.get()) + "; call load count: " + (null == loadCount ? 0 : loadCount.get()) + "; sdk ad count: " + (null == sdkAdCount? 0: sdkAdCount.get()));
        if(errorCount.get() >= sdkAdCount.get() && null != callback){
            if(callback instanceof AdStrategyConfig){
                ((AdStrategyConfig)callback).onSplashReady();
            }
        }
    }

    /**
     * 所有广告都加载完毕
     */
    public void onAllAdLoad(AdCallback callback){
        // loadCount grows on every call, even when callback is null, but only non-null callbacks
        // join adList.
        if(null == loadCount){
            loadCount = new AtomicInteger(0);
        }
        loadCount.incrementAndGet();
        AdLog.debug(this, "###### on all ad load, callback load count: " + (null == loadCount ? 0 : loadCount.get()) + "; callback error count: " + (null == errorCount ? 0 : errorCount.get()) + "; sdk ad count: " + (null == sdkAdCount ? 0 : sdkAdCount.get()) + "; ad result count: " + (null == resultCount? 0: resultCount.get()));
        if(null != callback){
            adList.add(callback);
        }
        // Delivery waits until loadCount reaches resultCount; e.g. resultCount 2 with calls (null,
        // ad) delivers a one-item list, while (null, null) reports 100006.
        if(loadCount.get() >= resultCount.get()){
            // An empty list or a missing listener ends here; 100006 can only be sent when a
            // listener exists.
            if(null == adList || adList.isEmpty() || null == this.callback){
                if(null != this.callback){
                    this.callback.onError(100006, "广告加载数据为空");
                }
                return;
            }
            // The listener's interface picks the shape: feed, express and native feed get the
            // whole list, while splash, reward, interstitial and banner get only element 0, cast
            // to the type their binder expects, so an element of another type throws
            // ClassCastException. A listener matching none of these gets nothing.
            if(this.callback instanceof AdStrategyConfig) {
                ((AdStrategyConfig)this.callback).bindSplash(((AdListenerProvider)adList.get(0)));
            } else if(this.callback instanceof AdCallbackHolder) {
                ((AdCallbackHolder)this.callback).onAdLoad(adList);
            } else if(this.callback instanceof com.seldenix.ssp.ad.api.express.AdEventListener) {
                ((com.seldenix.ssp.ad.api.express.AdEventListener)this.callback).onAdLoad(adList);
            } else if(this.callback instanceof com.seldenix.ssp.ad.api.nativefeed.AdCallback) {
                ((com.seldenix.ssp.ad.api.nativefeed.AdCallback)this.callback).onAdLoad(adList);
            } else if(this.callback instanceof com.seldenix.ssp.ad.api.reward.AdEventListener) {
                ((com.seldenix.ssp.ad.api.reward.AdEventListener)this.callback).setRewardVideoListener((AdBidListenerHolder) adList.get(0));
            } else if(this.callback instanceof com.seldenix.ssp.ad.api.interstitial.AdEventListener) {
                ((com.seldenix.ssp.ad.api.interstitial.AdEventListener)this.callback).bindInterstitial(((ListenerAware)adList.get(0)));
            } else if(this.callback instanceof com.seldenix.ssp.ad.api.banner.AdEventListener) {
                ((com.seldenix.ssp.ad.api.banner.AdEventListener)this.callback).setBannerListener(((BannerAdCallback)adList.get(0)));
            }
        }
    }

    //---------------------------------------------------以下是公用方法----------------------------------------------------------

    protected String regexReplace(String src, String reg, String value){
        // reg is compiled as a regular expression, and replaceAll treats $ and backslash in value
        // as group references and escapes, so neither macro names nor values are taken literally.
        Pattern p = Pattern.compile(reg);
        System.out.println("initial String: " + src);
        String result = p.matcher(src).replaceAll(value);
        System.out.println("String after replacing 1st Match: " + result);
        return result;
    }

    /**
     * Fills tracking macros in two passes from static AdMacros values. The first pass covers click
     * coordinates, size and click id; the method then derives time, absolute-coordinate and device
     * values into AdMacros fields and substitutes those, and the derived fields stay set for every
     * loader.
     */
    protected String replaceMacros(String url) {
        url = regexReplace(url, AdMacros.timestamp, AdMacros.extraValueO);   // 距离1970年1月1日的毫秒数
        url = regexReplace(url, AdMacros.progress, AdMacros.extraValueP);   // 播放进度百分比

        url = regexReplace(url, AdMacros.cDownX, AdMacros.extraValueQ);   // 广告点击按下时相对于广告的x轴坐标
        url = regexReplace(url, AdMacros.cDownY, AdMacros.extraValueR);   // 广告点击按下时相对于广告的y轴坐标
        url = regexReplace(url, AdMacros.cUpX, AdMacros.extraValueS);   // 广告点击抬起时相对于广告的x轴坐标
        url = regexReplace(url, AdMacros.cUpY, AdMacros.extraValueT);   // 广告点击抬起时相对于广告的y轴坐标
        url = regexReplace(url, AdMacros.cUpTime, AdMacros.extraValueU);   // 广告点击抬起时的毫秒时间戳

        url = regexReplace(url, AdMacros.cDownOffsetX, AdMacros.extraValueV);   // 广告点击偏移按下时相对于广告的x轴坐标
        url = regexReplace(url, AdMacros.cDownOffsetY, AdMacros.extraValueW);   // 广告点击偏移按下时相对于广告的y轴坐标
        url = regexReplace(url, AdMacros.cUpOffsetX, AdMacros.extraValueX);   // 广告点击偏移抬起时相对于广告的x轴坐标
        url = regexReplace(url, AdMacros.cUpOffsetY, AdMacros.extraValueY);   // 广告点击偏移抬起时相对于广告的y轴坐标
        url = regexReplace(url, AdMacros.width, AdMacros.extraValueZ);      // 广告尺寸——宽度
        url = regexReplace(url, AdMacros.height, AdMacros.extraValueA0);  // 广告尺寸——高度

        url = regexReplace(url, AdMacros.clickId, AdMacros.extraValueB0);   // 点击id
        url = regexReplace(url, AdMacros.clickArea, AdMacros.defaultZero);  // 素材具体点击区域

        url = regexReplace(url, AdMacros.downX, AdMacros.extraValueQ);   // 点击开始时x坐标
        url = regexReplace(url, AdMacros.downY, AdMacros.extraValueR);   // 点击开始时y坐标
        url = regexReplace(url, AdMacros.upX, AdMacros.extraValueS);   // 点击结束时x坐标
        url = regexReplace(url, AdMacros.upY, AdMacros.extraValueT);   // 点击结束时y坐标

        /********** config **********/
        AdMacros.extraValueG0 = "" + AdMacros.lastTimestamp;
        // With lastTimestamp 120000 and extraValueO "125000", H0 is 120, J0 is 125 - 120 = 5 and
        // Q0 is 125. extraValueO must hold a number, or Long.parseLong throws
        // NumberFormatException.
        AdMacros.extraValueH0 = "" + (int) (AdMacros.lastTimestamp / 1000);
        AdMacros.extraValueI0 = "" + AdMacros.extraValueO;
        AdMacros.extraValueJ0 = "" + (int) (Long.parseLong(AdMacros.extraValueO) / 1000 - AdMacros.lastTimestamp / 1000);
        AdMacros.extraValueK0 = AdMacros.extraValueQ;   // 点击开始时x坐标（屏幕绝对坐标）
        AdMacros.extraValueL0 = AdMacros.extraValueR;   // 点击开始时y坐标（屏幕绝对坐标）
        AdMacros.extraValueM0 = AdMacros.extraValueS;   // 点击结束时x坐标（屏幕绝对坐标）
        AdMacros.extraValueN0 = AdMacros.extraValueT;   // 点击结束时y坐标（屏幕绝对坐标）
        AdMacros.extraValueO0 = "";                     // 经度
        AdMacros.extraValueP0 = "";                     // 纬度
        AdMacros.extraValueQ0 = "" + (int) (Long.parseLong(AdMacros.extraValueO) / 1000);// 时间戳（秒）
        AdMacros.extraValueR0 = AdMacros.extraValueJ0;  // video duration
        AdMacros.extraValueT0 = AdReporter.reportPrefix;  // 终端IP地址
        AdMacros.extraValueW0 = FileUtils.encodeValue(AdMacros.extraValueV0); // IMEI加密，无需加密则传原文，如是md5加密那么encode就是md5函数
        AdMacros.upYAbsValue = FileUtils.encodeValue(AdMacros.upXAbsValue);

        // This second pass must come after the assignments above, since it substitutes the values
        // just derived.
        url = regexReplace(url, AdMacros.eventTimeStart, AdMacros.extraValueG0);     // 开始播放时的实际时间戳，毫秒
        url = regexReplace(url, AdMacros.eventTimeSecond, AdMacros.extraValueH0);
        url = regexReplace(url, AdMacros.eventTimeEnd, AdMacros.extraValueI0);
        url = regexReplace(url, AdMacros.videoDuration, AdMacros.extraValueJ0);     // 广告时长（秒）

        url = regexReplace(url, AdMacros.downXAbs, AdMacros.extraValueK0);     // 点击开始时x坐标（屏幕绝对坐标）
        url = regexReplace(url, AdMacros.downYAbs, AdMacros.extraValueL0);     // 点击开始时y坐标（屏幕绝对坐标）
        url = regexReplace(url, AdMacros.upXAbs, AdMacros.extraValueM0);     // 点击结束时x坐标（屏幕绝对坐标）
        url = regexReplace(url, AdMacros.upYAbs, AdMacros.extraValueN0);     // 点击结束时y坐标（屏幕绝对坐标）
        url = regexReplace(url, AdMacros.gpsLon, AdMacros.extraValueO0);     // 经度
        url = regexReplace(url, AdMacros.gpsLat, AdMacros.extraValueP0);     // 纬度
        url = regexReplace(url, AdMacros.tss, AdMacros.extraValueQ0);         // 时间戳（秒）
        url = regexReplace(url, AdMacros.vd, AdMacros.extraValueR0);     // video duration
        url = regexReplace(url, AdMacros.videoTime, AdMacros.extraValueS0);
        url = regexReplace(url, AdMacros.ip, AdMacros.extraValueT0);
        url = regexReplace(url, AdMacros.idfa, AdMacros.extraValueU0);
        url = regexReplace(url, AdMacros.idfaMd5, AdMacros.extraValueX0);
        url = regexReplace(url, AdMacros.imei, AdMacros.extraValueV0);
        url = regexReplace(url, AdMacros.imeiMd5, AdMacros.extraValueW0);
        url = regexReplace(url, AdMacros.ua, AdMacros.extraValueY0);

        url = regexReplace(url, AdMacros.timestamp, AdMacros.extraValueO);
        url = regexReplace(url, AdMacros.timestamp, AdMacros.extraValueO);
        url = regexReplace(url, AdMacros.timestamp, AdMacros.extraValueO);
        url = regexReplace(url, AdMacros.timestamp, AdMacros.extraValueO);
        url = regexReplace(url, AdMacros.timestamp, AdMacros.extraValueO);
        url = regexReplace(url, AdMacros.timestamp, AdMacros.extraValueO);

        return url;
    }

    /**
     * Response time is now minus the start time AdUtils holds for this ad's crequestid; that entry
     * is cleared after reporting.
     */
    public void reportAdEvent(int adEvent, String errCode) {
        if (adData == null) {
            return;
        }
        String requestId = adData.getCrequestid();
        long curTimeMills = System.currentTimeMillis();
        long responseTimeMills = curTimeMills - AdUtils.getStartTime(requestId);
        AdReporter.getInstance().reportEvent(adEvent, slotId, sdkType, thirdPosId, String.valueOf(curTimeMills), String.valueOf(responseTimeMills), errCode, adData);
        AdUtils.clearStartTime(requestId);
    }

    /**
     * Fires every ca URL on the loader's own adData.
     */
    public void reportCaMonitor(String sdkId, String ntagId) {
        AdLog.debug(this, "report ca monitor, sdk id: " + sdkId + "; third pos id: " + ntagId + "; data: " + adData);
        if (adData == null) {
            return;
        }
        Monitor monitor = adData.getMonitor();
        AdLog.debug(this, "report ca monitor, monitor: " + monitor);
        if (monitor == null) {
            return;
        }
        List<Ca> ca_list = monitor.getCa();
        // Empty URLs are skipped. Macros are filled with whatever AdMacros.extraValueO already
        // holds, since this method does not refresh it.
        for (Ca item : ca_list) {
            String url = item.getUrl();
            if (TextUtils.isEmpty(url)) {
                continue;
            }

            url = replaceMacros(url);

            // __SDKID__ and __NTAGID__ are replaced literally, only for items without their own
            // sdkid and only when both placeholders appear; e.g. a URL with only __SDKID__ is sent
            // unchanged.
            if (TextUtils.isEmpty(item.getSdkid())) {
                if (url.contains("__SDKID__") && url.contains("__NTAGID__")) {
                    url = url.replace("__SDKID__", sdkId).replace("__NTAGID__", ntagId);
                }
            }

            final String finalUrl = url;
            // Each URL gets its own RawUrlTask; success and failure are only logged, with no
            // retry.
            new RawUrlTask(url, new ResponseCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    AdLog.debug(AdLoader.this, "report ca monitor, success, url: " + finalUrl);
                }

                @Override
                public void onFailed(int code, String msg) {
                    AdLog.debug(AdLoader.this, "report ca monitor, failed, url: " + finalUrl + "; code: " + code + "; message: " + msg);
                }
            }).execute();
        }
    }

    /**
     * Works like reportCaMonitor, but for a passed-in ad, and skips an ad whose crequestid matches
     * the last one reported by any loader.
     */
    protected void reportCaMonitorOnClick(String sdkId, String ntagId, SAAllianceAdData mAdAllianceData) {
        AdLog.debug(this, "report ca monitor, sdk id: " + sdkId + "; third pos id: " + ntagId + "; data: " + mAdAllianceData);
        if (mAdAllianceData == null) {
            return;
        }

        // A repeated click on the same ad returns here. A click on a different ad replaces the
        // key, so coming back to the first ad reports again: clicks A, A, B, A send for A, B and
        // A.
        if (lastRequestId.equals(mAdAllianceData.getCrequestid())) {
            return;
        }
        // The key is stored before the monitor check, so an ad without monitor data still blocks
        // its repeats.
        lastRequestId = mAdAllianceData.getCrequestid();
        Log.e("ADallianceLog", "dsp点击上报" + lastRequestId);
        Monitor monitor = mAdAllianceData.getMonitor();
        AdLog.debug(this, "report ca monitor, monitor: " + monitor);
        if (monitor == null) {
            return;
        }
        List<Ca> ca_list = monitor.getCa();
        for (Ca item : ca_list) {
            String url = item.getUrl();
            if (TextUtils.isEmpty(url)) {
                continue;
            }

            url = replaceMacros(url);

            if (TextUtils.isEmpty(item.getSdkid())) {
                if (url.contains("__SDKID__") && url.contains("__NTAGID__")) {
                    url = url.replace("__SDKID__", sdkId).replace("__NTAGID__", ntagId);
                }
            }

            final String finalUrl = url;
            new RawUrlTask(url, new ResponseCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    AdLog.debug(AdLoader.this, "report ca monitor, success, url: " + finalUrl);
                }

                @Override
                public void onFailed(int code, String msg) {
                    AdLog.debug(AdLoader.this, "report ca monitor, failed, url: " + finalUrl + "; code: " + code + "; message: " + msg);
                }
            }).execute();
        }
    }

    /**
     * Fires the ledp URLs in the Monitor's advml section. openDeeplink passes empty sdk and tag
     * ids, so both placeholders in those URLs become empty strings.
     */
    protected void reportLedpMonitor(String sdkId, String ntagId, SAAllianceAdData mAdAllianceData) {
        AdLog.debug(this, "report pa monitor, sdk id: " + sdkId + "; third pos id: " + ntagId + "; data: " + mAdAllianceData);
        if (mAdAllianceData == null) {
            return;
        }
        Monitor monitor = mAdAllianceData.getMonitor();
        AdLog.debug(this, "report pa monitor, monitor: " + monitor);
        if (monitor == null) {
            return;
        }
        List<Ledp> ledp_list = monitor.getAdvml().getLedp();
        // A null ledp list sends nothing.
        if (ledp_list != null) {
            for (Ledp item : ledp_list) {
                String url = item.getUrl();
                if (TextUtils.isEmpty(url)) {
                    continue;
                }

                url = replaceMacros(url);

                if (TextUtils.isEmpty(item.getSdkid())) {
                    if (url.contains("__SDKID__") && url.contains("__NTAGID__")) {
                        url = url.replace("__SDKID__", sdkId).replace("__NTAGID__", ntagId);
                    }
                }

                final String finalUrl = url;
                new RawUrlTask(url, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        AdLog.debug(AdLoader.this, "report pa monitor, success, url: " + finalUrl);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AdLog.debug(AdLoader.this, "report pa monitor, failed, url: " + finalUrl + "; code: " + code + "; message: " + msg);
                    }
                }).execute();
            }
        }
    }

    /**
     * Fires every pa URL on the loader's own adData.
     */
    public void reportPaMonitor(String sdkId, String ntagId) {
        AdLog.debug(this, "report pa monitor, sdk id: " + sdkId + "; third pos id: " + ntagId + "; data: " + adData);
        if (adData == null) {
            return;
        }
        Monitor monitor = adData.getMonitor();
        AdLog.debug(this, "report pa monitor, monitor: " + monitor);
        if (monitor == null) {
            return;
        }
        List<Pa> pa_list = monitor.getPa();
        for (Pa item : pa_list) {
            String url = item.getUrl();
            if (TextUtils.isEmpty(url)) {
                continue;
            }

            // Each URL gets a fresh millisecond timestamp in extraValueO before its macros are
            // filled, which also feeds the derived time values in replaceMacros.
            AdMacros.extraValueO = "" + System.currentTimeMillis();   // 当前毫秒时间戳
            url = replaceMacros(url);

            if (TextUtils.isEmpty(item.getSdkid())) {
                if (url.contains("__SDKID__") && url.contains("__NTAGID__")) {
                    url = url.replace("__SDKID__", sdkId).replace("__NTAGID__", ntagId);
                }
            }

            final String finalUrl = url;
            new RawUrlTask(url, new ResponseCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    AdLog.debug(AdLoader.this, "report pa monitor, success, url: " + finalUrl);
                }

                @Override
                public void onFailed(int code, String msg) {
                    AdLog.debug(AdLoader.this, "report pa monitor, failed, url: " + finalUrl + "; code: " + code + "; message: " + msg);
                }
            }).execute();
        }
    }

    /**
     * Works like reportPaMonitor, but for a passed-in ad instead of this.adData, and has no repeat
     * guard.
     */
    protected void reportPaMonitorWithData(String sdkId, String ntagId, SAAllianceAdData mAdAllianceData) {
        AdLog.debug(this, "report pa monitor, sdk id: " + sdkId + "; third pos id: " + ntagId + "; data: " + mAdAllianceData);
        if (mAdAllianceData == null) {
            return;
        }
        Monitor monitor = mAdAllianceData.getMonitor();
        AdLog.debug(this, "report pa monitor, monitor: " + monitor);
        if (monitor == null) {
            return;
        }
        List<Pa> pa_list = monitor.getPa();
        for (Pa item : pa_list) {
            String url = item.getUrl();
            if (TextUtils.isEmpty(url)) {
                continue;
            }

            // As in reportPaMonitor, extraValueO is refreshed for each URL.
            AdMacros.extraValueO = "" + System.currentTimeMillis();   // 当前毫秒时间戳
            url = replaceMacros(url);

            if (TextUtils.isEmpty(item.getSdkid())) {
                if (url.contains("__SDKID__") && url.contains("__NTAGID__")) {
                    url = url.replace("__SDKID__", sdkId).replace("__NTAGID__", ntagId);
                }
            }

            final String finalUrl = url;
            new RawUrlTask(url, new ResponseCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    AdLog.debug(AdLoader.this, "report pa monitor, success, url: " + finalUrl);
                }

                @Override
                public void onFailed(int code, String msg) {
                    AdLog.debug(AdLoader.this, "report pa monitor, failed, url: " + finalUrl + "; code: " + code + "; message: " + msg);
                }
            }).execute();
        }
    }

}
