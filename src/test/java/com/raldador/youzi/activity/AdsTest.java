/*
 * Robolectric tests that drive the app's ad flows from real screens and check what the user would
 * meet. Before any test, the app backend and a local ad server start, and the SDK's exposure
 * requests are pointed at that server. Most tests trigger an ad, then read the outcome from the
 * "upLoadLog" events the app writes under the "HttpMethods" log tag, through adLogged. The log,
 * the default MMKV store and the static fields of FuseAdManager and AdGlobalState are shared
 * between tests, so tests that change them clear or reset them.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.analysissdk.FuseAdManager;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.util.TaskRewardManager;
import com.raldador.youzi.widget.GameDialogHelper;
import com.seldenix.ssp.ad.activity.NMRewardVideoActivity;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.engine.request.ExposureTask;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;

/**
 * Ads as the user meets them, through FuseAdManager on the in-app ad SDK (Lemon, platform 205),
 * against the SDK's server stand-in (adserver.AdServer) and the ad network stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs once for the class; AdServer.start(0) lets the system choose a free port and returns
     * it, so the base URL is only known after the server is up.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
        ExposureTask.baseUrl = "http://127.0.0.1:" + AdServer.start(0) + "/";
    }

    /** Whether the app sent the log server an ad event: kind (s/i/f/v), action (r/o/e...), scene. */
    static boolean adLogged(String kind, String actions, String scene) {
        // Each entry under the tag is checked, and only messages with the "upLoadLog: " prefix
        // carry a JSON event after it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HttpMethods")) {
            if (!item.msg.startsWith("upLoadLog: ")) continue;
            JSONObject ev;
            try {
                ev = new JSONObject(item.msg.substring("upLoadLog: ".length()));
            } catch (JSONException e) {
                // An event that is not valid JSON fails the test rather than being skipped.
                throw new AssertionError(e);
            }
            // actions is a set of letters matched with contains, so "oe" accepts an "ada" of "o"
            // or "e"; a missing "ada" becomes "-" and never matches the letter sets used here.
            if ("ad".equals(ev.optString("ev")) && kind.equals(ev.optString("adt")) && actions.contains(ev.optString("ada", "-"))
                    && scene.equals(ev.optString("sceneId"))) return true;
        }
        // Also false when no entry carries the tag at all.
        return false;
    }

    @Test
    public void splashAdIsShownWhenTheAppComesBackToTheForeground() {
        // Precondition for the splash path: the packaged platform must be Lemon.
        assertEquals(FuseAdManager.lemonPlatform, FuseAdManager.adPlatform);
        ActivityController<AboutUsActivity> screen = Robolectric.buildActivity(AboutUsActivity.class).setup();
        // Setup alone must start no other screen, so any later started intent comes from coming
        // back.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        // Each return shows the splash, which closes its task once the ad ended.
        for (int i = 0; i < 2; i++) {
            // Cleared each round so adLogged sees only this return's events.
            ShadowLog.clear();
            screen.pause().stop();
            // restart() starts the screen too
            screen.restart().resume();
            Intent splash = shadowOf(screen.get()).getNextStartedActivity();
            assertEquals(ForegroundAdActivity.class.getName(), splash.getComponent().getClassName());

            ActivityController<ForegroundAdActivity> ad = Robolectric.buildActivity(ForegroundAdActivity.class, splash).setup();
            // The splash closes itself when its ad ends; the test waits for that instead of a
            // fixed delay.
            AppRun.waitFor(() -> ad.get().isFinishing());
            assertTrue(adLogged("s", "o", FuseAdManager.firstSplashAdKey));
            assertFalse(adLogged("s", "e", FuseAdManager.firstSplashAdKey));
            // Once closed, the splash starts nothing further and hands control back to the screen
            // below.
            assertNull(shadowOf(ad.get()).getNextStartedActivity());
            ad.pause().stop().destroy();
        }
    }

    @Test
    public void interstitialAfterLeavingAGameFollowsTheServersSwitch() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity stores the server's switch in MMKV asynchronously; without this wait,
        // newIntent could run before the value exists.
        AppRun.waitFor(() -> MMKV.defaultMMKV().decodeString("insertAdAfterExit", null) != null);
        // The backend's switch is "close": back from a game, no interstitial is asked for.
        main.newIntent(new Intent());
        assertFalse(adLogged("i", "r", FuseAdManager.insetAdAfterExitKey));

        // Overriding the stored switch makes the next return from a game request an interstitial.
        MMKV.defaultMMKV().encode("insertAdAfterExit", "open");
        main.newIntent(new Intent());
        assertTrue(adLogged("i", "r", FuseAdManager.insetAdAfterExitKey));
        // The request is logged at once, while the show ("o") or error ("e") event arrives later,
        // hence the wait.
        AppRun.waitFor(() -> adLogged("i", "oe", FuseAdManager.insetAdAfterExitKey));
    }

    @Test
    public void rewardVideoForTheBoxReachesItsCallbackAndIsNotAskedTwiceAtOnce() {
        Activity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Gson parses the unquoted field names here; the box has step 1 and one nested task with
        // prize parameters 20 and 30.
        TaskInfo.TasksBean box = new Gson().fromJson("{step:1,taskVos:[{taskVos:[{prizes:[{parameter:20},{parameter:30}]}]}]}", TaskInfo.TasksBean.class);
        TaskRewardManager tasks = new TaskRewardManager(screen);
        tasks.handleTaskClick(screen, box);
        assertTrue(adLogged("v", "r", FuseAdManager.boxRewardAdKey));
        AppRun.waitFor(() -> adLogged("v", "oe", FuseAdManager.boxRewardAdKey));

        // A second click while the first ad flow has already run must not request again; only this
        // toast text is shown.
        tasks.handleTaskClick(screen, box);
        assertEquals("已点过广告啦，请稍后再试~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSdksOwnRewardVideoClosedAfterItsEndShowsNoError() {
        Activity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // firstId is static and shared by all tests, so it is saved here and restored in finally.
        String id = AdGlobalState.firstId;
        AdGlobalState.firstId = "nm-reward"; // the SDK's server answers this id with its own reward video
        List<String> events = new ArrayList<>();
        try {
            FuseAdManager.getInstance().showRewardAd(screen, new FuseAdManager.AdCallback() {
                public void onLoadSuccess(View adContainer) { }
                public void onError(String errorCode, String errorMsg) { events.add("error"); }
                public void onAdShow() { events.add("show"); }
                public void onAdClick() { }
                public void onAdClose() { events.add("close"); }
                public void onAdSkip() { }
            });
            // peek leaves the intent in place, so getNextStartedActivity below still receives it.
            AppRun.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
            ActivityController<NMRewardVideoActivity> player = Robolectric.buildActivity(NMRewardVideoActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup();
            ViewGroup root = (ViewGroup) ((ViewGroup) player.get().findViewById(android.R.id.content)).getChildAt(0);
            // The second child of the player's root view is clicked.
            root.getChildAt(1).performClick(); // its close mark
            player.destroy();
            AppRun.waitFor(() -> events.contains("close"));
            // Exact order matters: one show, then one close, and no error.
            assertEquals(List.of("show", "close"), events);
        } finally {
            AdGlobalState.firstId = id;
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeAsksForTheLandscapeRewardVideo() {
        Activity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // A null callback is passed; only the position id in the log is checked.
        FuseAdManager.getInstance().showRewardAd(screen, null);
        // Under the "land" qualifier the request line must end with the posId from getRewardAdH.
        assertTrue(ShadowLog.getLogsForTag("FuseAdManager").stream()
                .anyMatch(l -> l.msg.endsWith("posId=" + FuseAdManager.posIdBean.getRewardAdH())));
    }

    @Test
    public void nativeAdInTheGameExitDialogReachesItsCallback() {
        Activity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        FrameLayout container = new FrameLayout(screen);
        new GameDialogHelper().loadExitAd(screen, container);
        // Passes once the native ad view has been added to the container.
        AppRun.waitFor(() -> container.getChildCount() > 0);
    }

    @Test
    public void theServersAdPlatformWinsOverThePackagedOne() {
        // The server's choice stored under "adPlateServer" takes precedence when initAdPlatform
        // runs.
        MMKV.defaultMMKV().encode("adPlateServer", FuseAdManager.topOnPlatform);
        FuseAdManager.getInstance().initAdPlatform();
        assertEquals(FuseAdManager.topOnPlatform, FuseAdManager.adPlatform);
        // With 0 stored, initAdPlatform falls back to the Lemon platform, as the next assertion
        // checks, which also leaves the shared state as other tests expect.
        MMKV.defaultMMKV().encode("adPlateServer", 0);
        FuseAdManager.getInstance().initAdPlatform();
        assertEquals(FuseAdManager.lemonPlatform, FuseAdManager.adPlatform);
    }
}
