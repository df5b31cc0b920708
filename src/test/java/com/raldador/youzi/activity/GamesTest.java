/*
 * Robolectric tests that drive the app's game-finding screens against a backend started once per
 * class, using AppRun.waitFor to poll until asynchronous loads put named games on screen.
 * MainJobsTest supplies the view helpers (main, next, find, item, text, dragToEnd); they locate
 * views and follow the activity each click starts. Two tests shrink static page sizes on
 * GLLayout_Vertical_VideoList and SearchActivity to force paging. They restore those statics in
 * finally blocks, because the statics outlive the test that changed them. waitForGame and gameId
 * report which game was launched, either from the application's recent-games list or from the
 * "game" extra of a started intent.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.MainJobsTest.find;
import static com.raldador.youzi.activity.MainJobsTest.item;
import static com.raldador.youzi.activity.MainJobsTest.main;
import static com.raldador.youzi.activity.MainJobsTest.next;
import static com.raldador.youzi.activity.MainJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.google.gson.Gson;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.view.GLLayout_RecMatrix_InScreen;
import com.raldador.youzi.view.GLLayout_Recent_Vertical;
import com.raldador.youzi.view.GLLayout_Vertical_VideoList;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Finding games: home plates, a plate's games, categories, search, the discover feed, recent games. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @BeforeClass
    public static void backend() {
        // Every test reads plates, games, videos or search results from this backend, so it must
        // be up before the first test runs.
        AppRun.startBackend();
    }

    /** Waits until the app has started game id (it then heads the recent games). */
    static void waitForGame(int id) {
        AppRun.waitFor(() -> {
            List<Game> recent = ((MyApplication) RuntimeEnvironment.getApplication()).getRecentPlayGames();
            // A null or empty list keeps the wait going; only a head entry with this id ends it.
            return recent != null && !recent.isEmpty() && recent.get(0).getGameId() == id;
        });
    }

    static int gameId(Activity activity) {
        // Assumes the activity was started with a serialized Game under "game"; the launching
        // tests all read WebActivity intents built this way.
        return ((Game) activity.getIntent().getSerializableExtra("game")).getGameId();
    }

    @Test
    public void homePlatesOpenAPlatesGamesAndACategory() {
        MainActivity main = main();
        // The first tab shows the home plates; both plate titles and the category strip's adapter
        // must exist before any click can find its target.
        main.findViewById(R.id.radioButton1).performClick();
        AppRun.waitFor(() -> text(main, "大家都在玩") != null && text(main, "新游速递") != null);
        RecyclerView categories = main.findViewById(R.id.classifyRecyclerView);
        AppRun.waitFor(() -> categories.getAdapter() != null);
        // "More" on a plate lists all its games, also those its grid leaves out.
        View plate = (View) text(main, "大家都在玩").getParent();
        while (plate.findViewById(R.id.btMore) == null) plate = (View) plate.getParent();
        // The loop above climbs from the title's parent until an ancestor holds btMore, so this
        // clicks that plate's own More button and not another plate's.
        plate.findViewById(R.id.btMore).performClick();
        Activity more = next(MoreInfoActivity.class);
        AppRun.waitFor(() -> text(more, "合成大西瓜") != null);
        // MoreInfoActivity's first RecyclerView is dragged to its end so rows further down are
        // bound and become findable by text.
        MainJobsTest.dragToEnd(find(more.findViewById(R.id.moreInfoLinearLayout), RecyclerView.class, v -> true));
        AppRun.waitFor(() -> text(more, "华容道") != null && text(more, "坦克大战") != null);
        // A category in the strip opens its games.
        item(categories, "益智").findViewById(R.id.classifyName).performClick();
        Activity classify = next(ClassifyActivity.class);
        AppRun.waitFor(() -> text(classify, "数独大师") != null && text(classify, "华容道") != null);
        // The category screen lists only that category's games, so a game from the plate that lies
        // outside 益智 must be absent.
        assertNull(text(classify, "合成大西瓜"));
    }

    @Test
    public void categoriesLoadWithoutAListAndStopAtTheLastPage() {
        ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
        AppRun.waitFor(() -> text(classify, "合成大西瓜") != null && text(classify, "消消乐") != null);
        // After category 1's first page has shown, asking for it again must end with the
        // no-more-data toast instead of adding another page.
        classify.getClassifyGameList(1);
        AppRun.waitFor(() -> "已无更多数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCategoryAskedAgainBeforeItsPageIsBackListsEachGameOnce() {
        ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
        AppRun.waitFor(() -> text(classify, "合成大西瓜") != null);
        // 益智 has not been fetched: the list stops at its bottom twice before the page is back.
        classify.getClassifyGameList(2);
        classify.getClassifyGameList(2);
        // Waits until category 2's page has been stored in the map, then asks once more so the
        // last-page toast confirms that paging has finished.
        AppRun.waitFor(() -> classify.getClassifyGameMap().get(2) != null);
        classify.getClassifyGameList(2);
        AppRun.waitFor(() -> "已无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // Two games prove that the doubled request before the reply did not add the same games
        // twice.
        assertEquals(2, classify.getClassifyGameMap().get(2).size());
    }

    @Test
    public void aGameTappedInTheInScreenListStartsFromTheGameBeingPlayed() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The plate is built from JSON with one game, 102, while the Game passed next is 101, the
        // one being played.
        Plate plate = new Gson().fromJson("{games:[{gameId:102,game:{id:102,name:'数独大师'}}]}", Plate.class);
        GLLayout_RecMatrix_InScreen list = new GLLayout_RecMatrix_InScreen(screen, plate, new Gson().fromJson("{gameId:101}", Game.class));
        screen.setContentView(list);
        // Idling the main looper lets the layout bind its item, so find can reach the appIcon
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        find(list, View.class, v -> v.getId() == R.id.appIcon).performClick();
        Intent game = MainJobsTest.started(WebActivity.class);
        assertEquals(102, ((Game) game.getSerializableExtra("game")).getGameId());
        // The "source" extra carries the game being played (101), not the game that was tapped
        // (102).
        assertEquals(101, game.getIntExtra("source", -1));
    }

    @Test
    public void searchShowsResultsKeepsHistoryAndPlays() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Waiting for a hot-search tag means the screen's first load is done before the empty
        // search is tried.
        AppRun.waitFor(() -> text(search.findViewById(R.id.hotSearchLayout), "消消乐") != null);
        EditText edit = search.findViewById(R.id.searchContentEdit);
        search.findViewById(R.id.searchText).performClick();
        // The box is still empty here, so the search is rejected before any request is made.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        edit.setText("数独");
        search.findViewById(R.id.searchText).performClick();
        // Within 2 s a search is refused.
        search.findViewById(R.id.searchText).performClick();
        assertEquals("搜索太频繁啦，歇会儿再来吧", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor(() -> text(search.findViewById(R.id.resultRecyclerView), "数独大师") != null);
        // The search term also becomes a history tag and is saved in MMKV under historyListJson.
        assertNotNull(history(search, "数独"));
        assertTrue(MMKV.defaultMMKV().decodeString("historyListJson").contains("数独"));
        find(search.findViewById(R.id.resultRecyclerView), View.class, v -> v.getId() == R.id.appPlayButton).performClick();
        assertEquals(102, gameId(next(WebActivity.class)));
        // A name no game has shows the empty result.
        edit.setText("没有这个游戏");
        // Sleeping just past 2 s clears the limit that refused the second search above.
        Thread.sleep(2100);
        search.findViewById(R.id.searchText).performClick();
        AppRun.waitFor(() -> search.findViewById(R.id.nullResultGroup).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.resultRecyclerView).getVisibility());
        search.findViewById(R.id.clearHistoryText).performClick();
        // Clearing history stores an empty string rather than removing the key, and removes the
        // tag from the screen.
        assertEquals("", MMKV.defaultMMKV().decodeString("historyListJson"));
        assertNull(history(search, "数独"));
    }

    /** The history tag with this text (the results hide the history). */
    static TextView history(Activity search, String text) {
        // contentEquals compares the characters of any CharSequence, so a styled text still
        // matches; the search test expects null once the history has been cleared.
        return find(search.findViewById(R.id.historyLayout), TextView.class, t -> text.contentEquals(t.getText()));
    }

    @Test
    public void discoverFeedLoadsItsNextPageWhenDraggedToTheEndRefreshesAndPlays() {
        // Pages of 2: the backend's 4 videos make two pages.
        GLLayout_Vertical_VideoList.pageSize = 2;
        try {
            MainActivity main = main();
            // The count of 3 is the head plus one page of 2; videos can be null before the list is
            // built, so it is checked first.
            AppRun.waitFor(() -> main.mVerticalVideoList != null && videos(main) != null && videos(main).getAdapter().getItemCount() == 3);
            // The head and page 1; dragged to the end, page 2, then page 1 again: the feed starts over after its last page.
            MainJobsTest.dragToEnd(videos(main));
            View footer = main.mVerticalVideoList.findViewById(R.id.findBottomLayout);
            // 7 = head 1 + page 1 (2) + page 2 (2) + page 1 again (2); a GONE footer means no load
            // is still under way.
            AppRun.waitFor(() -> videos(main).getAdapter().getItemCount() == 7 && footer.getVisibility() == View.GONE);
            // A refresh drops the loaded pages back to the head and the first page (3 items).
            main.mVerticalVideoList.refreshPlates();
            AppRun.waitFor(() -> videos(main).getAdapter().getItemCount() == 3);
            AppRun.waitFor(() -> find(videos(main), View.class, v -> v.getId() == R.id.appPlayButton) != null);
            find(videos(main), View.class, v -> v.getId() == R.id.appPlayButton).performClick();
            // The feed's order can vary, so any of the backend video games is accepted.
            assertTrue(List.of(101, 102, 103, 105).contains(gameId(next(WebActivity.class))));
        } finally {
            // Both statics persist across tests in the same JVM, so they are put back to 10 and 0
            // even when an assertion fails.
            GLLayout_Vertical_VideoList.pageSize = 10;
            GLLayout_Vertical_VideoList.pageIndex = 0;
        }
    }

    @Test
    public void searchResultsLoadTheirNextPageWhenDraggedToTheEnd() {
        // Pages of 2: three games have "大" in their name.
        SearchActivity.pageSize = 2;
        try {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            ((EditText) search.findViewById(R.id.searchContentEdit)).setText("大");
            search.findViewById(R.id.searchText).performClick();
            RecyclerView results = search.findViewById(R.id.resultRecyclerView);
            // Two adapter items and two bound children: the first page of 2 is both loaded and
            // laid out before the drag.
            AppRun.waitFor(() -> results.getAdapter().getItemCount() == 2 && results.getChildCount() == 2);
            MainJobsTest.dragToEnd(results);
            View footer = search.findViewById(R.id.findBottomLayout);
            // The second page holds only the third game, so the count goes from 2 to 3.
            AppRun.waitFor(() -> results.getAdapter().getItemCount() == 3 && footer.getVisibility() == View.GONE && text(results, "坦克大战") != null);
            MainJobsTest.dragToEnd(results);
            // A further drag past the last page only toasts; the count stays at 3.
            assertEquals("已无更多数据", ShadowToast.getTextOfLatestToast());
            assertEquals(3, results.getAdapter().getItemCount());
        } finally {
            SearchActivity.pageSize = 10;
        }
    }

    static RecyclerView videos(MainActivity main) {
        // Picks the RecyclerView whose adapter class is named VideoAdapter, and returns null while
        // that list does not exist yet.
        return find(main.mVerticalVideoList, RecyclerView.class, r -> r.getAdapter() != null && r.getAdapter().getClass().getSimpleName().equals("VideoAdapter"));
    }

    @Test
    public void recentlyPlayedGamesShowOnMineNewestFirstOnce() {
        MainActivity main = main();
        for (int id : new int[]{101, 103, 101}) {
            main.getGame(id);
            waitForGame(id);
        }
        List<Integer> ids = new ArrayList<>();
        for (Game g : ((MyApplication) RuntimeEnvironment.getApplication()).getRecentPlayGames()) ids.add(g.getGameId());
        // Trace of the plays: [101], then [103, 101], then the repeat of 101 moves it back to the
        // head, giving [101, 103] with no duplicate.
        assertEquals(List.of(101, 103), ids);
        // The fourth tab is Mine; its recent-games layout is built asynchronously, hence the wait
        // before it is searched.
        main.findViewById(R.id.radioButton4).performClick();
        AppRun.waitFor(() -> find(main.lyContentMine, GLLayout_Recent_Vertical.class, v -> true) != null);
        RecyclerView recent = find(find(main.lyContentMine, GLLayout_Recent_Vertical.class, v -> true), RecyclerView.class, v -> true);
        assertEquals(2, recent.getAdapter().getItemCount());
        assertNotNull(item(recent, "合成大西瓜"));
        assertNotNull(item(recent, "跑酷少年"));
    }
}
