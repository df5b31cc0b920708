/*
 * Plays games in Robolectric: play(id) starts a game through MainActivity.getGame, builds the
 * WebActivity from the intent that was started, checks the URL and finishes the page load by hand.
 * The tests then use the game screen's menu, exit page, recommendations, screenshot and promoted
 * app, again building each started screen from its intent. MMKV key frid_<id> records what a game
 * was started from: -1 through getGame, the id of the game it was started from, or -2 from a
 * desktop shortcut.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.GamesTest.gameId;
import static com.raldador.youzi.activity.MainJobsTest.find;
import static com.raldador.youzi.activity.MainJobsTest.item;
import static com.raldador.youzi.activity.MainJobsTest.main;
import static com.raldador.youzi.activity.MainJobsTest.next;
import static com.raldador.youzi.activity.MainJobsTest.started;
import static com.raldador.youzi.activity.MainJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.view.GLLayout_RecMatrix_Left;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The game screen: playing a game, its menu, the desktop shortcut, the recommended games and a promoted app. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Runs once for the class; every test reaches the games through this backend.
     */
    @BeforeClass
    public static void backend() {
        AppRun.startBackend();
    }

    /** Starts game id as the app does and lets its page finish loading. */
    static WebActivity play(int id) {
        MainActivity main = main();
        // Starts the game as the app's own list would; waitForGame blocks until the request for it
        // completes.
        main.getGame(id);
        GamesTest.waitForGame(id);
        WebActivity web = next(WebActivity.class);
        // The WebView is found anywhere in the window, since the predicate accepts the first one.
        WebView page = find(web.getWindow().getDecorView(), WebView.class, v -> true);
        // Game 103 is served from the backend path /game/103/index.html and not from unpacked
        // files.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/game/" + id + "/index.html"));
        // Robolectric never loads the page, so the chrome client is told that progress reached
        // 100. That is what hides loadingUI.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        return web;
    }

    @Test
    public void aGameStartsAndItsPageLoads() {
        WebActivity web = play(103);
        assertEquals(103, gameId(web));
        assertEquals(View.GONE, web.findViewById(R.id.loadingUI).getVisibility());
        assertEquals(1, MMKV.defaultMMKV().decodeInt("lastPageMode", 0));
        // -1 is the frid recorded when getGame starts the game.
        assertEquals(-1, MMKV.defaultMMKV().decodeInt("frid_103", 0));
    }

    @Test
    public void aZipGameIsUnpackedAndRunFromItsFilesAndAMissingPackageClosesTheGame() {
        MainActivity main = main();
        main.getGame(101);
        GamesTest.waitForGame(101);
        WebActivity web = next(WebActivity.class);
        // Unpacking happens in the background, so the WebView or its URL may still be missing;
        // poll until a file: URL to index.html is loaded.
        AppRun.waitFor(() -> {
            WebView page = find(web.getWindow().getDecorView(), WebView.class, v -> true);
            String url = page == null ? null : shadowOf(page).getLastLoadedUrl();
            return url != null && url.startsWith("file:") && url.endsWith("/index.html");
        });

        // Reuses the running game's data under id 999 with a package path the backend does not
        // serve.
        Game.GameDTO missing = ((Game) web.getIntent().getSerializableExtra("game")).getGame();
        missing.setId(999);
        missing.setPkg("game/999/1.zip");
        Game game = new Game();
        game.setGameId(999);
        game.setGame(missing);
        CommonUtils.startGame(web, -1, game);
        WebActivity broken = next(WebActivity.class);
        // The missing package makes the screen finish on its own and toast the failure.
        AppRun.waitFor(broken::isFinishing);
        assertEquals("游戏加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendedGamesShowBesideTheGameAndOnExit() {
        WebActivity web = play(103);
        // The recommendations are added to the window later, so wait for the view before tapping
        // the button that shows it.
        AppRun.waitFor(() -> find(web.getWindow().getDecorView(), GLLayout_RecMatrix_Left.class, v -> true) != null);
        web.findViewById(R.id.boutiqueImg).performClick();
        GLLayout_RecMatrix_Left left = find(web.getWindow().getDecorView(), GLLayout_RecMatrix_Left.class, v -> true);
        assertTrue(left.isShown());
        assertNotNull(item(find(left, RecyclerView.class, v -> true), "坦克大战"));
        // Back shows the exit page's games; one of them starts that game from this one.
        web.onBackPressed();
        // Back opens the exit page; tapping the icon on its 坦克大战 row starts game 106 from here.
        item(find(web.findViewById(R.id.backRecVer), RecyclerView.class, v -> true), "坦克大战").findViewById(R.id.appIcon).performClick();
        assertEquals(106, gameId(next(WebActivity.class)));
        // Started from within game 103, so 103 becomes frid_106.
        assertEquals(103, MMKV.defaultMMKV().decodeInt("frid_106", 0));
    }

    @Test
    public void aScreenshotReachesThePostEditorsAlbum() {
        WebActivity web = play(103);
        // Capturing opens the result screen; the post editor's album must then hold exactly that
        // one image.
        web.findViewById(R.id.btStartCapture).performClick();
        started(RecordResultActivity.class);
        PostActivity post = Robolectric.buildActivity(PostActivity.class).setup().get();
        post.showSelAlbumDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.btSelImageAlbum).performClick();
        RecyclerView album = next(RecordAlbumImage.class).findViewById(R.id.recyclerViewImg);
        assertEquals(1, album.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "land")
    public void theLandscapeExitPageGoesBackToTheGameOrLeavesIt() {
        WebActivity web = play(103);
        web.onBackPressed();
        // tv4 removes the exit page and keeps the game running; tv2 finishes the game and returns
        // to MainActivity.
        web.findViewById(R.id.closeUIHor).findViewById(R.id.tv4).performClick();
        assertNull(web.findViewById(R.id.closeUIHor));
        web.onBackPressed();
        web.findViewById(R.id.closeUIHor).findViewById(R.id.tv2).performClick();
        assertTrue(web.isFinishing());
        started(MainActivity.class);
    }

    @Test
    public void theMenuAddsAShortcutThatStartsTheGame() {
        WebActivity web = play(103);
        // The floating button's menu is added straight to the window manager, so it is found as
        // the last view added there.
        tap(web.findViewById(R.id.ad_view).findViewById(R.id.iv_fl));
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(web.getWindowManager())).getViews();
        View menu = windows.get(windows.size() - 1);
        assertNotNull(menu.findViewById(R.id.ll_exit_the_game));
        menu.findViewById(R.id.ll_add_desktop).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btYes).performClick();
        // The shortcut's short label is the game's name.
        List<ShortcutInfo> pinned = web.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals("跑酷少年", String.valueOf(pinned.get(0).getShortLabel()));
        // The launcher confirms the shortcut; opening it starts the game from the desktop (-2).
        AppRun.waitFor(() -> "已发送到桌面".equals(ShadowToast.getTextOfLatestToast()));
        // Opening the shortcut's intent in MainActivity starts the game, recorded as -2.
        Robolectric.buildActivity(MainActivity.class, pinned.get(0).getIntent()).setup();
        assertEquals(103, gameId(next(WebActivity.class)));
        assertEquals(-2, MMKV.defaultMMKV().decodeInt("frid_103", 0));
    }

    @Test
    public void aPromotedApkIsDownloadedAndHandedToTheInstaller() throws Exception {
        WebActivity web = play(103);
        // The game's plate beside it holds a promoted app whose ad downloads its APK.
        AppRun.waitFor(() -> find(web.getWindow().getDecorView(), GLLayout_RecMatrix_Left.class, v -> true) != null);
        GLLayout_RecMatrix_Left left = find(web.getWindow().getDecorView(), GLLayout_RecMatrix_Left.class, v -> true);
        find(item(find(left, RecyclerView.class, v -> true), "柚子加速器"), View.class, View::hasOnClickListeners).performClick();
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        // Each getNextStartedActivity call takes an intent off the queue, so the flag keeps a
        // sighting of the installer intent once it passes by amid other intents.
        boolean[] installer = {false};
        AppRun.waitFor(() -> {
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The APK MIME type marks the intent that hands the file to the package installer.
            return installer[0] |= install != null && "application/vnd.android.package-archive".equals(install.getType());
        });
        // The saved file holds exactly the bytes the backend served for the app.
        assertEquals("柚子加速器", new String(Files.readAllBytes(new File(web.getExternalCacheDir(), "speed-1.apk").toPath()), StandardCharsets.UTF_8));
    }
}
