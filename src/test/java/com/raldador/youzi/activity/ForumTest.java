/*
 * Drives the forum screens under Robolectric against the backend AppRun starts, and holds helpers
 * the chat tests reuse. Each test sets up its data through real app requests run by call. It
 * usually posts as one visitor from login, then logs in again so a second, fresh visitor reads the
 * screens. Screens are built with Robolectric, searched by id through views and texts, and moved
 * by clicks and synthetic drags. Results are checked both on screen and by asking the backend
 * again, and paging tests drag lists to their end, count rows and expect a toast once nothing more
 * is left.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.bean.EventMediaRecord;
import com.raldador.youzi.bean.GameForum;
import com.raldador.youzi.bean.PostBean;
import com.raldador.youzi.bean.PostDetail;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.video.MyVideoController;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

/** The forum: the square, writing, reading, replying to and liking posts (jobs 20-25). */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @BeforeClass
    public static void backend() {
        AppRun.startBackend();
    }

    /** Makes this visitor the app's user: the did its requests carry. */
    static String as(String did) {
        // Only the stored umid changes, so the visitor switches without a new login.
        MMKV.defaultMMKV().encode("umid", did);
        return did;
    }

    /** The name the backend gives a new visitor. */
    static String name(String did) {
        // Takes the did's last six characters: a did ending in abc123 gives 游客abc123. A did
        // shorter than six characters throws.
        return "游客" + did.substring(did.length() - 6);
    }

    /** Makes a new visitor the app's user and logs them in. */
    static String login() {
        // A UUID without its four dashes is 32 hex characters and unique per call, so every reader
        // starts with no history.
        String did = as(UUID.randomUUID().toString().replace("-", ""));
        // The request is sent and its reply waited for before the did is returned, so the new did
        // has been used once before any screen runs.
        ForumTest.<UserInfo>call(s -> HttpMethods.getInstance(4).getSubChannelConfig("test", s));
        return did;
    }

    /** Runs one of the app's requests as its screens do and returns the result. */
    static <T> T call(Consumer<ProgressSubscriber<T>> request) {
        // The callback writes into a list and a one-slot array because the anonymous class can
        // only capture effectively final locals.
        List<T> got = new ArrayList<>();
        Throwable[] failed = {null};
        request.accept(new ProgressSubscriber<>(RuntimeEnvironment.getApplication(), new RequestCallback<T>() {
            @Override
            public void onNext(T t) {
                got.add(t);
            }

            @Override
            public void onError(Throwable e) {
                failed[0] = e;
            }
        }));
        // Blocks until onNext or onError has fired. Only the first onNext value is returned.
        AppRun.waitFor(() -> !got.isEmpty() || failed[0] != null);
        // Turns a request failure into a test failure, keeping the original throwable as its
        // cause.
        if (failed[0] != null) throw new AssertionError(failed[0].getMessage(), failed[0]);
        return got.get(0);
    }

    static PostBean post(String text) {
        // Posts as the did stored last, so call login or as first. The other arguments are null or
        // -1.
        String me = MMKV.defaultMMKV().decodeString("umid");
        return call(s -> HttpMethods.getInstance(4).publishPost(me, 1, text, null, null, -1, null, -1, me, s));
    }

    /** The views with this id under root, in order. */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        // Walks the tree depth-first in pre-order: the root first, then each child's subtree in
        // child order, so results follow the layout tree.
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup)
            for (int n = 0; n < ((ViewGroup) root).getChildCount(); n++) out.addAll(views(((ViewGroup) root).getChildAt(n), id));
        return out;
    }

    /** The texts of the text views with this id under root, in order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // The cast throws if a view that is not a TextView carries the id.
        for (View view : views(root, id)) out.add(((TextView) view).getText().toString());
        return out;
    }

    static Activity forum() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // radioButton7 opens the forum tab, and squareView picks its square page.
        main.findViewById(R.id.radioButton7).performClick();
        main.findViewById(R.id.squareView).performClick();
        return main;
    }

    @Test
    public void squareListsPostsInTheChosenSort() {
        String author = login();
        // Both texts carry the author's did, so they cannot match posts left by other tests on the
        // shared backend.
        PostBean older = post("较早的帖子 " + author), newer = post("较新的帖子 " + author);
        // Only the older post gets a reply, and that reply is what moves it ahead under sort 0.
        reply(older, null, "顶");
        login();
        Activity main = forum();
        View square = main.findViewById(R.id.compactSquareLayout);
        // Sort 0 (newest reply) first: the replied post leads.
        AppRun.waitFor(() -> texts(square, R.id.postContent).contains(older.getText()));
        assertTrue(texts(square, R.id.postContent).indexOf(older.getText()) < texts(square, R.id.postContent).indexOf(newer.getText()));
        main.findViewById(R.id.postSort).performClick();
        // The sort choice comes in a popup window, reached through the application's shadow.
        // newSave picks newest-first.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.newSave).performClick();
        AppRun.waitFor(() -> {
            List<String> now = texts(square, R.id.postContent);
            // indexOf returns -1 when a text is absent, so the newer post must first be found and
            // then sit above the older one.
            return now.indexOf(newer.getText()) >= 0 && now.indexOf(newer.getText()) < now.indexOf(older.getText());
        });
    }

    static File picture() throws IOException {
        File file = File.createTempFile("shot", ".png");
        // Writes four bytes only, enough for a file with a .png suffix. The temp name is shot plus
        // digits, which the saved image path's pattern below relies on.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file;
    }

    /** The activity the screen started next, waiting for it. */
    static Intent started(Activity from) {
        // Peeks first so the wait consumes nothing. Then the intent is taken off the queue, so a
        // second started() sees the next one.
        AppRun.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Drags the list up by half its height, as a finger would, and lets go without a fling. */
    static void drag(Activity screen, RecyclerView list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // For a list at y 100 with height 800, the finger runs from y 700 to y 300 down the
        // horizontal middle.
        float x = at[0] + list.getWidth() / 2f, from = at[1] + list.getHeight() * 0.75f, to = at[1] + list.getHeight() * 0.25f;
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int n = 1; n <= 10; n++)
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down + n * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * n / 10, 0));
        // The release comes 1000 ms after the down, long after the last move at 160 ms, so the
        // list has no speed left to fling with.
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, x, to, 0));
        // Lets any settling scroll stop before the next drag or check.
        AppRun.waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Drags the list until it can go no further down, then waits out a next page it asks for. */
    static void dragToEnd(Activity screen, RecyclerView list, View footer) {
        // Drags at least once even when already at the end, which lets a last call ask for a page
        // that does not exist.
        do drag(screen, list); while (list.canScrollVertically(1));
        // The footer shows while a next page loads, and GONE again means that request has
        // finished.
        AppRun.waitFor(() -> footer.getVisibility() == View.GONE);
    }

    @Test
    public void squareLoadsItsNextPagesAtItsEnd() {
        login();
        // Fourteen posts ensure the square has more than one page of ten.
        for (int n = 1; n <= 14; n++) post("广场第" + n + "帖");
        login();
        // The square's own total, from page 1 of sort 0 with page size 10, is the count the list
        // must reach.
        int total = ForumTest.<GameForum>call(s -> HttpMethods.getInstance(4).getRankList("", 1, 10, 0, s)).getTotal();
        Activity main = forum();
        View square = main.findViewById(R.id.compactSquareLayout);
        AppRun.waitFor(() -> !views(square, R.id.postContent).isEmpty());
        RecyclerView list = square.findViewById(R.id.recyclerView);
        View footer = square.findViewById(R.id.postBottomLayout);
        assertEquals(View.GONE, footer.getVisibility());
        RecyclerView.Adapter<?> rows = list.getAdapter();
        int posts;
        do {
            int before = rows.getItemCount();
            dragToEnd(main, list, footer);
            posts = rows.getItemCount();
            // posts starts at all rows and loses one for each type 1 row.
            for (int n = 0; n < rows.getItemCount(); n++) if (rows.getItemViewType(n) == 1) posts--; // ad rows
            // Each round must add rows, so a stuck load fails here instead of looping forever.
            assertTrue(rows.getItemCount() > before);
        } while (posts < total);
        assertEquals(total, posts);
        ShadowToast.reset();
        dragToEnd(main, list, footer);
        // One more drag past the last page must only show the end toast and leave the footer
        // hidden.
        assertEquals("已无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void theSquareShowsTheForumThatArrivedWhileAnotherTabWasOpen() {
        login();
        post("换页时到达的帖子");
        login();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radioButton7).performClick();
        main.findViewById(R.id.squareView).performClick(); // asks for the forum
        // Leaving for the interaction page at once lets the forum reply arrive while the square is
        // not shown.
        main.findViewById(R.id.interactionView).performClick(); // before its reply is handled
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        // Runs the tab switch now, so the fragment lookup below sees the current state.
        fragments.executePendingTransactions();
        // The progress fragment being gone is taken as the forum request having finished.
        AppRun.waitFor(() -> fragments.findFragmentByTag("progress") == null);
        main.findViewById(R.id.squareView).performClick();
        View square = main.findViewById(R.id.compactSquareLayout);
        // The post must show on return, so the reply received while away was not lost.
        AppRun.waitFor(() -> texts(square, R.id.postContent).contains("换页时到达的帖子"));
    }

    @Test
    public void writePostWithAnImageAndATopic() throws IOException {
        String me = login();
        PostActivity screen = Robolectric.buildActivity(PostActivity.class).setup().get();
        // The hot-topic dialog exists only after a wait, so it is awaited before the topic label
        // is tapped.
        AppRun.waitFor(() -> screen.getDialogHotTopic() != null);
        screen.findViewById(R.id.tvPostTopic).performClick();
        RecyclerView topics = screen.getDialogHotTopic().findViewById(R.id.recyclerViewTopic);
        AppRun.waitFor(() -> topics.getChildCount() > 0);
        // Picks the first topic offered. Its name is read back from the screen and compared with
        // the label and the saved post.
        topics.getChildAt(0).performClick();
        String topic = screen.getSelTopicName();
        assertEquals("#选择话题：" + topic, ((TextView) screen.findViewById(R.id.tvPostTopic)).getText().toString());
        RecyclerView grid = screen.findViewById(R.id.imageRecyclerView);
        views(grid, R.id.btAdd).get(0).performClick(); // the grid's "add" cell
        ShadowDialog.getLatestDialog().findViewById(R.id.btSelImageAlbum).performClick();
        // The album choice starts RecordAlbumImage. Its intent is taken off the queue and answered
        // by hand through receiveResult.
        Intent album = started(screen);
        assertEquals(RecordAlbumImage.class.getName(), album.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList(picture().getPath()));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selImagePathList", chosen));
        // Expects one preview for the chosen picture, with the add cell still present.
        AppRun.waitFor(() -> views(grid, R.id.imagePreview).size() == 1 && views(grid, R.id.btAdd).size() == 1);
        // Without text nothing is sent.
        screen.findViewById(R.id.btPost).performClick();
        assertEquals("您还未编辑内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.editPost)).setText("第一次发帖");
        screen.findViewById(R.id.btPost).performClick();
        Intent back = started(screen);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(7, back.getIntExtra("type", 0));
        assertTrue(ShadowToast.showedToast("恭喜发布成功"));
        // Asks for the visitor's own posts, page 1 with size 10, and reads the first entry as the
        // new post.
        GameForum mine = call(s -> HttpMethods.getInstance(4).queryPosts("", 1, 10, me, 1, s));
        PostBean saved = mine.getList().get(0);
        assertEquals("第一次发帖", saved.getText());
        assertEquals(topic, saved.getTopicName());
        // The images field must be one upload path ending in a full-width comma, such as
        // cdn/bbs/<digits>-shot<digits>.png，. The field is printed if the match fails.
        assertTrue(saved.getImages(), saved.getImages().matches("cdn/bbs/\\d+-shot\\d*\\.png，"));
    }

    @Test
    public void publishScreenshotAsPost() throws IOException {
        String me = login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordResultActivity.class)
                .putExtra("eventMediaRecord", new EventMediaRecord(1, 0, 0, picture().getPath())).putExtra("relatedGameId", 101);
        Activity screen = Robolectric.buildActivity(RecordResultActivity.class, intent).setup().get();
        screen.findViewById(R.id.btToUpload).performClick();
        // Checked right after the tap, before the upload finishes.
        assertFalse(screen.findViewById(R.id.btToUpload).isEnabled());
        // started() waits for the screen to move on, and that next intent carries the published
        // post.
        PostBean posted = started(screen).getParcelableExtra("postBean");
        assertTrue(ShadowToast.showedToast("恭喜发布成功"));
        // The first entry of page 1 under sort 1 must be the post just made.
        GameForum square = call(s -> HttpMethods.getInstance(4).getRankList("", 1, 10, 1, s));
        PostBean first = square.getList().get(0);
        assertEquals(posted.getId(), first.getId());
        assertEquals(me, first.getReplyDid());
        assertEquals(101, first.getGame().getId());
        assertTrue(first.getImages().startsWith("cdn/bbs/"));
    }

    @Test
    public void aPostsVideoPreviewOpensItFromTheMediaHost() throws IOException {
        String me = login();
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), "mp4".getBytes());
        // Uploaded first through instance 5, and the returned path is passed as the post's video.
        String video = HttpMethods.getInstance(5).uploadFile("bbs", clip.getPath());
        call(s -> HttpMethods.getInstance(4).publishPost(me, 1, "看视频", null, video, -1, null, -1, me, s));
        Activity main = forum();
        main.findViewById(R.id.squareStyle).performClick(); // the full list, with videos
        View square = main.findViewById(R.id.squareLayout);
        // Any MyVideoController in the square counts, and the first one found is tapped.
        AppRun.waitFor(() -> MainJobsTest.find(square, MyVideoController.class, v -> true) != null);
        MainJobsTest.find(square, MyVideoController.class, v -> true).performClick();
        String url = MainJobsTest.started(VideoActivity.class).getStringExtra("videoUrl");
        // The player is given the youzi.baseUrl system property joined to the uploaded path.
        assertEquals(System.getProperty("youzi.baseUrl") + video, url);
        // Fetching that URL must return the three bytes written to the clip.
        assertEquals("mp4", new String(new URL(url).openStream().readAllBytes()));
    }

    static PostBean reply(PostBean post, PostBean comment, String text) {
        String me = MMKV.defaultMMKV().decodeString("umid");
        // With no comment, the reply is level 2 on the post itself, with comment id -1 and no
        // target did. With a comment, it is level 3 aimed at that comment and its author's
        // replyDid.
        return call(s -> HttpMethods.getInstance(4).publishReply(post.getDid(), comment == null ? 2 : 3, post.getPostId(),
                comment == null ? -1 : comment.getId(), -1, comment == null ? null : comment.getReplyDid(), null, text, me, -1, null, s));
    }

    @Test
    public void readPostWithCommentsAndMoreReplies() {
        login();
        PostBean post = post("有图有真相");
        PostBean comment = reply(post, null, "沙发");
        // One comment with three replies under it, one more than the two shown inline.
        for (int n = 1; n <= 3; n++) reply(post, comment, "楼中楼" + n);
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class)
                .putExtra("did", post.getDid()).putExtra("postId", post.getPostId()).putExtra("position", 4);
        PostDetailActivity screen = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        View list = screen.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> texts(list, R.id.commentText).contains("沙发"));
        assertEquals(Collections.singletonList("有图有真相"), texts(list, R.id.postContent));
        // Two replies show under the comment, the rest behind "more".
        List<String> replies = texts(list, R.id.replyText);
        assertEquals(2, replies.size());
        // Each reply line ends with its text after a full-width colon, and the second line holds
        // the second reply.
        assertTrue(replies.get(1), replies.get(1).endsWith("：楼中楼2"));
        assertTrue(texts(list, R.id.replyNum).contains("共3条回复，点击加载更多"));
        // Only the visible more-layout is tapped, which loads the third reply.
        for (View more : views(list, R.id.moreReplyLayout)) if (more.getVisibility() == View.VISIBLE) more.performClick();
        AppRun.waitFor(() -> texts(list, R.id.replyText).size() == 3);
        screen.onBackPressed();
        // Back returns result code 1666 with commentNum 4, counting the comment and its three
        // replies.
        assertEquals(1666, shadowOf(screen).getResultCode());
        assertEquals(4, shadowOf(screen).getResultIntent().getIntExtra("commentNum", 0));
    }

    /** A post with twelve comments, the first page of ten and two more, read by a new visitor. */
    static Intent twelveComments(Class<? extends Activity> screen) {
        login();
        PostBean post = post("十二条评论");
        // Twelve top-level comments: ten on the first page and two on the next.
        for (int n = 1; n <= 12; n++) reply(post, null, "评论" + n);
        login();
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("did", post.getDid()).putExtra("postId", post.getPostId());
    }

    /** Drags the comments to their end: comments 11 and 12 come once, then the end is told. */
    static void readToTheEnd(Activity screen, int rowsBefore) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View footer = screen.findViewById(R.id.replyBottomLayout);
        assertEquals(View.GONE, footer.getVisibility());
        // rowsBefore is 1 on the detail screen, where the post's row comes first, and 0 on the
        // comment page, so the first page gives 11 or 10 rows.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == rowsBefore + 10);
        dragToEnd(screen, list, footer);
        // After the end drag the two remaining comments are in: 13 or 12 rows.
        assertEquals(rowsBefore + 12, list.getAdapter().getItemCount());
        ShadowToast.reset();
        dragToEnd(screen, list, footer);
        assertEquals("已无更多数据", ShadowToast.getTextOfLatestToast());
        // A second end drag adds nothing, so the last page was not loaded twice.
        assertEquals(rowsBefore + 12, list.getAdapter().getItemCount());
        assertTrue(texts(list, R.id.commentText).contains("评论12"));
    }

    @Test
    public void postDetailLoadsItsLaterComments() {
        readToTheEnd(Robolectric.buildActivity(PostDetailActivity.class, twelveComments(PostDetailActivity.class)).setup().get(), 1); // the post's row first
    }

    @Test
    public void commentPageLoadsItsLaterComments() {
        readToTheEnd(Robolectric.buildActivity(CommentActivity.class, twelveComments(CommentActivity.class)).setup().get(), 0);
    }

    /** Waits out the send button's one-second guard, then taps it. */
    static void send(Activity screen) throws InterruptedException {
        // Sleeps before every tap, even the first, so the guard cannot swallow it. Each send
        // therefore costs over a second.
        Thread.sleep(1100);
        screen.findViewById(R.id.send).performClick();
    }

    @Test
    public void replyToThePostThenToAComment() throws InterruptedException {
        login();
        PostBean post = post("大家来聊聊");
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("did", post.getDid()).putExtra("postId", post.getPostId());
        Activity screen = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        EditText input = screen.findViewById(R.id.replyContent);
        // An empty input is refused with a toast and nothing is sent.
        send(screen);
        assertEquals("评论或回复内容不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("第一条评论");
        send(screen);
        AppRun.waitFor(() -> texts(list, R.id.commentText).contains("第一条评论"));
        assertTrue(ShadowToast.showedToast("评论成功"));
        // Tapping the comment makes the next send a reply to it (level 3).
        list.getChildAt(0).performClick();
        // A hint that turns into a reply to a visitor shows the comment was picked.
        assertTrue(input.getHint().toString().startsWith("回复游客"));
        input.setText("回复评论");
        send(screen);
        AppRun.waitFor(() -> texts(list, R.id.replyText).size() == 1);
        // Reads page 1, size 10, of the post's replies. The first post is the comment, and its
        // nested posts are the replies.
        PostDetail.DetailBean comment = ForumTest.<PostDetail>call(s -> HttpMethods.getInstance(4).getReplyList("", 1, 10, post.getPostId(), post.getDid(), s)).getDetail().getPosts().get(0);
        assertEquals("第一条评论", comment.getPost().getText());
        assertEquals("回复评论", comment.getPosts().get(0).getPost().getText());
        assertEquals(3, comment.getPosts().get(0).getPost().getLevel());
        screen.onBackPressed();
        // commentNum 2 counts the comment and the reply.
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("commentNum", 0));
    }

    @Test
    public void aMutedUsersWritePostShowsTheServersMuteAndNoPostPage() {
        // A fixed did is set with as and used in one request, instead of login, which would make a
        // random one.
        as("muted0000000000000000000000000001"); // muted in the backend's data
        ForumTest.<UserInfo>call(s -> HttpMethods.getInstance(4).getSubChannelConfig("test", s));
        Activity main = forum();
        // Waits for the shutUp entry that the square's load stores before tapping write.
        AppRun.waitFor(() -> MMKV.defaultMMKV().decodeString("shutUp") != null); // the square's load
        main.findViewById(R.id.writePostBtn).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals("你因发布违规内容已被禁言，7天后可再发帖", message.getText().toString());
        // Drains every started activity, and none may be PostActivity.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; )
            assertFalse(String.valueOf(next.getComponent()).contains(PostActivity.class.getName()));
    }

    @Test
    public void likeAPostOnce() {
        login();
        PostBean post = post("点个赞吧");
        login();
        Activity main = forum();
        main.findViewById(R.id.squareStyle).performClick(); // the full list, with likes
        View square = main.findViewById(R.id.squareLayout);
        AppRun.waitFor(() -> !views(square, R.id.likeImg).isEmpty());
        // Takes the first like button, expecting the new post at the top of the square.
        View like = views(square, R.id.likeImg).get(0);
        like.performClick();
        // The new post's count starts at 0 and must read 1.
        AppRun.waitFor(() -> "1".equals(texts(square, R.id.likeNum).get(0)));
        assertTrue(ShadowToast.showedToast("操作成功"));
        // A second tap is refused on the square, and the backend count stays at 1.
        views(square, R.id.likeImg).get(0).performClick();
        assertTrue(ShadowToast.showedToast("已经点赞过了"));
        assertEquals(1, ForumTest.<GameForum>call(s -> HttpMethods.getInstance(4).getRankList("", 1, 10, 0, s)).getList().get(0).getUp());
        // On the post's page each tap toggles the like: the first takes it back, the next gives it again.
        Intent intent = new Intent(main, PostDetailActivity.class).putExtra("did", post.getDid()).putExtra("postId", post.getPostId());
        Activity detail = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        View content = detail.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> views(content, R.id.likeImg).size() == 1);
        for (int up : new int[]{0, 1}) {
            views(content, R.id.likeImg).get(0).performClick();
            // The label changes at once on each tap, with no wait. The backend is then polled
            // until it agrees: 0 after the first tap and 1 after the second.
            assertEquals(String.valueOf(up), texts(content, R.id.likeNum).get(0));
            AppRun.waitFor(() -> ForumTest.<GameForum>call(s -> HttpMethods.getInstance(4).getRankList("", 1, 10, 0, s)).getList().get(0).getUp() == up);
        }
    }
}
