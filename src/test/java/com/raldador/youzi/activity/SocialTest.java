/*
 * Robolectric tests for player relations — following, interactions, profiles, follow and fans
 * lists, and close relations — run against AppRun's backend. ForumTest supplies the player
 * helpers: login returns a new player's did and acts as that player, as switches back to an
 * earlier did, and call runs an HttpMethods request and returns its reply. Its name, texts and
 * views helpers read nicknames and on-screen rows. Tests create players in order, act as one
 * through the UI, and then switch with as to check the other side. follow, following, coins,
 * invite and intimacy wrap the server calls and screens that several tests reuse.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.ForumTest.as;
import static com.raldador.youzi.activity.ForumTest.call;
import static com.raldador.youzi.activity.ForumTest.login;
import static com.raldador.youzi.activity.ForumTest.name;
import static com.raldador.youzi.activity.ForumTest.texts;
import static com.raldador.youzi.activity.ForumTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.bean.Account;
import com.raldador.youzi.bean.CloseList;
import com.raldador.youzi.bean.FansAndFollowCount;
import com.raldador.youzi.bean.PlayerList;
import com.raldador.youzi.bean.PostBean;
import com.raldador.youzi.bean.ResultOnly;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.zgyjlxs.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Players: follows, interactions, profiles, follow and fans lists, close relations (jobs 26-31). */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    @BeforeClass
    public static void backend() {
        AppRun.startBackend();
    }

    static void follow(String did) {
        // Makes the current player follow did through getDetailById; only completion is awaited
        // and the ResultOnly is dropped.
        ForumTest.<ResultOnly>call(s -> HttpMethods.getInstance(4).getDetailById(did, s));
    }

    static int following() {
        // getVersionInfo returns the current player's counts; only the follow count is used.
        return ForumTest.<FansAndFollowCount>call(s -> HttpMethods.getInstance(4).getVersionInfo(s)).getFollowCount();
    }

    static ActivityController<PlayerInfoActivity> profile(String did) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerInfoActivity.class).putExtra("playerId", did);
        ActivityController<PlayerInfoActivity> screen = Robolectric.buildActivity(PlayerInfoActivity.class, intent).setup();
        TextView name = screen.get().findViewById(R.id.textView2);
        // Returns only after textView2 shows the player's nickname, so the profile's first load
        // has finished.
        AppRun.waitFor(() -> name(did).equals(name.getText().toString()));
        return screen;
    }

    @Test
    public void followTogglesAndIsCounted() {
        String star = login();
        String fan = login();
        ActivityController<PlayerInfoActivity> screen = profile(star);
        TextView follow = screen.get().findViewById(R.id.textAddFollow), fans = screen.get().findViewById(R.id.textFans);
        assertEquals("关注", follow.getText().toString());
        // A fresh player starts with no fans and an unfollowed button.
        assertEquals("0", fans.getText().toString());
        follow.performClick();
        AppRun.waitFor(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(ShadowToast.showedToast("操作成功"));
        // The follow is checked on the server as well as by the button label.
        assertEquals(1, following());
        as(star);
        follow(fan);
        as(fan);
        // After star follows fan back, the screen is reloaded while acting as fan, so the label
        // becomes mutual and star's fan count is 1.
        screen.pause().resume();
        AppRun.waitFor(() -> "互相关注".equals(follow.getText().toString()));
        assertEquals("1", fans.getText().toString());
        follow.performClick();
        AppRun.waitFor(() -> "关注".equals(follow.getText().toString()));
        // A second tap unfollows, which brings the count back to 0.
        assertEquals(0, following());
    }

    @Test
    public void interactionsListWhatOthersDidToMeAndClearTheRedDot() {
        String me = login();
        PostBean post = ForumTest.post("求互动");
        String other = login();
        ForumTest.reply(post, null, "写得好");
        // other comments first and follows second, so the list below shows the follow first: the
        // newest entry leads.
        follow(me);
        as(me);
        Activity main = ForumTest.forum();
        // The square's load tells of the news, and loading the interactions clears it.
        View dot = main.findViewById(R.id.redPoint);
        // The red dot appears from the square's load, before the interactions are opened.
        AppRun.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.interactionView).performClick();
        View list = main.findViewById(R.id.interactionLayout);
        AppRun.waitFor(() -> texts(list, R.id.userName).size() == 2);
        // Loading the interactions clears the dot.
        AppRun.waitFor(() -> dot.getVisibility() == View.GONE);
        assertEquals(name(other) + " 关注了我", texts(list, R.id.userName).get(0));
        assertEquals(name(other) + " 评论了我的动态：", texts(list, R.id.userName).get(1));
        assertTrue(texts(list, R.id.interactionInfo).contains("写得好"));
    }

    @Test
    public void profileShowsThePlayersGamesAndPosts() {
        String player = login();
        ForumTest.post("我的动态");
        ForumTest.<TaskInfo>call(s -> HttpMethods.getInstance(4).reportTask(0, 101, 120, -1, s)); // a game played
        // A second login makes the viewer someone else, so the profile offers 邀请Ta instead of the
        // owner's own actions.
        login();
        PlayerInfoActivity screen = profile(player).get();
        View page = screen.getWindow().getDecorView();
        assertEquals("邀请Ta", ((TextView) screen.findViewById(R.id.textAll)).getText().toString());
        AppRun.waitFor(() -> texts(page, R.id.appName).contains("合成大西瓜"));
        AppRun.waitFor(() -> texts(page, R.id.postContentTwo).contains("我的动态"));
    }

    @Test
    public void followingListWithRecommendationsAndUnfollow() {
        // This extra player keeps the recommendations non-empty once friend and me are left out.
        login(); // a player to recommend
        String friend = login();
        String me = login();
        follow(friend);
        Activity screen = Robolectric.buildActivity(FollowListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowListActivity.class).putExtra("playerId", me)).setup().get();
        View followed = screen.findViewById(R.id.fansRecycler), recommended = screen.findViewById(R.id.recommendRecycler);
        AppRun.waitFor(() -> texts(followed, R.id.userName).contains(name(friend)));
        AppRun.waitFor(() -> !texts(recommended, R.id.userName).isEmpty());
        List<String> others = texts(recommended, R.id.userName);
        // Recommendations never include a player already followed or the viewer.
        assertFalse(others.contains(name(friend)) || others.contains(name(me)));
        views(followed, R.id.alreadyFollow).get(0).performClick();
        // Unfollowing asks for confirmation first; only bt_yes sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        AppRun.waitFor(() -> views(followed, R.id.follow).get(0).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("操作成功"));
        assertEquals(0, following());
        // The friend's profile, left as it was and then left followed again: the row tells each.
        for (boolean followAgain : new boolean[]{false, true}) {
            ((ViewGroup) followed).getChildAt(0).performClick();
            // The row opens the profile for a result, so the list can update that row when the
            // profile returns.
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(1663, started.requestCode);
            PlayerInfoActivity profile = Robolectric.buildActivity(PlayerInfoActivity.class, started.intent).setup().get();
            TextView follow = profile.findViewById(R.id.textAddFollow);
            // On both passes the friend is unfollowed when the profile opens, so the button reads
            // 关注.
            AppRun.waitFor(() -> "关注".equals(follow.getText().toString()));
            if (followAgain) {
                follow.performClick();
                AppRun.waitFor(() -> "已关注".equals(follow.getText().toString()));
            }
            profile.onBackPressed();
            // Robolectric does not return the result by itself, so the profile's result code and
            // intent are handed to the list here.
            shadowOf(screen).receiveResult(started.intent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list's next layout
            // The row shows as followed only on the pass that followed again.
            assertEquals(followAgain, views(followed, R.id.alreadyFollow).get(0).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void fansListFollowsBack() {
        String me = login();
        String fan = login();
        follow(me);
        as(me);
        Activity screen = Robolectric.buildActivity(FansListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FansListActivity.class).putExtra("playerId", me)).setup().get();
        View list = screen.findViewById(R.id.fansRecycler);
        AppRun.waitFor(() -> texts(list, R.id.userName).contains(name(fan)));
        views(list, R.id.follow).get(0).performClick();
        AppRun.waitFor(() -> views(list, R.id.alreadyFollow).get(0).getVisibility() == View.VISIBLE);
        // The first entry of me's fan list is fan, who is now both followed and mutual.
        PlayerList.Player back = ForumTest.<PlayerList>call(s -> HttpMethods.getInstance(4).getUserDetail(me, s)).getList().get(0);
        assertTrue(back.isFollowFlag() && back.isMutuallyFlag());
    }

    static void coins() {
        // Gives the current player the coins that a close relation costs.
        ForumTest.<TaskInfo>call(s -> HttpMethods.getInstance(4).reportTask(18, 0, 0, -1, s)); // the new player's red packet
    }

    /** Asks for a close relation of this type (the first offered if null) from the player's profile, as "邀请Ta" does; returns the dialog it ends on. */
    static Dialog invite(PlayerInfoActivity screen, String type) {
        screen.findViewById(R.id.textAll).performClick();
        // Waits for the offer dialog that holds sureText and works within its decor view.
        View offer = AppRun.dialogWith(R.id.sureText).getWindow().getDecorView();
        // The type is chosen by the position of its label; a type that is not offered gives index
        // -1 and throws.
        if (type != null) views(offer, R.id.closeText).get(texts(offer, R.id.closeText).indexOf(type)).performClick();
        offer.findViewById(R.id.sureText).performClick();
        // Returns whichever dialog is latest after confirming, which is the low-coin notice when
        // coins are short.
        return ShadowDialog.getLatestDialog();
    }

    static Activity intimacy() {
        // Each call builds a fresh screen, so its list is loaded again from the server.
        return Robolectric.buildActivity(MyIntimacyActivity.class).setup().get();
    }

    @Test
    public void closeRelationIsAskedAgreedAndRelieved() {
        String b = login();
        // a logs in last and is the current player, so a asks b for the relation.
        String a = login();
        coins();
        PlayerInfoActivity screen = profile(b).get();
        invite(screen, null);
        // Asking opens a chat with b.
        Intent chat = ForumTest.started(screen);
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        View mine = intimacy().findViewById(R.id.recyclerview);
        AppRun.waitFor(() -> texts(mine, R.id.noticeText).contains("申请中"));
        as(b);
        Activity asked = intimacy();
        View list = asked.findViewById(R.id.recyclerview);
        AppRun.waitFor(() -> texts(list, R.id.nickName).contains(name(a)));
        // For b, a's request is pending.
        assertEquals("待处理", texts(list, R.id.noticeText).get(0));
        views(list, R.id.agreeText).get(0).performClick();
        // Agreeing starts the relation at 1 day.
        AppRun.waitFor(() -> "1天".equals(texts(list, R.id.noticeText).get(0)));
        views(list, R.id.relieveText).get(0).performClick();
        AppRun.waitFor(() -> asked.findViewById(R.id.noRecord).getVisibility() == View.VISIBLE);
        // Relieving removes it on the server too: getConfig returns an empty close list.
        assertTrue(ForumTest.<CloseList>call(s -> HttpMethods.getInstance(4).getConfig(s)).getCloses().isEmpty());
    }

    @Test
    public void closeRelationCostsCoinsGivenBackOnCancel() {
        String b = login();
        // The second player has no coins yet, so the first invite only shows the notice.
        login();
        PlayerInfoActivity screen = profile(b).get();
        // Without the coins the low-coin notice shows and nothing is asked.
        Dialog notice = invite(screen, null);
        assertTrue(notice.findViewById(R.id.positiveText) != null);
        // Nothing was started, so no chat opened and nothing was asked.
        assertNull(shadowOf(screen).getNextStartedActivity());
        coins();
        int before = ForumTest.<Account>call(s -> HttpMethods.getInstance(4).getGameToken(s)).getCurrency();
        invite(screen, "知己"); // the second type offered, at 1000
        ForumTest.started(screen);
        // The coins are deducted as soon as the request is made.
        assertEquals(before - 1000, (int) ForumTest.<Account>call(s -> HttpMethods.getInstance(4).getGameToken(s)).getCurrency());
        View list = intimacy().findViewById(R.id.recyclerview);
        AppRun.waitFor(() -> !views(list, R.id.cancelText).isEmpty());
        views(list, R.id.cancelText).get(0).performClick();
        AppRun.waitFor(() -> views(list, R.id.cancelText).isEmpty());
        // Cancelling the pending request gives all 1000 coins back.
        assertEquals(before, (int) ForumTest.<Account>call(s -> HttpMethods.getInstance(4).getGameToken(s)).getCurrency());
    }
}
