/*
 * Drives the welfare centre and the screens around it under Robolectric against a backend started
 * once for the class, and checks both what the screens show and the coin balance the server keeps.
 * Each test logs in through call, which runs one HttpMethods request through a ProgressSubscriber
 * and waits for its onNext or onError value. The test then builds activities, clicks views and
 * waits for text in a view or in the latest dialog. rewardAds sets FuseAdManager's static platform
 * and ad ids so ad-gated flows can finish, and adsOff clears them after every test. Balances are
 * always read back through getGameToken, so coin assertions reflect server state rather than what
 * a screen shows.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.analysissdk.FuseAdManager;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.bean.Account;
import com.raldador.youzi.bean.AdFuseIds;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.util.TaskRewardManager;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.BiConsumer;

/** Jobs 36-46: the welfare centre, sign-in, task rewards, reward ads, box, reminder, red packets, puzzle, bag, skip-ad cards. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    /**
     * Runs once before the first test, so the backend is up before any login or call reaches it.
     */
    @BeforeClass
    public static void backend() {
        AppRun.startBackend();
    }

    /** Runs one of HttpMethods' user-server calls as the screens do; the result, or the error. */
    @SuppressWarnings("unchecked")
    static <T> T call(BiConsumer<HttpMethods, ProgressSubscriber<T>> request) {
        // A one-slot array lets the anonymous callback hand its value to this method; a null slot
        // means no answer yet, so the wait ends on the first onNext or onError.
        Object[] out = new Object[1];
        // The lambda picks the request and its arguments, and the subscriber built here routes the
        // outcome into out.
        request.accept(HttpMethods.getInstance(HttpMethods.USER_SERVER), new ProgressSubscriber<>(RuntimeEnvironment.getApplication(), new RequestCallback<T>() {
            @Override
            public void onNext(T t) {
                out[0] = t;
            }

            @Override
            public void onError(Throwable e) {
                // Errors go into the same slot, so the caller gets the Throwable back; tests that
                // expect a refusal ask for T as Throwable and read its message.
                out[0] = e;
            }
        }));
        AppRun.waitFor(() -> out[0] != null);
        // The cast is unchecked: if a request fails while the caller asked for, say, Account, the
        // ClassCastException appears only where the value is used, as in coins.
        return (T) out[0];
    }

    /** The visitor login the main screen does at start; the backend signs the day in. */
    static void login() {
        // Passes an empty subchannel and discards the result; only the request's effect on the
        // backend account matters here.
        call((h, s) -> h.getSubChannelConfig("", s));
    }

    static int coins() {
        // Asks the server on every call, so each balance assertion sees the value after the latest
        // change.
        return WelfareTest.<Account>call(HttpMethods::getGameToken).getCurrency();
    }

    /** Reports a finished task as TaskRewardManager.claimReward does. */
    static void report(int taskType) {
        // Only the task type varies, and each call counts one completion, so two report(17) calls
        // add two box openings.
        call((h, s) -> h.reportTask(taskType, -1, 0L, -1, s));
    }

    /** Ad ids as initSdk sets them for the shipped package on TopOn (the host's package matches none). */
    static void rewardAds() {
        // Both fields are static, so they stay set for later tests unless adsOff resets them.
        FuseAdManager.adPlatform = FuseAdManager.topOnPlatform;
        // Reads the packaged ad_fuse_ids.json asset and keeps only its topon_youzi entry.
        FuseAdManager.posIdBean = new Gson().fromJson(CommonUtils.readAssetText(RuntimeEnvironment.getApplication(), "ad_fuse_ids.json"), AdFuseIds.class).getTopon_youzi();
    }

    @After
    public void adsOff() {
        // Clears the ids first, then reruns initAdPlatform, so a test that never calls rewardAds
        // does not inherit the TopOn ids.
        FuseAdManager.posIdBean = null;
        FuseAdManager.getInstance().initAdPlatform();
    }

    static void waitForText(TextView view, String text) {
        // Matches the whole text, not a prefix, so a view showing the number with extra words
        // never ends the wait.
        AppRun.waitFor(() -> text.equals(view.getText().toString()));
    }

    /** The view of that id in the dialog shown last, once one has it. */
    static View shown(int id) {
        // Both the dialog and the view must exist, because a dialog can be showing before its
        // content holds the id; only the latest dialog is searched.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static void waitForDialogText(int id, String text) {
        // The view must be a TextView holding exactly this text; an older dialog with the same id
        // does not count.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) instanceof TextView
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString()));
    }

    /** The reminder switch takes no second tap within a second. */
    private static void afterASecond() throws InterruptedException {
        // Moves both clocks: idleFor runs work posted up to two seconds ahead on the main looper,
        // and the 1100 ms sleep lets real time pass the one-second limit too.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Thread.sleep(1100);
    }

    static View item(RecyclerView list, int position) {
        // Waits until the adapter holds at least position + 1 items, because scrolling earlier
        // would lay out nothing for that position.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // A holder exists only after layout, so this wait follows the scroll; the returned
        // itemView is the row's root, where tests click or look up child ids.
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void welfareCentreShowsSignGridTasksGoodsAndBalance() {
        // The welfare centre loads tasks and sign-in state for this freshly logged-in account.
        login();
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        RecyclerView daily = welfare.findViewById(R.id.dailyRecyclerView);
        // Waiting for the third daily row means the list has loaded before its count and titles
        // are read.
        item(daily, 2);
        assertEquals(3, daily.getAdapter().getItemCount());
        // getChildAt(1) is the second row only while the list's first row sits at the top; with
        // three rows all of them are laid out.
        assertEquals("玩游戏10分钟(0/10)", ((TextView) daily.getChildAt(1).findViewById(R.id.taskTitle)).getText().toString());
        RecyclerView sign = welfare.findViewById(R.id.signRecyclerView);
        assertEquals(7, sign.getAdapter().getItemCount());
        // The login already signed today in, so the first sign cell reads as signed.
        assertEquals("今日已签", ((TextView) item(sign, 0).findViewById(R.id.prizeDay)).getText().toString());
        assertEquals(2, ((RecyclerView) welfare.findViewById(R.id.goodsRecyclerView)).getAdapter().getItemCount());
        // Nothing has been claimed yet, so the balance is 0.
        assertEquals("0", ((TextView) welfare.findViewById(R.id.currencyText)).getText().toString());
    }

    /** The balance the open welfare centre shows, and a welfare centre, a shop and the account page opened now. */
    private static void balanceShows(WelfareActivity open, int coins) {
        // Apart from the open centre, each check builds a new activity, so every screen must fetch
        // the balance itself and cannot reuse another's value.
        String text = String.valueOf(coins);
        waitForText(open.findViewById(R.id.currencyText), text);
        waitForText(Robolectric.buildActivity(WelfareActivity.class).setup().get().findViewById(R.id.currencyText), text);
        waitForText(Robolectric.buildActivity(ShoppingActivity.class).setup().get().findViewById(R.id.accountNum), text);
        waitForText(Robolectric.buildActivity(AccountSerialActivity.class).setup().get().findViewById(R.id.tvMyCash), text);
    }

    @Test
    public void screensShowTheBalanceAfterEachCoinMove() {
        // Enters through MainJobsTest.main instead of login.
        MainJobsTest.main();
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        View claim = sign.findViewById(R.id.completeBtn);
        AppRun.waitFor(claim::isEnabled);
        claim.performClick();
        // 100 coins: today's sign-in reward.
        balanceShows(welfare, 100);
        // The newcomer red packet: a task the app reports and the server pays at once.
        welfare.taskUtil.claimReward(18, -1, 0L);
        // 100 + 1000 from the red packet = 1100.
        balanceShows(welfare, 1100);
        // The purchase below spends 1000 of the 1100, leaving 100 on every screen.
        ExConfirmActivity form = ShopTest.confirm(Robolectric.buildActivity(ShoppingActivity.class).setup().get(), 1, 1);
        int[] fields = {R.id.exVirtualEdit0, R.id.exVirtualEdit1, R.id.exVirtualEdit2, R.id.exVirtualEdit3};
        // The four fields are filled in order with a phone number, an account name, a server and a
        // character name.
        String[] values = {"13800000000", "player01", "一区", "柚子"};
        for (int n = 0; n < 4; n++) ((EditText) form.findViewById(fields[n])).setText(values[n]);
        form.findViewById(R.id.btConfirmEx).performClick();
        balanceShows(welfare, 100);
    }

    @Test
    public void signInPageClaimsTodaysReward() {
        login();
        SignActivity page = Robolectric.buildActivity(SignActivity.class).setup().get();
        // One signed day, the day the login signed.
        waitForText(page.findViewById(R.id.singDayText), "已签到1天");
        View claim = page.findViewById(R.id.completeBtn);
        AppRun.waitFor(claim::isEnabled);
        claim.performClick();
        // The button turns disabled once the claim is done, which marks the round trip finished
        // before the balance is read.
        AppRun.waitFor(() -> !claim.isEnabled());
        // 100 coins for the first day's claim.
        assertEquals(100, coins());
    }

    @Test
    public void forumBrowseTaskIsClaimedInTheWelfareCentre() {
        login();
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        RecyclerView daily = welfare.findViewById(R.id.dailyRecyclerView);
        // The third daily row is the forum browse task, at 0 of 30 seconds before any report.
        TextView forum = item(daily, 2).findViewById(R.id.taskTitle);
        assertEquals("浏览游戏圈30秒(0/30)", forum.getText().toString());
        // The forum square's browse timer reports task 15 when its 30 seconds have run out.
        welfare.taskUtil.claimReward(15, -1, 0L);
        // Polls the row until it shows 30 of 30, which means the report reached the server and the
        // list reloaded.
        AppRun.waitFor(() -> ((TextView) daily.getChildAt(2).findViewById(R.id.taskTitle)).getText().toString().endsWith("(30/30)"));
        // Tapping a finished row claims its reward and opens the reward dialog.
        daily.getChildAt(2).performClick();
        waitForDialogText(R.id.getCurrencyCount, "+60");
        // 60 coins from the browse task, nothing else paid.
        assertEquals(60, coins());
        // Claimed once: the backend refuses a second claim.
        assertEquals("奖励已领取", WelfareTest.<Throwable>call((h, s) -> h.getTaskReward(35, s)).getMessage());
    }

    @Test
    public void rewardVideoTaskPaysAndItsExtraVideoPaysAgain() {
        rewardAds();
        login();
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        RecyclerView daily = welfare.findViewById(R.id.dailyRecyclerView);
        // The first daily row is the video task, and tapping it starts a reward ad.
        item(daily, 0).performClick();
        // The stand-in ad shows and closes; the close reports task type 1 and the row can be claimed.
        AppRun.waitFor(() -> ((TextView) daily.getChildAt(0).findViewById(R.id.taskTitle)).getText().toString().endsWith("(1/3)"));
        // The row now at 1 of 3 can be claimed.
        daily.getChildAt(0).performClick();
        waitForDialogText(R.id.rewardParameterText, "+50 红包币");
        TextView again = (TextView) shown(R.id.playAd);
        assertEquals("看视频再领50红包币", again.getText().toString());
        // Only the first 50 is paid before the extra video is watched.
        assertEquals(50, coins());
        again.performClick();
        // getCurrentTaskId drops back to -1 once the extra video's reward is handled; the balance
        // is then polled because the payment may land after that.
        AppRun.waitFor(() -> welfare.getCurrentTaskId() == -1);
        // 50 + 50 = 100.
        AppRun.waitFor(() -> coins() == 100);
    }

    @Test
    public void treasureBoxOpensFreeThenAfterAnAd() {
        rewardAds();
        login();
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        item(welfare.findViewById(R.id.dailyRecyclerView), 0);
        // The first box opens without an ad and pays 20; the second pays 30 after an ad.
        welfare.findViewById(R.id.boxImg).performClick();
        waitForDialogText(R.id.currencyText, "+20");
        welfare.findViewById(R.id.boxImg).performClick();
        waitForDialogText(R.id.currencyText, "+30");
        // 20 + 30 = 50.
        assertEquals(50, coins());
        // Four boxes a day: after the last one the box says it is over.
        report(17);
        report(17);
        // Keeps the last task-load time, so the wait below can tell when a new load has finished.
        long loaded = MMKV.defaultMMKV().decodeLong("getTaskTime", 0L);
        // Reloads the task list; the getTaskTime key changing marks the load done before the box
        // is tapped.
        welfare.taskUtil.loadTasksWithCache(true);
        AppRun.waitFor(() -> MMKV.defaultMMKV().decodeLong("getTaskTime", 0L) != loaded);
        // The two reported openings add 90 to the 50 already won.
        assertEquals(140, coins());
        welfare.findViewById(R.id.boxImg).performClick();
        // The knowButton dialog is what the box shows once all four openings are used.
        assertTrue(shown(R.id.knowButton).isShown());
    }

    @Test
    public void calendarReminderTurnsOnWithItsOneTimeRewardAndOff() throws InterruptedException {
        login();
        // Granting both calendar permissions lets the reminder write events without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(Arrays.asList("_id"));
        calendars.setResults(new Object[][]{{3}});
        // The calendars query answers with one row of _id 3, so the reminder has a calendar to add
        // its event to.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Uri.parse("content://com.android.calendar/calendars"), calendars);
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        item(welfare.findViewById(R.id.dailyRecyclerView), 0);
        // The one-second guard is waited out before the first tap as well.
        afterASecond();
        View reminder = welfare.findViewById(R.id.calendarView);
        reminder.performClick();
        assertEquals("签到提醒已打开", ShadowToast.getTextOfLatestToast());
        assertTrue(reminder.isSelected());
        String title = "【" + welfare.getString(welfare.getApplicationInfo().labelRes) + "】";
        // The inserted event's title is the app label in 【】 brackets, taken from labelRes so the
        // assertion follows the app's name.
        assertEquals(title, shadowOf(welfare.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("title"));
        // Turning the reminder on pays a one-time 200.
        waitForDialogText(R.id.getCurrencyCount, "+200");
        assertEquals(200, coins());

        RoboCursor events = new RoboCursor();
        events.setColumnNames(Arrays.asList("_id", "title"));
        events.setResults(new Object[][]{{7, title}});
        // The events query now returns event 7 with that title, so turning off deletes events/7.
        shadowOf(welfare.getContentResolver()).setCursor(Uri.parse("content://com.android.calendar/events"), events);
        afterASecond();
        reminder.performClick();
        // Switching off asks for confirmation, and bt_no is the button that goes on to turn it
        // off.
        shown(R.id.bt_no).performClick();
        assertEquals("签到提醒已关闭", ShadowToast.getTextOfLatestToast());
        // The default is true, so this passes only if the key holds false, not if it is missing.
        assertFalse(MMKV.defaultMMKV().decodeBool("hasOpenCalendar", true));
        assertEquals("content://com.android.calendar/events/7", shadowOf(welfare.getContentResolver()).getDeletedUris().get(0).toString());
    }

    @Test
    public void newcomerRedPacketPaysAfterTheAdAndOpensTheResult() {
        rewardAds();
        login();
        HongBaoRoomActivity room = Robolectric.buildActivity(HongBaoRoomActivity.class).setup().get();
        // Tapping the first packet opens a dialog whose openBt plays the ad before paying.
        item(room.getBind().recycleViewHongBao, 0).findViewById(R.id.hongBao_bg).performClick();
        shown(R.id.openBt).performClick();
        // Waits until the result screen has been started, which comes after the payment toast.
        AppRun.waitFor(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertEquals("获得红包币：1000", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(room).getNextStartedActivity();
        assertEquals(HongBaoResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1000, result.getIntExtra("hongBaoResultNum", 0));
        // 1000 coins: the newcomer packet's amount, also passed to the result screen.
        assertEquals(1000, coins());
        // Rebinding row 0 makes it reflect the claimed state before the second tap.
        room.getBind().recycleViewHongBao.getAdapter().notifyItemChanged(0);
        item(room.getBind().recycleViewHongBao, 0).findViewById(R.id.hongBao_bg).performClick();
        assertEquals("已经领取过该红包", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void puzzlePrizeIsClaimedWithAnAddressIntoTheBag() {
        login();
        DebrisActivity debris = Robolectric.buildActivity(DebrisActivity.class).setup().get();
        // Every second reward video gives a piece; the pad has four.
        for (int n = 0; n < 8; n++) report(1);
        // The reports went straight to the server, not through the page, so the page must fetch
        // its task info again.
        debris.requestDebrisTaskInfo();
        TextView receive = debris.findViewById(R.id.btReceive);
        waitForText(receive, "立即领取");
        receive.performClick();
        // The claim opens the address form for a result; the same intent is used to build
        // AddressActivity and to hand its result back.
        Intent toAddress = shadowOf(debris).getNextStartedActivityForResult().intent;
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, toAddress).setup().get();
        ((EditText) address.findViewById(R.id.userNameEdit)).setText("张三");
        ((EditText) address.findViewById(R.id.phoneNumEdit)).setText("13800000000");
        ((EditText) address.findViewById(R.id.detailAddressEdit)).setText("北京市海淀区1号");
        address.findViewById(R.id.sureBtn).performClick();
        // The confirm dialog must be accepted before the form finishes with its result.
        shown(R.id.confirmBtn).performClick();
        assertTrue(address.isFinishing());
        // The two activities are built separately, so the address result is delivered to debris by
        // hand.
        shadowOf(debris).receiveResult(toAddress, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        // The prize dialog's openButton starts the bag page.
        shown(R.id.openButton).performClick();

        // The bag is built from the intent debris started.
        BagListActivity bag = Robolectric.buildActivity(BagListActivity.class, shadowOf(debris).getNextStartedActivity()).setup().get();
        RecyclerView owned = bag.findViewById(R.id.recyclerView);
        assertEquals("游戏手柄 x1", ((TextView) item(owned, 0).findViewById(R.id.award_name)).getText().toString());
        // record switches the page to the prize records, which reuse the same list id, so the list
        // is looked up again.
        bag.findViewById(R.id.record).performClick();
        View record = item(bag.findViewById(R.id.recyclerView), 0);
        assertEquals("未使用", ((TextView) record.findViewById(R.id.state)).getText().toString());
        // The pieces were used up: the page asks for the task again.
        waitForText(receive, "玩游戏，领奖励");
    }

    @Test
    public void skipAdCardIsWonAsAnIconPrizeAndUsedOnce() {
        login();
        DebrisActivity debris = Robolectric.buildActivity(DebrisActivity.class).setup().get();
        // Before any card is won, using one for serial 1 is refused.
        assertEquals("没有免广告卡", WelfareTest.<Throwable>call((h, s) -> h.getOrderBySerialNumber("1", s)).getMessage());
        // Pieces go to the pad first (4), then the card (2): twelve videos.
        for (int n = 0; n < 12; n++) report(1);
        debris.requestDebrisTaskInfo();
        TextView receive = debris.findViewById(R.id.btReceive);
        waitForText(receive, "立即领取");
        // Choosing the second gift, the card, switches the piece grid to the card's two cells
        // while the button still offers a claim.
        item(debris.findViewById(R.id.giftsRecyclerView), 1).findViewById(R.id.giftImg).performClick();
        assertEquals(2, ((RecyclerView) debris.findViewById(R.id.debrisRecyclerView)).getAdapter().getItemCount());
        assertEquals("立即领取", receive.getText().toString());
        receive.performClick();
        waitForDialogText(R.id.tvIconDes, "免广告卡");
        // getWelcomeInfo is called before the card is used, and its result is ignored.
        call((h, s) -> h.getWelcomeInfo(s));
        // Serial 2 uses the card, and the call answers without an error.
        assertFalse(WelfareTest.<Object>call((h, s) -> h.getOrderBySerialNumber("2", s)) instanceof Throwable);
        // The same serial again changes nothing; a new one finds no card left.
        assertFalse(WelfareTest.<Object>call((h, s) -> h.getOrderBySerialNumber("2", s)) instanceof Throwable);
        assertEquals("没有免广告卡", WelfareTest.<Throwable>call((h, s) -> h.getOrderBySerialNumber("3", s)).getMessage());
    }
}
