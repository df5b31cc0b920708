/*
 * Uses the same provider calls and log as the job tests. The strategies named here are each built
 * to exercise one rule: fallback past failing networks, choosing between networks by price, and
 * reuse of ads kept earlier. Each case's networks and prices come from the server's data and are
 * noted beside it.
 */
package com.seldenix.ssp.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.interstitial.InterstitialCacheManager;
import com.seldenix.ssp.ad.reward.GdtRewardVideoAd;

import org.junit.Test;

import java.util.List;

/** The rules the ad jobs rest on: fallback, price order with one ad shown per request, the cache. */
public class AdSdkRulesTest extends AdSdkTestBase {

    /**
     * Error 100007 is the code expected when no network of the strategy loads. The log must hold
     * only that one entry, not one per failed network.
     */
    @Test
    public void aFailingNetworkFallsBackToTheNextAndOnlyAllFailingIsAnError() throws Exception {
        // "waterfall": an unknown network at 500, then baidu at 100
        provider().loadInterstitial(macros("waterfall"), interstitial());
        idleUntil(() -> log.contains("dismiss"));
        assertEquals(List.of("bind", "show", "dismiss"), log);

        log.clear();
        // "unknown": two unknown networks
        provider().loadInterstitial(macros("unknown"), interstitial());
        // Waits for the first entry of any kind; the exact comparison below then rejects anything
        // else.
        idleUntil(() -> !log.isEmpty());
        assertEquals(List.of("error 100007"), log);
    }

    @Test
    public void aSplashRequestShowsTheAdOfItsHighestPricedNetworkThatLoads() throws Exception {
        // "bidding": gdt at 120, tt at 300 (ends with "over"); "sigmob-gromore": sigmob at 300
        // ("skip"), gromore at 120; "gromore-sigmob" the other way round; "waterfall": an unknown
        // network at 500, then baidu at 100 ("skip").
        String[][] cases = {{"bidding", "over"}, {"sigmob-gromore", "skip"}, {"gromore-sigmob", "over"}, {"waterfall", "skip"}};
        // Each pair holds a strategy and the ending its winning network reports. The ending is
        // what shows which network was chosen.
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
        // Waits on the SDK's static cachedRewardAd rather than on the log, because keeping the ad
        // logs nothing past "loaded".
        idleUntil(() -> AdGlobalState.cachedRewardAd != null);
        assertEquals(List.of("loaded"), log);
        // The kept ad must expire between 27 and 28 minutes from now. For example, an expiry set
        // 28 minutes after keeping, read 2 s later, leaves 1,678,000 ms, which lies in (1,620,000,
        // 1,680,000].
        long left = AdGlobalState.cacheExpireTime - System.currentTimeMillis();
        assertTrue(left > 27 * 60 * 1000 && left <= 28 * 60 * 1000);
        // The reward listener passed here is null, so the events below must reach the reward()
        // listener that rewardAd() set on the handle when it logged "loaded".
        GdtRewardVideoAd.showCachedAd("gdt-slot", "", "", new SAAllianceAdData(), activity, null);
        idleUntil(() -> log.contains("close"));
        assertEquals(List.of("loaded", "show", "complete", "reward", "close"), log);
        // Playing must clear the kept ad.
        assertNull(AdGlobalState.cachedRewardAd);

        // A kept GroMore video is played by the next play, whatever its networks, to that play's
        // listener (the preload's hears nothing more); the play after that loads its own.
        log.clear();
        provider().showRewardVideo(macros("gromore"), rewardAd());
        // Waits for the preload's "loaded". The log is cleared before each play, so any later
        // event from the preload's listener would show up in that play's log and fail it.
        idleUntil(() -> !log.isEmpty());
        for (String player : new String[]{"kept", "own"}) {
            log.clear();
            // Both plays ask for "baidu", yet the first is expected to play the kept GroMore
            // video. The log cannot tell the two apart; it only shows that each play reports the
            // full sequence once.
            provider().playRewardVideo(macros("baidu"), rewardAd());
            idleUntil(() -> log.contains("close"));
            assertEquals(player, List.of("loaded", "show", "complete", "reward", "close"), log);
        }
    }

    @Test
    public void anInterstitialKeptByAParallelLoadIsShownOnceToTheNextRequest() throws Exception {
        // "gromore-low": GroMore at 0.3; a parallel load keeps an ad priced under 0.5 for later
        AdMacros parallel = macros("gromore-low");
        // Setting loaded marks the request as the parallel load. It is expected only to bind and
        // to put its ad in the "groInter" cache, not to show it.
        parallel.loaded = true;
        provider().loadInterstitial(parallel, interstitial());
        idleUntil(() -> InterstitialCacheManager.hasAvailableAd("groInter"));
        assertEquals(List.of("bind"), log);

        log.clear();
        // The first "baidu" request is expected to show the kept ad and empty the cache. The
        // second finds the cache empty and must load and show on its own.
        provider().loadInterstitial(macros("baidu"), interstitial());
        idleUntil(() -> log.contains("dismiss"));
        assertEquals(List.of("bind", "show", "dismiss"), log);
        assertTrue(InterstitialCacheManager.getCache("groInter").isEmpty());

        log.clear();
        provider().loadInterstitial(macros("baidu"), interstitial());
        idleUntil(() -> log.contains("dismiss"));
        assertEquals(List.of("bind", "show", "dismiss"), log);
    }
}
