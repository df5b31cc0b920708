/*
 * Drives each ad job (splash, reward video, interstitial, express feed and banner) through the
 * provider's load and show calls, once per network name given to macros, and checks the exact
 * order of events that land in the shared log list. Loads finish asynchronously, so each test
 * polls with idleUntil until the expected event or report appears and only then asserts. Report
 * delivery is checked through AdServer.count per path, measured against a count taken before the
 * request. Loops clear log, and sometimes container, because every iteration reuses those fields.
 * Tests that change static state (AdGlobalState.splashShowing, OWRewardedAd.closeType) set it back
 * before asserting.
 */
package com.seldenix.ssp.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.view.ViewGroup;
import android.widget.VideoView;

import com.seldenix.ssp.ad.activity.NMRewardVideoActivity;
import com.seldenix.ssp.ad.activity.SAAllianceWebViewActivity;
import com.seldenix.ssp.ad.api.express.AdCallbacks;
import com.seldenix.ssp.ad.api.splash.AdListenerProvider;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;
import com.seldenix.ssp.ad.api.reward.AdBidListenerHolder;
import com.seldenix.ssp.ad.api.express.ExpressListener;
import com.seldenix.ssp.ad.banner.NmBannerAd;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.reward.GdtRewardVideoAd;
import com.seldenix.ssp.ad.splash.KsSplashAdWrapper;
import com.seldenix.ssp.ad.splash.SplashAdRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import adserver.AdServer;
import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.enums.OnewayAdCloseType;

/** Each job of the ad SDK, through its public API. */
public class AdSdkJobsTest extends AdSdkTestBase {

    @Test
    public void initMarksTheFirstLaunchDone() {
        Application app = RuntimeEnvironment.getApplication();
        // The key defaults to true when absent, so reading false shows it was written as false
        // before the test body ran; mode 0 is MODE_PRIVATE.
        assertFalse(app.getSharedPreferences("yx_game", 0).getBoolean("FIRST", true));
    }

    @Test
    public void splashFromTheOwnEngineShowsInTheContainerAndIsReported() throws Exception {
        String[] reports = {"stat/ikanstat/load", "stat/ikanstat/event", "stat/ikanstat/exposure", "monitor/pa"};
        // Counts are global and grow across tests, so each path's count is snapshot here and the
        // check below needs only one new report per path.
        int[] before = Arrays.stream(reports).mapToInt(AdServer::count).toArray();
        provider().loadSplash(macros("nm-splash"), container, 3000, splash());
        // requested and loaded, shown, exposure of the network, the creative's show monitor
        BooleanSupplier reported = () -> IntStream.range(0, reports.length).allMatch(i -> AdServer.count(reports[i]) > before[i]);
        // Waits for the show event and all four counters together; waiting on log alone would let
        // the report assertions run before the reports arrive.
        idleUntil(() -> log.contains("show") && reported.getAsBoolean());
        // Exactly bind then show, so the splash has not ended yet and no over or skip has been
        // logged.
        assertEquals(List.of("bind", "show"), log);
        // The own engine's splash puts exactly one view into container.
        assertEquals(1, container.getChildCount());
        assertTrue(reported.getAsBoolean());
    }

    @Test
    public void eachNetworksSplashShowsOneAdAndEndsToTheListener() throws Exception {
        for (String network : new String[]{"gdt", "tt", "ks", "baidu", "sigmob", "oneway", "mtg", "gromore", "beizi"}) {
            // log is shared by every iteration, so it is cleared to judge each network on its own
            // events.
            log.clear();
            provider().loadSplash(macros(network), container, 3000, splash());
            idleUntil(() -> log.contains("over") || log.contains("skip"));
            // A splash may end by finishing (over) or by being skipped (skip), so either full
            // sequence passes.
            assertTrue(network + " " + log, List.of(List.of("bind", "show", "over"), List.of("bind", "show", "skip")).contains(log));
        }
    }

    @Test
    public void aSplashKeptWhileAnotherShowedGoesToTheNextRequestsListener() throws Exception {
        // loaded while a splash is on screen, for a config that takes no listener: it is kept
        AdGlobalState.splashShowing = true;
        // Builds a Kuaishou splash for slot 4000001 directly while splashShowing is true; the
        // config's callbacks do nothing, so the loaded ad should be kept in SplashAdRegistry under
        // ksSplash rather than shown.
        new KsSplashAdWrapper(new WeakReference<>(activity), "4000001", "ks-app", "", "", container, 3000, macros(""),
                new SAAllianceAdData(), new AdStatus(1, 1), new AdStrategyConfig() {
                    public void bindSplash(AdListenerProvider ad) {}
                    public void onSplashReady() {}
                    public void onError(int code, String msg) {}
                }, null, "kept", 110.0);
        idleUntil(() -> SplashAdRegistry.hasReadyAd("ksSplash"));
        // Cleared before the next request so that request is not itself loading while another
        // splash is showing.
        AdGlobalState.splashShowing = false;
        provider().loadSplash(macros("ks"), container, 3000, splash());
        idleUntil(() -> log.contains("over") || log.contains("skip"));
        // The kept ad reaches splash()'s listener with the same full sequence a fresh load gives.
        assertTrue(log.toString(), List.of(List.of("bind", "show", "over"), List.of("bind", "show", "skip")).contains(log));
    }

    @Test
    public void eachNetworksRewardVideoPlaysToTheRewardOnce() throws Exception {
        List<String> played = List.of("show", "complete", "reward", "close");
        // Mintegral's, Beizi's and the own engine's wrappers tell no reward apart from the video's
        // end; Oneway's tells it after the close.
        List<String> completed = List.of("show", "complete", "close");
        // LinkedHashMap keeps insertion order, so networks run, and any failure shows up, in the
        // order listed here.
        Map<String, List<String>> networks = new LinkedHashMap<>();
        for (String network : new String[]{"gromore", "ks", "tt", "gdt", "baidu", "sigmob"}) {
            networks.put(network, played);
        }
        networks.put("mtg", completed);
        networks.put("beizi", completed);
        // Oneway logs the same four events as the full list, but with reward after close.
        networks.put("oneway", List.of("show", "complete", "close", "reward"));
        networks.put("nm-reward", completed);
        for (Map.Entry<String, List<String>> network : networks.entrySet()) {
            log.clear();
            provider().loadRewardVideo(macros(network.getKey()), reward());
            if (network.getKey().equals("nm-reward")) {
                // the own engine's player: the video plays to its end, then the screen closes
                idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
                ActivityController<NMRewardVideoActivity> player = Robolectric.buildActivity(NMRewardVideoActivity.class,
                        shadowOf(activity).getNextStartedActivity()).setup();
                ViewGroup screen = player.get().findViewById(android.R.id.content);
                // The VideoView is the first child of the content view's first child; firing its
                // completion listener plays the video to its end, and a change to the player's
                // layout breaks this lookup.
                shadowOf((VideoView) ((ViewGroup) screen.getChildAt(0)).getChildAt(0)).getOnCompletionListener().onCompletion(null);
                // Destroying the player closes the screen, after which close is expected in log.
                player.destroy();
            }
            // Waits on the count, not on one event, because the last expected event is close for
            // most networks and reward for Oneway.
            idleUntil(() -> log.size() >= network.getValue().size());
            assertEquals(network.getKey(), network.getValue(), log);
        }
    }

    /** A reward video the user closes before its end (Oneway's tells how it ended) rewards nothing. */
    @Test
    public void aRewardVideoClosedBeforeItsEndGivesNoReward() throws Exception {
        // closeType is static and would leak into later tests, so it is set back to COMPLETED as
        // soon as close arrives, before the assertion that could fail.
        OWRewardedAd.closeType = OnewayAdCloseType.SKIPPED;
        provider().loadRewardVideo(macros("oneway"), reward());
        idleUntil(() -> log.contains("close"));
        OWRewardedAd.closeType = OnewayAdCloseType.COMPLETED;
        // close must have come and reward must not.
        assertTrue(log.toString(), log.contains("close") && !log.contains("reward"));
    }

    /** A kept GDT reward video, shown with the caller's own listener, rewards that listener. */
    @Test
    public void aKeptRewardVideoShownWithItsOwnListenerRewardsIt() throws Exception {
        provider().showRewardVideo(macros("gdt"), new com.seldenix.ssp.ad.api.reward.AdEventListener() {
            // Called once the GDT ad is kept, which adds kept ahead of the playback events.
            public void setRewardVideoListener(AdBidListenerHolder ad) { log.add("kept"); }
            public void onError(int code, String msg) { log.add("error " + code); }
        });
        idleUntil(() -> log.contains("kept"));
        // Shows the cached ad of gdt-slot with reward()'s listener, so show, complete, reward and
        // close go to that listener and follow kept in log.
        GdtRewardVideoAd.showCachedAd("gdt-slot", AdPlatform.GDT, "", new SAAllianceAdData(), activity, reward());
        idleUntil(() -> log.contains("close"));
        assertEquals(List.of("kept", "show", "complete", "reward", "close"), log);
    }

    @Test
    public void eachNetworksInterstitialShowsAndIsDismissed() throws Exception {
        for (String network : new String[]{"gromore", "ks", "tt", "gdt", "baidu", "mtg", "sigmob", "beizi", "nm-interstitial"}) {
            log.clear();
            provider().loadInterstitial(macros(network), interstitial());
            // The own engine's interstitial is a dialog that stays open until its close button is
            // clicked; the other networks reach dismiss with no interaction from the test.
            if (network.equals("nm-interstitial")) {
                // the own engine's dialog closes with its close button
                idleUntil(() -> log.contains("show"));
                // Waiting for show first ensures the dialog exists before its close view is looked
                // up and clicked.
                ShadowDialog.getLatestDialog().findViewById(R.id.iv_nm_interstitial_close).performClick();
            }
            idleUntil(() -> log.contains("dismiss"));
            assertEquals(network, List.of("bind", "show", "dismiss"), log);
        }
    }

    /** Each network's feed hands its ad's view to the listener (onAdRender) or puts it in the container. */
    @Test
    public void eachNetworksFeedRendersItsAdsView() throws Exception {
        for (String network : new String[]{"gdt", "tt", "ks", "baidu", "sigmob", "oneway", "mtg", "gromore"}) {
            log.clear();
            // Emptied so a view left by the previous network cannot satisfy the wait below.
            container.removeAllViews();
            // A network either hands its view to onAdRender or adds it to container, and the wait
            // and assertion accept either path.
            List<View> views = new ArrayList<>();
            provider().showExpressFeed(macros(network), container, new com.seldenix.ssp.ad.api.express.AdEventListener() {
                public void onAdLoad(List<AdCallbacks> ads) {
                    log.add("load");
                    for (AdCallbacks ad : ads) {
                        // The express listener has to be set on each ad inside onAdLoad, or
                        // onAdRender has nowhere to report the view.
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
            // Takes the view from whichever path delivered it.
            assertNotNull(network + " " + log, views.isEmpty() ? container.getChildAt(0) : views.get(0));
            // load is first, so the load callback came before any error.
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
        // Returns as soon as container has a child, so callers must empty container first or they
        // get the previous banner's view straight back.
        idleUntil(() -> container.getChildCount() > 0);
        return container.getChildAt(0);
    }

    @Test
    public void bannerFromTheOwnEngineLoadsIntoTheContainer() throws Exception {
        View view = banner("nm-banner");
        // One ad was loaded, and its view holds the banner image.
        assertEquals(List.of("load 1"), log);
        assertNotNull(view.findViewById(R.id.iv_nm_banner_content));
    }

    @Test
    public void clickOpensTheLandingPageTheDownloadOrTheDeeplink() throws Exception {
        // A plain banner's click starts the SDK's web page activity with the ad's data as a
        // serializable extra.
        banner("nm-banner").performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(SAAllianceWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertNotNull(page.getSerializableExtra("extra_name_land_page_ad_data"));

        // Emptied so banner() waits for the new banner instead of returning the old one.
        container.removeAllViews();
        banner("nm-banner-apk").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An apk banner asks first with an AlertDialog; the positive button starts the download.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File apk = new File(activity.getExternalCacheDir(), "nmssp_download/com.example.demo/demo.apk");
        // The install intent is started from the application, not the activity, so the
        // application's shadow is polled.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(apk.exists());
        // This MIME type is the standard one Android uses for apk files.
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
        // The deeplink click is reported to monitor/ledp, and exactly once.
        idleUntil(() -> AdServer.count("monitor/ledp") > 0);
        assertEquals(1, AdServer.count("monitor/ledp"));
        // The landing-page intent was already taken after the first click, so null means the
        // deeplink click queued nothing on the activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
