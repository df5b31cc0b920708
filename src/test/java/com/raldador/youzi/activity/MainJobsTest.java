/*
 * Robolectric tests for work that MainActivity starts on its own: the visitor login, the remote
 * config that sets the ad platform and ad switches, chat-room sync with unread counts, promotion
 * popups and bubbles, and analytics uploads. The file also holds the view and navigation helpers
 * that GamesTest imports. find walks the view tree depth first, and text and item look up shown or
 * bound text. started and next follow the intents the app launched, while tap and dragToEnd send
 * synthetic touches. All tests share the process-wide default MMKV, so a test sets the keys it
 * depends on before starting a screen.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.analysissdk.FuseAdManager;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.bean.ChetRoomsIdMap;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.service.ChetRoomsInfoService;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

/** The main screen's background jobs: visitor login, remote config, chat rooms, promotion, analytics. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Runs once for the class, since every test needs the backend's login, config, rooms and log
     * server.
     */
    @BeforeClass
    public static void backend() {
        AppRun.startBackend();
    }

    /** MainActivity, started as the launcher does, once the visitor is logged in. */
    static MainActivity main() {
        // setup() runs the whole create-start-resume sequence, as a launcher start would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // userInfo is stored once the visitor login has answered, so callers can rely on a profile
        // being present.
        AppRun.waitFor(() -> MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo.class) != null);
        return main;
    }

    /** The first view under root that matches, depth first. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type, Predicate<T> which) {
        // The root is tested before its children, so a matching container wins over anything
        // inside it. The unchecked cast is covered by the isInstance check before it.
        if (type.isInstance(root) && which.test((T) root)) return (T) root;
        if (root instanceof ViewGroup) {
            // Children are tried in index order and the first hit returns at once. A leaf that
            // does not match yields null.
            for (int n = 0; n < ((ViewGroup) root).getChildCount(); n++) {
                T found = find(((ViewGroup) root).getChildAt(n), type, which);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown TextView with this text. */
    static TextView text(View root, String text) {
        // isShown rules out views that are gone, invisible or under a hidden ancestor, so only
        // text a user could see matches.
        return find(root, TextView.class, t -> t.isShown() && text.equals(String.valueOf(t.getText())));
    }

    /** The item of the list that shows this text, bound by the list's adapter (a row off screen too). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View item(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int n = 0; n < adapter.getItemCount(); n++) {
            // A fresh holder is created and bound for every position instead of reading the
            // laid-out children. This is how rows scrolled away or never laid out are still found.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(n));
            adapter.bindViewHolder(holder, n);
            if (find(holder.itemView, TextView.class, t -> text.equals(String.valueOf(t.getText()))) != null) return holder.itemView;
        }
        return null;
    }

    static TextView text(Activity activity, String text) {
        // The search starts at the decor view, so it covers only the activity's own window and not
        // dialogs in windows of their own.
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The next activity of this type the app started (other starts are passed over). */
    static Intent started(Class<?> type) {
        Intent intent;
        do {
            // Each call takes the next intent from the application's queue of started activities.
            // An empty queue gives null and fails with the class name.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(type.getName() + " not started", intent);
        } while (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    static <T extends Activity> T next(Class<T> type) {
        // The activity is built from the exact intent that was started, so its extras reach it as
        // they would in the app.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Runs a request of the app as another visitor (did) and waits for its answer. */
    static void asVisitor(String did, Consumer<ProgressSubscriber<Object>> request) {
        // The current umid is saved so that the requests run under did and the visitor's id can be
        // put back afterwards.
        String me = MMKV.defaultMMKV().decodeString("umid", null);
        MMKV.defaultMMKV().encode("umid", did);
        // The subchannel-config call, the same call MeTest.login uses as the visitor login, runs
        // first so that the backend knows this did before the real request.
        for (Consumer<ProgressSubscriber<Object>> call : List.<Consumer<ProgressSubscriber<Object>>>of(
                s -> HttpMethods.getInstance(4).getSubChannelConfig(JsonObjectLog.getSubChannel(), s), request)) {
            // A one-element array lets the anonymous callback set a flag that the wait below can
            // read.
            boolean[] done = {false};
            call.accept(new ProgressSubscriber<>(RuntimeEnvironment.getApplication(), new RequestCallback<Object>() {
                public void onNext(Object o) {
                    done[0] = true;
                }

                public void onError(Throwable e) {
                    // Any error answer fails the test right away.
                    throw new AssertionError(e);
                }
            }, false, false));
            // Each call is awaited before the next, so the login always completes before the
            // request.
            AppRun.waitFor(() -> done[0]);
        }
        // Puts back the saved umid.
        MMKV.defaultMMKV().encode("umid", me);
    }

    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // The events go straight to the view, so (1,1) is in the view's own coordinates. This
        // DOWN-UP pair reaches touch listeners that performClick would pass over.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Drags the list up with a finger on its window until it comes to rest at its end. */
    static void dragToEnd(RecyclerView list) {
        // The end is decided only when scrolling settles. A list at rest that cannot scroll
        // further down has reached its end.
        boolean[] atEnd = {false};
        RecyclerView.OnScrollListener end = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView r, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) atEnd[0] = !r.canScrollVertically(1);
            }
        };
        list.addOnScrollListener(end);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The finger goes down at the list's horizontal centre, 5 px above its bottom edge, in
        // window coordinates.
        float x = at[0] + list.getWidth() / 2f, bottom = at[1] + list.getHeight() - 5f;
        // At most 20 drags are made. Each one ends when the list is already at rest at its end.
        for (int drags = 0; drags < 20 && !atEnd[0]; drags++) {
            long t = SystemClock.uptimeMillis();
            // Sending events to the root view lets the window's own dispatch route them to the
            // list, as a real finger would.
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
            for (int n = 1; n <= 10; n++) {
                // Ten moves 20 ms apart each rise a tenth of (height - 10). For example, a height
                // of 800 gives steps of 79 px that end 5 px below the top.
                list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + n * 20, MotionEvent.ACTION_MOVE, x, bottom - n * (list.getHeight() - 10) / 10f, 0));
            }
            // The UP at top + 5 lands where the last move ended, 20 ms after it.
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, at[1] + 5f, 0));
            // Reaching the end can load more rows and make the list scrollable again, so the next
            // drag waits for this one to settle.
            AppRun.waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
        list.removeOnScrollListener(end);
        // Fails when 20 drags never left the list at rest at its bottom.
        assertTrue("not at the end", atEnd[0]);
    }

    @Test
    public void visitorLoginShowsTheProfileOnMine() {
        MainActivity main = main();
        UserInfo user = MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo.class);
        // The visitor's nickname starts with the visitor prefix.
        assertTrue(user.getNickName().startsWith("游客"));
        // The profile's appfl, formatted by CommonUtils, must equal the first-run time the
        // application reports.
        assertEquals(com.raldador.youzi.util.CommonUtils.formatDateTime(user.getAppfl()), MyApplication.getFirstRunTime());
        main.findViewById(R.id.radioButton4).performClick();
        // The Mine tab shows the same nickname once it has bound the profile.
        AppRun.waitFor(() -> text(main, user.getNickName()) != null);
    }

    @Test
    public void remoteConfigStoresTheAdSwitchesAndSwitchesThePlatform() {
        // Setting the other platform first lets the later assertion show that the remote config
        // switched it.
        FuseAdManager.adPlatform = FuseAdManager.topOnPlatform;
        main();
        // The stored adPlateServer value the backend sends is the signal that the config has been
        // stored. The other keys are read only after it arrives.
        AppRun.waitFor(() -> MMKV.defaultMMKV().decodeInt("adPlateServer", -1) == 205);
        assertEquals(FuseAdManager.lemonPlatform, FuseAdManager.adPlatform);
        assertEquals(5, MMKV.defaultMMKV().decodeInt("countAd", 0));
        assertEquals(20f, MMKV.defaultMMKV().decodeFloat("avgEcpm", 0), 0);
        assertEquals("open", MMKV.defaultMMKV().decodeString("nativeAdExit", ""));
        assertEquals("close", MMKV.defaultMMKV().decodeString("insertAdAfterSplash", ""));
    }

    @Test
    public void chatRoomsAreSyncedAndUnreadMessagesShowOnTheForumTab() {
        MainActivity main = main();
        // The test waits on the map under chetRoomsIdMap1, then checks that the map under
        // ChetRoomsIdMap holds rooms 1, 2 and 3.
        AppRun.waitFor(() -> MMKV.defaultMMKV().decodeParcelable("chetRoomsIdMap1", ChetRoomsIdMap.class) != null);
        assertEquals(new HashSet<>(List.of(1, 2, 3)), MMKV.defaultMMKV().decodeParcelable("ChetRoomsIdMap", ChetRoomsIdMap.class).getRoomsIdMap().keySet());
        // Another visitor, "other" + did, posts in room 1 so that this visitor has something
        // unread.
        asVisitor("other" + MyApplication.getDid(), s -> HttpMethods.getInstance(6).sendChatMessage(1, "大家好", null, null, null, null, 0, 0, s));
        // The sync service is run by hand with start id 1. What it stores drives the tab's bubble.
        Robolectric.buildService(ChetRoomsInfoService.class).create().startCommand(0, 1);
        AppRun.waitFor(() -> main.unreadNum.getBubbleNum() > 0);
        assertEquals(View.VISIBLE, main.unreadNum.getVisibility());
        // The bubble shows the unread count that the service stored under ChetRoomsInfo.
        assertEquals(MMKV.defaultMMKV().decodeParcelable("ChetRoomsInfo", ChetRoomsInfo.class).getUnReadNum(), main.unreadNum.getBubbleNum());
        // A message that names me shows "@" instead of the count.
        String me = MMKV.defaultMMKV().decodeString("umid", MyApplication.getDid());
        // The fifth argument lists the mentioned visitor's umid with a trailing comma.
        asVisitor("other" + MyApplication.getDid(), s -> HttpMethods.getInstance(6).sendChatMessage(1, "@我 你好", null, null, me + ",", null, 0, 0, s));
        // Start id 2 differs from the first run's start id.
        Robolectric.buildService(ChetRoomsInfoService.class).create().startCommand(0, 2);
        // A mention sets the count shown to 0 while atNum becomes positive.
        AppRun.waitFor(() -> main.unreadNum.getBubbleNum() == 0);
        assertTrue(MMKV.defaultMMKV().decodeParcelable("ChetRoomsInfo", ChetRoomsInfo.class).getAtNum() > 0);
    }

    @Test
    public void promotionPopupOpensItsPageAndTheFindBubbleItsGameOnce() {
        // Main screens of earlier tests show their popups 4 s after their start: let them pass first.
        long end = System.currentTimeMillis() + 4500;
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
        // Zero timestamps mark both promotions as never shown, so this start offers them again.
        MMKV.defaultMMKV().encode("actPopularize_2_1", 0L);
        MMKV.defaultMMKV().encode("actPopularize_3_2", 0L);
        MainActivity main = main();
        // The main popup comes 4 s after the start.
        Predicate<Dialog> promotion = d -> d.findViewById(R.id.actImg) != null && ((ContextWrapper) d.getContext()).getBaseContext() == main;
        AppRun.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(promotion));
        Dialog popup = ShadowDialog.getShownDialogs().stream().filter(promotion).findFirst().get();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.actImg).performClick();
        // Clicking the image starts WebComActivity with the promotion's page URL.
        assertEquals("https://share.example/welfare.html", started(WebComActivity.class).getStringExtra("PageUrl"));
        assertTrue(!popup.isShowing());
        // The popup has closed, and its stored time has replaced the 0 written above.
        assertTrue(MMKV.defaultMMKV().decodeLong("actPopularize_2_1", 0) > 0);
        // The Find tab's bubble opens its game; shown once, it is not shown again.
        View bubble = main.lyContentFind.getChildAt(0).findViewById(R.id.actLayout);
        AppRun.waitFor(() -> bubble.getVisibility() == View.VISIBLE);
        tap(bubble);
        // Game 101 heading the recent list proves the bubble opened it.
        GamesTest.waitForGame(101);
        assertEquals(101, ((com.raldador.youzi.bean.Game) next(WebActivity.class).getIntent().getSerializableExtra("game")).getGameId());
        main.requestFindPlateList();
        // The reload adds a second child instead of replacing the first, so the fresh plate is at
        // index 1.
        AppRun.waitFor(() -> main.lyContentFind.getChildCount() == 2);
        View again = main.lyContentFind.getChildAt(1).findViewById(R.id.actLayout);
        AppRun.waitFor(() -> again.getVisibility() == View.GONE);
    }

    @Test
    public void exposureReachesTheLogServerAndEmptyIdsAreNotSent() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Opening the search screen produces an exposure upload. The test finds it in the
        // HttpMethods log with the expected id in it.
        AppRun.waitFor(() -> logs("upLoadLog: ").stream().anyMatch(l -> l.contains("\"ev\":\"exp\"") && l.contains("1600000034000000")));
        // The log server's 200 answer with status 0 shows that the upload arrived.
        AppRun.waitFor(() -> logs("uploadLog: onResponse: 200 {\"status\":0").size() > 0);
        // These three calls each carry an empty or null id: empty ids, an empty pid, and an exgo
        // event with a null gid.
        GLLayout_Baase.reportIds(search, "exp", "");
        GLLayout_Baase.reportPidGid(search, "expo", "", "1");
        GLLayout_Baase.reportPidGid(search, "exgo", "1", null);
        // All upload lines logged so far are scanned, so none of the three calls may have logged
        // an upload.
        assertTrue(logs("upLoadLog: ").stream().noneMatch(l -> l.contains("\"ids\":\"\"") || l.contains("\"pid\":\"\"") || l.contains("\"ev\":\"exgo\"")));
    }

    static List<String> logs(String start) {
        // Returns the messages logged under the HttpMethods tag that start with the given prefix,
        // in log order.
        return ShadowLog.getLogsForTag("HttpMethods").stream().map(l -> l.msg).filter(m -> m.startsWith(start)).collect(java.util.stream.Collectors.toList());
    }
}
