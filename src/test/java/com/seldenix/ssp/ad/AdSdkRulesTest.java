package com.seldenix.ssp.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.express.AdCallbacks;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.impl.expressfeed.ExpressFeedView;
import com.seldenix.ssp.ad.interstitial.FullScreenVideoLoader;
import com.seldenix.ssp.ad.interstitial.GdtInterstitialAd;
import com.seldenix.ssp.ad.interstitial.InterstitialCacheManager;
import com.seldenix.ssp.ad.interstitial.KuaishouFullScreenAd;
import com.seldenix.ssp.ad.interstitial.MintegralInterstitialAd;
import com.seldenix.ssp.ad.interstitial.NmInterstitialAd;
import com.seldenix.ssp.ad.interstitial.SigmobInterstitialAdapter;
import com.seldenix.ssp.ad.interstitial2.KsInterstitialAdapter;
import com.seldenix.ssp.ad.reward.GdtRewardVideoAd;
import com.seldenix.ssp.ad.reward.MtgRewardVideoLoader;
import com.seldenix.ssp.ad.reward.RewardVideoAdapter;
import com.seldenix.ssp.ad.reward.RewardVideoBidAd;
import com.seldenix.ssp.ad.reward.SigmobRewardAd;
import com.seldenix.ssp.ad.reward.TtRewardVideoLoader;
import com.seldenix.ssp.ad.splash.NmSplashAd;
import com.seldenix.ssp.ad.splash.SplashAd2;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import adserver.AdServer;

/** The rules the ad jobs rest on: fallback, price order with one ad shown per request, the cache. */
public class AdSdkRulesTest extends AdSdkTestBase {

    @Test
    public void aFailingNetworkFallsBackToTheNextAndOnlyAllFailingIsAnError() throws Exception {
        // "waterfall": an unknown network at 500, then baidu at 100
        provider().loadInterstitial(macros("waterfall"), interstitial());
        idleUntil(() -> log.contains("dismiss"));
        assertEquals(List.of("bind", "show", "dismiss"), log);

        log.clear();
        // "unknown": two unknown networks
        provider().loadInterstitial(macros("unknown"), interstitial());
        idleUntil(() -> !log.isEmpty());
        assertEquals(List.of("error 100007"), log);
    }

    @Test
    public void aSplashRequestShowsTheAdOfItsHighestPricedNetworkThatLoads() throws Exception {
        // "bidding": gdt at 120, tt at 300 (ends with "over"); "sigmob-gromore": sigmob at 300
        // ("skip"), gromore at 120; "gromore-sigmob" the other way round; "waterfall": an unknown
        // network at 500, then baidu at 100 ("skip").
        String[][] cases = {{"bidding", "over"}, {"sigmob-gromore", "skip"}, {"gromore-sigmob", "over"}, {"waterfall", "skip"}};
        for (String[] c : cases) {
            log.clear();
            provider().loadSplash(macros(c[0]), container, 3000, splash());
            idleUntil(() -> log.contains(c[1]));
            assertEquals(c[0], List.of("bind", "show", c[1]), log);
        }
    }

    @Test
    public void aPreloadedRewardVideoIsKeptAndThenPlayedOnceToItsPlayer() throws Exception {
        provider().showRewardVideo(macros("gdt"), rewardAd());
        idleUntil(() -> AdGlobalState.cachedRewardAd != null);
        assertEquals(List.of("loaded"), log);
        long left = AdGlobalState.cacheExpireTime - System.currentTimeMillis();
        assertTrue(left > 27 * 60 * 1000 && left <= 28 * 60 * 1000);
        GdtRewardVideoAd.showCachedAd("gdt-slot", "", "", new SAAllianceAdData(), activity, null);
        idleUntil(() -> log.contains("close"));
        assertEquals(List.of("loaded", "show", "complete", "reward", "close"), log);
        assertNull(AdGlobalState.cachedRewardAd);

        // A kept GroMore video is played by the next play, whatever its networks, to that play's
        // listener (the preload's hears nothing more); the play after that loads its own.
        log.clear();
        provider().showRewardVideo(macros("gromore"), rewardAd());
        idleUntil(() -> !log.isEmpty());
        for (String player : new String[]{"kept", "own"}) {
            log.clear();
            provider().playRewardVideo(macros("baidu"), rewardAd());
            idleUntil(() -> log.contains("close"));
            assertEquals(player, List.of("loaded", "show", "complete", "reward", "close"), log);
        }
    }

    @Test
    public void anInterstitialKeptByAParallelLoadIsShownOnceToTheNextRequest() throws Exception {
        // "gromore-low": GroMore at 0.3; a parallel load keeps an ad priced under 0.5 for later
        AdMacros parallel = macros("gromore-low");
        parallel.loaded = true;
        provider().loadInterstitial(parallel, interstitial());
        idleUntil(() -> InterstitialCacheManager.hasAvailableAd("groInter"));
        assertEquals(List.of("bind"), log);

        log.clear();
        provider().loadInterstitial(macros("baidu"), interstitial());
        idleUntil(() -> log.contains("dismiss"));
        assertEquals(List.of("bind", "show", "dismiss"), log);
        assertTrue(InterstitialCacheManager.getCache("groInter").isEmpty());

        log.clear();
        provider().loadInterstitial(macros("baidu"), interstitial());
        idleUntil(() -> log.contains("dismiss"));
        assertEquals(List.of("bind", "show", "dismiss"), log);
    }

    /** A request's tracker is told once whether its load succeeded or failed (core.Listener). */
    @Test
    public void anOwnEngineFeedAdWithoutATemplateIsToldToTheTrackerAsFailedOnly() throws Exception {
        // "nm-feed-notemplate": the own engine's feed ad, with an image but no template
        provider().showExpressFeed(macros("nm-feed-notemplate"), container, new com.seldenix.ssp.ad.api.express.AdEventListener() {
            public void onAdLoad(List<AdCallbacks> ads) { log.add("load"); }
            public void onError(int code, String msg) { log.add("error " + code); }
        });
        idleUntil(() -> !log.isEmpty());
        assertEquals(List.of("error 100005"), log);
        // the provider's tracker logs "ad loaded, request <id>" or "ad load failed, request <id>"
        List<String> told = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AD_ALLIANCE_SDK_AdGlobalState")) {
            if (item.msg.startsWith("ad load")) {
                told.add(item.msg.replaceAll(", request .*", ""));
            }
        }
        assertEquals(List.of("ad load failed"), told);
    }

    /**
     * Two ads of a network made one after the other, before either has loaded, each report under
     * their own slot (posid), from one loader (tposid) each; each ad's data (crequestid) is named
     * for its slot.
     */
    @Test
    public void twoAdsMadeBeforeEitherLoadsEachReportUnderTheirOwnSlot() throws Exception {
        WeakReference<Activity> ref = new WeakReference<>(activity);
        Map<String, Consumer<String>> networks = new LinkedHashMap<>();
        networks.put("gdt-1 gdt-2", slot -> new GdtInterstitialAd(ref, slot, "gdt-app", "", "", macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), interstitial(), null, slot, 120.0));
        networks.put("mtg-1_unit mtg-2_unit", slot -> new MintegralInterstitialAd(ref, slot, "mtg-app", "", "", macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), interstitial(), null, slot, 110.0));
        networks.put("sigmob-1 sigmob-2", slot -> new SigmobRewardAd(ref, slot, "sigmob-app", "", "", macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), rewardAd(), null, slot, 110.0));
        // the own engine has a splash ad for "nm-splash" only
        networks.put("nm-splash nm-none", slot -> new NmSplashAd(ref, slot, "10011", "", "", container, 3000, macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), splash(), null, slot, 100.0));
        networks.put("4000001 4000002", slot -> new KsInterstitialAdapter(ref, slot, "ks-app", "", "", macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), interstitial(), null, slot, 110.0));
        networks.put("beizi-1 beizi-2", slot -> new RewardVideoAdapter(ref, slot, macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), rewardAd(), null, slot, 110.0));
        networks.put("oneway-1 oneway-2", slot -> new SplashAd2(ref, slot, "oneway-app", "", "", container, 3000, macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), splash(), null, slot, 110.0));
        networks.put("4000021 4000022", slot -> new ExpressFeedView(ref, slot, "ks-app", "", "", macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), null, null, slot, 110.0, new AdGlobalState(activity)));
        // the own engine has no ad for these slots, so each load ends in its failure report
        networks.put("nm-no-ad-1 nm-no-ad-2", slot -> new NmInterstitialAd(ref, slot, "10011", "", "", macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), interstitial(), null, slot, 100.0));
        networks.put("tt-1 tt-2", slot -> new FullScreenVideoLoader(ref, slot, "tt-app", "", "", macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), interstitial(), null, slot, 110.0));
        networks.put("sigmob-inter-1 sigmob-inter-2", slot -> new SigmobInterstitialAdapter(ref, slot, "sigmob-app", "", "", macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), interstitial(), null, slot, 110.0));
        networks.put("4000011 4000012", slot -> new KuaishouFullScreenAd(ref, slot, "ks-app", "", "", macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), interstitial(), null, slot, 110.0));
        networks.put("mtgr-1_unit mtgr-2_unit", slot -> new MtgRewardVideoLoader(ref, slot, "mtg-app", "", "", macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), rewardAd(), null, slot, 110.0));
        networks.put("ttr-1 ttr-2", slot -> new TtRewardVideoLoader(ref, slot, "tt-app", "", "", macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), rewardAd(), null, slot, 110.0));
        networks.put("baidur-1 baidur-2", slot -> new RewardVideoBidAd(ref, slot, "baidu-app", "", "", macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), rewardAd(), null, slot, 110.0));
        for (Map.Entry<String, Consumer<String>> network : networks.entrySet()) {
            List<String> slots = Arrays.asList(network.getKey().split(" "));
            int from = AdServer.reports.size();
            slots.forEach(network.getValue());
            // until no report has come for half a second
            long[] last = {-1, 0};
            idleUntil(() -> {
                if (last[0] != AdServer.reports.size()) {
                    last[0] = AdServer.reports.size();
                    last[1] = System.currentTimeMillis();
                }
                return System.currentTimeMillis() - last[1] > 500;
            });
            Map<String, Set<String>> loaders = new HashMap<>();
            Set<String> loaded = new HashSet<>();
            for (Map<String, String> report : AdServer.reports.subList(from, AdServer.reports.size())) {
                String ad = report.get("ad");
                if (slots.contains(ad) && report.get("posid") != null) {
                    assertEquals(report.toString(), ad, report.get("posid"));
                    loaders.computeIfAbsent(ad, k -> new HashSet<>()).add(report.get("tposid"));
                    if ("1".equals(report.get("stage"))) {
                        loaded.add(ad);
                    }
                }
            }
            // each ad's load ends (stage 1), and one loader reports it
            assertEquals(network.getKey(), new HashSet<>(slots), loaded);
            loaders.values().forEach(tposids -> assertEquals(network.getKey() + " " + tposids, 1, tposids.size()));
        }
        // the Kuaishou ads are kept for the next interstitial request, which is another test's
        InterstitialCacheManager.getCache("ksInter").clear();
        InterstitialCacheManager.getCache("ksFullInter").clear();
    }
}
