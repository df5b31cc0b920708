package com.seldenix.ssp.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.seldenix.ssp.ad.activity.SAAllianceWebViewActivity;
import com.seldenix.ssp.ad.api.express.AdCallbacks;
import com.seldenix.ssp.ad.api.express.ExpressListener;
import com.seldenix.ssp.ad.banner.NmBannerAd;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.SAAllianceEngineStartegyData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.SdkManager;
import com.seldenix.ssp.ad.engine.ResponseCallback;
import com.seldenix.ssp.ad.engine.request.AdOriginRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import adserver.AdServer;

/** Each job of the ad SDK, through its public API. */
public class AdSdkJobsTest extends AdSdkTestBase {

    @Test
    public void initKeepsTheApplicationAndMarksTheFirstLaunchDone() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, SdkManager.getInstance().getAppContext());
        assertFalse(app.getSharedPreferences("yx_game", 0).getBoolean("FIRST", true));
    }

    @Test
    public void splashFromTheOwnEngineShowsInTheContainerAndIsReported() throws Exception {
        String[] reports = {"stat/ikanstat/load", "stat/ikanstat/event", "stat/ikanstat/exposure", "monitor/pa"};
        int[] before = Arrays.stream(reports).mapToInt(AdServer::count).toArray();
        provider().loadSplash(macros("nm-splash"), container, 3000, splash());
        // requested and loaded, shown, exposure of the network, the creative's show monitor
        BooleanSupplier reported = () -> IntStream.range(0, reports.length).allMatch(i -> AdServer.count(reports[i]) > before[i]);
        idleUntil(() -> log.contains("show") && reported.getAsBoolean());
        assertEquals(List.of("bind", "show"), log);
        assertEquals(1, container.getChildCount());
        assertTrue(reported.getAsBoolean());
    }

    @Test
    public void eachNetworksSplashShowsOneAdAndEndsToTheListener() throws Exception {
        for (String network : new String[]{"gdt", "tt", "ks", "baidu", "sigmob", "oneway", "mtg", "gromore", "beizi"}) {
            log.clear();
            provider().loadSplash(macros(network), container, 3000, splash());
            idleUntil(() -> log.contains("over") || log.contains("skip"));
            assertTrue(network + " " + log, List.of(List.of("bind", "show", "over"), List.of("bind", "show", "skip")).contains(log));
        }
    }

    @Test
    public void rewardVideoPlaysToTheReward() throws Exception {
        provider().loadRewardVideo(macros("baidu"), reward());
        idleUntil(() -> log.contains("close"));
        assertEquals(List.of("show", "complete", "reward", "close"), log);
    }

    @Test
    public void interstitialShowsAndIsDismissed() throws Exception {
        provider().loadInterstitial(macros("baidu"), interstitial());
        idleUntil(() -> log.contains("dismiss"));
        assertEquals(List.of("bind", "show", "dismiss"), log);
    }

    /** Each network's feed hands its ad's view to the listener (onAdRender) or puts it in the container. */
    @Test
    public void eachNetworksFeedRendersItsAdsView() throws Exception {
        for (String network : new String[]{"gdt", "tt", "ks", "baidu", "sigmob", "oneway", "mtg", "gromore"}) {
            log.clear();
            container.removeAllViews();
            List<View> views = new ArrayList<>();
            provider().showExpressFeed(macros(network), container, new com.seldenix.ssp.ad.api.express.AdEventListener() {
                public void onAdLoad(List<AdCallbacks> ads) {
                    log.add("load");
                    for (AdCallbacks ad : ads) {
                        ad.setExpressListener(new ExpressListener() {
                            public void onError(int code, String msg) { log.add("error " + code); }
                            public void onAdShow() { }
                            public void onAdRender(View view) { views.add(view); }
                            public void onAdClick() { }
                            public void onAdClose() { }
                        });
                    }
                }
                public void onError(int code, String msg) { log.add("error " + code); }
            });
            idleUntil(() -> !views.isEmpty() || container.getChildCount() > 0);
            assertNotNull(network + " " + log, views.isEmpty() ? container.getChildAt(0) : views.get(0));
            assertEquals(network, "load", log.get(0));
        }
    }

    /** An own-engine banner of the slot; its view enters the container once its image loaded. */
    View banner(String slot) throws Exception {
        AdStatus status = new AdStatus(1, 1);
        new NmBannerAd(new WeakReference<>(activity), slot, "10011", "", AdPlatform.NM, container, macros(""),
                new SAAllianceAdData(), status, new com.seldenix.ssp.ad.api.feed.AdCallbackHolder() {
                    public void onAdLoad(List<?> ads) { log.add("load " + ads.size()); }
                    public void onError(int code, String msg) { log.add("error " + code); }
                }, null, "", 1.0);
        idleUntil(() -> container.getChildCount() > 0);
        return container.getChildAt(0);
    }

    @Test
    public void bannerFromTheOwnEngineLoadsIntoTheContainer() throws Exception {
        View view = banner("nm-banner");
        assertEquals(List.of("load 1"), log);
        assertNotNull(view.findViewById(R.id.iv_nm_banner_content));
    }

    @Test
    public void strategyFetchAnswersTheNetworksOfTheRequest() throws Exception {
        List<SAAllianceEngineStartegyData> answers = new ArrayList<>();
        new AdOriginRequest(macros("waterfall"), 1, 0, new ResponseCallback<SAAllianceEngineStartegyData>() {
            public void onSuccess(SAAllianceEngineStartegyData data) { answers.add(data); }
            public void onFailed(int code, String msg) { log.add("error " + code); }
        }).execute();
        idleUntil(() -> !answers.isEmpty() || !log.isEmpty());
        SAAllianceEngineStartegyData strategy = answers.get(0);
        assertEquals(32, strategy.getCrequestid().length());
        assertEquals(2, strategy.getData().size());
        assertEquals(AdPlatform.BAIDU, strategy.getData().get(0).getSdkid());
        assertEquals("500", strategy.getData().get(1).getsortPrice());
        // the answer's time is kept under its crequestid: later reports of its ads count from it
        long answered = AdUtils.getStartTime(strategy.getCrequestid());
        Thread.sleep(5);
        assertEquals(answered, AdUtils.getStartTime(strategy.getCrequestid()));
    }

    @Test
    public void clickOpensTheLandingPageTheDownloadOrTheDeeplink() throws Exception {
        banner("nm-banner").performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(SAAllianceWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertNotNull(page.getSerializableExtra("extra_name_land_page_ad_data"));

        container.removeAllViews();
        banner("nm-banner-apk").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File apk = new File(activity.getExternalCacheDir(), "nmssp_download/com.example.demo/demo.apk");
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(apk.exists());
        assertEquals("application/vnd.android.package-archive",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());

        container.removeAllViews();
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("demo://open"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.demo";
        app.activityInfo.name = "Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(open, app);
        banner("nm-banner-deeplink").performClick();
        idleUntil(() -> AdServer.count("monitor/ledp") > 0);
        assertEquals(1, AdServer.count("monitor/ledp"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
