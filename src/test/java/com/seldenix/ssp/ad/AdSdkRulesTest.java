package com.seldenix.ssp.ad;

import static com.seldenix.ssp.ad.AdSdkJobsTest.idleUntil;
import static com.seldenix.ssp.ad.AdSdkJobsTest.log;
import static com.seldenix.ssp.ad.AdSdkJobsTest.macros;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.seldenix.ssp.ad.api.AdProvider;
import com.seldenix.ssp.ad.api.AdSdk;
import com.seldenix.ssp.ad.api.splash.AdListenerProvider;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;
import com.seldenix.ssp.ad.api.splash.SplashListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.engine.request.ExposureTask;
import com.seldenix.ssp.ad.reward.GdtRewardVideoAd;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import adserver.AdServer;

/** The rules the ad jobs rest on: fallback, price order with one ad shown per request, the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkRulesTest {

    Activity activity;
    FrameLayout container;
    AdProvider provider;

    @BeforeClass
    public static void startServer() throws Exception {
        ExposureTask.baseUrl = "http://localhost:" + AdServer.start(0) + "/";
    }

    @Before
    public void setUp() {
        log.clear();
        AdSdk.init(RuntimeEnvironment.getApplication(), null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        provider = AdSdk.createProvider().createProvider(activity);
    }

    @Test
    public void aFailingNetworkFallsBackToTheNextAndOnlyAllFailingIsAnError() throws Exception {
        // "waterfall": an unknown network at 500, then baidu at 100
        provider.loadInterstitial(macros("waterfall"), AdSdkJobsTest.interstitial());
        idleUntil(() -> log.contains("dismiss"));
        assertEquals(List.of("bind", "show", "dismiss"), log);

        log.clear();
        // "unknown": two unknown networks
        provider.loadInterstitial(macros("unknown"), AdSdkJobsTest.interstitial());
        idleUntil(() -> !log.isEmpty());
        assertEquals(List.of("error 100007"), log);
    }

    @Test
    public void ofTwoNetworksThatBothLoadOnlyOneAdIsShown() throws Exception {
        // "bidding": gdt at 120, tt at 300
        provider.loadSplash(macros("bidding"), container, 3000, new AdStrategyConfig() {
            public void bindSplash(AdListenerProvider ad) {
                log.add("bind");
                ad.setSplashListener(new SplashListener() {
                    public void onAdShow() { log.add("show"); }
                    public void onAdSkip() { log.add("skip"); }
                    public void onAdClick() { log.add("click"); }
                    public void onAdTimeOver() { log.add("over"); }
                    public void onAdError(int code) { log.add("error " + code); }
                });
            }
            public void onSplashReady() { log.add("ready"); }
            public void onError(int code, String msg) { log.add("error " + code); }
        });
        idleUntil(() -> log.size() >= 4);
        // Both loaded ads are bound; only the first one ready, the higher-priced tt's, is shown and counts down to
        // its end ("over"); gdt's, dropped, never shows (it would end with "skip").
        assertEquals(List.of("bind", "bind", "show", "over"), log);
    }

    @Test
    public void aLoadedGdtRewardVideoIsCachedFor28MinutesAndShownFromTheCacheOnce() throws Exception {
        provider.loadRewardVideo(macros("gdt"), AdSdkJobsTest.reward());
        idleUntil(() -> AdGlobalState.cachedRewardAd != null);
        assertTrue(log.isEmpty());
        long left = AdGlobalState.cacheExpireTime - System.currentTimeMillis();
        assertTrue(left > 27 * 60 * 1000 && left <= 28 * 60 * 1000);

        GdtRewardVideoAd.showCachedAd("gdt-slot", "", "", new SAAllianceAdData(), activity, null);
        idleUntil(() -> log.contains("close"));
        assertEquals(List.of("show", "complete", "reward", "close"), log);
        assertNull(AdGlobalState.cachedRewardAd);
    }
}
