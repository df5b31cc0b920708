/*
 * Gives every test a fresh Activity whose content is a FrameLayout container, after calling
 * AdSdk.init again. Each test class starts its own ad server and points the SDK's report URL at
 * it. All listener factories write to one static log, so tests compare the log's full contents.
 * idleUntil is how tests wait: it runs queued main-thread work between checks.
 */
package com.seldenix.ssp.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.seldenix.ssp.ad.api.AdConfig;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.AdProvider;
import com.seldenix.ssp.ad.api.AdSdk;
import com.seldenix.ssp.ad.api.interstitial.InterstitialListener;
import com.seldenix.ssp.ad.api.interstitial.ListenerAware;
import com.seldenix.ssp.ad.api.reward.AdBidListenerHolder;
import com.seldenix.ssp.ad.api.reward.RewardListener;
import com.seldenix.ssp.ad.api.splash.AdListenerProvider;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;
import com.seldenix.ssp.ad.api.splash.SplashListener;
import com.seldenix.ssp.ad.engine.request.ExposureTask;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/**
 * The ad SDK as a library user runs it: AdSdk.init, then AdSdk.createProvider() for an Activity,
 * against the local ad server (adserver.AdServer, which ExposureTask.baseUrl points at) and the ad
 * network stand-ins. The listeners write what reaches them to the log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class AdSdkTestBase {

    /**
     * Static so that the anonymous listeners built in the static factories can write to it. It is
     * cleared in setUp before each test.
     */
    protected static final List<String> log = new ArrayList<>();
    protected Activity activity;
    protected FrameLayout container;

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts a new server on a free port for each test class. AdServer's ping counters are
        // static, so counts carry over between classes, which is why tests compare counts before
        // and after.
        ExposureTask.baseUrl = "http://localhost:" + AdServer.start(0) + "/";
    }

    @Before
    public void setUp() {
        log.clear();
        // Runs before every test, so init always precedes the first provider() call.
        AdSdk.init(RuntimeEnvironment.getApplication(), new AdConfig.AdConfigBuilder().setDebugEnabled(true).build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // The container becomes the activity's content, so views the SDK adds to it are attached
        // to a window.
        activity.setContentView(container);
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds with a 10 ms sleep each, about five seconds. It returns without
        // failing when the condition never holds, leaving the caller's assertions to report it.
        // The sleep lets other threads make progress between idles.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop runs whatever the last callback posted, such as a call
        // queued behind the event that met the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Macros whose custom data names the strategy the server answers with. */
    static AdMacros macros(String strategy) {
        AdMacros macros = new AdMacros();
        // allowSkip is set on every request. If the strategy name matches none of the server's
        // strategies, the server answers with its "default" one.
        macros.allowSkip = true;
        macros.setCustomData(strategy);
        return macros;
    }

    AdProvider provider() {
        // Each call asks the SDK for a provider bound to the current test's activity; nothing is
        // cached here.
        return AdSdk.createProvider().createProvider(activity);
    }

    static com.seldenix.ssp.ad.api.interstitial.AdEventListener interstitial() {
        return new com.seldenix.ssp.ad.api.interstitial.AdEventListener() {
            // Logs "bind" when the ad handle arrives and before setting its listener, so every
            // interstitial log starts with "bind".
            public void bindInterstitial(ListenerAware ad) {
                log.add("bind");
                ad.setInterstitialListener(new InterstitialListener() {
                    public void onError(int code, String msg) { log.add("error " + code); }
                    public void onAdShow() { log.add("show"); }
                    public void onAdClick() { log.add("click"); }
                    public void onAdDismiss() { log.add("dismiss"); }
                    public void onSkippedVideo() { log.add("skip"); }
                });
            }
            public void onError(int code, String msg) { log.add("error " + code); }
        };
    }

    /**
     * Each callback appends one fixed word. "ready" and "click" appear in no expected sequence, so
     * either would fail the tests' exact comparisons.
     */
    static RewardListener reward() {
        return new RewardListener() {
            public void onAdClick() { log.add("click"); }
            public void onAdClose() { log.add("close"); }
            public void onAdShow() { log.add("show"); }
            public void onVideoError() { log.add("error"); }
            public void onRewardReady() { log.add("ready"); }
            public void onVideoComplete() { log.add("complete"); }
            public void onRewardVerify() { log.add("reward"); }
        };
    }

    /** The reward video's handle reaches this one ("loaded"), which listens to it with reward(). */
    static com.seldenix.ssp.ad.api.reward.AdEventListener rewardAd() {
        return new com.seldenix.ssp.ad.api.reward.AdEventListener() {
            public void setRewardVideoListener(AdBidListenerHolder ad) {
                log.add("loaded");
                ad.setRewardListener(reward());
            }
            public void onError(int code, String msg) { log.add("error " + code); }
        };
    }

    static AdStrategyConfig splash() {
        return new AdStrategyConfig() {
            // As with the interstitial, "bind" comes before every splash event. onSplashReady logs
            // "ready", which no expected splash log contains.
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
        };
    }
}
