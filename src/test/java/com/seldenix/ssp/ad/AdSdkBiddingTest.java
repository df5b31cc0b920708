/*
 * Tests drive an AdProvider from AdSdkTestBase through splash, feed and reward-video requests,
 * setting each network's price and fill through static fields before a request and resetting them
 * after each test. They read the outcome from AdServer.reports, filtered by report kind and by
 * list position, so each case counts only reports added since it started, and from the shared log
 * the base's callbacks append to. shows runs a request, waits for the case's own done condition
 * and keeps the main looper turning a while longer, so late reports, such as a second show, are
 * counted too.
 */
package com.seldenix.ssp.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduBidding;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.seldenix.ssp.ad.api.AdProvider;
import com.seldenix.ssp.ad.api.express.AdCallbacks;
import com.seldenix.ssp.ad.api.express.ExpressListener;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/**
 * Bidding rounds: the networks a strategy marks as bidding load at once, and each network's own
 * price (the stand-ins' ecpm), not the strategy's order, picks the one ad shown; where no bidder
 * has an ad, the waterfall goes on. Slots: gdt "gdt-slot", kuaishou "4000001" (and its self-render
 * feed "4000002"), baidu "baidu-slot", and tt "tt-slot" in the waterfall.
 */
public class AdSdkBiddingTest extends AdSdkTestBase {

    @After
    public void networksHaveAdsAgain() {
        // Restores the defaults the other tests expect: gdt and kuaishou at 100, baidu at 0, and
        // every network with an ad.
        prices(100, 100, 0);
        com.qq.e.comm.StandIn.fill = com.kwad.sdk.api.StandIn.fill = BaiduNativeManager.fill = true;
    }

    /** The networks' own prices, in cents. */
    static void prices(int gdt, int kuaishou, int baidu) {
        com.qq.e.comm.StandIn.ecpm = gdt;
        com.kwad.sdk.api.StandIn.ecpm = kuaishou;
        // Baidu takes its price as a string level, so the int is turned into text.
        BaiduBidding.ecpmLevel = String.valueOf(baidu);
    }

    static void noBidderHasAnAd() {
        // Only the three bidders are emptied; the waterfall's tt slot is untouched and may still
        // serve.
        com.qq.e.comm.StandIn.fill = com.kwad.sdk.api.StandIn.fill = BaiduNativeManager.fill = false;
    }

    /** The ad server's reports of a kind since report number from. */
    static List<Map<String, String>> reports(int from, String kind) {
        List<Map<String, String>> out = new ArrayList<>();
        // Taking the sublist from an index read before the request keeps earlier cases' reports
        // out; a report matches when its path ends in exactly this kind.
        for (Map<String, String> report : AdServer.reports.subList(from, AdServer.reports.size()))
            if (report.get("path").equals("stat/ikanstat/" + kind)) out.add(report);
        return out;
    }

    /** The slots of the ads shown (event 7, step 0) since report number from. */
    static List<String> shown(int from) {
        List<String> slots = new ArrayList<>();
        for (Map<String, String> report : reports(from, "event"))
            if ("7".equals(report.get("event")) && "0".equals(report.get("step")) && "0".equals(report.get("n"))) slots.add(report.get("posid"));
        return slots;
    }

    /** The bidders' price reports since report number from. */
    static int priced(int from) {
        int n = 0;
        // Bid reports with an empty price are not counted, so the total is how many bidders gave a
        // price.
        for (Map<String, String> report : reports(from, "bid")) if (!report.get("price").isEmpty()) n++;
        return n;
    }

    /** Runs a request until done, and a little longer, and gives the slots of the ads it showed. */
    static List<String> shows(int from, Runnable request, BooleanSupplier done) throws InterruptedException {
        request.run();
        idleUntil(done);
        // Thirty rounds of a 10 ms sleep and a looper idle give reports posted after done time to
        // arrive.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown(from);
    }

    @Test
    public void theSplashOfTheHighestBidIsShownOnceAndNoBidFallsBack() throws Exception {
        // gdt is listed first, with the higher strategy price
        int[][] cases = {{200, 500}, {500, 200}};
        // Case 1: kuaishou's 500 beats gdt's 200 despite gdt's lead in the strategy; case 2: gdt's
        // 500 wins.
        String[] winners = {"4000001", "gdt-slot"};
        for (int c = 0; c < cases.length; c++) {
            prices(cases[c][0], cases[c][1], 0);
            // Clearing the log each round keeps the size and order checks to this request.
            log.clear();
            int from = AdServer.reports.size();
            List<String> shown = shows(from, () -> provider().loadSplash(macros("bid-splash"), container, 3000, splash()),
                    () -> log.contains("over") || log.contains("skip"));
            assertEquals(List.of(winners[c]), shown);
            // bind and show come first and exactly one more event follows, the over or skip that
            // ended the wait.
            assertEquals(List.of("bind", "show"), log.subList(0, 2));
            assertEquals(3, log.size());
            // Both bidders, gdt and kuaishou, reported a price.
            assertEquals(2, priced(from));
        }
        noBidderHasAnAd();
        log.clear();
        int from = AdServer.reports.size();
        List<String> shown = shows(from, () -> provider().loadSplash(macros("bid-splash"), container, 3000, splash()),
                () -> log.contains("over") || log.contains("skip"));
        assertEquals(List.of("bind", "show"), log.subList(0, 2));
        // Neither bidder's slot shows; whatever the waterfall serves is allowed.
        assertTrue(shown.toString(), !shown.contains("gdt-slot") && !shown.contains("4000001"));
    }

    @Test
    public void aSplashAndARewardVideoAskedAtOnceOfOneProviderBothShow() throws Exception {
        AdProvider provider = provider();
        provider.loadSplash(macros("bid-splash"), container, 3000, splash());
        provider.playRewardVideo(macros("bid-reward"), rewardAd());
        // both strategies have answered before either round runs
        Thread.sleep(500);
        // Waits for both the video's close and the splash's end.
        idleUntil(() -> log.contains("close") && (log.contains("over") || log.contains("skip")));
        assertTrue(log.toString(), log.contains("bind") && log.contains("show") && log.contains("close"));
    }

    @Test
    public void theFeedOfTheHighestBidIsShownOnceAndNoBidFallsBack() throws Exception {
        // listed: gdt, kuaishou's self-render feed, kuaishou's feed, baidu; a tie keeps the first
        int[][] cases = {{200, 500, 300}, {200, 300, 600}, {700, 300, 600}};
        String[] winners = {"4000002", "baidu-slot", "gdt-slot"};
        for (int c = 0; c < cases.length; c++) {
            prices(cases[c][0], cases[c][1], cases[c][2]);
            int from = AdServer.reports.size();
            assertEquals(List.of(winners[c]), shows(from, () -> feed(new ArrayList<>()), () -> !shown(from).isEmpty()));
            // Four priced reports, one from each listed bidder feed.
            assertEquals(4, priced(from));
        }
        noBidderHasAnAd();
        // Emptied so the child count below reflects only this request.
        container.removeAllViews();
        List<View> views = new ArrayList<>();
        int from = AdServer.reports.size();
        List<String> shown = shows(from, () -> feed(views), () -> !views.isEmpty() || container.getChildCount() > 0);
        // With no bidder filling, either nothing counts as shown or only tt's waterfall slot does.
        assertTrue(shown.toString(), shown.isEmpty() || shown.equals(List.of("tt-slot")));
        // Something was still rendered, either handed to the listener or added to the container.
        assertTrue(!views.isEmpty() || container.getChildCount() > 0);
    }

    @Test
    public void theListenerHearsTheShowOfTheWinningGdtFeed() throws Exception {
        // gdt's 700 tops baidu's 600 and kuaishou's 300.
        prices(700, 300, 600);
        int from = AdServer.reports.size();
        List<String> shown = shows(from, () -> provider().showExpressFeed(macros("bid-feed"), container, new com.seldenix.ssp.ad.api.express.AdEventListener() {
            public void onAdLoad(List<AdCallbacks> ads) {
                for (AdCallbacks ad : ads) {
                    ad.setExpressListener(new ExpressListener() {
                        public void onError(int code, String msg) { }
                        public void onAdShow() { log.add("show"); }
                        public void onAdRender(View view) { }
                        public void onAdClick() { }
                        public void onAdClose() { }
                    });
                }
            }
            public void onError(int code, String msg) { log.add("error " + code); }
        }), () -> log.contains("show"));
        assertEquals(List.of("gdt-slot"), shown);
        assertTrue(log.toString(), log.contains("show"));
    }

    /** Asks for a feed ad; each ad handed over is listened to, and the views rendered go to views. */
    void feed(List<View> views) {
        provider().showExpressFeed(macros("bid-feed"), container, new com.seldenix.ssp.ad.api.express.AdEventListener() {
            public void onAdLoad(List<AdCallbacks> ads) {
                for (AdCallbacks ad : ads) {
                    ad.setExpressListener(new ExpressListener() {
                        public void onError(int code, String msg) { }
                        public void onAdShow() { }
                        // Only rendered views are collected; shows are counted from the server
                        // reports.
                        public void onAdRender(View view) { views.add(view); }
                        public void onAdClick() { }
                        public void onAdClose() { }
                    });
                }
            }
            public void onError(int code, String msg) { log.add("error " + code); }
        });
    }

    @Test
    public void theRewardVideoOfTheHighestBidIsPlayedOnceAndNoBidFallsBack() throws Exception {
        // Same prices and winners as the splash cases: kuaishou at 500, then gdt at 500.
        int[][] cases = {{200, 500}, {500, 200}};
        String[] winners = {"4000001", "gdt-slot"};
        for (int c = 0; c < cases.length; c++) {
            prices(cases[c][0], cases[c][1], 0);
            log.clear();
            int from = AdServer.reports.size();
            assertEquals(List.of(winners[c]), shows(from, () -> provider().playRewardVideo(macros("bid-reward"), rewardAd()), () -> log.contains("close")));
            // Each reward-video event arrives exactly once and in this order.
            assertEquals(List.of("loaded", "show", "complete", "reward", "close"), log);
            assertEquals(2, priced(from));
        }
        noBidderHasAnAd();
        log.clear();
        int from = AdServer.reports.size();
        List<String> shown = shows(from, () -> provider().playRewardVideo(macros("bid-reward"), rewardAd()), () -> log.contains("close"));
        assertEquals(List.of("loaded", "show", "complete", "reward", "close"), log);
        assertTrue(shown.toString(), !shown.contains("gdt-slot") && !shown.contains("4000001"));
    }
}
