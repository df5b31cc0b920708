/*
 * Drives the chat screens under Robolectric against the backend that AppRun starts once per class,
 * borrowing ForumTest's helpers to log in fresh visitors, run app requests synchronously and
 * collect views by id. Most tests post a line as one visitor through say, switch to a second
 * visitor with another login, then open the room through open. open looks the room up in the
 * synced room list and launches ChatDetailActivity with it. Room-list badges are refreshed by
 * running ChetRoomsInfoService by hand through poll. The user card, luck ranking and
 * close-relation flows are reached from inside a room, while the media previews are built from
 * their own intents.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.ForumTest.call;
import static com.raldador.youzi.activity.ForumTest.login;
import static com.raldador.youzi.activity.ForumTest.name;
import static com.raldador.youzi.activity.ForumTest.texts;
import static com.raldador.youzi.activity.ForumTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.bean.ChatDetail;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.service.ChetRoomsInfoService;
import com.raldador.youzi.view.ChatDetailAdapter;
import com.raldador.youzi.view.GLLayout_Chat_Detail;
import com.raldador.zgyjlxs.R;
import com.yc.video.player.VideoPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Chat rooms, their lucky ranking and user card, and the media preview (jobs 32-35). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test of the class, so every request below goes to this one backend.
        AppRun.startBackend();
    }

    static void say(int room, String text) {
        // Sends as whichever did was stored last, so callers pick the sender by calling login or
        // ForumTest.as first. The remaining arguments are left empty, null, 0 or -1, and the call
        // blocks until the backend answers or fails.
        ForumTest.<ChatDetail>call(s -> HttpMethods.getInstance(6).sendChatMessage(room, text, "", "", "", null, 0, -1, s));
    }

    /** Opens the room as the room list does. */
    static Activity open(int id) {
        // Stays null if no synced room has this id, and the screen then gets a null extra. If ids
        // repeat, the last match wins.
        ChetRoomsInfo.ChatRootsBean room = null;
        for (ChetRoomsInfo.ChatRootsBean r : ForumTest.<ChetRoomsInfo>call(s -> HttpMethods.getInstance(6).syncChatRooms(s)).getChatRoots())
            if (r.getId() == id) room = r;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class).putExtra("ChatRootsBean", room);
        // setup takes the activity through create, start and resume, so it is resumed and laid out
        // when this returns.
        return Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
    }

    static EditText input(View page) {
        // The input shares the chatContent id with the message texts, so the type check picks it
        // out. The first EditText in tree order wins.
        for (View v : views(page, R.id.chatContent)) if (v instanceof EditText) return (EditText) v;
        throw new AssertionError("no input");
    }

    @Test
    public void sendAMessageThenItIsListed() {
        // The first visitor speaks, then a second login makes a new visitor the reader, so the
        // line is seen as someone else's.
        login();
        say(1, "大家好");
        String me = login();
        Activity screen = open(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the room's rules on first entry
        View page = screen.getWindow().getDecorView();
        AppRun.waitFor(() -> texts(page, R.id.chatContent).contains("大家好"));
        // With nothing typed the button picks pictures instead.
        screen.findViewById(R.id.operateBtn).performClick();
        // getNextStartedActivity takes the intent off the queue, so later checks see only
        // activities started after this one.
        assertEquals(RecordAlbumImage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        EditText input = input(page);
        input.setText("你好呀");
        screen.findViewById(R.id.operateBtn).performClick();
        // Both conditions are needed: the input also has the chatContent id, so the text only
        // counts as listed once the input has been cleared.
        AppRun.waitFor(() -> input.getText().length() == 0 && texts(page, R.id.chatContent).contains("你好呀"));
        // The last entry is taken as the line just sent, and it must carry the reader's did, not
        // the first visitor's.
        List<ChatDetail.MessagesBean> stored = ForumTest.<ChatDetail>call(s -> HttpMethods.getInstance(6).markMessageRead(1, 0, s)).getMessages();
        ChatDetail.MessagesBean last = stored.get(stored.size() - 1);
        assertEquals("你好呀", last.getText());
        assertEquals(me, last.getDid());
    }

    /** Runs the rooms' poll, as the system runs the service when the app starts it. */
    static void poll(Intent started) {
        // Uses flags 0 and start id 1. A null intent gives a plain start, while a captured intent
        // replays the start the app asked for.
        Robolectric.buildService(ChetRoomsInfoService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void allReadClearsTheRoomsAndTheForumBadge() {
        login();
        say(1, "有人在吗");
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // radioButton7 opens the forum tab, and chatRoomView picks its room list.
        main.findViewById(R.id.radioButton7).performClick();
        main.findViewById(R.id.chatRoomView).performClick();
        View rooms = main.findViewById(R.id.recycleViewChetRooms);
        poll(null);
        // Both the tab bubble and the first row's badge must show before all-read is tried, or the
        // later zero checks would prove nothing.
        AppRun.waitFor(() -> main.unreadNum.getBubbleNum() > 0 && views(rooms, R.id.unreadNum).get(0).getVisibility() == View.VISIBLE);
        while (shadowOf(main.getApplication()).getNextStartedService() != null) ; // past the services started so far
        main.findViewById(R.id.btAllRead).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        // peek waits without taking the intent, so the same start can be handed to poll on the
        // next line.
        AppRun.waitFor(() -> shadowOf(main.getApplication()).peekNextStartedService() != null);
        // Replaying that exact intent runs the poll that all-read asked for, which must bring the
        // bubble to 0.
        poll(shadowOf(main.getApplication()).getNextStartedService());
        AppRun.waitFor(() -> main.unreadNum.getBubbleNum() == 0);
        assertEquals(View.GONE, views(rooms, R.id.unreadNum).get(0).getVisibility());
    }

    @Test
    public void roomRowsShowTheLatestSenderAndMessage() {
        String other = login();
        say(1, "今晚一起玩");
        login();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radioButton7).performClick();
        Robolectric.buildService(ChetRoomsInfoService.class).create().startCommand(0, 1);
        RecyclerView rooms = main.findViewById(R.id.recycleViewChetRooms);
        AppRun.waitFor(() -> MainJobsTest.item(rooms, "今晚一起玩") != null);
        // The row's sender name is the first visitor's, in the form name derives from their did.
        assertEquals(List.of(name(other)), texts(MainJobsTest.item(rooms, "今晚一起玩"), R.id.latestUserName));
    }

    @Test
    public void luckyWordDrawsLuckThatIsRanked() {
        String me = login();
        Activity screen = open(2);
        View page = screen.getWindow().getDecorView();
        // The chip must read with count 3 before the draw and with 2 after one draw, so each draw
        // takes one.
        AppRun.waitFor(() -> texts(page, R.id.keyWord).contains("好运*3"));
        View chip = views(page, R.id.keyWord).get(0);
        (chip.hasOnClickListeners() ? chip : (View) chip.getParent()).performClick();
        AppRun.waitFor(() -> texts(page, R.id.luckyPoint).size() == 1);
        AppRun.waitFor(() -> texts(page, R.id.keyWord).contains("好运*2"));
        // Strips the label prefix to leave the bare luck value, which the ranking row must show
        // followed by its own suffix.
        String luck = texts(page, R.id.luckyPoint).get(0).replace("整体运势：", "");
        screen.findViewById(R.id.rankView).performClick();
        View ranking = screen.findViewById(R.id.rankRecyclerView);
        AppRun.waitFor(() -> texts(ranking, R.id.userName).contains(name(me)));
        // The name's index lines up with the luckyNum list because both are collected in tree
        // order from the same rows.
        int row = texts(ranking, R.id.userName).indexOf(name(me));
        assertEquals(luck + "幸运值", texts(ranking, R.id.luckyNum).get(row));
    }

    /** The sender's names shown in the room (a line after one of the same sender shows none). */
    static List<View> shownNames(View page, String sender) {
        List<View> shown = new ArrayList<>();
        for (View v : views(page, R.id.userName))
            if (v.isShown() && ((TextView) v).getText().toString().equals(name(sender))) shown.add(v);
        return shown;
    }

    /** Opens the user card of a sender in the room by tapping their head on their newest shown line. */
    static Dialog card(Activity screen, String sender) {
        View page = screen.getWindow().getDecorView();
        AppRun.waitFor(() -> !shownNames(page, sender).isEmpty());
        List<View> names = shownNames(page, sender);
        ((View) names.get(names.size() - 1).getParent()).findViewById(R.id.userHeadImg).performClick();
        // Finds the dialog that holds a playerName view, then waits until it names the sender,
        // which shows the card's data has arrived.
        Dialog card = AppRun.dialogWith(R.id.playerName);
        AppRun.waitFor(() -> texts(card.getWindow().getDecorView(), R.id.playerName).contains(name(sender)));
        return card;
    }

    @Test
    public void userCardFollowsTheSender() {
        String other = login();
        say(1, "有人吗");
        login();
        Dialog card = card(open(1), other);
        card.findViewById(R.id.btFocus).performClick();
        // The card closes after the follow, and only then are the toast and the follow count
        // checked.
        AppRun.waitFor(() -> !card.isShowing());
        assertTrue(ShadowToast.showedToast("操作成功"));
        // The reader is a fresh visitor, so exactly one followed account means the tap took
        // effect.
        assertEquals(1, SocialTest.following());
    }

    @Test
    public void closeRelationIsAskedAndAgreedFromTheRoomWhichRestarts() {
        String b = login();
        say(1, "交个朋友");
        login();
        SocialTest.coins();
        Activity room = open(1);
        card(room, b).findViewById(R.id.closeText).performClick();
        // The confirm dialog is found through its sureText view. The tap restarts the room, and
        // started() reads that restart off the queue.
        AppRun.dialogWith(R.id.sureText).findViewById(R.id.sureText).performClick();
        assertEquals(ChatDetailActivity.class.getName(), ForumTest.started(room).getComponent().getClassName());
        // The asked player agrees in the room; on their own card "我的亲密关系" opens their list.
        ForumTest.as(b);
        Activity asked = open(1);
        View page = asked.getWindow().getDecorView();
        // Only a shown agree button counts.
        AppRun.waitFor(() -> views(page, R.id.agreeClose).stream().anyMatch(View::isShown));
        views(page, R.id.agreeClose).stream().filter(View::isShown).findFirst().get().performClick();
        assertEquals(ChatDetailActivity.class.getName(), ForumTest.started(asked).getComponent().getClassName());
        // A new line of theirs puts their name among the newest rows, the ones the room lays out.
        say(1, "好的");
        Activity again = open(1);
        // b now opens their own card, where myCloseText leads to their intimacy list.
        card(again, b).findViewById(R.id.myCloseText).performClick();
        assertEquals(MyIntimacyActivity.class.getName(), ForumTest.started(again).getComponent().getClassName());
    }

    @Test
    public void aStopAndResumeBeforeTheFirstReplyListsEachMessageOnce() {
        login();
        say(1, "只出现一次");
        login();
        // Built directly with room 1 instead of through ChatDetailActivity, so its lifecycle calls
        // can be ordered by hand.
        GLLayout_Chat_Detail room = new GLLayout_Chat_Detail(null, 1, false);
        View page = room.createLayout(Robolectric.buildActivity(Activity.class).setup().get());
        // As the room's screen does, stopped and resumed before the first reply comes.
        room.getChatMessage();
        room.onResume();
        room.onStop();
        room.onResume();
        ChatDetailAdapter adapter = (ChatDetailAdapter) ((RecyclerView) views(page, R.id.recyclerView).get(0)).getAdapter();
        say(1, "再来一条");
        // Null entries in the adapter's real list are skipped. Once the second line arrives, the
        // room has caught up, and the first line must appear exactly once.
        AppRun.waitFor(() -> adapter.getMRealMessageList().stream().anyMatch(m -> m != null && "再来一条".equals(m.getText())));
        assertEquals(1, adapter.getMRealMessageList().stream().filter(m -> m != null && "只出现一次".equals(m.getText())).count());
    }

    @Test
    public void previewPhotosAndVideo() throws IOException {
        // Two separate temp pictures give the pager two pages, and index 1 opens it on the second.
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(ForumTest.picture().getPath(), ForumTest.picture().getPath()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewPhotoActivity.class)
                .setAction("youzi.action.view.LocalImage").putExtra("photo_path", photos).putExtra("index", 1);
        Activity photo = Robolectric.buildActivity(PreviewPhotoActivity.class, intent).setup().get();
        ViewPager pager = photo.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.getChildAt(0).performClick(); // a tap closes the preview
        assertTrue(photo.isFinishing());
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).setAction(VideoActivity.actionLocalVideo).putExtra("videoUrl", photos.get(0))).setup();
        VideoPlayer<?> player = video.get().findViewById(R.id.videoPlayer);
        assertTrue(player.isPlaying());
        video.pause().stop();
        assertFalse(player.isPlaying());
    }
}
